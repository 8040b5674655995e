/*
 * Adjusts DataActivity's adContainer to banner ad events. On load its bottom padding becomes the
 * ad view's height; on failure the error code is logged and the ad view removed.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class DataAdListener extends AdListener {
	final DataActivity activity;
	DataAdListener(DataActivity dataActivity){
		activity=dataActivity;
	}
	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		// The other three paddings are reread and kept unchanged.
		activity.adContainer.setPadding(activity.adContainer.getPaddingLeft(), activity.adContainer.getPaddingTop(), 
				activity.adContainer.getPaddingRight(), activity.adView.getHeight());  	
	}
	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.d("myLogs", "реклама не загружена errorCode=" + errorCode);
		super.onAdFailedToLoad(errorCode);
		activity.adContainer.removeView(activity.adView); 
	}
}
