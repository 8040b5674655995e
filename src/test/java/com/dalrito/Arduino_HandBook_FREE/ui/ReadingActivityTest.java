/*
 * Drives ReadingActivity with intents built the way the list screens build them. "blocks" gives
 * the count, "recieveLink_1" onward give the asset paths, and "notice" says whether the last block
 * goes to the warning view. The tests check which of the six displays and the warning view show
 * text. They also check that the stored theme, font size and orientation apply both at start and
 * when the screen returns from settings.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import static com.dalrito.Arduino_HandBook_FREE.ui.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dalrito.Arduino_HandBook_FREE.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReadingActivityTest {

    private static final String DIR = "1.Operators/8.bitwiseOper/1.and.or.mod/1.and.or.mod.";

    /**
     * Each path is DIR plus the block number: for example, block 3 is DIR + "3.txt".
     */
    private static ActivityController<ReadingActivity> reading(int blocks, int notice) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadingActivity.class)
                .putExtra("blocks", blocks).putExtra("notice", notice);
        for (int i = 1; i <= blocks; i++) {
            intent.putExtra("recieveLink_" + i, DIR + i + ".txt");
        }
        return Robolectric.buildActivity(ReadingActivity.class, intent).setup();
    }

    /**
     * Returns null for a hidden view, so null means the block was not shown, not that its text was
     * empty.
     */
    private static String text(ReadingActivity a, int id) {
        TextView view = a.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    private static boolean starts(String text, String start) {
        return text != null && text.startsWith(start);
    }

    @Test
    public void showsOneToSixBlocksAndTheWarning() {
        ReadingActivity one = reading(1, 0).get();
        assertTrue(starts(text(one, R.id.display_1), "Побитовые операторы"));
        assertNull(text(one, R.id.display_2));
        assertNull(text(one, R.id.disp_warn));

        // With notice 1 and three blocks, files 1 and 2 fill the displays, display_3 stays hidden
        // and file 3 appears in disp_warn.
        ReadingActivity three = reading(3, 1).get();
        assertTrue(starts(text(three, R.id.display_2), "Побитовое И"));
        assertNull(text(three, R.id.display_3));
        assertTrue(starts(text(three, R.id.disp_warn), "Побитовое ИЛИ"));

        ReadingActivity six = reading(6, 0).get();
        assertTrue(starts(text(six, R.id.display_4), "Исключающее ИЛИ"));
        assertTrue(starts(text(six, R.id.display_6), "Пример: ^"));
        assertNull(text(six, R.id.disp_warn));
    }

    @Test
    public void settingsApplyOnStartAndOnReturn() {
        // Orientation 0 asks for landscape, and font size 2 gives 12sp.
        prefs().edit().putInt("appTheme", 1).putInt("fontSize", 2).putInt("screenOrientation", 0).apply();
        ActivityController<ReadingActivity> controller = reading(2, 0);
        ReadingActivity page = controller.get();
        assertEquals(page.getColor(R.color.bgColor4darkTheme),
                ((ColorDrawable) page.findViewById(R.id.container).getBackground()).getColor());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
        TextView display = page.findViewById(R.id.display_1);
        float sp12 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                page.getResources().getDisplayMetrics());
        assertEquals(sp12, display.getTextSize(), 0.01f);

        tapMenu(page, R.id.menu_settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted(page));
        // The font size is changed while the screen is stopped, so only the return through restart
        // and resume can pick it up.
        controller.pause().stop();
        prefs().edit().putInt("fontSize", 6).apply();
        controller.restart().resume();
        // Index 6 gives 16sp, which is the 12sp size scaled by 16/12.
        assertEquals(sp12 * 16 / 12, display.getTextSize(), 0.01f);

        // The back item finishes the screen instead of starting another one.
        tapMenu(page, R.id.menu_back);
        assertTrue(page.isFinishing());
    }
}
