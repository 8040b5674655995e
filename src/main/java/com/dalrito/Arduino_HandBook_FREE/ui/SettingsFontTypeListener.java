/*
 * Loads the chosen font from the app's assets, shows it on the preview text and records the
 * position as fontType for saveSettings.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.dalrito.Arduino_HandBook_FREE.R;

class SettingsFontTypeListener implements AdapterView.OnItemSelectedListener {
	final SettingsActivity activity;
	SettingsFontTypeListener(SettingsActivity settingsActivity){
		activity=settingsActivity;
	}
	@Override
	public void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Positions 0 to 4 map to the five font path strings; any other position reuses the
		// previous fontPath.
		switch (position){
		case 0:
			activity.fontPath=activity.getResources().getString(R.string.font_one);
			break;
		case 1:
			activity.fontPath=activity.getResources().getString(R.string.font_two);
			break;
		case 2:
			activity.fontPath=activity.getResources().getString(R.string.font_three);
			break;
		case 3:
			activity.fontPath=activity.getResources().getString(R.string.font_four);
			break;
		case 4:
			activity.fontPath=activity.getResources().getString(R.string.font_five);
			break;
		}
		// The typeface is built from the asset file each time a font is chosen; the first-run
		// default, 3, picks font_four.
		Typeface tf = Typeface.createFromAsset(activity.getAssets(),activity.fontPath);
		activity.fontResult.setTypeface(tf);
		activity.fontType = position;
	}
	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
