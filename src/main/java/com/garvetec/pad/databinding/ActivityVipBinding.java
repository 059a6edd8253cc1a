/*
 * Binds the membership purchase layout. inflate parses it with no parent, and bind resolves its
 * buttons, plan list, scroll container and submit button into final fields. Lookups run one after
 * another inside a labeled block. The first null breaks out, and an exception naming that id is
 * thrown. Callers therefore get a binding with every field set, or an exception.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.ruffian.library.RTextView;

/**
 * 开通会员页绑定。
 * 布局 {@code R.layout.activity_vip}
 */
public final class ActivityVipBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 会员咨询按钮 */
    public final ImageView ivConsult;

    /** 返回顶部按钮 */
    public final ImageView ivGoTop;

    /** 套餐列表 */
    public final RecyclerView rvList;

    /** 滚动容器 */
    public final ScrollView scrollView;

    /** 立即开通按钮 */
    public final RTextView tvSubmit;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityVipBinding(RelativeLayout rootView, ImageView ivBack, ImageView ivConsult,
            ImageView ivGoTop, RecyclerView rvList, ScrollView scrollView, RTextView tvSubmit) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivConsult = ivConsult;
        this.ivGoTop = ivGoTop;
        this.rvList = rvList;
        this.scrollView = scrollView;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityVipBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_vip, null, false));
    }

    /**
     * id is declared outside the labeled block so that after a break it still holds the id whose
     * lookup failed, and the throw below can turn it into a resource name.
     */
    public static ActivityVipBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.iv_consult;
            ImageView ivConsult = ViewBindings.findChildViewById(rootView, id);
            if (ivConsult == null) break missingId;

            id = R.id.iv_go_top;
            ImageView ivGoTop = ViewBindings.findChildViewById(rootView, id);
            if (ivGoTop == null) break missingId;

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) break missingId;

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;

            // Checked last, so a layout missing both the scroll container and the submit button
            // reports scroll_view, not tv_submit.
            id = R.id.tv_submit;
            RTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) break missingId;

            return new ActivityVipBinding((RelativeLayout) rootView, ivBack, ivConsult, ivGoTop, rvList,
                    scrollView, tvSubmit);
        }
        // getResourceName turns the int id into its package:type/name form, which makes the
        // message readable.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
