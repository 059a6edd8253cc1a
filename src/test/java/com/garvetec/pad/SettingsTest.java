/*
 * Drives the settings screen opened from Mine, reading the click sound pool and the music
 * service's player by reflection. It flips the sound and music switches and checks three things
 * together: clicks stop playing, the music stops, and both stored flags turn false. A later
 * playMusic request must also stay silent, and switching both back on restores clicks, music and
 * the flags.
 */
package com.garvetec.pad;

import android.media.MediaPlayer;
import android.media.SoundPool;

import com.garvetec.pad.media.SoundHelper;
import com.garvetec.pad.service.MusicService;
import com.garvetec.pad.util.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import device.Device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sound switch silences every button's click, the music switch the background music; both are stored. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Device device = new Device();

    @Test
    public void switchesSoundAndMusic() {
        Steps.logInToMine(device, "13800001401");
        device.tap("设置");
        // The pool is a private field of the sound helper's singleton; its shadow records each
        // resource played through it.
        ShadowSoundPool sounds = shadowOf((SoundPool) ReflectionHelpers.getField(SoundHelper.getInstance(), "soundPool"));
        click(R.id.tv_music_on);
        assertTrue(sounds.wasResourcePlayed(R.raw.click));
        assertTrue(music().isPlaying());
        click(R.id.tv_sound_off);
        // Cleared after sound is switched off, so the next check sees only the music-off tap,
        // whose click must not play.
        sounds.clearPlayed();
        click(R.id.tv_music_off);
        assertFalse(sounds.wasResourcePlayed(R.raw.click));
        assertFalse(music().isPlaying());
        assertFalse(SPHelper.getAppSound() || SPHelper.getAppMusic());
        // Asks the service to play while the stored music flag is false; after idling, the player
        // must still be stopped.
        MusicService.playMusic(Device.app());
        device.idle(100);
        assertFalse(music().isPlaying());
        click(R.id.tv_sound_on);
        click(R.id.tv_music_on);
        assertTrue(sounds.wasResourcePlayed(R.raw.click));
        assertTrue(music().isPlaying() && SPHelper.getAppSound() && SPHelper.getAppMusic());
    }

    /**
     * Each tap is followed by 100 ms of idling so the click's effects, such as starting music,
     * have run before the next assertion.
     */
    private void click(int id) {
        device.view(id).performClick();
        device.idle(100);
    }

    private MediaPlayer music() {
        return ReflectionHelpers.getField(device.service(MusicService.class), "mediaPlayer");
    }
}
