/*
 * Displays one reading page built from up to six asset text files plus an optional warning block;
 * the asset paths and page shape arrive as Intent extras. onCreate picks a light or dark layout,
 * handles the ad banner, finds the six display views and the warning view, and styles them through
 * applyPreferences. It then reads blocks, notice and the recieveLink_N paths, and a
 * falling-through switch fills the views that are shown and hides the rest. applyPreferences reads
 * orientation, font and size from dalrito_settings_file and runs again on every start and resume,
 * so settings changed through the menu appear on return.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrito.Arduino_HandBook_FREE.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;

public class ReadingActivity extends Activity {

    // Константы
    // имена шрифтов и пути к файлу //см. ниже "applyPreferences()".
    String fontPath; // адрес в файловой структуре приложения

    LinearLayout container;
    final String logTag = "myLogs";

    // Страницы
    String page1Text, page2Text,
            page3Text, page4Text,
            page5Text, page6Text;


    // Текстовые блоки
    TextView display1, display2,
            display3, display4,
            display5, display6, warnView;

    // Работа со стилем текста
    SharedPreferences prefs;

    AdView adView;

    // Вспомогательный метод для чтения файлов Ассета
    private String readAsset(String path) {
        // Starts empty, so a missing or unreadable asset becomes blank text. The whole asset is
        // read in one call sized by available() and decoded with the platform default charset.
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
            // The error is only printed; the caller gets the empty string and shows it as is.
            e.printStackTrace();
            }
        return result;
        }

    // Вспомогательный метод для запуска рекламного объявления
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new ReadingAdListener(ReadingActivity.this));
        adView.loadAd(adRequest);
    }


    // Вспомогательный метод для формирования заголовка окна приложения
    private void updateTitle() {
        // Portrait gives " /" plus the reading label plus ":", and landscape puts the short app
        // name before the slash. Any other orientation keeps the previous title.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setTitle(" /" + this.getString(R.string.reading) + ":");
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                this.setTitle(this.getString(R.string.app_name_short) + "/" + this.getString(R.string.reading) + ":");
            }
        }
    }

    // Применение настроек из SharedPreference
    public void applyPreferences() {
        // поворот экрана
        Integer screenOrientation = prefs.getInt("screenOrientation", -1);
        // Codes are 0 for landscape, 1 for portrait and 2 for the sensor. Unset (-1) or any other
        // value requests no change.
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
        // The same Typeface goes to all seven text views, including warnView, so all of them must
        // be found before the first call; onCreate does this before calling here itself.
        display1.setTypeface(font);
        display2.setTypeface(font);
        display3.setTypeface(font);
        display4.setTypeface(font);
        display5.setTypeface(font);
        display6.setTypeface(font);
        warnView.setTypeface(font);

        // Размер шрифта
        Integer fontSizeSetting = prefs.getInt("fontSize", 0);
        // The stored offset is added to the resource coefficient; for example, setting 3 with
        // coefficient c gives 3 + c scaled pixels on every view.
        Integer fontSize = fontSizeSetting + this.getResources().getInteger(R.integer.fontSize_addition_coefficient);
        Log.d(logTag, "fontSize incomieng: " + fontSizeSetting);
        Log.d(logTag, "fontSize incomieng (true): " + fontSize);
        display1.setTextSize(fontSize);
        display2.setTextSize(fontSize);
        display3.setTextSize(fontSize);
        display4.setTextSize(fontSize);
        display5.setTextSize(fontSize);
        display6.setTextSize(fontSize);
        warnView.setTextSize(fontSize);

    }

    // Обработка нажатий на пункты меню
    public void menuClick(MenuItem menuItem) {
        // backPage behaves like the hardware back key. Settings opens SettingsActivity, and on
        // return onStart and onResume reapply whatever was changed there.
        if (TextUtils.equals(menuItem.getTitle(), this.getString(R.string.backPage))) {
            this.onBackPressed();
        } else if (TextUtils.equals(menuItem.getTitle(), this.getString(R.string.action_settings))) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else {
            Log.d("LOG_TAG", "Ошибка");
        }
    }

    @Override
    public void onBackPressed() {
        // Defers to the default behaviour, which finishes this screen and returns to the activity
        // that opened it.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences(
                "dalrito_settings_file",
                Context.MODE_PRIVATE);

        //ориентируемся по настройкам установленной темы
        int appTheme = prefs.getInt("appTheme", -1);
        // Unset (-1) and 0 both give the light theme and layout, and 1 gives the dark pair.
        // setTheme comes before setContentView so the inflated views pick up the theme.
        switch (appTheme) {
            case -1:
                //Theme.Light
                this.setTheme(R.style.lightTheme);
                setContentView(R.layout.reading_activity);
                break;
            case 0:
                //Theme.Light
                this.setTheme(R.style.lightTheme);
                setContentView(R.layout.reading_activity);
                break;
            case 1:
                //Theme.Dark
                this.setTheme(R.style.defTheme_dark);
                setContentView(R.layout.reading_activity_dark);
                break;
        }

        // Ads are skipped when disabled. With no active network (null) or a disconnected one, the
        // ad view is removed; a connecting network still loads the ad.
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

        // "DispIds"
        display1 = (TextView) findViewById(R.id.display_1); //<-- первый объект в списке "disp"-виджетов.
        display2 = (TextView) findViewById(R.id.display_2);
        display3 = (TextView) findViewById(R.id.display_3);
        display4 = (TextView) findViewById(R.id.display_4);
        display5 = (TextView) findViewById(R.id.display_5);
        display6 = (TextView) findViewById(R.id.display_6);
        // "WarnId"
        warnView = (TextView) findViewById(R.id.disp_warn);


        //Применяем настройки шрифта
        this.applyPreferences();
        // applyPreferences needs the seven views found above; onStart and onResume apply it again
        // once onCreate has finished.
        this.updateTitle();

        //Блоки:
        Integer blocks = getIntent().getExtras().getInt("blocks"); //количество блоков на текущей странице
        // A missing "blocks" extra reads as 0 from the bundle, which matches no case below; in
        // that case only link 1 is read, and every view stays as the layout defines it.
        Log.d(logTag, "blocks: " + blocks);
        // A notice of 1 sends the last link's text to warnView in place of the last display view,
        // while 0 hides warnView.
        Integer notice = getIntent().getExtras().getInt("notice"); //тип содержимого для формирования окна warning'a
        Log.d(logTag, "notice: " + notice);

        //Данные на страницу:
        // 1.
        page1Text = this.readAsset(getIntent().getExtras().getString("recieveLink_1"));
        // 2.
        if (blocks >= 2) {
            // page2Text stays null for a one-block page, and case 1 never reads it.
            page2Text = this.readAsset(getIntent().getExtras().getString("recieveLink_2"));
        }
        // При значении "notice", отличном от 0 и 1, выполнение переходит в следующий case
        switch (blocks) {
            // One block: only display1 gets text, and every other view, including the warning, is
            // hidden.
            case 1:
                display1.setText(page1Text);
                display2.setVisibility(View.GONE);
                display3.setVisibility(View.GONE);
                display4.setVisibility(View.GONE);
                display5.setVisibility(View.GONE);
                display6.setVisibility(View.GONE);
                warnView.setVisibility(View.GONE);
                break;
            case 2:
                display1.setText(page1Text);
                display2.setText(page2Text);

                // Example: blocks 2 with notice 0 shows display1 and display2 and breaks here,
                // while notice 1 also reads link 3 and puts it into warnView.
                if ((blocks == 2) && (notice == 0)) {
                    display3.setVisibility(View.GONE);
                    display4.setVisibility(View.GONE);
                    display5.setVisibility(View.GONE);
                    display6.setVisibility(View.GONE);
                    warnView.setVisibility(View.GONE);
                    break;
                }
                // 3.
                page3Text = this.readAsset(getIntent().getExtras().getString("recieveLink_3"));
                // With two blocks and notice 1, link_3 goes to the warning view.
                if ((blocks == 2) && (notice == 1)) {
                    warnView.setText(page3Text);
                    display3.setVisibility(View.GONE);
                    display4.setVisibility(View.GONE);
                    display5.setVisibility(View.GONE);
                    display6.setVisibility(View.GONE);
                    break;
                }
            // blocks 3 enters the switch here directly. Earlier cases only arrive by falling
            // through, and then the blocks checks below are false, so the texts are set again and
            // control moves on.
            case 3:
                display1.setText(page1Text);
                display2.setText(page2Text);
                page3Text = this.readAsset(getIntent().getExtras().getString("recieveLink_3"));

                // Example: blocks 3 with notice 0 fills display1 to display3 and hides the rest,
                // while notice 1 moves link 3 into warnView and hides display3 to display6.
                if ((blocks == 3) && (notice == 0)) {
                    display3.setText(page3Text);
                    display4.setVisibility(View.GONE);
                    display5.setVisibility(View.GONE);
                    display6.setVisibility(View.GONE);
                    warnView.setVisibility(View.GONE);
                    break;
                }
                if ((blocks == 3) && (notice == 1)) {
                    warnView.setText(page3Text);
                    display3.setVisibility(View.GONE);
                    display4.setVisibility(View.GONE);
                    display5.setVisibility(View.GONE);
                    display6.setVisibility(View.GONE);
                    break;
                }
            // Example: blocks 4 with notice 1 fills display1 to display3, puts link 4 into
            // warnView and hides display4 to display6. With notice 0, link 4 goes to display4 and
            // the warning is hidden.
            case 4:
                display1.setText(page1Text);
                display2.setText(page2Text);
                page3Text = this.readAsset(getIntent().getExtras().getString("recieveLink_3"));
                display3.setText(page3Text);
                page4Text = this.readAsset(getIntent().getExtras().getString("recieveLink_4"));

                if ((blocks == 4) && (notice == 0)) {
                    display4.setText(page4Text);
                    display5.setVisibility(View.GONE);
                    display6.setVisibility(View.GONE);
                    warnView.setVisibility(View.GONE);
                    break;
                }
                if ((blocks == 4) && (notice == 1)) {
                    warnView.setText(page4Text);
                    display4.setVisibility(View.GONE);
                    display5.setVisibility(View.GONE);
                    display6.setVisibility(View.GONE);
                    break;
                }
            // Links 3 and 4 are read straight into their views here; only link 5 depends on
            // notice, filling display5 for 0 or warnView for 1.
            case 5:
                display1.setText(page1Text);
                display2.setText(page2Text);
                display3.setText(this.readAsset(getIntent().getExtras().getString("recieveLink_3")));
                display4.setText(this.readAsset(getIntent().getExtras().getString("recieveLink_4")));
                page5Text = this.readAsset(getIntent().getExtras().getString("recieveLink_5"));

                if ((blocks == 5) && (notice == 0)) {
                    display5.setText(page5Text);
                    display6.setVisibility(View.GONE);
                    warnView.setVisibility(View.GONE);
                    break;
                }
                if ((blocks == 5) && (notice == 1)) {
                    warnView.setText(page5Text);
                    display5.setVisibility(View.GONE);
                    display6.setVisibility(View.GONE);
                    break;
                }
            // Every path that reaches this case ends at its break. With blocks 6, notice decides
            // whether link 6 fills display6 or warnView. Any other pair of values that gets here
            // has changed no visibility anywhere, so every view stays visible.
            case 6:
                display1.setText(page1Text);
                display2.setText(page2Text);
                display3.setText(this.readAsset(getIntent().getExtras().getString("recieveLink_3")));
                display4.setText(this.readAsset(getIntent().getExtras().getString("recieveLink_4")));
                display5.setText(this.readAsset(getIntent().getExtras().getString("recieveLink_5")));
                page6Text = this.readAsset(getIntent().getExtras().getString("recieveLink_6"));

                if ((blocks == 6) && (notice == 0)) {
                    display6.setText(page6Text);
                    warnView.setVisibility(View.GONE);
                }
                else if ((blocks == 6) && (notice == 1)) {
                    warnView.setText(page6Text);
                    display6.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Unset (-1) and 0 inflate the light menu and 1 the dark one; any other value leaves the
        // menu empty while still returning true.
        switch (prefs.getInt("appTheme", -1)) {
            case -1:
                getMenuInflater().inflate(R.menu.reading_activity_light, menu);
                break;
            case 0:
                getMenuInflater().inflate(R.menu.reading_activity_light, menu);
                break;
            case 1:
                getMenuInflater().inflate(R.menu.reading_activity_dark, menu);
                break;
        }
        return true;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the settings each time the screen becomes visible, for example after
        // returning from SettingsActivity.
        this.applyPreferences();
    }

    @Override
    public void onStop() {
        // Stop and pause add nothing of their own; the settings are re-applied on the next start
        // and resume.
        super.onStop();
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.applyPreferences();
    }
}
