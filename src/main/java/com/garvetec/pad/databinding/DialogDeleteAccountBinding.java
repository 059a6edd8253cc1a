/*
 * Binds the delete account confirmation dialog layout, whose root is a LinearLayout. inflate
 * parses the layout with no parent. bind resolves the cancel and confirm buttons by id, cancel
 * first, and throws naming the first one missing.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.ruffian.library.RTextView;

/**
 * 注销账户确认弹窗绑定。
 * 布局 {@code R.layout.dialog_delete_account}
 */
public final class DialogDeleteAccountBinding implements ViewBinding {
    private final LinearLayout rootView;

    /** 取消按钮 */
    public final RTextView tvCancel;

    /** 确定按钮 */
    public final RTextView tvOk;

    private DialogDeleteAccountBinding(LinearLayout rootView, RTextView tvCancel, RTextView tvOk) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    /**
     * The return type is narrowed to LinearLayout, so callers can use layout methods without
     * casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDeleteAccountBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_delete_account, null, false));
    }

    public static DialogDeleteAccountBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_cancel;
            RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;

            id = R.id.tv_ok;
            RTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) break missingId;

            // The cast requires the root of the layout to be a LinearLayout; a different root type
            // throws ClassCastException here.
            return new DialogDeleteAccountBinding((LinearLayout) rootView, tvCancel, tvOk);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
