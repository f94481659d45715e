/*
 * Dialog button handler that only cancels the dialog it is attached to; the stored confirm
 * listener is never read here.
 */
package norlabex.activities;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
	
	final ConfirmDeleteClickListener confirmListener;
	
	CancelDialogClickListener(ConfirmDeleteClickListener listener) {
		confirmListener = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
	
}
