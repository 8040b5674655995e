package com.dalrito.Arduino_HandBook_FREE.ui;

import android.content.DialogInterface;

/**
 * Negative button of the restart dialog.
 */
class SettingsThemeCancelListener implements DialogInterface.OnClickListener {
	final SettingsActivity activity;
	SettingsThemeCancelListener(SettingsActivity settingsActivity){
		activity=settingsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		// Reselects the theme stored in prefs, falling back to 0 when the key is missing.
		activity.themeSpinner.setSelection(activity.prefs.getInt("appTheme",0 ));
	}
}
