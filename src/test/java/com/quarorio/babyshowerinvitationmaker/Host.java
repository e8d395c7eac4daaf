/*
 * Prepares what each Robolectric run needs from the host: the content server on port 8089, from
 * which EditActivityTest loads templates, and the media info ShadowMediaPlayer gives every source.
 * until waits on a condition while keeping the main looper running.
 */
package com.quarorio.babyshowerinvitationmaker;

import android.os.Looper;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.function.BooleanSupplier;

import server.ContentServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The host's part of a run: the content stand-in on this machine and the media the player knows. */
public final class Host {
    public static void up() throws Exception {
        ContentServer.start(8089);
        // Every media source reports a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    // Idles the main looper until the condition holds (replies and deliveries come from other threads).
    public static void until(BooleanSupplier done) throws Exception {
        // Up to 100 rounds of 50 ms, about 5 s, before the final assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
