// Stand-in for the unserved com.alex.voice (SPlayer) library: only the members this project calls, on MediaPlayer.
package com.alex.voice;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import com.alex.voice.listener.PlayerListener;
import com.alex.voice.player.SMediaPlayer;

/**
 * Plays one clip at a time, from a URL or a bundled asset; a new play releases the previous one.
 */
public class SPlayer {
    private static final SPlayer INSTANCE = new SPlayer();
    private SMediaPlayer player;

    public static SPlayer instance() {
        return INSTANCE;
    }

    public void playByUrl(String url, PlayerListener listener) {
        SMediaPlayer mediaPlayer = newPlayer(listener);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    /**
     * assetName is a file in the app's assets.
     */
    public void playByAsset(String assetName, PlayerListener listener) {
        SMediaPlayer mediaPlayer = newPlayer(listener);
        try (AssetFileDescriptor afd = application().getAssets().openFd(assetName)) {
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            listener.onError(e);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void pause() {
        player.pause();
    }

    /**
     * Ends and releases the current clip, if any.
     */
    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private SMediaPlayer newPlayer(PlayerListener listener) {
        stop();
        SMediaPlayer mediaPlayer = new SMediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> listener.LoadSuccess(mediaPlayer));
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> listener.Loading(mediaPlayer, percent));
        mediaPlayer.setOnCompletionListener(mp -> listener.onCompletion(mediaPlayer));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            listener.onError(new Exception("MediaPlayer error " + what + ", " + extra));
            return true;
        });
        player = mediaPlayer;
        return mediaPlayer;
    }

    /**
     * The caller passes no Context for assets, so the process's Application is used.
     */
    private static Context application() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
