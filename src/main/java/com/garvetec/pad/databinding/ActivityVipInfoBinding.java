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
import com.ruffian.library.RTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 会员信息页绑定。
 * 布局 {@code R.layout.activity_vip_info}
 */
public final class ActivityVipInfoBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts it to RelativeLayout, so the
     * layout's top element must stay a RelativeLayout.
     */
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
     * Private, so instances exist only through bind, which never passes null.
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

    /**
     * Inflates with no parent, so the root's layout_* attributes are not applied.
     */
    public static ActivityVipInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVipInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds by hand, so the parent still supplies layout params. true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_vip_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVipInfoBinding bind(View rootView) {
        int id;
        // The last assigned ID is the one reported when a view is missing.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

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
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
