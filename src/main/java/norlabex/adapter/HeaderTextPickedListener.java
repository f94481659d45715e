/*
 * Stores a chosen header text color in preferences and commits it. It then sets the color on the
 * adapter and notifies the adapter so the header redraws with the new color.
 */
package norlabex.adapter;

import norlabex.colors.ColorSelectionListener;
import norlabex.preferences.AppPreferences;

final class HeaderTextPickedListener implements ColorSelectionListener
{
	final HeaderTextDialogListener parent;
	
	HeaderTextPickedListener(HeaderTextDialogListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onColorSelected(int color)
	{
		AppPreferences pref = new AppPreferences(this.parent.parent.adapter.context);
    	pref.setHeaderText(color);
    	pref.commit();
    	this.parent.parent.adapter.headerTextColor = color;
    	this.parent.parent.adapter.notifyDataSetChanged();
	}
}
