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
 * 反馈与帮助页绑定。
 * 布局 {@code R.layout.activity_feedback}
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts it to RelativeLayout, so the
     * layout's top element must stay a RelativeLayout.
     */
    private final RelativeLayout rootView;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 即刻来电按钮 */
    public final RTextView tvCall;

    /**
     * Private, so instances exist only through bind, which never passes null.
     */
    private ActivityFeedbackBinding(RelativeLayout rootView, ImageView ivBack, RTextView tvCall) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvCall = tvCall;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes are not applied.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds by hand, so the parent still supplies layout params. true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFeedbackBinding bind(View rootView) {
        int id;
        // The last assigned ID is the one reported when a view is missing.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.tv_call;
            RTextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) break missingId;

            return new ActivityFeedbackBinding((RelativeLayout) rootView, ivBack, tvCall);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
