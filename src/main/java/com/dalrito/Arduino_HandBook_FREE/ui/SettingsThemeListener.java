/*
 * On each theme choice, offers a restart when the choice differs from the stored theme, recolors
 * the preview, then stores the choice in preferences right away.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.dalrito.Arduino_HandBook_FREE.R;

class SettingsThemeListener implements AdapterView.OnItemSelectedListener {
	final SettingsActivity activity;
	SettingsThemeListener	(SettingsActivity settingsActivity){
		activity=settingsActivity;
	}

	@Override
	public void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		// The check and dialog come before the write below, so the dialog's cancel listener
		// captures the old theme. For example, stored 1 and pick 0: the dialog shows, the preview
		// turns light, appTheme becomes 0, and the negative button restores 1.
		if (position != activity.prefs.getInt("appTheme", -1))	{
			activity.showRestartDialog();
		}
		switch (position)	{
		case 0:	{
			activity.fontResult.setBackgroundColor(activity.getResources(). getColor(R.color.tvBackGrColor4lightTheme));
			activity.fontResult.setTextColor(activity.getResources().getColor(R.color.tvTextColorColor4lightTheme));	} 
			break;
		case 1:	{
			activity.fontResult.setBackgroundColor(activity.getResources(). getColor(R.color.tvBackGrColor4darkTheme));
			activity.fontResult.setTextColor(activity.getResources().getColor(R.color.tvTextColorColor4darkTheme));	} 
			break;
		}
		// Written immediately, unlike the other settings, so reselecting the same entry later
		// opens no second dialog.
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putInt("appTheme", position);
		editor.apply();
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}
}
