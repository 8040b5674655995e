/*
 * Adjusts AboutActivity's layout to banner ad events. A loaded ad reserves its own height as
 * bottom padding of the container; a failed one is logged and removed.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AboutAdListener extends AdListener {
	final AboutActivity activity;
	AboutAdListener(AboutActivity aboutActivity){
		activity=aboutActivity;
	}
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// Left, top and right padding are reread and kept, so only the bottom changes, taking the
		// ad view's height in pixels.
		activity.container.setPadding(activity.container.getPaddingLeft(), activity.container.getPaddingTop(), 
				activity.container.getPaddingRight(), activity.adView.getHeight());  	
	}
	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.d("myLogs", "реклама не загружена errorCode=" + errorCode);
		super.onAdFailedToLoad(errorCode);
		activity.container.removeView(activity.adView); 
	}
}
