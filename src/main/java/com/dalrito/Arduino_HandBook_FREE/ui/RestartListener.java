package com.dalrito.Arduino_HandBook_FREE.ui;

import android.content.DialogInterface;

/**
 * Positive button of the restart dialog. It relaunches the app.
 */
class RestartListener implements DialogInterface.OnClickListener {
	final SettingsActivity activity;
	RestartListener(SettingsActivity settingsActivity){
		activity=settingsActivity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.restartApp();
	}
}
