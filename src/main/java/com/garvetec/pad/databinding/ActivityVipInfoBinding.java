/*
 * Binds the membership info layout. inflate parses the layout with no parent. bind resolves the
 * back button, avatar, nickname, info text and renew button into final fields. The first missing
 * id ends the lookups and throws with that id's name, so a returned binding always has every field
 * set.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.ruffian.library.RTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 会员信息页绑定。
 * 布局 {@code R.layout.activity_vip_info}
 */
public final class ActivityVipInfoBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 头像 */
    public final CircleImageView ivUserImg;

    /** 会员信息 */
    public final TextView tvInfo;

    /** 续费按钮 */
    public final RTextView tvRenew;

    /** 昵称 */
    public final TextView tvUsername;

    /**
     * Private, so every instance comes from bind with all views already checked for null.
     */
    private ActivityVipInfoBinding(RelativeLayout rootView, ImageView ivBack, CircleImageView ivUserImg,
            TextView tvInfo, RTextView tvRenew, TextView tvUsername) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivUserImg = ivUserImg;
        this.tvInfo = tvInfo;
        this.tvRenew = tvRenew;
        this.tvUsername = tvUsername;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityVipInfoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_vip_info, null, false));
    }

    /**
     * findChildViewById looks among the root's children and their descendants, so these views may
     * sit at any depth below the root, but not at the root itself.
     */
    public static ActivityVipInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            // The target type is a circular image view; the generic lookup casts on assignment, so
            // a plain ImageView with this id would throw ClassCastException here.
            id = R.id.iv_user_img;
            CircleImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImg == null) break missingId;

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) break missingId;

            id = R.id.tv_renew;
            RTextView tvRenew = ViewBindings.findChildViewById(rootView, id);
            if (tvRenew == null) break missingId;

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) break missingId;

            return new ActivityVipInfoBinding((RelativeLayout) rootView, ivBack, ivUserImg, tvInfo, tvRenew,
                    tvUsername);
        }
        // id names the first lookup that came back null.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
