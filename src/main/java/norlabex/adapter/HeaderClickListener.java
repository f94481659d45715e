/*
 * Shows a dialog when the list header is clicked, letting the user choose between the header's
 * background color and its text color. It passes itself to each choice's listener so later steps
 * can reach the adapter.
 */
package norlabex.adapter;

import android.app.AlertDialog;
import android.view.View;

import norlabex.R;

final class HeaderClickListener implements View.OnClickListener
{
	final CalendarAdapter adapter;

	HeaderClickListener(CalendarAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		// All titles and labels come from the adapter context's resources, so the dialog follows
		// the app's string resources.
		new AlertDialog.Builder(adapter.context).setTitle(adapter.context.getResources().getString(R.string.headerColorsTitle))
			.setIcon(android.R.drawable.ic_menu_edit)
			.setMessage(adapter.context.getResources().getString(R.string.headerColorsMessage))
		.setPositiveButton(adapter.context.getResources().getString(R.string.backgroundColor), new HeaderBackgroundDialogListener(this))
		.setNegativeButton(adapter.context.getResources().getString(R.string.textColor), new HeaderTextDialogListener(this)).create().show();
	}
}
