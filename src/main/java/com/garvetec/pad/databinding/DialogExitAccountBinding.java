/*
 * Wraps an inflated dialog_exit_account view tree and exposes its four required child views as
 * final public fields. The inflate overloads end in bind, or a caller can pass an already inflated
 * root to bind directly. bind resolves every view once and fails fast, so a binding that gets
 * built never holds a null view.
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
import com.ruffian.library.RTextView;

/**
 * 退出账号确认弹窗绑定。
 * 布局 {@code R.layout.dialog_exit_account}
 */
public final class DialogExitAccountBinding implements ViewBinding {
    /**
     * bind casts the given root to RelativeLayout, so a root of any other class fails with
     * ClassCastException before a binding exists.
     */
    private final RelativeLayout rootView;

    /** 提示图标 */
    public final ImageView ivTip;

    /** 取消按钮 */
    public final RTextView tvCancel;

    /** 确定按钮 */
    public final RTextView tvOk;

    /** 提示文案 */
    public final TextView tvTip;

    private DialogExitAccountBinding(RelativeLayout rootView, ImageView ivTip, RTextView tvCancel, RTextView tvOk,
            TextView tvTip) {
        this.rootView = rootView;
        this.ivTip = ivTip;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
        this.tvTip = tvTip;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogExitAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToParent false, so the parent only supplies layout params,
     * and the root is then added by hand; parent must be non-null whenever attachToParent is true.
     */
    public static DialogExitAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_exit_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogExitAccountBinding bind(View rootView) {
        int id;
        // Each id is stored before its lookup, so after a break the variable still holds the
        // missing one. For example, if tv_ok is absent, the exception names tv_ok and tv_tip is
        // never searched.
        missingId: {
            id = R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) break missingId;

            id = R.id.tv_cancel;
            RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;

            id = R.id.tv_ok;
            RTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) break missingId;

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) break missingId;

            return new DialogExitAccountBinding((RelativeLayout) rootView, ivTip, tvCancel, tvOk, tvTip);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
