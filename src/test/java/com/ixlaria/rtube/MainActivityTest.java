/*
 * Drives MainActivity under Robolectric and judges it only by what it logs and what it starts.
 * Each library class the activity calls writes one log line per call under its own tag, and
 * calls() turns those lines back into an ordered list per tag. The tests compare these lists after
 * launch, lifecycle steps, clicks or a back press, and read the started intent to see where the
 * activity sends the user.
 */
package com.ixlaria.rtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** What the app asked of a stand-in service, read from the lines it logs under its tag. */
    static List<String> calls(String tag) {
        List<String> calls = new ArrayList<>();
        // ShadowLog keeps entries in the order they were written, so the returned list also shows
        // call order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            calls.add(item.msg);
        }
        return calls;
    }

    @Test
    public void launchStartsTheServicesAndShowsBothButtons() {
        // setup() runs the activity through create, start, resume and visible, so every check
        // below sees a fully launched screen.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.button));
        assertNotNull(activity.findViewById(R.id.button2));
        // Exact list matches also prove that no call was made twice.
        assertEquals(List.of("a"), calls("c"));
        assertEquals(List.of("a_2"), calls("a_2"));
        assertEquals(List.of("init"), calls("StartAppSDK"));
        assertEquals(List.of("init", "onStartSession"), calls("FlurryAgent"));
        controller.pause().stop();
        // The ad's list still holds its constructor and onResume entries from launch, followed by
        // onPause from this step.
        assertEquals(List.of("StartAppAd", "onResume", "onPause"), calls("StartAppAd"));
        assertEquals(List.of("init", "onStartSession", "onEndSession"), calls("FlurryAgent"));
    }

    @Test
    public void viewSiteHandsTheVideoPageToABrowser() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The main button must open this fixed page through ACTION_VIEW.
        assertEquals("http://site.example/videos", intent.getDataString());
    }

    @Test
    public void videosButtonAndBackOpenTheGridAndShowAnAd() {
        for (boolean back : new boolean[] {false, true}) {
            // Two activities are built in one test, so the log is cleared each pass to keep the
            // second run's entries apart from the first's.
            ShadowLog.clear();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            if (back) {
                activity.onBackPressed();
            } else {
                activity.findViewById(R.id.button2).performClick();
            }
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Thumbs.class.getName(), intent.getComponent().getClassName());
            // Only finish() makes isFinishing true, so after showing the grid the main screen has
            // ended itself.
            assertTrue(activity.isFinishing());
            // After the launch entries, the ad is shown and then the next one loaded, in that
            // order.
            assertEquals(List.of("StartAppAd", "onResume", "showAd", "loadAd"), calls("StartAppAd"));
        }
    }
}
