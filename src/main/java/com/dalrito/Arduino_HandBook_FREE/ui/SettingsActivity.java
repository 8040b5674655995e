/*
 * Three of the four spinner listeners put positions into shared fields, which saveSettings writes
 * on pause and stop. The theme listener stores its value at once and may ask for a restart.
 * onCreate seeds first-run defaults, applies the stored theme before inflating the layout, then
 * wires each spinner to its listener and selects the stored position. The ad toggle starts a
 * purchase through the billing processor, whose callbacks mark billing as ready and, after a
 * purchase, record that ads are disabled.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.dalrito.Arduino_HandBook_FREE.R;
import com.dalrito.Arduino_HandBook_FREE.billing.BillingKeys;
import com.dalrito.Arduino_HandBook_FREE.debug.DebugLog;

/**
 * Settings screen with spinners for orientation, theme, font type and font size, plus a toggle for
 * buying ad removal. All values live in the private "dalrito_settings_file" preferences.
 */
public class SettingsActivity extends Activity	implements View.OnClickListener, BillingProcessor.IBillingHandler {

	/**
	 * Set in onCreate before any listener is attached; the theme listeners read and write it
	 * directly through this field.
	 */
	SharedPreferences prefs;
	Spinner orientationSpinner;
	Spinner themeSpinner;
	Spinner fontTypeSpinner;
	Spinner fontSizeSpinner;
	/**
	 * Preview text restyled by the font-size, font-type and theme listeners, so a choice is
	 * visible before it is saved.
	 */
	TextView fontResult;
	/**
	 * Asset path of the last chosen font, set only by the font-type listener.
	 */
	String fontPath;
	/**
	 * Spinner positions, not sizes or ActivityInfo constants: fontSize 3 means the fourth entry,
	 * previewed at 13. Each stays null until its listener has run.
	 */
	Integer orientation, fontType, fontSize;

	String logTag = "myLogs";
	//BillingProcessor
	private BillingProcessor billingProcessor;
	private ToggleButton disableAdsButton;
	/**
	 * Snapshot of the disableAds preference taken in onCreate; later writes through disableAds()
	 * do not change it.
	 */
	private boolean adsDisabled;
	/**
	 * Becomes true only in b(); onClick needs it before calling billingProcessor.a.
	 */
	private boolean billingReady = false;

	/**
	 * Portrait shows the settings label after " /" and landscape prefixes the short app name; any
	 * other orientation leaves the title as it was.
	 */
	private void updateTitle() {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			setTitle(" /" + getString(R.string.action_settings) + ":");
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setTitle(getString(R.string.app_name_short) + "/" + getString(R.string.action_settings) + ":");
		}
	}

	/**
	 * apply() queues the write without waiting for it to reach storage.
	 */
	private void disableAds() {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("disableAds", true);
		editor.apply();
	}

	/**
	 * Relaunches the app's launch activity; FLAG_ACTIVITY_CLEAR_TOP clears activities above it
	 * when it is already in the task.
	 */
	final void restartApp() {
		Intent i = getPackageManager().getLaunchIntentForPackage(getPackageName());
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	/**
	 * Defaults to 0, which onCreate's switch maps to the light style, when the key is missing.
	 */
	private int readAppTheme() {
		return prefs.getInt("appTheme", 0);
	}

	@Override
	public void a() {
	}
	//Вызывается, когда запрашиваемый продукт куплен
	@Override
	public void onProductPurchased(String productId, TransactionDetails details) {
		// When billingProcessor.a returns true for this product id, ads are recorded as disabled,
		// the toggle is unchecked and a restart is offered; otherwise the toggle is set checked.
		if(billingProcessor.a(productId)){
			disableAds();
			disableAdsButton.setChecked(false);
			showRestartDialog();
		} else{
			disableAdsButton.setChecked(true);
		}
		new DebugLog(details.toString());
	}

	@Override
	public void onBillingError(int errorCode, Throwable error) {
	}

	@Override
	public void b() {
		billingReady = true;
	}

	/**
	 * The dialog cannot be cancelled, so the user must pick a button. The negative button puts the
	 * theme back to the one stored before the dialog opened.
	 */
	public void showRestartDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// SettingsThemeCancelListener reads the stored theme at this moment, and that is the value
		// its button puts back.
		builder.setTitle(getResources().getString(R.string.messageThemeTitle)).
		setMessage(getResources().getString(R.string.msg_restart_Text)).
		setIcon(R.drawable.ic_light_action_event).
		setCancelable(false).
		setPositiveButton(getResources().getString(R.string.restart),
				new RestartListener(this)).
				setNegativeButton(getResources().getString(R.string.no),
						new SettingsThemeCancelListener(this));  
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Precondition: orientation, fontType and fontSize must be non-null, since putInt unboxes
	 * them. The theme is not written here because its listener stores it directly.
	 */
	public void saveSettings(){
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("screenOrientation", orientation);
		editor.putInt("fontType", fontType);
		editor.putInt("fontSize", fontSize);
		editor.apply();
	}

	/**
	 * Only the item titled with the backPage string goes back; any other item is just logged.
	 */
	public void menuClick(MenuItem item){
		if (TextUtils.equals(item.getTitle(), getString(R.string.backPage))){
			onBackPressed();
		}else {
			Log.d("LOG_TAG", "Ошибка");
		};
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//Проверить обработку события ответа биллинга
		if (billingProcessor.handleActivityResult(requestCode, resultCode, data)) {
			// Reached only when billingProcessor.handleActivityResult claims the result, after
			// which the request and result codes are logged.
			super.onActivityResult(requestCode, resultCode, data);
			new DebugLog("BBA - onActivityResult");
			new DebugLog("requestCode: " + requestCode + 
					"resultCode: "+ resultCode);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId())	{
		case R.id.disableAdsButton:
			// A purchase starts only while ads are not disabled and billing is ready; taps before
			// b() has run do nothing.
			if (!adsDisabled && billingReady){
				billingProcessor.a(SettingsActivity.this, BillingKeys.getProductId());
			}
			// A ToggleButton flips its own state on each click, so when ads are already off it is
			// forced back to unchecked and a toast explains why.
			if (adsDisabled) {
				disableAdsButton.setChecked(false);
				Toast.makeText(this, getResources().getString(R.string.AdvertisingIsAlreadyDisabled),
						Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first: the first-run block, the theme choice and every listener below read
		// these preferences.
		prefs = getSharedPreferences("dalrito_settings_file", Context.MODE_PRIVATE);
		adsDisabled = prefs.getBoolean("disableAds", false);

		//Настройка BillingProcessor
		billingProcessor = new BillingProcessor(this, BillingKeys.getLicenseKey(), null, this);

		//Если пользователь заходит в приложение первый раз,
		//он принимает следующие настройки
		if (!prefs.getBoolean("hasVisited_AppPref", false)) {
			// On first run, portrait, font entry 3, size entry 10 and theme 1 (dark) are stored
			// once, guarded by hasVisited_AppPref. The portrait constant's value, 1, is later used
			// as a spinner position, which the orientation listener maps to portrait.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			editor.putInt("fontType", 3);
			editor.putInt("fontSize", 10);
			editor.putInt("appTheme", 1);
			editor.putBoolean("hasVisited_AppPref", true);
			editor.apply(); 
		}
		//Установка темы приложения
		switch (readAppTheme()) {
		// setTheme runs before setContentView so the layout inflates with the chosen style; values
		// other than 0 and 1 keep the activity's default theme.
		case 0: setTheme(R.style.lightTheme); 
		break;
		case 1: setTheme(R.style.defTheme_dark); 
		break;
		}
		//Установка интерфейса для Активити
		setContentView(R.layout.preferences_activity);
		Log.d(logTag, "onCreate: SettingsActivity");
		updateTitle();

		//Spinner "Выбор ориентации экрана"
		orientationSpinner = (Spinner) findViewById(R.id.screenOrientationSpinner);
		ArrayAdapter<CharSequence> orientationAdapter = ArrayAdapter.createFromResource(this, R.array.screenOrientationArray, android.R.layout.simple_spinner_item);
		orientationAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		orientationSpinner.setAdapter(orientationAdapter);
		orientationSpinner.setOnItemSelectedListener(new SettingsOrientationListener(this));
		// Selecting the stored position lets the orientation listener apply and record it once the
		// spinner reports the selection.
		orientationSpinner.setSelection(prefs.getInt("screenOrientation", -1));

		//Spinner "Тема приложения"
		themeSpinner = (Spinner) findViewById(R.id.appThemeSpinner);
		ArrayAdapter<CharSequence> themeAdapter = ArrayAdapter.createFromResource(this, R.array.appThemeArray, android.R.layout.simple_spinner_item);
		themeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		themeSpinner.setAdapter(themeAdapter);
		themeSpinner.setOnItemSelectedListener(new SettingsThemeListener(this));
		// This position equals the stored theme, so the theme listener opens no restart dialog for
		// it.
		themeSpinner.setSelection(prefs.getInt("appTheme", -1));

		//Spinner "Выбор шрифта"
		fontTypeSpinner = (Spinner) findViewById(R.id.fontTypeSpinner);
		ArrayAdapter<CharSequence> fontTypeAdapter = ArrayAdapter.createFromResource(this, R.array.fontTypeArray, android.R.layout.simple_spinner_item);
		fontTypeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		fontTypeSpinner.setAdapter(fontTypeAdapter);
		fontTypeSpinner.setOnItemSelectedListener(new SettingsFontTypeListener(this));
		fontTypeSpinner.setSelection(prefs.getInt("fontType", -1));

		//Spinner "Размер шрифта"	
		fontSizeSpinner = (Spinner) findViewById(R.id.fontSizeSpinner);
		ArrayAdapter<CharSequence> fontSizeAdapter = ArrayAdapter.createFromResource(this, R.array.fontSizeArray, android.R.layout.simple_spinner_item);
		fontSizeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
		fontSizeSpinner.setAdapter(fontSizeAdapter);
		fontSizeSpinner.setOnItemSelectedListener(new SettingsFontSizeListener(this));
		fontSizeSpinner.setSelection(prefs.getInt("fontSize", -1));

		//TextView fontResult - вывод результата сделаного выбора
		fontResult = (TextView) findViewById(R.id.displayFontResualt);
		fontResult.setText(R.string.aboutAppText);
		//Кнопка отключение рекламы
		disableAdsButton = (ToggleButton) findViewById(R.id.disableAdsButton);

		// While billing is not yet ready, the toggle shows checked exactly when ads are not
		// disabled.
		if(billingReady){
			if (billingProcessor.a(BillingKeys.getProductId())){
				disableAds();
				disableAdsButton.setChecked(false);

			} 
		} else{
			disableAdsButton.setChecked(!adsDisabled);
		}
		disableAdsButton.setOnClickListener(this);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		switch (prefs.getInt("appTheme", -1)) {
		// -1 (no stored theme) and 0 both get the light menu, 1 the dark one; any other value
		// inflates nothing.
		case -1: getMenuInflater().inflate(R.menu.settings_light, menu);
		break;
		case 0: getMenuInflater().inflate(R.menu.settings_light, menu);
		break;
		case 1: getMenuInflater().inflate(R.menu.settings_dark, menu);
		break;
		}
		return true;
	}
	@Override
	public void onPause(){
		super.onPause();	
		// Stores the spinner positions whenever the screen loses focus; onStop writes them again.
		saveSettings();
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();    
		saveSettings();
	}
}
