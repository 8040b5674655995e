/*
 * Checks MainActivity's first-visit greeting, how stored theme and font settings change its views,
 * the double-press exit and its menu targets. Robolectric starts each test with empty settings, so
 * the greeting appears unless "hasVisited_App" is stored first.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import static com.dalrito.Arduino_HandBook_FREE.ui.Screens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.dalrito.Arduino_HandBook_FREE.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Converts a size in sp to pixels with the activity's display metrics, which is the unit
     * getTextSize reports.
     */
    private static float sp(MainActivity activity, int size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                activity.getResources().getDisplayMetrics());
    }

    @Test
    public void freshInstallStartsWithGreetingOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(" /Главная:", activity.getTitle().toString());
        TextView title = activity.findViewById(R.id.mainTitle);
        assertEquals(activity.getString(R.string.mainTitleText), title.getText().toString());
        assertNotNull(title.getTypeface());
        // Fresh settings give the title a size of 10sp.
        assertEquals(sp(activity, 10), title.getTextSize(), 0.01f);

        AlertDialog greeting = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(greeting.isShowing());
        greeting.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(greeting.isShowing());
        assertTrue(prefs().getBoolean("hasVisited_App", false));

        // A second start now finds "hasVisited_App" set and opens no new dialog, so the latest
        // dialog is still the greeting.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertSame(greeting, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void settingsChooseDarkLayoutFontAndSize() {
        // A font size index of 5 gives 15sp, and the size checks across these tests fit index plus
        // 10: for example, 2 gives 12sp and 6 gives 16sp. Theme 1 gives the dark background.
        prefs().edit().putInt("appTheme", 1).putInt("fontType", 0).putInt("fontSize", 5)
                .putBoolean("hasVisited_App", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        ColorDrawable background = (ColorDrawable) activity.findViewById(R.id.container).getBackground();
        assertEquals(activity.getColor(R.color.bgColor4darkTheme), background.getColor());
        for (int id : new int[] {R.id.mainTitle, R.id.mainHeader, R.id.navigTitle, R.id.navigText}) {
            assertEquals(sp(activity, 15), ((TextView) activity.findViewById(id)).getTextSize(), 0.01f);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void secondBackWithinASecondLeaves() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The first press only shows the toast and arms the exit.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.doubleBackClick), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second press after the reset has run only arms the exit again.
        ShadowLooper.idleMainLooper(1001, java.util.concurrent.TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // Within a second of the re-armed press, the next press finishes the activity.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainMenuOpensEachScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertMenuOpensSections(activity);
        tapMenu(activity, R.id.menu_settings);
        // Unlike the list screens, the main menu's settings and about items start their screens.
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity));
        tapMenu(activity, R.id.menu_about);
        assertEquals(AboutActivity.class.getName(), nextStarted(activity));
    }
}
