package com.quarorio.babyshowerinvitationmaker;

import org.robolectric.shadows.ShadowMediaPlayer;

import server.ContentServer;

/** The host's part of a run: the content stand-in on this machine and the media the player knows. */
public final class Host {
    public static void up() throws Exception {
        ContentServer.start(8089);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }
}
