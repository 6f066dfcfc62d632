/*
 * Opens Play with a clip number in the extra "intVariableName" and checks, through the video
 * view's shadow, which raw resource it was given and how playback starts.
 */
package com.ixlaria.rtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    private static ShadowVideoView play(Intent intent) {
        Play play = Robolectric.buildActivity(Play.class, intent).setup().get();
        // The shadow records the URI that was set, the prepared listener and the playback state,
        // for the tests to inspect.
        return shadowOf((VideoView) play.findViewById(R.id.video));
    }

    @Test
    public void playsTheChosenClipOnALoopOncePrepared() {
        ShadowVideoView video = play(new Intent().putExtra("intVariableName", 4));
        assertEquals("android.resource://com.ixlaria.rtube/" + R.raw.video4, video.getVideoURIString());
        MediaPlayer player = new MediaPlayer();
        // The shadow never prepares on its own, so the test feeds the stored listener a fresh
        // player; the listener must turn on looping and start the view.
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }

    @Test
    public void missingOrUnknownNumberPlaysClipOne() {
        // A missing extra and 7, outside the six clips, must both fall back to video1.
        for (Intent intent : new Intent[] {new Intent(), new Intent().putExtra("intVariableName", 7)}) {
            assertEquals("android.resource://com.ixlaria.rtube/" + R.raw.video1, play(intent).getVideoURIString());
        }
    }
}
