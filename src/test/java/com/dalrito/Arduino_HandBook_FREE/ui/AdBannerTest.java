/*
 * Checks the banner on the seven screens that carry one, each built through a full Robolectric
 * lifecycle by startScreens. With a network, the banner must sit in the container, and the
 * container must be padded by the banner's height. A failed load, a missing network or the stored
 * "disableAds" flag must each leave no banner and no padding. listenerOf builds each screen's own
 * ad listener so that a failure can be fired by hand. requested reads the screen's adView field to
 * tell whether a banner was ever looked up.
 */
package com.dalrito.Arduino_HandBook_FREE.ui;

import static com.dalrito.Arduino_HandBook_FREE.ui.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.LinearLayout;

import com.dalrito.Arduino_HandBook_FREE.R;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

    /** Every screen that has a banner, started as the app starts it. */
    private static List<Activity> startScreens() {
        // Marks the app as visited so that MainActivity shows no greeting dialog during the run.
        prefs().edit().putBoolean("hasVisited_App", true).apply();
        // ReadingActivity needs a link and a block count in its intent; a single block from the
        // data section is enough here.
        Intent reading = new Intent(RuntimeEnvironment.getApplication(), ReadingActivity.class)
                .putExtra("recieveLink_1", "2.Data/1.constants/3.true.false/3.true.false.1.txt")
                .putExtra("blocks", 1);
        List<Activity> screens = new ArrayList<>();
        for (Class<? extends Activity> screen : java.util.Arrays.asList(MainActivity.class,
                OperatorsActivity.class, DataActivity.class, FunctionsActivity.class,
                LibrariesActivity.class, AboutActivity.class)) {
            screens.add(Robolectric.buildActivity(screen).setup().get());
        }
        screens.add(Robolectric.buildActivity(ReadingActivity.class, reading).setup().get());
        // Runs the tasks the screens posted to the main looper, so that layout and padding are
        // settled before the checks.
        idle();
        return screens;
    }

    /**
     * Any activity not matched above falls through to the reading listener's cast, so only screens
     * from startScreens may be passed in.
     */
    private static AdListener listenerOf(Activity a) {
        if (a instanceof MainActivity) return new MainAdListener((MainActivity) a);
        if (a instanceof OperatorsActivity) return new OperatorsAdListener((OperatorsActivity) a);
        if (a instanceof DataActivity) return new DataAdListener((DataActivity) a);
        if (a instanceof FunctionsActivity) return new FunctionsAdListener((FunctionsActivity) a);
        if (a instanceof LibrariesActivity) return new LibrariesAdListener((LibrariesActivity) a);
        if (a instanceof AboutActivity) return new AboutAdListener((AboutActivity) a);
        return new ReadingAdListener((ReadingActivity) a);
    }

    /**
     * The adView field is assigned only when ads are on, so null here means the screen never
     * looked up or requested a banner.
     */
    private static Object requested(Activity a) throws Exception {
        return a.getClass().getDeclaredField("adView").get(a);
    }

    @Test
    public void bannerLoadsWithANetworkAndPadsTheContainer() throws Exception {
        for (Activity a : startScreens()) {
            View adView = a.findViewById(R.id.adView);
            LinearLayout container = a.findViewById(R.id.container);
            assertSame(a.getLocalClassName(), container, adView.getParent());
            assertTrue(adView.getHeight() > 0);
            assertEquals(a.getLocalClassName(), adView.getHeight(), container.getPaddingBottom());
        }
    }

    @Test
    public void failedLoadRemovesTheBanner() {
        for (Activity a : startScreens()) {
            // Fires a load failure by hand instead of waiting on a real request.
            listenerOf(a).onAdFailedToLoad(3);
            assertNull(a.getLocalClassName(), a.findViewById(R.id.adView));
        }
    }

    @Test
    public void noNetworkRemovesTheBannerUnrequested() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clears the active network before any screen starts, so that each onCreate takes its
        // removal branch.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Activity a : startScreens()) {
            assertNull(a.getLocalClassName(), a.findViewById(R.id.adView));
            assertEquals(0, a.findViewById(R.id.container).getPaddingBottom());
        }
    }

    @Test
    public void noScreenRequestsABannerOnceAdsAreOff() throws Exception {
        // Stored before the screens start, because the flag is read in onCreate.
        prefs().edit().putBoolean("disableAds", true).apply();
        for (Activity a : startScreens()) {
            assertNull(a.getLocalClassName(), requested(a));
            assertEquals(0, a.findViewById(R.id.container).getPaddingBottom());
        }
    }
}
