/*
 * Singleton wrapping a SoundPool that plays at most one stream at a time; the holder class creates
 * it on the first getInstance call. load stores the id of the latest loaded sound. play sounds it
 * only while the app sound setting is on and that id is positive. release frees the pool.
 */
package com.garvetec.pad.media;

import android.media.AudioManager;
import android.media.SoundPool;

import com.garvetec.pad.App;
import com.garvetec.pad.util.SPHelper;

public class SoundHelper {

    private final SoundPool soundPool;
    private int soundId;

    private SoundHelper() {
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
    }

    public static SoundHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void load(int resId) {
        soundId = soundPool.load(App.getContext(), resId, 1);
    }

    public void play() {
        if (SPHelper.getAppSound() && soundId > 0) {
            soundPool.play(soundId, 1, 1, 1, 0, 1.0f);
        }
    }

    public void release() {
        soundPool.release();
    }

    private static class SingletonHolder {
        private static final SoundHelper INSTANCE = new SoundHelper();
    }
}
