// Stand-in for the unserved NiceVideoPlayer library: only the members this project calls, on MediaPlayer.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 盖在 NiceVideoPlayer 上的控制层。播放器把状态和模式的变化告诉它；它每秒刷新一次进度，
 * 播放或暂停中横向拖动可调整进度（拖过整个宽度等于整段时长）。
 */
public abstract class NiceVideoPlayerController extends FrameLayout implements View.OnTouchListener {

    protected NiceVideoPlayer mNiceVideoPlayer;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            mHandler.postDelayed(this, 1000);
        }
    };
    private final int mTouchSlop;
    private float mDownX;
    private long mDownPosition;
    private int mNewPositionProgress;
    private boolean mChangingPosition;

    public NiceVideoPlayerController(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnTouchListener(this);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public abstract void setImage(int resId);

    public abstract void setTitle(String title);

    public abstract ImageView imageView();

    public abstract void setLenght(long length);

    /**
     * 播放器释放或重新打开时回到初始界面。
     */
    protected abstract void reset();

    /**
     * @param playState NiceVideoPlayer.STATE_*
     */
    protected abstract void onPlayStateChanged(int playState);

    protected abstract void onPlayModeChanged(int playMode);

    /**
     * 进度计时器开着时每秒调用一次（主线程）。
     */
    protected abstract void updateProgress();

    /**
     * 拖动中调用；newPositionProgress 为 0 到 100。
     */
    protected abstract void showChangePosition(long duration, int newPositionProgress);

    protected abstract void hideChangePosition();

    protected abstract void showChangeVolume(int newVolumeProgress);

    protected abstract void hideChangeVolume();

    protected abstract void showChangeBrightness(int newBrightnessProgress);

    protected abstract void hideChangeBrightness();

    /**
     * 立即刷新一次，之后每秒一次；重复调用不会叠加。
     */
    protected void startUpdateProgressTimer() {
        cancelUpdateProgressTimer();
        mHandler.post(mUpdateProgressTask);
    }

    protected void cancelUpdateProgressTimer() {
        mHandler.removeCallbacks(mUpdateProgressTask);
    }

    /**
     * 总是返回 false，点击照常交给 onClick。
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float dx = event.getX() - mDownX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mChangingPosition = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal drags that change the position are handled here, in any play
                // mode, and showChangeVolume and showChangeBrightness are never called; the
                // library acts on drags only in full-screen mode and also turns vertical drags
                // into brightness and volume changes.
                if (!mChangingPosition && Math.abs(dx) > mTouchSlop
                        && (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isPaused()
                        || mNiceVideoPlayer.isBufferingPlaying() || mNiceVideoPlayer.isBufferingPaused())) {
                    mChangingPosition = true;
                    cancelUpdateProgressTimer();
                    mDownPosition = mNiceVideoPlayer.getCurrentPosition();
                }
                if (mChangingPosition) {
                    long duration = mNiceVideoPlayer.getDuration();
                    long position = mDownPosition + (long) (duration * dx / getWidth());
                    position = Math.max(0, Math.min(duration, position));
                    mNewPositionProgress = (int) (100f * position / duration);
                    showChangePosition(duration, mNewPositionProgress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChangingPosition) {
                    mChangingPosition = false;
                    hideChangePosition();
                    mNiceVideoPlayer.seekTo(mNiceVideoPlayer.getDuration() * mNewPositionProgress / 100);
                    startUpdateProgressTimer();
                }
                break;
        }
        return false;
    }
}
