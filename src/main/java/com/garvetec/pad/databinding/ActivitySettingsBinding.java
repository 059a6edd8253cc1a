/*
 * View binding for the settings page: bind finds the back button and four RTextView toggles, music
 * off and on and sound off and on, and wraps them with the root. inflate creates the layout
 * without a parent before binding. Lookups run in a fixed order, and the first missing one is
 * named in a NullPointerException.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.ruffian.library.RTextView;

/**
 * 设置页绑定。
 * 布局 {@code R.layout.activity_settings}
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Layout root; bind casts it to RelativeLayout without a check.
     */
    private final RelativeLayout rootView;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 音乐关 */
    public final RTextView tvMusicOff;

    /** 音乐开 */
    public final RTextView tvMusicOn;

    /** 音效关 */
    public final RTextView tvSoundOff;

    /** 音效开 */
    public final RTextView tvSoundOn;

    private ActivitySettingsBinding(RelativeLayout rootView, ImageView ivBack, RTextView tvMusicOff,
            RTextView tvMusicOn, RTextView tvSoundOff, RTextView tvSoundOn) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvMusicOff = tvMusicOff;
        this.tvMusicOn = tvMusicOn;
        this.tvSoundOff = tvSoundOff;
        this.tvSoundOn = tvSoundOn;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are ignored until the caller places
        // it.
        return bind(inflater.inflate(R.layout.activity_settings, null, false));
    }

    public static ActivitySettingsBinding bind(View rootView) {
        int id;
        // id holds the lookup in progress, so a break names the missing view. If tv_music_on is
        // absent, the sound toggles are never checked.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.tv_music_off;
            // The generic lookup casts to RTextView; a view of another class under this id throws
            // ClassCastException.
            RTextView tvMusicOff = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicOff == null) break missingId;

            id = R.id.tv_music_on;
            RTextView tvMusicOn = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicOn == null) break missingId;

            id = R.id.tv_sound_off;
            RTextView tvSoundOff = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundOff == null) break missingId;

            id = R.id.tv_sound_on;
            RTextView tvSoundOn = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundOn == null) break missingId;

            // Reached only when all five lookups succeed.
            return new ActivitySettingsBinding((RelativeLayout) rootView, ivBack, tvMusicOff, tvMusicOn,
                    tvSoundOff, tvSoundOn);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
