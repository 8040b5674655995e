/*
 * Shows a screen of two text blocks loaded from bundled asset files, with an optional banner ad
 * and a navigation menu. onCreate sets the layout and then uses the stored disableAds flag and the
 * current network to decide whether to request an ad or drop the ad view. It then builds an
 * orientation-dependent title, fills both text views through readAsset, and applies the saved
 * screen orientation last. Settings come from the private preferences file dalrito_settings_file.
 * onResume re-reads the orientation, so a change made on another screen takes effect on return.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrito.Arduino_HandBook_FREE.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class LibrariesActivity extends Activity {

    // Константы
    // Пути к файлам
    String acceptInfoPath = "demoDocs/1.acceptInfo.1.txt";
    /**
     * Asset path shown in the second text view; like acceptInfoPath it is relative to the assets
     * folder.
     */
    String appUrlPath = "demoDocs/2.appUrl.1.txt";

    LinearLayout container;
    final String logTag = "myLogs";
    /**
     * Assigned in onCreate and read by applyOrientation, so applyOrientation must not run before
     * onCreate.
     */
    SharedPreferences prefs;

    // Рекламный блок
    AdView adView;

    // Вспомогательный метод для чтения файлов Ассета
    private String readAsset(String path) {
        // Starts empty, so a failed open or read yields blank text instead of an exception. The
        // whole asset is read in one call sized by available() and decoded with the platform
        // default charset.
        String result = "";
        AssetManager assetManager = this.getAssets();
        try {
            InputStream input = assetManager.open(path);
            int size = input.available();
            byte[] buffer = new byte[size];
            input.read(buffer);
            input.close();
            result = new String(buffer);
        } catch (IOException e) {
            // The error is only printed; the caller still receives the empty string.
            e.printStackTrace();
        }
        return result;
        }

    // Вспомогательный метод для запуска рекламного объявления
    private void loadAd() {
        // A default request with no extras; the listener attached next receives this view's ad
        // events.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new LibrariesAdListener(LibrariesActivity.this));
        adView.loadAd(adRequest);
    }

    // Вспомогательный метод для формирования заголовка окна приложения
    private void updateTitle() {
        // Portrait gives " /" plus the libraries label plus ":", and landscape puts the short app
        // name before the slash. Any other orientation value leaves the previous title in place.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setTitle(" /" + this.getString(R.string.libraries) + ":");
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                this.setTitle(this.getString(R.string.app_name_short) + "/" + this.getString(R.string.libraries) + ":");
            }
        }
    }

    // Применение настроек поворота экрана
    public void applyOrientation() {
        // Stored codes are 0 for landscape, 1 for portrait and 2 for following the sensor. The
        // default -1, or any other value, requests nothing, so the activity keeps whatever
        // orientation it already had.
        Integer screenOrientation = prefs.getInt("screenOrientation", -1);
        if (screenOrientation == 0) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (screenOrientation == 1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (screenOrientation == 2) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_libraries);

        // Draw
        prefs = getSharedPreferences("dalrito_settings_file", Context.MODE_PRIVATE);
        // With ads disabled, neither container nor adView is looked up and no request is sent.
        boolean disableAds = prefs.getBoolean("disableAds", false);
        if (!disableAds) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            container = (LinearLayout) findViewById(R.id.container);
            adView = (AdView) findViewById(R.id.adView);
            // getActiveNetworkInfo returns null when there is no active network. That case and a
            // disconnected network both remove the ad view from its container, while a network
            // that is still connecting already counts and loads the ad.
            if ((null != activeNetwork) && activeNetwork.isConnectedOrConnecting()) {
                loadAd();
            } else {
                container.removeView(adView);
            }
        }

        Log.i(logTag, "onCreate: LibrariesActivity");
        Log.v(logTag, "---------------------------");

        // Константы и т.п.
        prefs = getSharedPreferences("dalrito_settings_file", Context.MODE_PRIVATE);
        updateTitle();

        // Текстовые блоки
        TextView acceptInfo = (TextView) findViewById(R.id.display_1); //<-- первый объект в списке "disp"-виджетов.
        TextView appUrl = (TextView) findViewById(R.id.display_2);

        // A missing asset shows as empty text because readAsset catches the error.
        acceptInfo.setText(this.readAsset(acceptInfoPath));
        appUrl.setText(this.readAsset(appUrlPath));

        // Runs after the content is set; onResume repeats it on every return to this screen.
        this.applyOrientation();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.libraries, menu);
        return true;
    }

    // Обработка нажатий на пункты меню
    public void menuClick(MenuItem menuItem) {
        // Items are matched by their visible title against string resources, so changing one of
        // these strings changes which branch fires. Choosing Libraries starts a new copy of this
        // same screen. The settings title matches nothing here and is ignored without a log entry,
        // while any other unmatched title is logged.
        if (TextUtils.equals(menuItem.getTitle(), this.getString(R.string.mainPage))) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (TextUtils.equals(menuItem.getTitle(), this.getString(R.string.operators))) {
            startActivity(new Intent(this, OperatorsActivity.class));
        } else if (TextUtils.equals(menuItem.getTitle(), this.getString(R.string.data))) {
            startActivity(new Intent(this, DataActivity.class));
        } else if (TextUtils.equals(menuItem.getTitle(), this.getString(R.string.functions))) {
            startActivity(new Intent(this, FunctionsActivity.class));
        } else if (TextUtils.equals(menuItem.getTitle(), this.getString(R.string.libraries))) {
            startActivity(new Intent(this, LibrariesActivity.class));
        } else if (!TextUtils.equals(menuItem.getTitle(), this.getString(R.string.action_settings))) {
            Log.d("LOG_TAG", "Ошибка");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies only the orientation; the text and title are not rebuilt on resume.
        this.applyOrientation();
    }

}
