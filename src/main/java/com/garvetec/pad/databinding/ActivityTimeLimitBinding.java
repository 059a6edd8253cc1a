/*
 * Binds the time limit layout to typed fields. inflate parses the layout with no parent. bind
 * looks up the back button and then the duration seek bar by id, and stops at the first one
 * missing. getRoot returns the cast root for setContentView or a dialog.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.xw.repo.BubbleSeekBar;

/**
 * 时间限制页绑定。
 * 布局 {@code R.layout.activity_time_limit}
 */
public final class ActivityTimeLimitBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 时长选择条 */
    public final BubbleSeekBar seekTime;

    private ActivityTimeLimitBinding(RelativeLayout rootView, ImageView ivBack, BubbleSeekBar seekTime) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.seekTime = seekTime;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityTimeLimitBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_time_limit, null, false));
    }

    /**
     * Lookups run in field order, and each one sets id first, so when both views are missing the
     * exception names iv_back only.
     */
    public static ActivityTimeLimitBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.seek_time;
            BubbleSeekBar seekTime = ViewBindings.findChildViewById(rootView, id);
            if (seekTime == null) break missingId;

            // Reached only once both views are non-null; the cast assumes the top element of the
            // layout is a RelativeLayout.
            return new ActivityTimeLimitBinding((RelativeLayout) rootView, ivBack, seekTime);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
