/*
 * Runs the start screen: it picks a light or dark theme and layout from saved preferences,
 * optionally shows a banner ad, greets a first-time user with a one-time dialog, and routes menu
 * choices to the other screens. onCreate finds the four text views that applyPreferences later
 * restyles, so it has to run first. onStart and onResume then apply orientation, font face and
 * font size from dalrito_settings_file each time the screen becomes visible. Leaving with back
 * takes two presses, tracked by exitPending and a delayed runnable.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrito.Arduino_HandBook_FREE.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

    LinearLayout container;
    final String logTag = "myLogs";
    SharedPreferences prefs;

    // Управление состояниями кнопки "назад"
    boolean exitPending = false;

    // Шрифт
    String fontPath; // адрес в файловой структуре приложения

    // Текстовые блоки и реклама
    TextView mainTitleView;
    TextView mainHeaderView;
    TextView navigTitleView;
    TextView navigTextView;
    AdView adView;

    // Вспомогательный метод для получения текущего стиля отображения приложения
    private int getAppTheme() {
        // The default 0 means light; onCreate selects the dark theme only for the value 1.
        return prefs.getInt("appTheme", 0);
    }

    // Вспомогательный метод для запуска рекламного объявления
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdListener(new MainAdListener(MainActivity.this));
        adView.loadAd(adRequest);
    }

    // Вспомогательный метод для формирования заголовка окна приложения
    private void updateTitle() {
        // Portrait gives " /" plus the main page label plus ":", and landscape puts the short app
        // name before the slash. Any other orientation value leaves the title unchanged.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setTitle(" /" + this.getString(R.string.mainPage) + ":");
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                this.setTitle(this.getString(R.string.app_name_short) + "/" + this.getString(R.string.mainPage) + ":");
                }
            }
    }

    // Применение настроек из SharedPreference
    public void applyPreferences() {
        // поворот экрана
        Integer screenOrientation = prefs.getInt("screenOrientation", -1);
        // Codes are 0 for landscape, 1 for portrait and 2 for the sensor. Unset (-1) or any other
        // value leaves the orientation untouched.
        if (screenOrientation == 0) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (screenOrientation == 1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (screenOrientation == 2) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

        // тип шрифта
        Integer fontType = prefs.getInt("fontType", 3);
        // Values 0 to 4 pick one of five font asset paths. Unset means 3, the settings default.
        // Any other value leaves fontPath as the previous call set it.
        switch (fontType){
            case 0:
                fontPath = this.getResources().getString(R.string.font_one);
                break;
            case 1:
                fontPath = this.getResources().getString(R.string.font_two);
                break;
            case 2:
                fontPath = this.getResources().getString(R.string.font_three);
                break;
            case 3:
                fontPath = this.getResources().getString(R.string.font_four);
                break;
            case 4:
                fontPath = this.getResources().getString(R.string.font_five);
                break;
        }

        // Назначаем шрифт для отображения текстовых блоков
        Typeface font = Typeface.createFromAsset(getAssets(), fontPath);
        // A new Typeface is built from fontPath on every call and set on all four views. These
        // views must already be found, which onCreate does before onStart calls this method.
        mainTitleView.setTypeface(font);
        mainHeaderView.setTypeface(font);
        navigTitleView.setTypeface(font);
        navigTextView.setTypeface(font);

        // Размер шрифта
        Integer fontSizeSetting = prefs.getInt("fontSize", 0);
        // The stored fontSize is an offset added to a resource coefficient; for example, setting 2
        // with coefficient c gives 2 + c, which setTextSize reads as scaled pixels.
        Integer fontSize = fontSizeSetting + this.getResources().getInteger(R.integer.fontSize_addition_coefficient);
        mainTitleView.setTextSize(fontSize);
        mainHeaderView.setTextSize(fontSize);
        navigTitleView.setTextSize(fontSize);
        navigTextView.setTextSize(fontSize);
    }

    // Вспомогательная функция для установки флага посещения приложения
    public void markAppVisited() {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        SharedPreferences.Editor prefs_Editor = prefs.edit();
        prefs_Editor.putBoolean("hasVisited_App", true);
        prefs_Editor.apply();
    }

    // Обработка нажатий на пункты меню
    public void menuClick(MenuItem menuItem) {
        // Items are matched by visible title against string resources. Unlike the other screens,
        // the settings and about titles open their own activities here, and only a title matching
        // none of them is logged.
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
        } else if (TextUtils.equals(menuItem.getTitle(), this.getString(R.string.action_settings))) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (TextUtils.equals(menuItem.getTitle(), this.getString(R.string.about_app))) {
            startActivity(new Intent(this, AboutActivity.class));
        } else {
            Log.d("LOG_TAG", "Ошибка");
        }
    }

    // Выход только по двойному нажатию кнопки "назад"
    @Override
    public void onBackPressed() {
        // The first press sets exitPending, shows a short toast and posts a MainResetRunnable to
        // run 1000 ms later on the current thread's looper. A press while the flag is still true
        // performs the normal back action.
        if(exitPending) {
            super.onBackPressed();
        }
        else {
            exitPending = true;
            Toast.makeText(this, getResources()
                    .getString(R.string.doubleBackClick), Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new MainResetRunnable(this), 1000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Константы
        prefs = getSharedPreferences("dalrito_settings_file", Context.MODE_PRIVATE);
        // Both flags are read before the welcome dialog, so marking the app visited during this
        // same call cannot suppress the first greeting.
        boolean hasVisitedApp = prefs.getBoolean("hasVisited_App", false);
        boolean hasVisitedPref = prefs.getBoolean("hasVisited_AppPref", false);

        // Draw
        if (getAppTheme() == 1) {
            // Темный стиль
            setTheme(R.style.defTheme_dark);
            // setTheme must come before setContentView because a theme only applies to views
            // inflated after it is set.
            setContentView(R.layout.activity_main_dark);
        } else {
            // Светлый стиль
            setTheme(R.style.lightTheme);
            setContentView(R.layout.activity_main);
        }

        // With ads disabled no view is looked up and no request is made. With no active network
        // (null) or a disconnected one, the ad view is removed from the container.
        boolean disableAds = prefs.getBoolean("disableAds", false);
        if (!disableAds) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            container = (LinearLayout) findViewById(R.id.container);
            adView = (AdView) findViewById(R.id.adView);
            if ((null != activeNetwork) && activeNetwork.isConnectedOrConnecting()) {
                loadAd();
            } else {
                container.removeView(adView);
            }
        }
        Log.i(logTag, "onCreate: MainActivity");
        Log.v(logTag, "---------------------------");

        // Текстовые блоки
        mainTitleView = (TextView) findViewById(R.id.mainTitle);
        // These fields are read by applyPreferences, which onStart calls after onCreate returns,
        // so they must be assigned here.
        mainHeaderView = (TextView) findViewById(R.id.mainHeader);
        navigTitleView = (TextView) findViewById(R.id.navigTitle);
        navigTextView = (TextView) findViewById(R.id.navigText);

        // Hello message
        if (!hasVisitedApp && !hasVisitedPref){
            // The greeting shows only when both visited flags are false. Its flag is written
            // before the dialog is built, so the greeting appears once even if the user leaves
            // without tapping. The dialog cannot be cancelled by back or an outside tap; it closes
            // only through its button, whose click goes to MainDialogCancelListener.
            this.markAppVisited();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.helloMessageTitle))
                    .setMessage(getResources().getString(R.string.helloMessageText))
                    .setIcon(R.drawable.ic_light_action_event)
                    .setCancelable(false)
                    .setNegativeButton(
                    getResources().getString(R.string.helloMessageButtonText),
                    new MainDialogCancelListener(MainActivity.this)); //"this" is the instance of current Activity...
            AlertDialog alert = builder.create();
            alert.show();
        }

        // Применяем ориентацию экрана
        Integer screenOrientation = prefs.getInt("screenOrientation", -1);
        // Applies the saved orientation as soon as the layout exists; onStart and onResume apply
        // it again through applyPreferences.
        if (screenOrientation == 0) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (screenOrientation == 1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (screenOrientation == 2) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }


        // Шрифт для текстовых блоков определяем при открытии/закрытии активити.
        // см. "onResume()" и "onStart()".
        this.updateTitle();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The default here is -1 rather than getAppTheme's 0. Both -1 and 0 inflate the light menu
        // and 1 the dark one, while any other stored value inflates nothing yet still returns
        // true.
        Integer appTheme = prefs.getInt("appTheme", -1);
        switch (appTheme){
            case -1:
                getMenuInflater().inflate(R.menu.main_light, menu);
                break;
            case 0:
                getMenuInflater().inflate(R.menu.main_light, menu);
                break;
            case 1:
                getMenuInflater().inflate(R.menu.main_dark, menu);
                break;
        }
        return true;
    }

    @Override
    public void onStart(){
        super.onStart();
        // onStart and onResume both call applyPreferences, so a normal launch styles the views
        // twice. Returning from SettingsActivity re-reads every setting.
        this.applyPreferences();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.applyPreferences();
    }

}
