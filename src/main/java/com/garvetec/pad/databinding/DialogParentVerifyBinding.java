/*
 * Binds the dialog_parent_verify layout to typed, final public fields: a close icon, an input
 * container, four indexed input views, three indexed option views and a title. inflate resolves to
 * bind, and bind either returns a fully populated binding or throws. The fields are assigned once
 * in the private constructor and never change, so callers may cache them for the lifetime of the
 * dialog view.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.ruffian.library.RTextView;

/**
 * 家长身份验证弹窗 ViewBinding。
 * 布局 {@code R.layout.dialog_parent_verify}
 */
public final class DialogParentVerifyBinding implements ViewBinding {
    /**
     * Holds the same object that bind received, narrowed to RelativeLayout by the cast at
     * construction; getRoot returns it without a further cast.
     */
    private final RelativeLayout rootView;

    /** 关闭按钮图标 */
    public final ImageView ivClose;

    /** 输入区域容器 */
    public final LinearLayout llInput;

    /** 输入框/显示位 0 */
    public final TextView tvInput0;

    /** 输入框/显示位 1 */
    public final TextView tvInput1;

    /** 输入框/显示位 2 */
    public final TextView tvInput2;

    /** 输入框/显示位 3 */
    public final TextView tvInput3;

    /** 选项按钮 0 */
    public final TextView tvOption0;

    /** 选项按钮 1 */
    public final TextView tvOption1;

    /** 选项按钮 2 */
    public final TextView tvOption2;

    /** 弹窗标题 */
    public final RTextView tvTitle;

    /**
     * Only bind calls this constructor, and only after all ten lookups succeeded, so every field
     * it stores is non-null.
     */
    private DialogParentVerifyBinding(RelativeLayout rootView, ImageView ivClose, LinearLayout llInput,
            TextView tvInput0, TextView tvInput1, TextView tvInput2, TextView tvInput3, TextView tvOption0,
            TextView tvOption1, TextView tvOption2, RTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llInput = llInput;
        this.tvInput0 = tvInput0;
        this.tvInput1 = tvInput1;
        this.tvInput2 = tvInput2;
        this.tvInput3 = tvInput3;
        this.tvOption0 = tvOption0;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, nothing is attached, and the root gets no layout params from a parent
     * container.
     */
    public static DialogParentVerifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only for layout params; attaching happens separately
     * below. This keeps the returned root equal to the layout's own root rather than the parent.
     */
    public static DialogParentVerifyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_parent_verify, parent, false);
        // A null parent with attachToParent true would throw NullPointerException here, before any
        // binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ten lookups run in a fixed order, and the first one that returns null ends the search.
     * Later views are never looked up.
     */
    public static DialogParentVerifyBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;

            id = R.id.ll_input;
            LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
            if (llInput == null) break missingId;

            id = R.id.tv_input_0;
            TextView tvInput0 = ViewBindings.findChildViewById(rootView, id);
            if (tvInput0 == null) break missingId;

            id = R.id.tv_input_1;
            TextView tvInput1 = ViewBindings.findChildViewById(rootView, id);
            if (tvInput1 == null) break missingId;

            id = R.id.tv_input_2;
            TextView tvInput2 = ViewBindings.findChildViewById(rootView, id);
            if (tvInput2 == null) break missingId;

            id = R.id.tv_input_3;
            TextView tvInput3 = ViewBindings.findChildViewById(rootView, id);
            if (tvInput3 == null) break missingId;

            id = R.id.tv_option_0;
            TextView tvOption0 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption0 == null) break missingId;

            id = R.id.tv_option_1;
            TextView tvOption1 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption1 == null) break missingId;

            id = R.id.tv_option_2;
            TextView tvOption2 = ViewBindings.findChildViewById(rootView, id);
            if (tvOption2 == null) break missingId;

            id = R.id.tv_title;
            // The lookup is generic, so assigning to an RTextView inserts a cast: a view of
            // another class under tv_title throws ClassCastException instead of the
            // NullPointerException below.
            RTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            return new DialogParentVerifyBinding((RelativeLayout) rootView, ivClose, llInput, tvInput0, tvInput1,
                    tvInput2, tvInput3, tvOption0, tvOption1, tvOption2, tvTitle);
        }
        // getResourceName yields a name of the form package:type/entry for the id that broke out,
        // which tells a maintainer which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
