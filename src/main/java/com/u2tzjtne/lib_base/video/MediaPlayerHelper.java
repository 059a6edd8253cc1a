/*
 * Plays a raw-resource video through one shared MediaPlayer onto a SurfaceView and reports state
 * to one listener. reCreateMediaPlayer must run before playRaw, which uses the player without a
 * null check. A listener must be set before any callback fires. playRaw prepares asynchronously;
 * the prepared listener starts playback only if autoPlay is still true, and pause and stop clear
 * that flag. Once playing, a main-thread task reports progress every progressInterval until
 * playback stops. The surface callbacks attach and detach the display as the view's surface comes
 * and goes.
 */
package com.u2tzjtne.lib_base.video;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

/**
 * 单例视频播放器：MediaPlayer 播放到 SurfaceView 上（Surface 创建后才显示画面），状态回调在主线程。
 */
public class MediaPlayerHelper {

    private static final MediaPlayerHelper INSTANCE = new MediaPlayerHelper();

    /**
     * Main-looper handler that schedules progressTask; every stop path halts progress reports by
     * removing its callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private SurfaceView videoView;
    private OnStatusCallbackListener listener;
    /**
     * Delay in milliseconds between progress reports. It stays 0 unless setProgressInterval is
     * called, and 0 reposts the next report with no delay.
     */
    private int progressInterval;
    /**
     * Read when preparation finishes: true starts playback. pause and stop clear it, so a pending
     * preparation ends without playing.
     */
    private boolean autoPlay;
    /**
     * Set by the prepared listener and cleared by playRaw, stop and releasePlayer; stop calls
     * MediaPlayer.stop only while it is true.
     */
    private boolean prepared;

    /**
     * 播放中每隔 progressInterval 回调一次进度
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The task stops rescheduling itself once the player is not playing, so a pause ends
            // the loop even without removeCallbacks.
            if (mediaPlayer.isPlaying()) {
                // Integer percent: at 4500 ms of 9000 ms, 4500*100/9000 gives 50.
                callback(CallBackState.PROGRESS, mediaPlayer.getCurrentPosition() * 100 / mediaPlayer.getDuration());
                handler.postDelayed(this, progressInterval);
            }
        }
    };

    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            // The display is attached only once the surface exists. This reads mediaPlayer, so a
            // player must exist by the time the view's surface is created.
            mediaPlayer.setDisplay(holder);
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            // Detaches the surface when it goes away, so the player stops drawing into it.
            mediaPlayer.setDisplay(null);
        }
    };

    public static MediaPlayerHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 释放旧播放器，新建一个
     */
    public void reCreateMediaPlayer() {
        // Releasing first cancels pending progress reports and resets prepared, so no state from
        // the old player carries over.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            // If pause or stop cleared autoPlay during preparation, the player stays prepared but
            // idle.
            if (autoPlay) {
                mp.start();
                handler.post(progressTask);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            // Cancels the progress loop before reporting COMPLETE, so no PROGRESS report follows
            // it.
            handler.removeCallbacks(progressTask);
            callback(CallBackState.COMPLETE);
        });
        // values[0] is the player itself and values[1] the percent, matching the BUFFER_UPDATE
        // slot.
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> callback(CallBackState.BUFFER_UPDATE, mp, percent));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progressTask);
            // what goes in values[0] and extra in values[1].
            callback(CallBackState.ERROR, what, extra);
            // 返回 false：出错后也会回调 COMPLETE，开屏视频照常结束
            return false;
        });
    }

    /**
     * 画面显示到 view 上：Surface 创建后设置
     */
    public MediaPlayerHelper setVideoView(SurfaceView view) {
        videoView = view;
        // videoView keeps only the latest view, and release later removes the callback from it;
        // the display itself is set in surfaceCreated.
        view.getHolder().addCallback(surfaceCallback);
        return this;
    }

    public MediaPlayerHelper setProgressInterval(int millis) {
        progressInterval = millis;
        return this;
    }

    /**
     * 只播放 raw 资源，按布局尺寸显示：拉伸到屏宽和缓存都不用，两个设置不起作用
     */
    public MediaPlayerHelper setFitScreenWidth(boolean fitScreenWidth) {
        // This setter and setEnableCache accept a value, ignore it and return this only to keep
        // the builder chain.
        return this;
    }

    public MediaPlayerHelper setEnableCache(boolean enableCache) {
        return this;
    }

    public MediaPlayerHelper setOnStatusCallbackListener(OnStatusCallbackListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 播放 res/raw 里的视频（不循环），autoPlay 为 true 时准备好就开始播放
     */
    public void playRaw(Context context, int rawId, boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Cleared before the new source loads, so stop skips MediaPlayer.stop while the player is
        // being reset and prepared.
        prepared = false;
        // try-with-resources closes the descriptor after setDataSource returns, which the platform
        // allows.
        try (AssetFileDescriptor afd = context.getResources().openRawResourceFd(rawId)) {
            // reset returns the player to idle, so a new source can be set after an earlier play.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            callback(CallBackState.EXCEPTION, e);
        }
    }

    /**
     * 暂停；还在准备中时，准备好后也不再自动播放
     */
    public void pause() {
        autoPlay = false;
        handler.removeCallbacks(progressTask);
        // The null check lets pause run after release; isPlaying guards the platform pause call.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        autoPlay = false;
        handler.removeCallbacks(progressTask);
        // MediaPlayer.stop is called only on a prepared player. Clearing prepared makes a second
        // stop do nothing.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
            prepared = false;
        }
    }

    /**
     * 释放播放器，并解除 view
     */
    public void release() {
        releasePlayer();
        if (videoView != null) {
            videoView.getHolder().removeCallback(surfaceCallback);
            videoView = null;
        }
    }

    /**
     * Shared by release and reCreateMediaPlayer; it leaves the SurfaceView registration untouched.
     */
    private void releasePlayer() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private void callback(CallBackState state, Object... values) {
        listener.onStatusChanged(state, values);
    }

    /**
     * A single method that receives a state and its values; what each index means depends on the
     * state.
     */
    public interface OnStatusCallbackListener {
        void onStatusChanged(CallBackState state, Object... values);
    }
}
