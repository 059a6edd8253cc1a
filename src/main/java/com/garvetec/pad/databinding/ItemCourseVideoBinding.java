/*
 * Binds the item_course_video layout, rooted at a RelativeLayout, to a cover image, a status image
 * and a title text. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up the three views in order and returns a binding only when all three exist, otherwise it
 * throws, naming the first missing id.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;

/**
 * 课程视频 Item Binding。
 * 布局 {@code R.layout.item_course_video}
 */
public final class ItemCourseVideoBinding implements ViewBinding {
    /**
     * Set from bind's cast of the root, so a root that is not a RelativeLayout fails with
     * ClassCastException.
     */
    private final RelativeLayout rootView;

    /** 视频封面图 */
    public final ImageView ivCover;

    /** 状态图标 */
    public final ImageView ivStatus;

    /** 视频标题 */
    public final TextView tvTitle;

    private ItemCourseVideoBinding(RelativeLayout rootView, ImageView ivCover, ImageView ivStatus, TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivStatus = ivStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemCourseVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach; attaching is done by hand when attachToParent is true,
     * which requires a non-null parent.
     */
    public static ItemCourseVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_course_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCourseVideoBinding bind(View rootView) {
        int id;
        // The order is iv_cover, iv_status, tv_title. For example, a missing iv_status leaves id
        // at R.id.iv_status, and tv_title goes unsearched.
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) break missingId;

            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // Every argument is non-null here, because any null lookup has already broken out of
            // the block.
            return new ItemCourseVideoBinding((RelativeLayout) rootView, ivCover, ivStatus, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
