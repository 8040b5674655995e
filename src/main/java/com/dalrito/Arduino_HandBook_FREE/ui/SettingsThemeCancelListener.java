package com.dalrito.Arduino_HandBook_FREE.ui;

import android.content.DialogInterface;

/**
 * Negative button of the restart dialog.
 */
class SettingsThemeCancelListener implements DialogInterface.OnClickListener {
	final SettingsActivity activity;
	// The theme in prefs when the dialog is built, before the theme listener stores the new one.
	final int storedTheme;
	SettingsThemeCancelListener(SettingsActivity settingsActivity){
		activity=settingsActivity;
		storedTheme=activity.prefs.getInt("appTheme",0 );
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		// Stores the earlier theme again and reselects it, falling back to 0 when the key was missing.
		activity.prefs.edit().putInt("appTheme", storedTheme).apply();
		activity.themeSpinner.setSelection(storedTheme);
	}
}
