/*
 * Opens a dialog when a list row is clicked, so the user can choose to edit that row's background
 * color or its text color. It holds the adapter and the row position, and the dialog listeners it
 * creates reach both through their parent reference.
 */
package norlabex.adapter;

import android.app.AlertDialog;
import android.view.View;

import norlabex.R;

final class ColorOptionsClickListener implements View.OnClickListener
{
	final CalendarAdapter adapter;
	
	final int backgroundColor;
	final int textColor;
	final int position;
	
	ColorOptionsClickListener(CalendarAdapter adapter, int backgroundColor, int position, int textColor)
	{
		this.adapter = adapter;
		this.backgroundColor = backgroundColor;
		this.position = position;
		this.textColor = textColor;
	}
	
	@Override
	public final void onClick(View v)
	{
		// The positive button leads to choosing a background color and the negative button to
		// choosing a text color. Each listener gets this object as its parent.
		new AlertDialog.Builder(adapter.context).setTitle(adapter.context.getResources().getString(R.string.itemColorsTitle))
			.setIcon(android.R.drawable.ic_menu_edit)
			.setMessage(adapter.context.getResources().getString(R.string.itemColorsMessage))
		.setPositiveButton(adapter.context.getResources().getString(R.string.backgroundColor), new BackgroundColorDialogListener(this))
		.setNegativeButton(adapter.context.getResources().getString(R.string.textColor), new TextColorDialogListener(this)).create().show();
	}
}
