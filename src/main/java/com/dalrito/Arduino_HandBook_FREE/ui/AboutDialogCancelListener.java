/*
 * Dialog button handler that cancels the dialog it belongs to, whichever button index arrives.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.content.DialogInterface;

class AboutDialogCancelListener implements DialogInterface.OnClickListener{
	final AboutActivity activity;
	AboutDialogCancelListener(AboutActivity aboutActivity) {
		activity=aboutActivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();

	}
}
