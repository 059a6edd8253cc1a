package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
    /**
     * Root of the inflated layout, returned by getRoot. bind casts it to RelativeLayout, so the
     * layout's top element must stay a RelativeLayout.
     */
    private final RelativeLayout rootView;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 时长选择条 */
    public final BubbleSeekBar seekTime;

    /**
     * Private, so instances exist only through bind, which never passes null.
     */
    private ActivityTimeLimitBinding(RelativeLayout rootView, ImageView ivBack, BubbleSeekBar seekTime) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.seekTime = seekTime;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes are not applied.
     */
    public static ActivityTimeLimitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTimeLimitBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds by hand, so the parent still supplies layout params. true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_time_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTimeLimitBinding bind(View rootView) {
        int id;
        // The last assigned ID is the one reported when a view is missing.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.seek_time;
            BubbleSeekBar seekTime = ViewBindings.findChildViewById(rootView, id);
            if (seekTime == null) break missingId;

            return new ActivityTimeLimitBinding((RelativeLayout) rootView, ivBack, seekTime);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
