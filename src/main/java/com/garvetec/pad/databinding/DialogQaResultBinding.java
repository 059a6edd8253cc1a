/*
 * Binds the dialog_qa_result layout to eight final public fields: five images and three texts.
 * Both inflate overloads inflate the layout without letting the inflater attach it, optionally add
 * it to a parent, and then call bind. bind resolves each view in field order and stops at the
 * first one missing, throwing with that view's resource name. As a result, a returned binding
 * always has every field set.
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

/**
 * 问答结果弹窗 ViewBinding。
 * 布局 {@code R.layout.dialog_qa_result}
 */
public final class DialogQaResultBinding implements ViewBinding {
    /**
     * bind narrows the given root to RelativeLayout, so the layout root must stay a RelativeLayout
     * for binding to succeed.
     */
    private final RelativeLayout rootView;

    /** 关闭按钮图标 */
    public final ImageView ivClose;

    /** 结果图片 */
    public final ImageView ivImage;

    /** 重玩按钮图标 */
    public final ImageView ivReplay;

    /** 星星图标 */
    public final ImageView ivStar;

    /** 星星背景图 */
    public final ImageView ivStarBg;

    /** 描述文本 */
    public final TextView tvDesc;

    /** 名称文本 */
    public final TextView tvName;

    /** 标题 */
    public final TextView tvTitle;

    /**
     * Private, so bind is the only path to an instance, and bind reaches it only once all eight
     * views are found.
     */
    private DialogQaResultBinding(RelativeLayout rootView, ImageView ivClose, ImageView ivImage,
            ImageView ivReplay, ImageView ivStar, ImageView ivStarBg, TextView tvDesc, TextView tvName,
            TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.ivReplay = ivReplay;
        this.ivStar = ivStar;
        this.ivStarBg = ivStarBg;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogQaResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent only shapes the root's layout params during inflation; adding to the parent
     * is done after inflation and only when attachToParent is true, which then requires a non-null
     * parent.
     */
    public static DialogQaResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_qa_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No view is stored until every lookup has succeeded, so a failure leaves no partly built
     * binding behind.
     */
    public static DialogQaResultBinding bind(View rootView) {
        int id;
        // For example, if iv_star is missing, id equals R.id.iv_star at the break; iv_star_bg and
        // the three text views are skipped, and the exception names iv_star.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) break missingId;

            id = R.id.iv_replay;
            ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
            if (ivReplay == null) break missingId;

            id = R.id.iv_star;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) break missingId;

            id = R.id.iv_star_bg;
            ImageView ivStarBg = ViewBindings.findChildViewById(rootView, id);
            if (ivStarBg == null) break missingId;

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) break missingId;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // The root cast comes last, so a missing child is reported before a wrong root class
            // would be.
            return new DialogQaResultBinding((RelativeLayout) rootView, ivClose, ivImage, ivReplay, ivStar, ivStarBg,
                    tvDesc, tvName, tvTitle);
        }
        // Resolving the name needs the root's Resources, which turns the numeric id into a
        // readable package:type/entry string.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
