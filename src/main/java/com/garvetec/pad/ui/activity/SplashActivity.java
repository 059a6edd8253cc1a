/*
 * The first screen: it holds the app behind a privacy agreement and otherwise plays a splash video
 * before moving to HomeActivity. If the stored flag says the user agreed, the raw splash video
 * plays, and on completion music starts and the app routes on. Otherwise a privacy dialog is
 * shown, and its answer comes back as a PrivacyStatusEvent that stores the choice and either
 * routes on or closes. Tapping the root view routes on directly. The shared MediaPlayerHelper is
 * paused, stopped and released along with this activity's lifecycle.
 */
package com.garvetec.pad.ui.activity;

import com.garvetec.pad.R;
import com.garvetec.pad.databinding.ActivitySplashBinding;
import com.garvetec.pad.event.PrivacyStatusEvent;
import com.garvetec.pad.service.MusicService;
import com.garvetec.pad.ui.dialog.PrivacyDialog;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.base.IContract;
import com.u2tzjtne.lib_base.util.LogUtils;
import com.u2tzjtne.lib_base.video.CallBackState;
import com.u2tzjtne.lib_base.video.MediaPlayerHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, IContract, BasePresenter<IContract>> {

    @Override
    public BasePresenter<IContract> initPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView() {
        super.initView();
        // The tap is set before the privacy check, so it is active in both branches.
        getBinding().rootView.setOnClickListener(v -> routerNextActivity());
        if (SPHelper.getIsAgreePrivacy()) {
            playVideo();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        PrivacyDialog privacyDialog = new PrivacyDialog();
        privacyDialog.show(getSupportFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PrivacyStatusEvent privacyEvent) {
        if (privacyEvent != null) {
            // The choice is stored before acting on it, so a refusal stores false and the dialog
            // shows again on the next launch.
            SPHelper.setIsAgreePrivacy(privacyEvent.isAgree);
            if (privacyEvent.isAgree) {
                routerNextActivity();
            } else {
                finish();
            }
        }
    }

    private void playVideo() {
        // A new player is created before the helper is configured for this video view.
        MediaPlayerHelper.getInstance().reCreateMediaPlayer();
        MediaPlayerHelper.getInstance()
                .setVideoView(getBinding().videoView)
                .setProgressInterval(1000)
                .setFitScreenWidth(false)
                .setEnableCache(false)
                .setOnStatusCallbackListener((state, values) -> {
                    // The layout of values depends on the state: progress reads values[0] and
                    // buffering reads values[1]. The length is checked before each read.
                    if (state == CallBackState.PROGRESS) {
                        if (values.length > 0) {
                            LogUtils.d("播放进度:" + values[0].toString() + "%");
                        }
                    } else if (state == CallBackState.COMPLETE) {
                        LogUtils.d("播放结束");
                        // Music starts before routing, so it is already playing when the next
                        // screen opens.
                        MusicService.playMusic(SplashActivity.this);
                        routerNextActivity();
                    } else if (state == CallBackState.BUFFER_UPDATE) {
                        if (values.length > 1) {
                            LogUtils.d("播放缓冲:" + values[1].toString() + "%");
                        }
                    } else if (state == CallBackState.EXCEPTION) {
                        if (values.length > 0) {
                            LogUtils.d("播放异常:" + String.valueOf(values[0]));
                        }
                    } else if (state == CallBackState.ERROR) {
                        if (values.length > 0) {
                            LogUtils.d("播放错误:" + String.valueOf(values[0]));
                        }
                    }
                });
        MediaPlayerHelper.getInstance().playRaw(SplashActivity.this, R.raw.video_splash, true);
    }

    private void routerNextActivity() {
        // The video end, the root tap and an agreeing privacy event all reach HomeActivity through
        // here.
        startActivity(HomeActivity.class, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps music silent while the splash is in front; onDestroy starts it again.
        MusicService.pauseMusic(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerHelper.getInstance().pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaPlayerHelper.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player first, then hands sound back to the background music.
        MediaPlayerHelper.getInstance().release();
        MusicService.playMusic(this);
    }
}
