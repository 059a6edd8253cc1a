package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
     * Root of the inflated layout, returned by getRoot. bind casts it to RelativeLayout, so the
     * layout's top element must stay a RelativeLayout.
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

    /**
     * Private, so instances exist only through bind, which never passes null.
     */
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

    /**
     * Inflates with no parent, so the root's layout_* attributes are not applied.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds by hand, so the parent still supplies layout params. true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingsBinding bind(View rootView) {
        int id;
        // The last assigned ID is the one reported when a view is missing.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.tv_music_off;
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

            return new ActivitySettingsBinding((RelativeLayout) rootView, ivBack, tvMusicOff, tvMusicOn,
                    tvSoundOff, tvSoundOn);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
