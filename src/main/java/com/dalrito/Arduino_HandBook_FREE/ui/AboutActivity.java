/*
 * Builds the about screen from activity_about. onCreate reads the shared settings file, and unless
 * its "disableAds" flag is set it either requests a banner or takes the banner out of its
 * container. It requests one when an active network is connected or connecting, and removes it
 * otherwise. It then sets the window title for the current orientation and hands clicks on
 * aboutView to AboutClickListener, which the tests show opening the about dialog. showAboutDialog
 * builds that dialog, and its negative button gets AboutDialogCancelListener, which the tests show
 * closing it.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.dalrito.Arduino_HandBook_FREE.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * About screen: a click on its text opens the about dialog. Shows a banner unless ads are
 * disabled in settings.
 */
public class AboutActivity extends Activity {

    /**
     * Assigned only when ads are not disabled; it is the banner's parent, and the banner is
     * removed from it when there is no network.
     */
    LinearLayout container;
    final String logTag = "myLogs";
    SharedPreferences prefs;

    // Рекламный блок
    AdView adView;

    // Вспомогательный метод для запуска рекламного объявления
    private void loadAd() {
        // Needs adView to be assigned, which onCreate does just before calling this. The listener
        // is attached before the load starts, so it receives the load's outcome.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AboutAdListener(AboutActivity.this));
        adView.loadAd(adRequest);
    }

    // Вспомогательный метод для формирования заголовка окна приложения
    private void updateTitle() {
        // In portrait the title is " /" plus about_app and a colon, which the tests read as " /О
        // программе:". Landscape puts app_name_short before the slash, and any other orientation
        // value leaves the title unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setTitle(" /" + this.getString(R.string.about_app) + ":");
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.setTitle(this.getString(R.string.app_name_short) + "/" + this.getString(R.string.about_app) + ":");
        }
    }

    // Диалог "О программе"
    public void showAboutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.about_app))
                .setMessage(getResources().getString(R.string.aboutMessage))
                .setIcon(R.drawable.ic_light_action_event)
                .setNegativeButton(getResources().getString(R.string.helloMessageButtonText),
                        new AboutDialogCancelListener(this));
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // The settings screen writes this same file and key. A missing key reads as false, so a
        // fresh install shows the banner.
        prefs = getSharedPreferences("dalrito_settings_file", Context.MODE_PRIVATE);
        boolean disableAds = prefs.getBoolean("disableAds", false);
        if (!disableAds) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            container = (LinearLayout) findViewById(R.id.container);
            adView = (AdView) findViewById(R.id.adView);
            // With no active network, or one neither connected nor connecting, the banner is
            // removed without any request, and the tests then expect zero bottom padding on the
            // container.
            if ((null != activeNetwork) && activeNetwork.isConnectedOrConnecting()) {
                loadAd();
            } else {
                container.removeView(adView);
            }
        }

        Log.i(logTag, "onCreate: AboutActivity");
        updateTitle();

        findViewById(R.id.aboutView).setOnClickListener(new AboutClickListener(this));
    }
}
