/*
 * Checks SettingsActivity: the defaults it stores on a first visit, and saving the spinner choices
 * when the screen is left. Also checks the restart prompt raised by a theme change and what each
 * of its buttons does. Finally it covers the ad-free toggle for an unpaid purchase, a bought
 * purchase and a purchase whose flag is already stored. Purchases are faked through
 * BillingProcessor.setPurchasedForTest with BillingKeys' product id, and unbuy clears the purchase
 * after each test.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import static com.dalrito.Arduino_HandBook_FREE.ui.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.dalrito.Arduino_HandBook_FREE.R;
import com.dalrito.Arduino_HandBook_FREE.billing.BillingKeys;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The purchase flag is set through a static call, so it is cleared here to keep one test's
     * purchase out of the next test.
     */
    @After
    public void unbuy() {
        BillingProcessor.setPurchasedForTest(BillingKeys.getProductId(), false);
    }

    private static SettingsActivity open() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Runs whatever the screen posted to the main looper while starting, so that its state is
        // settled before the checks.
        idle();
        return activity;
    }

    @Test
    public void firstVisitStoresDefaultsAndShowsThemInSpinnersAndPreview() {
        SettingsActivity activity = open();

        assertTrue(prefs().getBoolean("hasVisited_AppPref", false));
        // Defaults: orientation 1 is portrait, theme 1 is the dark theme, font 3 is font_four and
        // size 10 gives 20sp (index plus 10).
        assertEquals(1, activity.orientationSpinner.getSelectedItemPosition());
        assertEquals(1, activity.themeSpinner.getSelectedItemPosition());
        assertEquals(3, activity.fontTypeSpinner.getSelectedItemPosition());
        assertEquals(10, activity.fontSizeSpinner.getSelectedItemPosition());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(activity.getString(R.string.font_four), activity.fontPath);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                activity.getResources().getDisplayMetrics()), activity.fontResult.getTextSize(), 0.01f);
        assertEquals(activity.getColor(R.color.tvBackGrColor4darkTheme),
                ((ColorDrawable) activity.fontResult.getBackground()).getColor());
        // Storing the default theme on a first visit raises no restart prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void leavingSavesChoicesThatOtherScreensApply() {
        ActivityController<SettingsActivity> controller =
                Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        SettingsActivity activity = controller.get();
        // Orientation 0 is landscape, font 1 is font_two and size 5 gives 15sp.
        activity.orientationSpinner.setSelection(0);
        activity.fontTypeSpinner.setSelection(1);
        activity.fontSizeSpinner.setSelection(5);
        idle();
        assertEquals(activity.getString(R.string.font_two), activity.fontPath);
        tapMenu(activity, R.id.menu_back);
        assertTrue(activity.isFinishing());
        // The stored values are read only after pause and stop, which are the steps that leaving
        // the screen runs.
        controller.pause().stop();

        assertEquals(0, prefs().getInt("screenOrientation", -1));
        assertEquals(1, prefs().getInt("fontType", -1));
        assertEquals(5, prefs().getInt("fontSize", -1));
        // A freshly started MainActivity and DataActivity both apply the saved size and the
        // landscape orientation.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                main.getResources().getDisplayMetrics()),
                ((TextView) main.findViewById(R.id.navigText)).getTextSize(), 0.01f);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                Robolectric.buildActivity(DataActivity.class).setup().get().getRequestedOrientation());
    }

    @Test
    public void themeChangeAsksToRestart() {
        SettingsActivity activity = open();
        activity.themeSpinner.setSelection(0);
        idle();
        // The new theme is stored at once, before the prompt is answered.
        assertEquals(0, prefs().getInt("appTheme", -1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Agreeing to the restart starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP, so any screens
        // above it are cleared.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The next start of a screen uses the stored light theme.
        ColorDrawable list = (ColorDrawable) Robolectric.buildActivity(OperatorsActivity.class).setup().get()
                .findViewById(R.id.LL).getBackground();
        assertEquals(activity.getColor(R.color.bgLLColor4lightTheme), list.getColor());
    }

    @Test
    public void declinedRestartPutsTheEarlierThemeBack() {
        SettingsActivity activity = open();
        activity.themeSpinner.setSelection(0);
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Declining must restore theme 1 in both the settings file and the spinner.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Setting the spinner back raises no second prompt, so the latest dialog is still the
        // first one.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(1, prefs().getInt("appTheme", -1));
        assertEquals(1, activity.themeSpinner.getSelectedItemPosition());
        assertNull(nextStarted(activity));
    }

    @Test
    public void unpaidPurchaseKeepsAdsOn() {
        SettingsActivity activity = open();
        // Without a recorded purchase, the press changes nothing and asks nothing.
        activity.findViewById(R.id.disableAdsButton).performClick();
        idle();
        assertFalse(prefs().getBoolean("disableAds", false));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void boughtPurchaseTurnsAdsOffAndAsksToRestart() {
        BillingProcessor.setPurchasedForTest(BillingKeys.getProductId(), true);
        SettingsActivity activity = open();
        android.widget.ToggleButton toggle = activity.findViewById(R.id.disableAdsButton);
        // A bought product with ads still on shows the toggle checked.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        idle();
        // The press stores the ad-free flag, unchecks the toggle and asks for a restart, because
        // the about screen reads the flag only in onCreate.
        assertTrue(prefs().getBoolean("disableAds", false));
        assertFalse(toggle.isChecked());
        assertEquals(activity.getString(R.string.msg_restart_Text),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void pressWhenAdsAreAlreadyOffOnlyShowsAToast() {
        prefs().edit().putBoolean("disableAds", true).apply();
        BillingProcessor.setPurchasedForTest(BillingKeys.getProductId(), true);
        SettingsActivity activity = open();
        android.widget.ToggleButton toggle = activity.findViewById(R.id.disableAdsButton);
        // With the flag already stored, the toggle starts unchecked, and a press only shows a
        // toast and leaves the toggle unchecked.
        assertFalse(toggle.isChecked());
        toggle.performClick();
        idle();
        assertFalse(toggle.isChecked());
        assertEquals(activity.getString(R.string.AdvertisingIsAlreadyDisabled), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
