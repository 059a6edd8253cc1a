/*
 * Binds the dialog_privacy layout, whose root is a LinearLayout, to four final public fields:
 * agree and reject buttons, a content text and a title. inflate builds the view tree and passes it
 * to bind, which either returns a complete binding or throws for the first view it cannot find.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.ruffian.library.RTextView;

/**
 * 隐私政策确认弹窗绑定。
 * 布局 {@code R.layout.dialog_privacy}
 */
public final class DialogPrivacyBinding implements ViewBinding {
    /**
     * Unlike most dialog bindings, this root is a LinearLayout; bind's cast would throw
     * ClassCastException if the layout root changed class.
     */
    private final LinearLayout rootView;

    /** 同意按钮 */
    public final RTextView tvAgree;

    /** 隐私政策内容文本 */
    public final TextView tvContent;

    /** 拒绝按钮 */
    public final RTextView tvReject;

    /** 标题 */
    public final TextView tvTitle;

    private DialogPrivacyBinding(LinearLayout rootView, RTextView tvAgree, TextView tvContent, RTextView tvReject,
            TextView tvTitle) {
        this.rootView = rootView;
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvReject = tvReject;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never lets the inflater attach; when attachToParent is true, the root is added
     * through parent.addView, so parent must be non-null.
     */
    public static DialogPrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPrivacyBinding bind(View rootView) {
        int id;
        // The lookups run in the order tv_agree, tv_content, tv_reject, tv_title, and the first
        // null breaks out with id still set to that view's id.
        missingId: {
            id = R.id.tv_agree;
            RTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
            if (tvAgree == null) break missingId;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) break missingId;

            id = R.id.tv_reject;
            RTextView tvReject = ViewBindings.findChildViewById(rootView, id);
            if (tvReject == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // Construction happens only after all four views are found, so no field of the binding
            // is ever null.
            return new DialogPrivacyBinding((LinearLayout) rootView, tvAgree, tvContent, tvReject, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
