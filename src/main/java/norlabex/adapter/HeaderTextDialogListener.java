/*
 * When its dialog option is clicked, it logs a view and opens a ColorPickerDialog that starts from
 * the adapter's shared headerTextColor, and passes the choice to HeaderTextPickedListener.
 */
package norlabex.adapter;

import android.content.DialogInterface;

import norlabex.R;
import norlabex.activities.Color_Customizator;
import norlabex.colors.ColorPickerDialog;

final class HeaderTextDialogListener implements DialogInterface.OnClickListener
{
	final HeaderClickListener parent;

	HeaderTextDialogListener(HeaderClickListener parent)
	{
		this.parent = parent;
	}

	/**
	 * The cast requires the adapter's context to be a Color_Customizator.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		((Color_Customizator)(this.parent.adapter.context)).tracker.trackPageView(this.parent.adapter.context.getResources().getString(R.string.viewHeaderTextColor));
		(new ColorPickerDialog(this.parent.adapter.context, this.parent.adapter.headerTextColor, new HeaderTextPickedListener(this))).show();
	}
}
