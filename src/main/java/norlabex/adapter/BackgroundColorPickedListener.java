/*
 * Applies a background color the user picked for a list row: it saves the color to preferences,
 * copies it to the adapter, and refreshes the list.
 */
package norlabex.adapter;

import norlabex.colors.ColorSelectionListener;
import norlabex.preferences.AppPreferences;

final class BackgroundColorPickedListener implements ColorSelectionListener
{
	final BackgroundColorDialogListener parent;
	
	BackgroundColorPickedListener(BackgroundColorDialogListener parent)
	{
		this.parent = parent;
	}
	
	@Override
	public final void onColorSelected(int color)
	{
		AppPreferences pref = new AppPreferences(this.parent.parent.adapter.context);
    	// Even positions share one stored background and odd positions share the other. For
    	// example, position 3 gives 3 % 2 == 1, so the row-2 setting and oddBackgroundColor
    	// change.
    	if(this.parent.parent.position % 2 == 0)
    	{
    		pref.setRow1Background(color);
    		this.parent.parent.adapter.evenBackgroundColor = color;
    	}
    	else
    	{
    		pref.setRow2Background(color);
    		this.parent.parent.adapter.oddBackgroundColor = color;
    	}
    	// Commit only after the matching setter has run, so exactly one row setting is written.
    	pref.commit();
    	this.parent.parent.adapter.notifyDataSetChanged();		
	}
}
