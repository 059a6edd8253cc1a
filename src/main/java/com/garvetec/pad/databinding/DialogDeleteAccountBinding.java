package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
    /**
     * Root of the inflated layout, returned by getRoot. bind casts it to LinearLayout, so the
     * layout's top element must stay a LinearLayout.
     */
    private final LinearLayout rootView;

    /** 取消按钮 */
    public final RTextView tvCancel;

    /** 确定按钮 */
    public final RTextView tvOk;

    /**
     * Private, so instances exist only through bind, which never passes null.
     */
    private DialogDeleteAccountBinding(LinearLayout rootView, RTextView tvCancel, RTextView tvOk) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvOk = tvOk;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes are not applied.
     */
    public static DialogDeleteAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds by hand, so the parent still supplies layout params. true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDeleteAccountBinding bind(View rootView) {
        int id;
        // The last assigned ID is the one reported when a view is missing.
        missingId: {
            id = R.id.tv_cancel;
            RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) break missingId;

            id = R.id.tv_ok;
            RTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) break missingId;

            return new DialogDeleteAccountBinding((LinearLayout) rootView, tvCancel, tvOk);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
