/*
 * Runs a timed quiz tied to a video. The presenter is asked for the questions of the videoId
 * passed through start, and receiverQAData stores them and shows the first one through configData.
 * Each question has a 120-second countdown ring. Picking an option marks the choice and plays a
 * random right or wrong clip, and when that clip finishes, handler message 2 calls next; the
 * countdown reaching zero also calls next. qaData and currentPos are the shared state: next either
 * advances currentPos or, after the last question, stops the timer and lets verifyData score the
 * run and show the result dialog. Meanwhile, handler message 1 posts a video pause event every 2
 * seconds, and a replay event relaunches the quiz with the same videoId.
 */
package com.garvetec.pad.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alex.voice.SPlayer;
import com.alex.voice.listener.PlayerListener;
import com.alex.voice.player.SMediaPlayer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.QABean;
import com.garvetec.pad.contract.QAActivityInterface;
import com.garvetec.pad.databinding.ActivityQaBinding;
import com.garvetec.pad.event.QAReplayEvent;
import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.listener.SoundItemClickListener;
import com.garvetec.pad.presenter.QAActivityPresenter;
import com.garvetec.pad.service.MusicService;
import com.garvetec.pad.ui.adapter.QAOptionAdapter;
import com.garvetec.pad.ui.dialog.QAResultDialog;
import com.garvetec.pad.ui.view.CircleTextProgressbar;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.event.VideoPauseEvent;
import com.u2tzjtne.lib_base.util.DensityUtils;
import com.u2tzjtne.lib_base.util.LogUtils;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QAActivity extends BaseActivity<ActivityQaBinding, QAActivityInterface, QAActivityPresenter> implements QAActivityInterface {
    /**
     * Opens the quiz for one video. The id travels as the "videoId" extra, which initData reads
     * back; a missing extra becomes 0.
     */
    public static void start(Context context, int videoId) {
        Intent intent = new Intent(context, QAActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    /**
     * Question list from the presenter. It stays null until receiverQAData gets a non-null list,
     * which is why the tip and speak buttons check it before use.
     */
    private List<QABean.ResultBean> qaData;
    /**
     * Index into qaData of the question on screen. Only next moves it, and only while it is below
     * the last index.
     */
    private int currentPos;
    private int videoId;
    // 1: keep pausing video playback every 2 seconds; 2: go to the next question
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                EventBus.getDefault().post(new VideoPauseEvent());
                // The message re-queues itself, so the pause loop keeps running until onPause
                // clears every pending message.
                handler.sendEmptyMessageDelayed(1, 2000L);
            } else if (msg.what == 2) {
                next();
            }
        }
    };

    @Override
    public QAActivityPresenter initPresenter() {
        return new QAActivityPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().ivSide.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                finish();
                overridePendingTransition(R.anim.qa_enter_right, R.anim.qa_exit_right);
            }
        });
        getBinding().progressBar.setProgressType(CircleTextProgressbar.ProgressType.COUNT_BACK);
        getBinding().progressBar.setProgressLineWidth(15);
        getBinding().progressBar.setOutLineWidth(15);
        // Each question counts back 120000 ms, and configData restarts this countdown for every
        // new question.
        getBinding().progressBar.setTimeMillis(120000L);
        getBinding().progressBar.setProgressColor(getColor(R.color.qa_progress_100));
        getBinding().progressBar.setOutLineColor(getColor(R.color.qa_progress_normal));
        // From progress 50 down to 26 the ring takes the half color and the tip button appears;
        // from 25 down to 1 it takes the quarter color. For example, at 40 the color is
        // qa_progress_50 and ivTip is visible. At 0 the question moves on through next, keeping
        // whatever answer was picked, or none.
        getBinding().progressBar.setCountdownProgressListener(1, (downTime, progress) -> {
            if (progress > 25 && progress <= 50) {
                getBinding().progressBar.setProgressColor(getColor(R.color.qa_progress_50));
                getBinding().ivTip.setVisibility(View.VISIBLE);
            } else if (progress > 0 && progress <= 25) {
                getBinding().progressBar.setProgressColor(getColor(R.color.qa_progress_25));
            }
            if (progress == 0) {
                next();
            }
        });
        getBinding().rvAnswer.setLayoutManager(new LinearLayoutManager(this));
        getBinding().ivTip.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Taps that arrive before the data has loaded do nothing.
                if (qaData != null) {
                    playAudio(qaData.get(currentPos).quesAudioTip);
                }
            }
        });
        getBinding().ivSpeak.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                if (qaData != null) {
                    playAudio(qaData.get(currentPos).quesAudioTitle);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QAReplayEvent replayEvent) {
        // Finishing and then starting again gives a fresh instance, so currentPos is back at 0 and
        // the questions are requested anew.
        if (replayEvent != null) {
            finish();
            start(this, videoId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Background music is paused on both start and stop, so it stays silent while the quiz is
        // showing.
        MusicService.pauseMusic(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        MusicService.pauseMusic(this);
    }

    private void playAudio(String url) {
        // Any clip that is still playing is stopped first so prompts never overlap. The path
        // becomes a full URL via HttpUrls.getFileUrl, and playback starts only in LoadSuccess.
        if (SPlayer.instance().isPlaying()) {
            SPlayer.instance().stop();
        }
        SPlayer.instance().playByUrl(HttpUrls.getFileUrl(url), new PlayerListener() {
            @Override
            public void LoadSuccess(SMediaPlayer player) {
                LogUtils.d("加载完成");
                player.start();
            }

            @Override
            public void Loading(SMediaPlayer player, int progress) {
                LogUtils.d("加载进度:" + progress + "%");
            }

            @Override
            public void onCompletion(SMediaPlayer player) {
                LogUtils.d("播放完成");
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                LogUtils.d("播放异常");
            }
        });
    }

    private void next() {
        // With 5 questions, positions 0 to 3 advance. At position 4 the countdown stops and the
        // quiz is scored.
        if (currentPos < qaData.size() - 1) {
            currentPos++;
            configData();
        } else {
            getBinding().progressBar.stop();
            verifyData();
        }
    }

    private void verifyData() {
        boolean isPass = false;
        int rightSize = 0;
        for (QABean.ResultBean dataBean : qaData) {
            if (dataBean.userPos == dataBean.rightPos) {
                rightSize += 1;
            }
        }
        // The percentage uses integer division, so it rounds down. For example, 3 of 5 right gives
        // 60 and passes, while 2 of 5 gives 40 and fails.
        int percent = rightSize * 100 / qaData.size();
        LogUtils.d("作对的题目->" + rightSize + "    正确率->" + percent);
        if (percent >= 60) {
            isPass = true;
        }
        // The result dialog receives the videoId and the pass flag as its arguments.
        QAResultDialog resultDialog = new QAResultDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("videoId", videoId);
        bundle.putBoolean("isPass", isPass);
        resultDialog.setArguments(bundle);
        resultDialog.show(getSupportFragmentManager());
    }

    @Override
    public void initData() {
        super.initData();
        videoId = getIntent().getIntExtra("videoId", 0);
        getPresenter().getQAData(videoId);
        // Starts the 2-second video pause loop one second after launch, whether or not the
        // questions have arrived.
        handler.sendEmptyMessageDelayed(1, 1000L);
    }

    @Override
    public void receiverQAData(List<QABean.ResultBean> data) {
        if (data != null) {
            qaData = data;
            configData();
        } else {
            // A null list hides the countdown and no question is shown.
            getBinding().progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops both the pause loop and any pending advance message. Question audio is paused, not
        // stopped.
        handler.removeCallbacksAndMessages(null);
        if (SPlayer.instance().isPlaying()) {
            SPlayer.instance().pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    private void configData() {
        // Rebuilds the screen for qaData[currentPos]: text, counter label, image with 7dp corners
        // and a new option adapter. It also hides the tip, restarts the timer, resets the ring
        // color and finally plays the title audio.
        QABean.ResultBean dataBean = qaData.get(currentPos);
        getBinding().tvQuestion.setText(dataBean.quesTextTitle);
        // For example, the first of 5 questions shows "1/5".
        getBinding().progressBar.setText((currentPos + 1) + "/" + qaData.size());
        Glide.with(this).load(HttpUrls.getFileUrl(dataBean.quesImg)).transform(new RoundedCorners(DensityUtils.dip2Pixel(this, 7.0f))).into(getBinding().ivImage);
        getBinding().ivTip.setVisibility(View.GONE);
        QAOptionAdapter adapter = new QAOptionAdapter(dataBean.optList);
        getBinding().rvAnswer.setAdapter(adapter);
        getBinding().progressBar.reStart();
        getBinding().progressBar.setProgressColor(getColor(R.color.qa_progress_100));
        adapter.setOnItemClickListener(new SoundItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // Every option's type is first reset to 0. Then a wrong pick is set to 1 and the
                // right option to 2, so a correct pick shows only the 2 mark. Later taps are not
                // blocked, so the last tap sets userPos.
                for (QABean.ResultBean.OptListBean optListBean : adapter.getData()) {
                    optListBean.type = 0;
                }
                dataBean.userPos = position;
                if (dataBean.rightPos != position) {
                    adapter.getData().get(position).type = 1;
                    playAnswerAudio(false);
                } else {
                    playAnswerAudio(true);
                }
                adapter.getData().get(dataBean.rightPos).type = 2;
                adapter.notifyDataSetChanged();
            }
        });
        playAudio(qaData.get(currentPos).quesAudioTitle);
    }

    private void playAnswerAudio(boolean isRight) {
        // Stops the question audio before the feedback clip plays.
        SPlayer.instance().stop();
        SPlayer.instance().playByAsset(getAnswerAudio(isRight), new PlayerListener() {
            @Override
            public void LoadSuccess(SMediaPlayer player) {
                LogUtils.d("加载完成");
                player.start();
            }

            @Override
            public void Loading(SMediaPlayer player, int progress) {
                LogUtils.d("加载进度:" + progress + "%");
            }

            @Override
            public void onCompletion(SMediaPlayer player) {
                LogUtils.d("播放完成");
                // The quiz advances only after the feedback clip completes. If the clip fails,
                // nothing is sent and the countdown ends the question instead.
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
                LogUtils.d("播放异常");
            }
        });
    }

    /**
     * Each answer draws one of the three asset names of the matching array at random.
     */
    private String getAnswerAudio(boolean isRight) {
        if (isRight) {
            return rightAudio[getRandomPos()];
        } else {
            return wrongAudio[getRandomPos()];
        }
    }

    private final String[] rightAudio = {"audio_right_1.mp3", "audio_right_2.mp3", "audio_right_3.mp3"};
    private final String[] wrongAudio = {"audio_wrong_1.mp3", "audio_wrong_2.mp3", "audio_wrong_3.mp3"};


    /**
     * nextInt(3) returns 0, 1 or 2, which matches the three entries of rightAudio and wrongAudio.
     */
    private int getRandomPos() {
        Random random = new Random();
        return random.nextInt(3);
    }
}
