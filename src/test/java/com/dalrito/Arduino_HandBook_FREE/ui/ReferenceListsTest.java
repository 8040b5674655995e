/*
 * Checks the three expandable-list screens: their group counts and labels, that only one group
 * stays open at a time, and that tapping a topic starts ReadingActivity with the right asset
 * files. Taps go through the list's own item click at flat positions, so groups expand and
 * collapse as they would for a user. assertPage compares every display and the warning view with
 * the asset files named in the intent. everyLabelOpensItsOwnExistingTexts walks every topic,
 * checking that each file is non-blank and that no two topics share a first block.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dalrito.Arduino_HandBook_FREE.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ReferenceListsTest {

    /**
     * The reading screen's six text views, in block order.
     */
    private static final int[] DISPLAYS = {R.id.display_1, R.id.display_2, R.id.display_3,
            R.id.display_4, R.id.display_5, R.id.display_6};

    private static ExpandableListView list(Activity activity) {
        return activity.findViewById(R.id.expandableListView1);
    }

    /**
     * Each group item is a map whose "groupName" entry is the shown label.
     */
    private static String groupLabel(ExpandableListView list, int group) {
        return (String) ((Map<?, ?>) list.getExpandableListAdapter().getGroup(group)).get("groupName");
    }

    /** Taps a group row as the list does. */
    private static void tapGroup(ExpandableListView list, int group) {
        // The flat position counts the rows of any open groups above, so it is looked up fresh for
        // each tap.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
        list.performItemClick(null, flat, 0);
    }

    /** Opens the group, taps the topic and returns the intent that the tap started. */
    private static Intent tapTopic(Activity activity, int group, int child) {
        ExpandableListView list = list(activity);
        // A child has a flat position only while its group is open, and tapping an already open
        // group would close it; this check avoids both problems.
        if (!list.isGroupExpanded(group)) {
            tapGroup(list, group);
        }
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        list.performItemClick(null, flat, 0);
        // The tap starts the screen through the activity, so the shadow records the intent without
        // running it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the topic and starts the reading screen that the tap asked for. */
    private static ReadingActivity openTopic(Activity activity, int group, int child) {
        return Robolectric.buildActivity(ReadingActivity.class, tapTopic(activity, group, child)).setup().get();
    }

    private static String asset(Activity activity, String path) throws Exception {
        // Read as UTF-8 so that the Cyrillic texts compare equal with the displayed text.
        try (InputStream in = activity.getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Checks that the page shows the topic's files in order, the last one as the warning when asked. */
    private static void assertPage(ReadingActivity page, String dir, String name, int blocks, boolean warning)
            throws Exception {
        // With a warning, the last file goes to disp_warn: for example, five blocks fill display_1
        // to display_4 from files .1 to .4, and the warning from .5. With no warning, every block
        // fills a display.
        int shown = warning ? blocks - 1 : blocks;
        for (int i = 0; i < DISPLAYS.length; i++) {
            TextView view = page.findViewById(DISPLAYS[i]);
            if (i < shown) {
                assertEquals(asset(page, dir + name + "." + (i + 1) + ".txt"), view.getText().toString());
                assertEquals(View.VISIBLE, view.getVisibility());
            } else {
                // Displays past the shown count must be gone, not merely empty.
                assertEquals("display_" + (i + 1), View.GONE, view.getVisibility());
            }
        }
        TextView warn = page.findViewById(R.id.disp_warn);
        if (warning) {
            assertEquals(asset(page, dir + name + "." + blocks + ".txt"), warn.getText().toString());
            assertEquals(View.VISIBLE, warn.getVisibility());
        } else {
            assertEquals(View.GONE, warn.getVisibility());
        }
    }

    @Test
    public void operatorsAccordionOpensTopics() throws Exception {
        OperatorsActivity activity = Robolectric.buildActivity(OperatorsActivity.class).setup().get();
        ExpandableListView list = list(activity);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Group 7 is the bitwise group that ReadingActivityTest reads from.
        assertEquals(9, adapter.getGroupCount());
        assertEquals("Побитовые операторы", groupLabel(list, 7));

        // Opening group 7 closes group 1, and a second tap on 7 closes it, so at most one group is
        // open at a time.
        tapGroup(list, 1);
        tapGroup(list, 7);
        assertTrue(list.isGroupExpanded(7));
        assertFalse(list.isGroupExpanded(1));
        tapGroup(list, 7);
        assertFalse(list.isGroupExpanded(7));

        // Covers a plain two-block topic, a five-block topic with a warning and a six-block topic.
        assertPage(openTopic(activity, 0, 0), "1.Operators/1.operators/loop/", "loop()", 2, false);
        assertPage(openTopic(activity, 1, 6), "1.Operators/2.controlOper/7.if/", "if", 5, true);
        assertPage(openTopic(activity, 7, 0), "1.Operators/8.bitwiseOper/1.and.or.mod/", "1.and.or.mod", 6, false);
    }

    @Test
    public void dataAccordionOpensTopics() throws Exception {
        DataActivity activity = Robolectric.buildActivity(DataActivity.class).setup().get();
        ExpandableListView list = list(activity);
        assertEquals(5, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Типы данных", groupLabel(list, 1));

        // Opening group 1 closes group 0 here as well.
        tapGroup(list, 0);
        tapGroup(list, 1);
        assertFalse(list.isGroupExpanded(0));

        assertPage(openTopic(activity, 0, 0), "2.Data/1.constants/1.high.low/", "1.high.low", 1, false);
        assertPage(openTopic(activity, 1, 5), "2.Data/2.dataTypes/6.int/", "6.int", 3, true);
        assertPage(openTopic(activity, 1, 13), "2.Data/2.dataTypes/14.stringMass/", "14.stringMass", 4, false);
    }

    @Test
    public void functionsAccordionOpensTopics() throws Exception {
        FunctionsActivity activity = Robolectric.buildActivity(FunctionsActivity.class).setup().get();
        ExpandableListView list = list(activity);
        assertEquals(11, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Расширенный ввод-вывод", groupLabel(list, 3));

        // The same single-open rule, going from the last group, 10, back to group 0.
        tapGroup(list, 10);
        tapGroup(list, 0);
        assertFalse(list.isGroupExpanded(10));

        assertPage(openTopic(activity, 0, 0), "3.Functions/1.digitalIO/1.pinMode()/", "1.pinMode()", 3, true);
        assertPage(openTopic(activity, 3, 2), "3.Functions/4.advancedIO/3.shiftOut()/", "3.shiftOut()", 5, true);
        assertPage(openTopic(activity, 3, 4), "3.Functions/4.advancedIO/5.pulseIn()/", "5.pulseIn()", 2, false);
    }

    @Test
    public void everyLabelOpensItsOwnExistingTexts() throws Exception {
        // Collects first-block paths; a repeated path would mean two labels open the same texts.
        java.util.Set<String> firstBlocks = new java.util.HashSet<>();
        for (Class<? extends Activity> screen : java.util.Arrays.asList(
                OperatorsActivity.class, DataActivity.class, FunctionsActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ExpandableListAdapter adapter = list(activity).getExpandableListAdapter();
            for (int g = 0; g < adapter.getGroupCount(); g++) {
                for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                    Intent intent = tapTopic(activity, g, c);
                    assertNotNull(screen.getSimpleName() + " " + g + "/" + c, intent);
                    // A missing "blocks" extra reads as 0, in which case no files are checked.
                    for (int i = 1; i <= intent.getIntExtra("blocks", 0); i++) {
                        assertFalse(asset(activity, intent.getStringExtra("recieveLink_" + i)).trim().isEmpty());
                    }
                    // add returns false for a duplicate path, which fails the test.
                    assertTrue(firstBlocks.add(intent.getStringExtra("recieveLink_1")));
                }
            }
        }
        // There are 104 distinct topics across the three screens, so adding or removing a topic
        // must change this count.
        assertEquals(104, firstBlocks.size());
    }

    @Test
    public void listMenusOpenTheOtherScreens() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(
                OperatorsActivity.class, DataActivity.class, FunctionsActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            Screens.assertMenuOpensSections(activity);
            // Their menuClick leaves the settings item without a target.
            Screens.tapMenu(activity, R.id.menu_settings);
            assertNull(Screens.nextStarted(activity));
        }
    }
}
