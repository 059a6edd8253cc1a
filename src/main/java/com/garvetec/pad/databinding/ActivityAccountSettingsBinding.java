/*
 * View binding for the account settings page. It pairs the layout root with nine child views of
 * three kinds: images (one of them round), plain text and RTextView buttons. inflate creates the
 * layout without a parent and calls bind. bind resolves each id in declaration order, and the
 * first id not found ends the labeled block so that the exception names it. A bind that returns
 * has set every field to a non-null view.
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
 * 账户设置页绑定。
 * 布局 {@code R.layout.activity_account_settings}
 */
public final class ActivityAccountSettingsBinding implements ViewBinding {
    /**
     * Root handed to bind and returned by getRoot; bind casts it to RelativeLayout without a
     * check.
     */
    private final RelativeLayout rootView;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 头像 */
    public final CircleImageView ivUserImg;

    /** 生日 */
    public final TextView tvAge;

    /** 编辑账号按钮 */
    public final RTextView tvEditAccount;

    /** 退出账号按钮 */
    public final RTextView tvExitAccount;

    /** 手机号 */
    public final TextView tvLeftAccount;

    /** 个人资料按钮 */
    public final RTextView tvProfileSettings;

    /** 账户 */
    public final TextView tvRightAccount;

    /** 昵称 */
    public final TextView tvUsername;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityAccountSettingsBinding(RelativeLayout rootView, ImageView ivBack,
            CircleImageView ivUserImg, TextView tvAge, RTextView tvEditAccount, RTextView tvExitAccount,
            TextView tvLeftAccount, RTextView tvProfileSettings, TextView tvRightAccount,
            TextView tvUsername) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivUserImg = ivUserImg;
        this.tvAge = tvAge;
        this.tvEditAccount = tvEditAccount;
        this.tvExitAccount = tvExitAccount;
        this.tvLeftAccount = tvLeftAccount;
        this.tvProfileSettings = tvProfileSettings;
        this.tvRightAccount = tvRightAccount;
        this.tvUsername = tvUsername;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityAccountSettingsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are dropped until the caller adds
        // getRoot to a container.
        return bind(inflater.inflate(R.layout.activity_account_settings, null, false));
    }

    public static ActivityAccountSettingsBinding bind(View rootView) {
        int id;
        // The label lets any failed lookup jump straight to the throw below, while id still holds
        // that lookup's id.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.iv_user_img;
            // findChildViewById is generic, so the view found is cast to the variable's type. A
            // view of another class under this id throws ClassCastException instead of reaching
            // the exception below.
            CircleImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImg == null) break missingId;

            id = R.id.tv_age;
            TextView tvAge = ViewBindings.findChildViewById(rootView, id);
            if (tvAge == null) break missingId;

            id = R.id.tv_edit_account;
            RTextView tvEditAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvEditAccount == null) break missingId;

            id = R.id.tv_exit_account;
            RTextView tvExitAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvExitAccount == null) break missingId;

            id = R.id.tv_left_account;
            TextView tvLeftAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftAccount == null) break missingId;

            id = R.id.tv_profile_settings;
            RTextView tvProfileSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileSettings == null) break missingId;

            id = R.id.tv_right_account;
            TextView tvRightAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvRightAccount == null) break missingId;

            id = R.id.tv_username;
            TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) break missingId;

            // Reached only when all nine lookups succeed.
            return new ActivityAccountSettingsBinding((RelativeLayout) rootView, ivBack, ivUserImg, tvAge,
                    tvEditAccount, tvExitAccount, tvLeftAccount, tvProfileSettings, tvRightAccount,
                    tvUsername);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. If
        // iv_user_img were missing, the message would name iv_user_img, and later ids would not be
        // checked.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
