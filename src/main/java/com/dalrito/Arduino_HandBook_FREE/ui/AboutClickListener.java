/*
 * Sends every click on the view it is attached to on to AboutActivity.showAboutDialog, whichever
 * view was clicked.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
	final AboutActivity activity;
	AboutClickListener(AboutActivity aboutActivity){
		activity=aboutActivity;
	}
	@Override
	public void onClick(View view) {
		activity.showAboutDialog();
	}

}
