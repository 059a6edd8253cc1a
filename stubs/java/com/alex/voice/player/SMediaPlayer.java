// Stand-in for the unserved com.alex.voice (SPlayer) library: only the members this project calls.
package com.alex.voice.player;

import android.media.MediaPlayer;

/**
 * The MediaPlayer SPlayer plays with and hands to its PlayerListener.
 */
public class SMediaPlayer extends MediaPlayer {
}
