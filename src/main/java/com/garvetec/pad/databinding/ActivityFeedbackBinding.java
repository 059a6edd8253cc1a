/*
 * View binding for the feedback and help page: bind finds the back button and the call button and
 * wraps them with the root. inflate creates the layout without a parent first. Whichever view is
 * missing first is named in a NullPointerException.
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
 * 反馈与帮助页绑定。
 * 布局 {@code R.layout.activity_feedback}
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * Layout root; bind casts it to RelativeLayout without a check.
     */
    private final RelativeLayout rootView;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 即刻来电按钮 */
    public final RTextView tvCall;

    private ActivityFeedbackBinding(RelativeLayout rootView, ImageView ivBack, RTextView tvCall) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvCall = tvCall;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        // The null parent means the root's layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false));
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        int id;
        // If iv_back is missing, tv_call is never checked and the message names iv_back.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.tv_call;
            RTextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) break missingId;

            // Built only when both views are found.
            return new ActivityFeedbackBinding((RelativeLayout) rootView, ivBack, tvCall);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
