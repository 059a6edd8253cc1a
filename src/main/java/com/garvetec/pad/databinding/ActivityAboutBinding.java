/*
 * View binding for the about page. inflate builds the layout with no parent and passes its root to
 * bind, which finds the five image buttons by id and wraps them together with the root. The
 * lookups run in a fixed order and stop at the first missing view, which a NullPointerException
 * then names by resource name.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;

/**
 * 关于我们页绑定。
 * 布局 {@code R.layout.activity_about}
 */
public final class ActivityAboutBinding implements ViewBinding {
    /**
     * The layout root, cast without a check in bind; a root that isn't a RelativeLayout fails
     * there with ClassCastException.
     */
    private final RelativeLayout rootView;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 荣誉证书入口 */
    public final ImageView ivHonor;

    /** 隐私政策入口 */
    public final ImageView ivPrivacy;

    /** 付费协议入口 */
    public final ImageView ivStory;

    /** 用户服务协议入口 */
    public final ImageView ivUser;

    private ActivityAboutBinding(RelativeLayout rootView, ImageView ivBack, ImageView ivHonor,
            ImageView ivPrivacy, ImageView ivStory, ImageView ivUser) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHonor = ivHonor;
        this.ivPrivacy = ivPrivacy;
        this.ivStory = ivStory;
        this.ivUser = ivUser;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied; the caller attaches
        // getRoot to its own container.
        return bind(inflater.inflate(R.layout.activity_about, null, false));
    }

    public static ActivityAboutBinding bind(View rootView) {
        int id;
        // id holds the id being looked up, so a break leaves it naming the missing view. For
        // example, with iv_back present and iv_honor absent, the message names iv_honor.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.iv_honor;
            ImageView ivHonor = ViewBindings.findChildViewById(rootView, id);
            if (ivHonor == null) break missingId;

            id = R.id.iv_privacy;
            ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivacy == null) break missingId;

            id = R.id.iv_story;
            ImageView ivStory = ViewBindings.findChildViewById(rootView, id);
            if (ivStory == null) break missingId;

            id = R.id.iv_user;
            ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) break missingId;

            // Reached only when all five lookups have found a view.
            return new ActivityAboutBinding((RelativeLayout) rootView, ivBack, ivHonor, ivPrivacy, ivStory,
                    ivUser);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
