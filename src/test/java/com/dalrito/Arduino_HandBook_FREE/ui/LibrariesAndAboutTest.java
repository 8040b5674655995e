/*
 * Checks the libraries screen's title, its texts and its menu targets. Also checks that a click on
 * the about screen's text opens a dialog that its negative button closes.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import static com.dalrito.Arduino_HandBook_FREE.ui.Screens.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.widget.TextView;

import com.dalrito.Arduino_HandBook_FREE.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LibrariesAndAboutTest {

    @Test
    public void librariesShowsItsTextsAndNavigates() {
        LibrariesActivity activity = Robolectric.buildActivity(LibrariesActivity.class).setup().get();
        assertEquals(" /Библиотеки:", activity.getTitle().toString());
        assertTrue(((TextView) activity.findViewById(R.id.display_1)).getText().toString()
                .startsWith("В этой бесплатной версии"));
        assertTrue(((TextView) activity.findViewById(R.id.display_2)).getText().toString()
                .startsWith("Страница приложения"));

        assertMenuOpensSections(activity);
        // The libraries menu's settings item starts no screen.
        tapMenu(activity, R.id.menu_settings);
        assertNull(nextStarted(activity));
    }

    @Test
    public void aboutClickShowsDialogThatItsButtonCloses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(" /О программе:", activity.getTitle().toString());
        // Default settings and Robolectric's default connected network keep the banner in place.
        assertNotNull(activity.findViewById(R.id.adView));

        activity.findViewById(R.id.aboutView).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // idle lets the dismissal triggered by the button run before the check.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }
}
