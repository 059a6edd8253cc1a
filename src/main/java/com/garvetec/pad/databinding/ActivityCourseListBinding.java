/*
 * View binding for the course list page. inflate creates the layout without a parent, and bind
 * looks up seven views in a fixed order: account avatar, back, background, VIP entry, video list
 * and the two course labels. The first id that is not found ends the labeled block, and the
 * exception names that id's resource. On success, every field refers to a found view.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 课程列表页绑定。
 * 布局 {@code R.layout.activity_course_list}
 */
public final class ActivityCourseListBinding implements ViewBinding {
    /**
     * The layout root; bind casts it to RelativeLayout without a check.
     */
    private final RelativeLayout rootView;

    /** 用户头像入口 */
    public final CircleImageView ivAccount;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 背景图 */
    public final ImageView ivRootBg;

    /** 会员入口 */
    public final ImageView ivVip;

    /** 视频列表 */
    public final RecyclerView rvList;

    /** 课程名称 */
    public final TextView tvCourseName;

    /** 课程类型 */
    public final TextView tvCourseType;

    private ActivityCourseListBinding(RelativeLayout rootView, CircleImageView ivAccount, ImageView ivBack,
            ImageView ivRootBg, ImageView ivVip, RecyclerView rvList, TextView tvCourseName,
            TextView tvCourseType) {
        this.rootView = rootView;
        this.ivAccount = ivAccount;
        this.ivBack = ivBack;
        this.ivRootBg = ivRootBg;
        this.ivVip = ivVip;
        this.rvList = rvList;
        this.tvCourseName = tvCourseName;
        this.tvCourseType = tvCourseType;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityCourseListBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are ignored until the caller places
        // the root.
        return bind(inflater.inflate(R.layout.activity_course_list, null, false));
    }

    public static ActivityCourseListBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it holding the id that failed.
        missingId: {
            id = R.id.iv_account;
            // The generic lookup casts to CircleImageView; a view of another class under
            // iv_account throws ClassCastException here.
            CircleImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivAccount == null) break missingId;

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.iv_root_bg;
            ImageView ivRootBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRootBg == null) break missingId;

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) break missingId;

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) break missingId;

            id = R.id.tv_course_name;
            TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseName == null) break missingId;

            id = R.id.tv_course_type;
            TextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseType == null) break missingId;

            // Reached only when all seven lookups succeed.
            return new ActivityCourseListBinding((RelativeLayout) rootView, ivAccount, ivBack, ivRootBg,
                    ivVip, rvList, tvCourseName, tvCourseType);
        }
        // getResourceName gives the full resource name. For example, a layout without
        // tv_course_type reports that id after the first six views have been found.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
