/*
 * Plays one looping background track in a started service that is driven by intents. playMusic and
 * pauseMusic each start the service with an action string. onStartCommand starts the player only
 * for the play action, and only when the music setting is on; every other case pauses it. The
 * player is created once in onCreate and released in onDestroy.
 */
package com.garvetec.pad.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.garvetec.pad.R;
import com.garvetec.pad.util.SPHelper;

/**
 * 背景音乐服务：循环播放内置音乐，音乐开关关闭时保持静音。由下面的静态方法发送动作 intent 驱动。
 */
public class MusicService extends Service {
    private static final String ACTION_PLAY = "action_play";
    private static final String ACTION_PAUSE = "action_pause";

    private MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = MediaPlayer.create(this, R.raw.bg_music);
        mediaPlayer.setLooping(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // 播放前检查音乐开关，关闭时按暂停处理
            if (ACTION_PLAY.equals(intent.getAction()) && SPHelper.getAppMusic()) {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                }
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        // A null intent, which the system may pass when it restarts the service, leaves the player
        // as it is.
        return super.onStartCommand(intent, flags, startId);
    }

    public static void playMusic(Context context) {
        send(context, ACTION_PLAY);
    }

    public static void pauseMusic(Context context) {
        send(context, ACTION_PAUSE);
    }

    private static void send(Context context, String action) {
        Intent intent = new Intent(context, MusicService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }
}
