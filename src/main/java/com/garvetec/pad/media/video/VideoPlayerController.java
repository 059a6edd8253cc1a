/*
 * Acts as the overlay controller for a NiceVideoPlayer: it inflates its own layout, maps each
 * player state onto the cover image, loading panel, bottom bar and completion panel, and turns
 * taps and seek-bar moves into player calls. The progress bar works in percent: updateProgress
 * fills it from position over duration, and releasing the thumb seeks to the matching time. A
 * six-second countdown hides the bottom bar after playback starts or after user input, and pausing
 * cancels it. A short tap toggles full screen, and reaching the end leaves full screen and posts a
 * VideoCompleteEvent on the default EventBus.
 */
package com.garvetec.pad.media.video;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvetec.pad.R;
import com.garvetec.pad.event.VideoCompleteEvent;
import com.u2tzjtne.lib_base.util.LogUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerController;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayerController extends NiceVideoPlayerController implements View.OnClickListener {

    /**
     * downX is the x position at ACTION_DOWN, and moveX is the horizontal distance moved since
     * then. moveX is reset to 0 on each down, so a touch with no move events counts as a tap.
     */
    private float downX;
    private float moveX;
    private final Context mContext;
    private View rootView;
    private ImageView mImage;
    private ImageView mRestartPause;
    private SeekBar mSeek;
    private TextView mLoadText;
    private LinearLayout mLoading;
    private RelativeLayout mBottom;
    private TextView mTimeTip;
    private LinearLayout mCompleted;
    private View mReplay;
    /**
     * Created on the first startDismissTopBottomTimer call and reused for later starts.
     */
    private CountDownTimer mDismissTopBottomCountDownTimer;
    private SeekBar mVolumeSeek;
    private ImageView mVolumeImage;


    public VideoPlayerController(Context context) {
        super(context);
        mContext = context;
        // initView must run before initEvent, because initEvent attaches listeners to the views
        // that initView looks up.
        initView();
        initEvent();
    }

    private void initView() {
        // attachToRoot is true, so the layout's views become children of this controller and the
        // findViewById calls below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_video_player_controller, this, true);
        mImage = findViewById(R.id.image);
        mRestartPause = findViewById(R.id.restart_or_pause);
        mSeek = findViewById(R.id.seek);
        mVolumeSeek = findViewById(R.id.seek_volume);
        mVolumeImage = findViewById(R.id.volume_image);
        mLoading = findViewById(R.id.loading);
        mLoadText = findViewById(R.id.load_text);
        mBottom = findViewById(R.id.bottom);
        mCompleted = findViewById(R.id.completed);
        mReplay = findViewById(R.id.replay);
        mTimeTip = findViewById(R.id.tv_time_tip);
    }

    private void initEvent() {
        mRestartPause.setOnClickListener(this);
        mReplay.setOnClickListener(this);
        setOnClickListener(this);
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb while paused first restarts playback, so a seek always
                // resumes play.
                if (mNiceVideoPlayer.isBufferingPaused() || mNiceVideoPlayer.isPaused()) {
                    mNiceVideoPlayer.restart();
                }
                // The bar is a percentage of the duration; for example, progress 25 on a 200000 ms
                // video seeks to 50000 ms.
                long position = (long) (mNiceVideoPlayer.getDuration() * seekBar.getProgress() / 100f);
                mNiceVideoPlayer.seekTo(position);
                // Each seek restarts the full six-second auto-hide countdown.
                startDismissTopBottomTimer();
            }
        });

        mVolumeImage.setOnClickListener(this);

        mVolumeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar value is passed straight to the player as its volume.
                if (mNiceVideoPlayer != null) mNiceVideoPlayer.setVolume(progress);
                // Values 0 and 1 show the mute icon; 2 and above show the volume icon.
                if (progress < 2) {
                    mVolumeImage.setImageResource(R.drawable.ic_video_mute);
                } else {
                    mVolumeImage.setImageResource(R.drawable.ic_video_volume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                moveX = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                LogUtils.d("滑动事件2：" + event.getX());
                // Only horizontal travel is tracked, so vertical movement alone does not stop a
                // touch from counting as a tap.
                moveX = event.getX() - downX;
                break;
            // A release with less than 10 pixels of horizontal travel, in either direction, is a
            // tap: the bottom bar is shown and full screen is toggled. The auto-hide timer starts
            // only when entering full screen.
            case MotionEvent.ACTION_UP:
                //滑动距离很小时视为点击，切换全屏
                if (Math.abs(moveX) < 10) {
                    if (mNiceVideoPlayer != null) {
                        setTopBottomVisible(true);
                        if (mNiceVideoPlayer.isFullScreen()) {
                            mNiceVideoPlayer.exitFullScreen();
                        } else {
                            mNiceVideoPlayer.enterFullScreen();
                            startDismissTopBottomTimer();
                        }
                    }
                }
                break;
        }

        // After this handling, the event is always passed on to the superclass, and its result is
        // returned.
        return super.onTouch(v, event);
    }

    public void setImage(String src) {
        // Loads the cover from a URL or path into the cover image with Glide.
        Glide.with(mContext).load(src).into(mImage);
    }

    public void setVolume(int progress) {
        // Unlike the volume bar listener, this does not move the volume bar or change its icon.
        if (mNiceVideoPlayer != null) mNiceVideoPlayer.setVolume(progress);
    }

    @Override
    public void setImage(int resId) {

    }

    @Override
    public void setLenght(long length) {

    }

    @Override
    public ImageView imageView() {
        return mImage;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_ERROR:
                //播放错误
                cancelUpdateProgressTimer();
                // Hiding the bar also cancels the auto-hide timer.
                setTopBottomVisible(false);
                break;
            case NiceVideoPlayer.STATE_PREPARING:
                //启动
                if (mNiceVideoPlayer != null) {
                    // Syncs the volume bar with the player's current volume. If the value changes,
                    // the bar's listener runs, which sets that same volume again and updates the
                    // icon.
                    mVolumeSeek.setProgress(mNiceVideoPlayer.getVolume());
                }
                mImage.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                mLoadText.setText("正在准备...");
                mBottom.setVisibility(View.VISIBLE);
                mCompleted.setVisibility(View.GONE);
                break;
            case NiceVideoPlayer.STATE_PREPARED:
                //准备完毕
                startUpdateProgressTimer();
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                //播放中
                mLoading.setVisibility(View.GONE);
                mRestartPause.setImageResource(R.drawable.ic_video_pause_green);
                // Playing states start the auto-hide countdown; the paused states below cancel it,
                // so the controls stay on screen while paused.
                startDismissTopBottomTimer();
                break;
            case NiceVideoPlayer.STATE_PAUSED:
                //暂停
                mLoading.setVisibility(View.GONE);
                mRestartPause.setImageResource(R.drawable.ic_video_play_green);
                cancelDismissTopBottomTimer();
                break;
            case NiceVideoPlayer.STATE_BUFFERING_PLAYING:
                //缓冲播放
                mLoading.setVisibility(View.VISIBLE);
                mRestartPause.setImageResource(R.drawable.ic_video_pause_green);
                mLoadText.setText("正在缓冲...");
                startDismissTopBottomTimer();
                break;
            case NiceVideoPlayer.STATE_BUFFERING_PAUSED:
                //缓冲暂停
                mLoading.setVisibility(View.VISIBLE);
                mRestartPause.setImageResource(R.drawable.ic_video_play_green);
                mLoadText.setText("正在缓冲...");
                cancelDismissTopBottomTimer();
                break;
            // Completion stops progress updates, hides the bottom bar and shows the cover and the
            // completion panel that holds the replay view.
            case NiceVideoPlayer.STATE_COMPLETED:
                //播放完成
                cancelUpdateProgressTimer();
                setTopBottomVisible(false);
                mImage.setVisibility(View.VISIBLE);
                mCompleted.setVisibility(View.VISIBLE);
                mNiceVideoPlayer.exitFullScreen();
                LogUtils.d("VideoCompleteEvent  发送播放完成的事件");
                EventBus.getDefault().post(new VideoCompleteEvent());
                break;
        }
    }

    @Override
    protected void onPlayModeChanged(int playMode) {

    }

    @Override
    protected void reset() {
        // Restores the starting look: bar shown, both timers stopped, progress cleared, cover
        // visible, loading and completion panels hidden.
        topBottomVisible = true;
        cancelUpdateProgressTimer();
        cancelDismissTopBottomTimer();
        mSeek.setProgress(0);
        mSeek.setSecondaryProgress(0);
        mImage.setVisibility(View.VISIBLE);
        mBottom.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.GONE);
        mCompleted.setVisibility(View.GONE);
    }

    /**
     * Holds the last visibility given to the bottom bar by setTopBottomVisible or reset.
     */
    private boolean topBottomVisible;

    public void setTopBottomVisible(boolean visible) {
        mBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
        topBottomVisible = visible;
        if (!visible) {
            // Hiding also hides the volume bar; it is shown again only by a tap on the volume
            // icon.
            mVolumeSeek.setVisibility(INVISIBLE);
            cancelDismissTopBottomTimer();
        }
    }

    public void startDismissTopBottomTimer() {
        // Any running countdown is cancelled first, so each call restarts the full six seconds.
        cancelDismissTopBottomTimer();
        if (mDismissTopBottomCountDownTimer == null) {
            // Because the interval equals the total, the timer works as a single 6000 ms delay,
            // and onFinish then hides the bar.
            mDismissTopBottomCountDownTimer = new CountDownTimer(6000, 6000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    setTopBottomVisible(false);
                }
            };
        }
        mDismissTopBottomCountDownTimer.start();
    }

    private void cancelDismissTopBottomTimer() {
        if (mDismissTopBottomCountDownTimer != null) {
            mDismissTopBottomCountDownTimer.cancel();
        }
    }

    @Override
    protected void updateProgress() {
        // Buffer percentage goes into the secondary progress, and the playback position becomes a
        // 0 to 100 percentage; for example, 30000 ms of 120000 ms gives 25.
        long position = mNiceVideoPlayer.getCurrentPosition();
        long duration = mNiceVideoPlayer.getDuration();
        int bufferPercentage = mNiceVideoPlayer.getBufferPercentage();
        mSeek.setSecondaryProgress(bufferPercentage);
        int progress = (int) (100f * position / duration);
        mSeek.setProgress(progress);
    }

    @Override
    protected void showChangePosition(long duration, int newPositionProgress) {
        mTimeTip.setVisibility(View.VISIBLE);
        // duration is in milliseconds and newPositionProgress in percent, so dividing by 100000
        // gives seconds. For example, 120000 ms at 50 gives 60 s, shown against a total of 120 s.
        long newPosition = duration * newPositionProgress / 100000L;
        LogUtils.d("showChangePosition：" + newPosition);
        mTimeTip.setText(getShowTime(newPosition) + "/" + getShowTime(duration / 1000L));
    }

    @Override
    protected void hideChangePosition() {
        LogUtils.d("hideChangePosition");
        mTimeTip.setVisibility(View.GONE);
    }

    @Override
    protected void showChangeVolume(int newVolume) {

    }

    @Override
    protected void hideChangeVolume() {

    }

    @Override
    protected void showChangeBrightness(int newBrightness) {

    }

    @Override
    protected void hideChangeBrightness() {

    }

    @Override
    public void onClick(View v) {
        if (v == mRestartPause) {
            // Playing or buffering while playing leads to a pause; paused or buffering while
            // paused leads to a restart.
            if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isBufferingPlaying()) {
                mNiceVideoPlayer.pause();
            } else if (mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPaused()) {
                mNiceVideoPlayer.restart();
            }
        } else if (v == this) {
            if (mNiceVideoPlayer.isPlaying() || mNiceVideoPlayer.isPaused() || mNiceVideoPlayer.isBufferingPlaying()) {
            } else if (mNiceVideoPlayer.isBufferingPaused()) {

            }
        } else if (v == mReplay) {
            mNiceVideoPlayer.restart();
        } else if (v == mVolumeImage) {
            // This only reveals the volume bar; it is hidden again when setTopBottomVisible(false)
            // runs.
            mVolumeSeek.setVisibility(VISIBLE);
        }
    }

    private String getShowTime(long ss) {
        // ss is a number of seconds; for example, 125 gives 2 minutes and 5 seconds, both passed
        // to the called_time_format string.
        long mm = ss / 60;
        ss = ss % 60L;
        return mContext.getString(R.string.called_time_format, mm, ss);
    }
}
