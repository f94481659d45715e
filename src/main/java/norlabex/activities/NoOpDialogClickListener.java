/*
 * Dialog button handler whose click does nothing, leaving any closing to the dialog itself; the
 * stored Color_Customizator is never read.
 */
package norlabex.activities;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

	final Color_Customizator customizator;

	NoOpDialogClickListener(Color_Customizator customizator) {
		this.customizator = customizator;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
