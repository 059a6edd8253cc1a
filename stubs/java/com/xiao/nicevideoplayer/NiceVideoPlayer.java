// Stand-in for the unserved NiceVideoPlayer library: only the members this project calls, on MediaPlayer.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * 播放一个 URL 的视图：MediaPlayer 异步准备后自动开始，画面在 TextureView 上（有 Surface 时才接上，
 * 播放不等它），控制器盖在上面。全屏时把画面和控制器一起移到 Activity 的 content 里，退出时移回来。
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    /** 画面和控制器的容器，全屏时整体搬走。 */
    private final FrameLayout mContainer;
    private final TextureView mTextureView;
    private NiceVideoPlayerController mController;
    private MediaPlayer mMediaPlayer;
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private String mUrl;
    private int mCurrentState = STATE_IDLE;
    private boolean mFullScreen;
    private int mBufferPercentage;
    /** 准备完成前收到的 seekTo，准备好后再执行。 */
    private long mPendingSeek;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        mContainer.setBackgroundColor(Color.BLACK);
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(this);
        mContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 这里只有 MediaPlayer 一种内核，类型不起作用。
     */
    public void setPlayerType(int playerType) {
    }

    public void setController(NiceVideoPlayerController controller) {
        mController = controller;
        controller.reset();
        mContainer.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 本项目不带请求头（headers 为 null）。
     */
    public void setUp(String url, Map<String, String> headers) {
        // The headers argument is dropped here and never reaches the MediaPlayer, unlike the
        // NiceVideoPlayer library, which keeps the headers and passes them with the URL when it
        // sets the data source; with this stub, a call that passes headers plays the URL without
        // them.
        mUrl = url;
    }

    /**
     * 空闲时打开 setUp 给的地址，准备好后自动播放；暂停中则继续播放。
     */
    public void start() {
        if (mCurrentState == STATE_IDLE) {
            NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
            openMediaPlayer();
        } else if (isPaused() || isBufferingPaused()) {
            restart();
        }
    }

    /**
     * 暂停中继续播放；播放完成或出错后从头重新打开。
     */
    public void restart() {
        if (isPaused() || isBufferingPaused()) {
            mMediaPlayer.start();
            setState(isPaused() ? STATE_PLAYING : STATE_BUFFERING_PLAYING);
        } else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) {
            releasePlayer();
            mController.reset();
            openMediaPlayer();
        }
    }

    public void pause() {
        if (isPlaying() || isBufferingPlaying()) {
            mMediaPlayer.pause();
            setState(isPlaying() ? STATE_PAUSED : STATE_BUFFERING_PAUSED);
        }
    }

    public void seekTo(long pos) {
        if (mCurrentState >= STATE_PREPARED) {
            mMediaPlayer.seekTo((int) pos);
        } else {
            mPendingSeek = pos;
        }
    }

    /**
     * 退出全屏，释放 MediaPlayer，控制器回到初始界面；之后可再 setUp + start。
     */
    public void release() {
        exitFullScreen();
        releasePlayer();
        mCurrentState = STATE_IDLE;
        mBufferPercentage = 0;
        mPendingSeek = 0;
        mController.reset();
    }

    public long getDuration() {
        return mCurrentState >= STATE_PREPARED ? mMediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return mCurrentState >= STATE_PREPARED ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    /**
     * 音量即媒体音量的档位（0 到 AudioManager 的最大档）。
     */
    public int getVolume() {
        return audioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public void setVolume(int volume) {
        audioManager().setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    public boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    public boolean isBufferingPaused() {
        return mCurrentState == STATE_BUFFERING_PAUSED;
    }

    public boolean isNormal() {
        return !mFullScreen;
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    /**
     * 这里没有小窗模式。
     */
    public boolean isTinyWindow() {
        return false;
    }

    public void enterFullScreen() {
        if (!mFullScreen) {
            removeView(mContainer);
            contentView().addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mFullScreen = true;
        }
    }

    public void exitFullScreen() {
        if (mFullScreen) {
            contentView().removeView(mContainer);
            addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mFullScreen = false;
        }
    }

    private void openMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(mp -> {
            setState(STATE_PREPARED);
            if (mPendingSeek > 0) {
                mp.seekTo((int) mPendingSeek);
                mPendingSeek = 0;
            }
            mp.start();
            setState(STATE_PLAYING);
        });
        mMediaPlayer.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && (isPlaying() || isPaused())) {
                setState(isPlaying() ? STATE_BUFFERING_PLAYING : STATE_BUFFERING_PAUSED);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && (isBufferingPlaying() || isBufferingPaused())) {
                setState(isBufferingPlaying() ? STATE_PLAYING : STATE_PAUSED);
            }
            return true;
        });
        mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> mBufferPercentage = percent);
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        setState(STATE_PREPARING);
        try {
            mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl));
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void setState(int state) {
        mCurrentState = state;
        mController.onPlayStateChanged(state);
    }

    private AudioManager audioManager() {
        return (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    private ViewGroup contentView() {
        return ((Activity) getContext()).findViewById(android.R.id.content);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surfaceTexture;
            mSurface = new Surface(surfaceTexture);
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        } else {
            // 全屏切换会重新挂上 TextureView，接回原来的画面，MediaPlayer 不用换 Surface。
            mTextureView.setSurfaceTexture(mSurfaceTexture);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // 保留 SurfaceTexture，供全屏切换后继续使用。
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
