/*
 * Plays a topic's course videos in order, with a horizontal list for switching, and resumes at a
 * saved second. initData reads the intent extras and requests user info. receiverUserInfo works
 * out VIP status and requests the course list. receiverCourseData builds the list and calls
 * playVideo, which loads the player, marks the playing item and requests that video's questions;
 * receiverQAData then shows or hides the question button. A five-second countdown, restarted on
 * every touch release, switches a playing video to full screen. onPause reports the watched second
 * to the presenter, and onResume continues or replays the marked video.
 */
package com.garvetec.pad.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.CourseBean;
import com.garvetec.pad.bean.CourseVideoBean;
import com.garvetec.pad.bean.QABean;
import com.garvetec.pad.bean.UserInfoBean;
import com.garvetec.pad.contract.PlayVideoActivityInterface;
import com.garvetec.pad.databinding.ActivityPlayVideoBinding;
import com.garvetec.pad.event.TimeLimitEvent;
import com.garvetec.pad.event.VideoCompleteEvent;
import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.listener.SoundItemClickListener;
import com.garvetec.pad.media.video.VideoPlayerController;
import com.garvetec.pad.presenter.PlayVideoActivityPresenter;
import com.garvetec.pad.service.MusicService;
import com.garvetec.pad.ui.adapter.PlayVideoAdapter;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.event.VideoPauseEvent;
import com.u2tzjtne.lib_base.util.LogUtils;
import com.u2tzjtne.lib_base.util.ToastUtils;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import in.xiandan.countdowntimer.CountDownTimerSupport;
import in.xiandan.countdowntimer.OnCountDownTimerListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayVideoActivity extends BaseActivity<ActivityPlayVideoBinding, PlayVideoActivityInterface, PlayVideoActivityPresenter> implements PlayVideoActivityInterface {
    /**
     * Topic id sent with every saved watch record and used to request the course list.
     */
    private int topicId;
    /**
     * Id of the video last started; when set by the second start overload it selects the first
     * video to play.
     */
    private int videoId;
    /**
     * List index to start at; used only when no list item has an id equal to videoId.
     */
    private int videoPos;
    private String imageUrl;
    private PlayVideoAdapter adapter;
    private CourseBean data;
    /**
     * Index of the video now loaded; the question button and the auto-advance on completion both
     * read it.
     */
    private int currentVideoPos;
    private CountDownTimerSupport mTimer;
    private VideoPlayerController controller;
    /**
     * Second to resume at; playVideo sets it and onPause overwrites it with the player position.
     */
    private int videoSeconds;

    /**
     * Starts by list position. videoId then defaults to 0, so an item whose id is 0 would still
     * take priority over this position.
     */
    public static void start(Context context, int videoPos, String imageUrl, int topicId) {
        Intent starter = new Intent(context, PlayVideoActivity.class);
        starter.putExtra("videoPos", videoPos);
        starter.putExtra("imageUrl", imageUrl);
        starter.putExtra("topicId", topicId);
        context.startActivity(starter);
    }

    /**
     * Starts at a given video id and second; if no item has that id, position 0 is played.
     */
    public static void start(Context context, int videoId, int videoSeconds, String imageUrl, int topicId) {
        Intent starter = new Intent(context, PlayVideoActivity.class);
        starter.putExtra("videoId", videoId);
        starter.putExtra("videoSeconds", videoSeconds);
        starter.putExtra("imageUrl", imageUrl);
        starter.putExtra("topicId", topicId);
        context.startActivity(starter);
    }

    @Override
    public PlayVideoActivityPresenter initPresenter() {
        return new PlayVideoActivityPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().ivBack.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                finish();
            }
        });
        // Users without a stored token are sent to login instead of the membership page.
        getBinding().ivVip.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                if (TextUtils.isEmpty(SPHelper.getToken())) {
                    startActivity(LoginActivity.class, false);
                } else {
                    startActivity(VipInfoActivity.class, false);
                }
            }
        });
        //空中提问
        getBinding().ivQa.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                // Before the course list arrives, a tap does nothing.
                if (data != null) {
                    int id = data.videoList.get(currentVideoPos).id;
                    QAActivity.start(PlayVideoActivity.this, id);
                    overridePendingTransition(R.anim.qa_enter_left, R.anim.qa_exit_left);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal list of the course's videos, filled in receiverCourseData.
        getBinding().rvList.setLayoutManager(layoutManager);
        // The controller is attached here, before any video is set up in playVideo.
        initVideoView();
        // The full-screen countdown begins as soon as the screen opens, before any video plays.
        initTimer();
    }

    @Override
    public void initData() {
        super.initData();
        // Each missing extra reads as 0, e.g. seconds 0 means play from the start.
        videoPos = getIntent().getIntExtra("videoPos", 0);
        videoId = getIntent().getIntExtra("videoId", 0);
        videoSeconds = getIntent().getIntExtra("videoSeconds", 0);
        imageUrl = getIntent().getStringExtra("imageUrl");
        topicId = getIntent().getIntExtra("topicId", 0);

        Glide.with(this).load(imageUrl)
                .error(R.drawable.img_account_bg)
                .into(getBinding().ivRootBg);
        //查询用户信息，是否是vip
        getPresenter().getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MusicService.pauseMusic(this);
        // A paused player just continues; an idle one was released in onStop and must be set up
        // again.
        if (getBinding().videoView.isPaused()) {
            getBinding().videoView.start();
        } else if (getBinding().videoView.isIdle() && data != null
                && data.videoList.get(currentVideoPos).isPlaying) {
            // onStop released the player: the video that was playing starts again where onPause
            // left it.
            playVideo(currentVideoPos, videoSeconds);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen and keeps the controller bars shown; only a second press
        // leaves the screen.
        if (getBinding().videoView.isFullScreen()) {
            getBinding().videoView.exitFullScreen();
            if (controller != null) {
                controller.setTopBottomVisible(true);
            }
            return;
        }

        super.onBackPressed();
    }

    /**
     * Pauses or resumes the countdown and the video together, so full screen is not entered while
     * the video is stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeLimitEvent event) {
        if (event != null) {
            if (event.isVerified) {
                mTimer.resume();
                getBinding().videoView.start();
            } else {
                mTimer.pause();
                getBinding().videoView.pause();
            }
        }
    }

    /**
     * Advances only when another video follows, e.g. with 3 videos an end at index 1 plays index 2
     * from 0 s, and an end at index 2 stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoCompleteEvent event) {
        LogUtils.d("VideoCompleteEvent  收到播放完成的事件");
        if (event != null && currentVideoPos < data.videoList.size() - 1) {
            playVideo(++currentVideoPos, 0);
        }
    }

    /**
     * Pauses only a playing video; a paused or idle player is left as is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoPauseEvent event) {
        LogUtils.d("VideoPauseEvent  收到暂停的事件");
        if (event != null) {
            if (getBinding().videoView.isPlaying()) {
                getBinding().videoView.pause();
            }
        }
    }

    private void initVideoView() {
        getBinding().videoView.setPlayerType(222); // IjkPlayer or MediaPlayer
        controller = new VideoPlayerController(this);
        // The player and the controller each hold the other.
        controller.setNiceVideoPlayer(getBinding().videoView);
        getBinding().videoView.setController(controller);
    }

    /**
     * Loads the video at videoPos from the given second. Negative positions and locked videos
     * change nothing, and locked ones show a toast. Needs data and adapter from
     * receiverCourseData.
     */
    private void playVideo(int videoPos, int videoSeconds) {
        if (videoPos < 0) {
            return;
        }
        if (!data.videoList.get(videoPos).isLock) {
            currentVideoPos = videoPos;
            this.videoSeconds = videoSeconds;
            String videoUrl = data.videoList.get(videoPos).videoUrl;
            // Releasing first clears the previous video before the new URL is set up.
            getBinding().videoView.release();
            getBinding().videoView.setUp(HttpUrls.getFileUrl(videoUrl), null);
            getBinding().videoView.start();
            // Zero skips the seek, e.g. 90 seeks to 90000 ms after start.
            if (videoSeconds > 0) {
                //毫秒
                getBinding().videoView.seekTo(videoSeconds * 1000L);
            }
            videoId = data.videoList.get(videoPos).id;
            // Exactly one item stays marked as playing; onResume reads this flag to decide whether
            // to replay.
            for (CourseVideoBean bean : data.videoList) {
                bean.isPlaying = false;
            }
            data.videoList.get(videoPos).isPlaying = true;
            // The list is redrawn so the playing mark moves, then scrolled so that item is
            // visible.
            adapter.setNewInstance(data.videoList);
            adapter.notifyDataSetChanged();
            getBinding().rvList.scrollToPosition(videoPos);

            //获取答题题目
            getPresenter().getQAData(videoId);
        } else {
            ToastUtils.s("请开通会员后观看噢！");
        }
    }

    private void initTimer() {
        // 5000 ms total, ticking every 1000 ms.
        mTimer = new CountDownTimerSupport(1000 * 5, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.d("视频全屏倒计时中：" + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                LogUtils.d("视频全屏倒计时结束");
                // Full screen only for a playing video not already full screen; otherwise the
                // countdown just ends until the next touch restarts it.
                if ((getBinding().videoView.isNormal() || getBinding().videoView.isTinyWindow())
                        && getBinding().videoView.isPlaying()) {
                    getBinding().videoView.enterFullScreen();
                    if (controller != null) {
                        controller.setTopBottomVisible(true);
                        // Bars are shown on entering full screen and then hidden after the
                        // controller's own delay.
                        controller.startDismissTopBottomTimer();
                    }
                }
            }

            @Override
            public void onCancel() {
                LogUtils.d("视频全屏倒计时取消");
            }
        });
        mTimer.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each finger lift restarts the full 5 s countdown, so full screen comes only after 5 s
        // without touches.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            mTimer.reset();
            mTimer.start();
        }
        // The event still goes to the views; the countdown only observes it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        //保存当前观看的时长
        long currentPosition = getBinding().videoView.getCurrentPosition();
        // Positions of 1000 ms or less keep the second this video started at. Otherwise the value
        // truncates, e.g. 2500 ms gives 2.
        if (currentPosition > 1000L) {
            videoSeconds = (int) (currentPosition / 1000L);
        }
        // The record is sent before the player is paused, using the second kept above when the
        // position is too small.
        getPresenter().saveVideoRecord(topicId, videoId, videoSeconds);

        mTimer.pause();
        // Background music resumes while this screen is hidden and is paused again in onResume.
        MusicService.playMusic(this);
        getBinding().videoView.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mTimer.stop();
        // Releases the player, leaving it idle, which makes onResume call playVideo again.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mTimer.stop();
        // Cleared after stopping; a TimeLimitEvent arriving after this would reach a null timer.
        mTimer = null;
    }


    @Override
    public void receiverCourseData(CourseBean data) {
        // Null data leaves the screen without a list or video.
        this.data = data;
        if (data != null) {
            // The adapter exists only from here on, so playVideo cannot run before this.
            adapter = new PlayVideoAdapter(data.videoList);
            getBinding().rvList.setAdapter(adapter);
            adapter.setOnItemClickListener(new SoundItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    super.onItemClick(adapter, view, position);
                    // Locked items only show a toast; open items play from the start.
                    if (data.videoList.get(position).isLock) {
                        ToastUtils.s("请开通会员后观看！");
                        return;
                    }
                    playVideo(position, 0);
                }
            });
            // The first item whose id matches videoId replaces the start position, e.g. videoId 57
            // at index 3 gives videoPos 3.
            if (videoId >= 0) {
                for (int i = 0; i < data.videoList.size(); i++) {
                    if (data.videoList.get(i).id == videoId) {
                        videoPos = i;
                        break;
                    }
                }
            }
            // Starts at the saved second from the intent, or 0 for a start by position.
            playVideo(videoPos, videoSeconds);
        }
    }


    @Override
    public void receiverQAData(List<QABean.ResultBean> data) {
        // The question button shows only for a non-empty list; null or empty hides it.
        if (data != null && data.size() > 0) {
            //有空中提问
            getBinding().ivQa.setVisibility(View.VISIBLE);
        } else {
            getBinding().ivQa.setVisibility(View.GONE);
        }
    }

    @Override
    public void receiverSaveStatus(boolean status) {
        if (status) {
            LogUtils.d("回传成功！");
        } else {
            LogUtils.d("回传失败！");
        }
    }

    @Override
    public void receiverUserInfo(UserInfoBean data) {
        boolean isVip = false;
        if (data != null) {
            // Only memberStatus "1" counts as VIP; with null data the button keeps its layout
            // visibility and isVip stays false.
            isVip = "1".equals(data.result.memberStatus);
            if (isVip) {
                getBinding().ivVip.setVisibility(View.GONE);
            } else {
                getBinding().ivVip.setVisibility(View.VISIBLE);
            }
        }
        // Runs whether or not user info arrived, so the course list always loads and is filtered
        // by isVip.
        getPresenter().getCourseData(String.valueOf(topicId), "", "", imageUrl, isVip);
    }
}
