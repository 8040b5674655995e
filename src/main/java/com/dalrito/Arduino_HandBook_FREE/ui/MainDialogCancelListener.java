/*
 * Cancels the dialog that invoked it, no matter which button index is passed.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.content.DialogInterface;

class MainDialogCancelListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	MainDialogCancelListener(MainActivity mainActivity){
		activity=mainActivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
