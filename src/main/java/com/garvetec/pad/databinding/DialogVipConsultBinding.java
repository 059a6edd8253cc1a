/*
 * Binds the dialog_vip_consult layout to six final public fields: close and head images, a call
 * button, content and title texts, and a background view. The inflate overloads inflate the layout
 * and pass its root to bind. bind checks all six views in order and either returns a complete
 * binding or throws for the first one missing.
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
 * VIP 咨询弹窗。
 * 布局 {@code R.layout.dialog_vip_consult}
 */
public final class DialogVipConsultBinding implements ViewBinding {
    /**
     * Assigned from bind's cast of the given root, so any root that is not a RelativeLayout fails
     * with ClassCastException.
     */
    private final RelativeLayout rootView;

    /** 关闭按钮 */
    public final ImageView ivClose;

    /** 头像 */
    public final ImageView ivHead;

    /** 咨询按钮 */
    public final RTextView tvCall;

    /** 内容文本 */
    public final TextView tvContent;

    /** 标题 */
    public final TextView tvTitle;

    /** 背景 */
    public final View viewBg;

    /**
     * Called only from bind after each lookup returned non-null.
     */
    private DialogVipConsultBinding(RelativeLayout rootView, ImageView ivClose, ImageView ivHead, RTextView tvCall,
            TextView tvContent, TextView tvTitle, View viewBg) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.tvCall = tvCall;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogVipConsultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; attachToParent true makes this method call
     * parent.addView, so parent may be null only when attachToParent is false.
     */
    public static DialogVipConsultBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_vip_consult, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is written before its lookup, so if tv_call is missing, the break leaves id equal to
     * R.id.tv_call and the message names it.
     */
    public static DialogVipConsultBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) break missingId;

            id = R.id.tv_call;
            RTextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) break missingId;

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // Declared as plain View, so this lookup matches any view class under view_bg.
            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) break missingId;

            // Building the binding only after all lookups have passed keeps every public field
            // non-null.
            return new DialogVipConsultBinding((RelativeLayout) rootView, ivClose, ivHead, tvCall, tvContent,
                    tvTitle, viewBg);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
