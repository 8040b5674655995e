/*
 * Applies the picked orientation to SettingsActivity at once and keeps the position in its
 * orientation field for saveSettings.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.AdapterView;

class SettingsOrientationListener implements AdapterView.OnItemSelectedListener {
	final SettingsActivity activity;
	SettingsOrientationListener (SettingsActivity settingsActivity){
		activity=settingsActivity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view,
			int position, long id) {

		// Positions map to landscape (0), portrait (1) and sensor-driven rotation (2). Other
		// positions leave the current request unchanged but are still recorded.
		if (position == 0)	{
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); // альбомная ориентация
		}	else if (position == 1) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // портретная ориентация
		}	else if (position == 2) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); // автоматическая ориентация
		}
		activity.orientation = position;
	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}
}
