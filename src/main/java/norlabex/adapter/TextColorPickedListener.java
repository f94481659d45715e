/*
 * Applies a text color picked for a list row: it saves the color to preferences, updates the
 * adapter's matching field, and refreshes the list.
 */
package norlabex.adapter;

import norlabex.colors.ColorSelectionListener;
import norlabex.preferences.AppPreferences;

final class TextColorPickedListener implements ColorSelectionListener
{
	final TextColorDialogListener parent;
	
	TextColorPickedListener(TextColorDialogListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onColorSelected(int color)
	{
		AppPreferences pref = new AppPreferences(this.parent.parent.adapter.context);
    	// Rows alternate between two settings: even positions use row-1 text and odd positions use
    	// row-2. For example, position 4 gives 4 % 2 == 0, so evenTextColor changes.
    	if(this.parent.parent.position % 2 == 0)
    	{
    		pref.setRow1Text(color);
    		this.parent.parent.adapter.evenTextColor = color;
    	}
    	else
    	{
    		pref.setRow2Text(color);
    		this.parent.parent.adapter.oddTextColor = color;
    	}
    	pref.commit();
    	this.parent.parent.adapter.notifyDataSetChanged();
	}
}
