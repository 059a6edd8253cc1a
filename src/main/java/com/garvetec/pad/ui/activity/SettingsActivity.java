/*
 * Shows and edits two on/off preferences, app sound and background music. Each is a pair of
 * labels: the active one gets the enabled background and text colors, and the other gets white
 * with the disabled text color. initData paints both pairs from the values stored in SPHelper.
 * Each click repaints its own pair and writes the new value back, so the labels and the stored
 * flags stay in step. The music labels also start or pause MusicService at once, while the sound
 * labels only store their flag. There is no screen logic for a presenter, so a plain BasePresenter
 * is returned.
 */
package com.garvetec.pad.ui.activity;

import android.view.View;

import com.garvetec.pad.R;
import com.garvetec.pad.databinding.ActivitySettingsBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.service.MusicService;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.base.IContract;

public class SettingsActivity extends BaseActivity<ActivitySettingsBinding, IContract, BasePresenter<IContract>> {

    @Override
    public BasePresenter<IContract> initPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().ivBack.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                finish();
            }
        });
        getBinding().tvSoundOn.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Highlights On and dims Off before storing true; the Off handler below does the
                // mirror image and stores false.
                getBinding().tvSoundOn.setBackgroundColorNormal(getResources().getColor(R.color.toggle_bg_enable));
                getBinding().tvSoundOn.setTextColor(getResources().getColor(R.color.toggle_text_enable));
                getBinding().tvSoundOff.setBackgroundColorNormal(getResources().getColor(R.color.white));
                getBinding().tvSoundOff.setTextColor(getResources().getColor(R.color.toggle_text_disable));
                SPHelper.setAppSound(true);
            }
        });
        getBinding().tvSoundOff.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                getBinding().tvSoundOff.setBackgroundColorNormal(getResources().getColor(R.color.toggle_bg_enable));
                getBinding().tvSoundOff.setTextColor(getResources().getColor(R.color.toggle_text_enable));
                getBinding().tvSoundOn.setBackgroundColorNormal(getResources().getColor(R.color.white));
                getBinding().tvSoundOn.setTextColor(getResources().getColor(R.color.toggle_text_disable));
                SPHelper.setAppSound(false);
            }
        });
        getBinding().tvMusicOn.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                getBinding().tvMusicOn.setBackgroundColorNormal(getResources().getColor(R.color.toggle_bg_enable));
                getBinding().tvMusicOn.setTextColor(getResources().getColor(R.color.toggle_text_enable));
                getBinding().tvMusicOff.setBackgroundColorNormal(getResources().getColor(R.color.white));
                getBinding().tvMusicOff.setTextColor(getResources().getColor(R.color.toggle_text_disable));
                // The flag is stored first and music starts immediately, so the change is heard
                // without leaving the screen.
                SPHelper.setAppMusic(true);
                MusicService.playMusic(SettingsActivity.this);
            }
        });
        getBinding().tvMusicOff.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                getBinding().tvMusicOff.setBackgroundColorNormal(getResources().getColor(R.color.toggle_bg_enable));
                getBinding().tvMusicOff.setTextColor(getResources().getColor(R.color.toggle_text_enable));
                getBinding().tvMusicOn.setBackgroundColorNormal(getResources().getColor(R.color.white));
                getBinding().tvMusicOn.setTextColor(getResources().getColor(R.color.toggle_text_disable));
                SPHelper.setAppMusic(false);
                // Turning music off pauses the service at once, matching the stored false.
                MusicService.pauseMusic(SettingsActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Paints the sound pair from the stored flag using the same colors as the clicks, so
        // reopening the screen shows the last choice.
        if (SPHelper.getAppSound()) {
            getBinding().tvSoundOn.setBackgroundColorNormal(getResources().getColor(R.color.toggle_bg_enable));
            getBinding().tvSoundOn.setTextColor(getResources().getColor(R.color.toggle_text_enable));
            getBinding().tvSoundOff.setBackgroundColorNormal(getResources().getColor(R.color.white));
            getBinding().tvSoundOff.setTextColor(getResources().getColor(R.color.toggle_text_disable));
        } else {
            getBinding().tvSoundOff.setBackgroundColorNormal(getResources().getColor(R.color.toggle_bg_enable));
            getBinding().tvSoundOff.setTextColor(getResources().getColor(R.color.toggle_text_enable));
            getBinding().tvSoundOn.setBackgroundColorNormal(getResources().getColor(R.color.white));
            getBinding().tvSoundOn.setTextColor(getResources().getColor(R.color.toggle_text_disable));
        }
        // The music pair is painted the same way, from SPHelper.getAppMusic.
        if (SPHelper.getAppMusic()) {
            getBinding().tvMusicOn.setBackgroundColorNormal(getResources().getColor(R.color.toggle_bg_enable));
            getBinding().tvMusicOn.setTextColor(getResources().getColor(R.color.toggle_text_enable));
            getBinding().tvMusicOff.setBackgroundColorNormal(getResources().getColor(R.color.white));
            getBinding().tvMusicOff.setTextColor(getResources().getColor(R.color.toggle_text_disable));
        } else {
            getBinding().tvMusicOff.setBackgroundColorNormal(getResources().getColor(R.color.toggle_bg_enable));
            getBinding().tvMusicOff.setTextColor(getResources().getColor(R.color.toggle_text_enable));
            getBinding().tvMusicOn.setBackgroundColorNormal(getResources().getColor(R.color.white));
            getBinding().tvMusicOn.setTextColor(getResources().getColor(R.color.toggle_text_disable));
        }
    }
}
