/*
 * Applies the chosen size to the preview text and records the spinner position in the activity's
 * fontSize field for saveSettings.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.view.View;
import android.widget.AdapterView;

class SettingsFontSizeListener implements AdapterView.OnItemSelectedListener {
	final SettingsActivity activity;
	SettingsFontSizeListener(SettingsActivity settingsActivity){
		activity=settingsActivity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view,int position, long id)	{
		// The size is the position plus 10, in the TextView's default scaled-pixel unit: position
		// 4 gives 14 and position 15 gives 25. Higher positions change no size but are still
		// recorded.
		switch (position){
		case 0: {activity.fontResult.setTextSize(10f); activity.fontSize=10;}
		break;
		case 1: {activity.fontResult.setTextSize(11f);}
		break;
		case 2: {activity.fontResult.setTextSize(12f);}
		break;
		case 3: {activity.fontResult.setTextSize(13f);}
		break;
		case 4: {activity.fontResult.setTextSize(14f);}
		break;
		case 5: {activity.fontResult.setTextSize(15f);}
		break;
		case 6: {activity.fontResult.setTextSize(16f);}
		break;
		case 7: {activity.fontResult.setTextSize(17f);}
		break;
		case 8: {activity.fontResult.setTextSize(18f);}
		break;
		case 9: {activity.fontResult.setTextSize(19f);}
		break;
		case 10: {activity.fontResult.setTextSize(20f);}
		break;
		case 11: {activity.fontResult.setTextSize(21f);}
		break;
		case 12: {activity.fontResult.setTextSize(22f);}
		break;
		case 13: {activity.fontResult.setTextSize(23f);}
		break;
		case 14: {activity.fontResult.setTextSize(24f);}
		break;
		case 15: {activity.fontResult.setTextSize(25f);}
		break;
		}
		// The position is stored, not the size: a saved fontSize of 10, the first-run default,
		// later reselects entry 10 and a 20-unit preview.
		activity.fontSize = position;
	}

	@Override
	public void onNothingSelected(AdapterView parent) {

	}
}
