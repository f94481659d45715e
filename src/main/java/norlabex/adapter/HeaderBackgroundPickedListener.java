/*
 * Saves a chosen header background color to preferences and commits it. It then sets the color on
 * the adapter and asks the adapter to refresh its views.
 */
package norlabex.adapter;

import norlabex.colors.ColorSelectionListener;
import norlabex.preferences.AppPreferences;

final class HeaderBackgroundPickedListener implements ColorSelectionListener
{
	final HeaderBackgroundDialogListener parent;
	
	HeaderBackgroundPickedListener(HeaderBackgroundDialogListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onColorSelected(int color)
	{
		AppPreferences pref = new AppPreferences(this.parent.parent.adapter.context);
		pref.setHeaderBackground(color);
    	pref.commit();
    	// The adapter field is updated before notifyDataSetChanged, so the refresh that follows
    	// can use the new color.
    	this.parent.parent.adapter.headerBackgroundColor = color;
    	this.parent.parent.adapter.notifyDataSetChanged();
	}
}
