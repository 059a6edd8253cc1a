/*
 * View binding for the card detail page: bind finds the back button and the card RecyclerView and
 * wraps them with the root. inflate creates the layout without a parent first. A missing view,
 * checked in that order, ends in a NullPointerException naming its id.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;

/**
 * 卡片详情页绑定。
 * 布局 {@code R.layout.activity_card_detail}
 */
public final class ActivityCardDetailBinding implements ViewBinding {
    /**
     * Root given to bind and returned by getRoot; bind casts it to RelativeLayout without a check.
     */
    private final RelativeLayout rootView;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 卡片列表 */
    public final RecyclerView rvList;

    private ActivityCardDetailBinding(RelativeLayout rootView, ImageView ivBack, RecyclerView rvList) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvList = rvList;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityCardDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_card_detail, null, false));
    }

    public static ActivityCardDetailBinding bind(View rootView) {
        int id;
        // If iv_back is absent, rv_list is never looked up, and the message names iv_back.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) break missingId;

            // Reached only when both lookups succeed.
            return new ActivityCardDetailBinding((RelativeLayout) rootView, ivBack, rvList);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
