/*
 * Binds the card detail dialog layout. inflate parses the layout with no parent. bind looks up the
 * close button and the large image, in that order, and throws naming the first one missing.
 * getRoot supplies the view the dialog shows.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;

/**
 * 卡牌详情弹窗绑定。
 * 布局 {@code R.layout.dialog_card_detail}
 */
public final class DialogCardDetailBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /** 关闭按钮 */
    public final ImageView ivClose;

    /** 卡牌大图 */
    public final ImageView ivImg;

    private DialogCardDetailBinding(RelativeLayout rootView, ImageView ivClose, ImageView ivImg) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivImg = ivImg;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogCardDetailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_card_detail, null, false));
    }

    /**
     * Takes a view already inflated elsewhere, such as one returned by a dialog's inflater; the
     * cast below requires its root to be a RelativeLayout.
     */
    public static DialogCardDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;

            id = R.id.iv_img;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) break missingId;

            // Only reached when both lookups found a view.
            return new DialogCardDetailBinding((RelativeLayout) rootView, ivClose, ivImg);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
