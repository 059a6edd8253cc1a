/*
 * View binding for the edit account page: bind finds the back button and the delete-account
 * RTextView and wraps them with the root. inflate creates the layout without a parent before
 * binding. A missing view throws NullPointerException with its resource name.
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
 * 编辑账户页绑定。
 * 布局 {@code R.layout.activity_edit_account}
 */
public final class ActivityEditAccountBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts it to RelativeLayout without a check.
     */
    private final RelativeLayout rootView;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 注销账户按钮 */
    public final RTextView tvDeleteAccount;

    private ActivityEditAccountBinding(RelativeLayout rootView, ImageView ivBack, RTextView tvDeleteAccount) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvDeleteAccount = tvDeleteAccount;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityEditAccountBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_edit_account, null, false));
    }

    public static ActivityEditAccountBinding bind(View rootView) {
        int id;
        // Lookups run in order; the first one that fails breaks out with id still set to it.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.tv_delete_account;
            // The generic lookup casts to RTextView, so a view of another class under this id
            // throws ClassCastException.
            RTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccount == null) break missingId;

            return new ActivityEditAccountBinding((RelativeLayout) rootView, ivBack, tvDeleteAccount);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
