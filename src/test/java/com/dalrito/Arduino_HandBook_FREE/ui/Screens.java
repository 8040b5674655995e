package com.dalrito.Arduino_HandBook_FREE.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;

import com.dalrito.Arduino_HandBook_FREE.R;

import org.robolectric.RuntimeEnvironment;

/** Helpers shared by the screen tests. */
final class Screens {

    private Screens() {
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("dalrito_settings_file", Context.MODE_PRIVATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the options menu as the action bar does and taps one item. Its title is an equal
     * copy of the inflated one, so the screen must match titles by text, not by object.
     */
    static void tapMenu(Activity activity, int itemId) {
        Menu menu = new PopupMenu(activity, activity.getWindow().getDecorView()).getMenu();
        activity.onCreateOptionsMenu(menu);
        menu.findItem(itemId).setTitle(new String(menu.findItem(itemId).getTitle().toString()));
        menu.performIdentifierAction(itemId, 0);
    }

    /** Taps the items that every list-style menu has and checks the screen each one opens. */
    static void assertMenuOpensSections(Activity activity) {
        int[] items = {R.id.menu_main, R.id.menu_operators, R.id.menu_data, R.id.menu_functions,
                R.id.menu_libraries};
        Class<?>[] screens = {MainActivity.class, OperatorsActivity.class, DataActivity.class,
                FunctionsActivity.class, LibrariesActivity.class};
        for (int i = 0; i < items.length; i++) {
            tapMenu(activity, items[i]);
            org.junit.Assert.assertEquals(screens[i].getName(), nextStarted(activity));
        }
    }

    /** The class name of the activity that the given one started last, or null. */
    static String nextStarted(Activity activity) {
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
