// Stand-in for the unserved com.alex.voice (SPlayer) library: only the members this project calls.
package com.alex.voice.listener;

import com.alex.voice.player.SMediaPlayer;

/**
 * Events of one SPlayer play. Playback does not start by itself: LoadSuccess is where the caller
 * starts it.
 */
public interface PlayerListener {

    /**
     * Prepared and ready to start.
     */
    void LoadSuccess(SMediaPlayer player);

    /**
     * Buffering of a URL, in percent.
     */
    void Loading(SMediaPlayer player, int progress);

    void onCompletion(SMediaPlayer player);

    void onError(Exception ex);
}
