/*
 * Checks the Thumbs grid of six image views, each tied to one raw clip by the same index in CLIPS
 * and VIEWS. Frames are registered with the metadata-retriever shadow before launch, so each
 * view's drawable can be compared with its expected bitmap. A custom shadow counts retriever
 * releases across openings. Taps and back presses are judged from the started intents and from the
 * ad's log, read through MainActivityTest.calls.
 */
package com.ixlaria.rtube;

import static com.ixlaria.rtube.MainActivityTest.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

@RunWith(RobolectricTestRunner.class)
public class ThumbsTest {
    /**
     * Index i pairs a clip with its view, and clip number n is index n - 1.
     */
    private static final int[] CLIPS = {R.raw.video1, R.raw.video2, R.raw.video3, R.raw.video4, R.raw.video5, R.raw.video6};
    private static final int[] VIEWS = {R.id.imageView, R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView5, R.id.imageView6};

    @Test
    public void eachThumbnailShowsItsOwnClipsFrameAtATenthOfASecond() {
        Bitmap[] frames = new Bitmap[6];
        for (int i = 0; i < 6; i++) {
            // Widths 1 to 6 make every bitmap distinct, so a frame shown in the wrong view fails
            // sameAs.
            frames[i] = Bitmap.createBitmap(i + 1, 1, Bitmap.Config.ARGB_8888);
            Uri uri = Uri.parse("android.resource://com.ixlaria.rtube/" + CLIPS[i]);
            // 100000 microseconds is a tenth of a second; the activity must ask for this exact
            // time to get the registered frame.
            ShadowMediaMetadataRetriever.addFrame(RuntimeEnvironment.getApplication(), uri, 100000, frames[i]);
        }
        Thumbs thumbs = Robolectric.buildActivity(Thumbs.class).setup().get();
        for (int i = 0; i < 6; i++) {
            ImageView view = (ImageView) thumbs.findViewById(VIEWS[i]);
            assertTrue(frames[i].sameAs(((BitmapDrawable) view.getDrawable()).getBitmap()));
        }
    }

    @Implements(MediaMetadataRetriever.class)
    public static class ReleaseCountingRetriever extends ShadowMediaMetadataRetriever {
        /**
         * Static, so one count covers every retriever instance; it is zeroed in the test because
         * static state outlives a test.
         */
        static int released;

        @Implementation
        protected void release() {
            released++;
        }
    }

    @Test
    @Config(shadows = ReleaseCountingRetriever.class)
    public void everyFrameRetrieverIsReleasedOnEachOpening() {
        ReleaseCountingRetriever.released = 0;
        // setup() opens the grid once and recreate() opens it again, so two openings take place.
        Robolectric.buildActivity(Thumbs.class).setup().recreate();
        // 12 is two openings times six thumbnails, so each thumbnail's retriever must be released
        // once per opening.
        assertEquals(12, ReleaseCountingRetriever.released);
    }

    @Test
    public void eachTapPlaysItsClipWithAnAdOnEverySecondTap() {
        Thumbs thumbs = Robolectric.buildActivity(Thumbs.class).setup().get();
        for (int n = 1; n <= 6; n++) {
            thumbs.findViewById(VIEWS[n - 1]).performClick();
            Intent intent = shadowOf(thumbs).getNextStartedActivity();
            assertEquals(Play.class.getName(), intent.getComponent().getClassName());
            assertEquals(n, intent.getIntExtra("intVariableName", 0));
            // The activity's tap count carries across taps, and n / 2 is integer division: after
            // taps 1 to 6 the showAd counts are 0, 1, 1, 2, 2, 3, so an ad appears on taps 2, 4
            // and 6.
            assertEquals(n / 2, Collections.frequency(calls("StartAppAd"), "showAd"));
        }
    }

    @Test
    public void backTellsTheAdThenClosesTheGrid() {
        Thumbs thumbs = Robolectric.buildActivity(Thumbs.class).setup().get();
        thumbs.onBackPressed();
        // Back must reach the ad's onBackPressed and still finish the grid.
        assertTrue(calls("StartAppAd").contains("onBackPressed"));
        assertTrue(thumbs.isFinishing());
    }
}
