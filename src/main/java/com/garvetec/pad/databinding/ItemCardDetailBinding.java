/*
 * Binds the item_card_detail layout, rooted at a LinearLayout, to a cover image and a title text.
 * inflate builds the tree, optionally adds it to a parent, and hands the root to bind, which
 * returns a binding only when both views are present.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;

/**
 * 卡片详情列表项 Binding。
 * 布局 {@code R.layout.item_card_detail}
 */
public final class ItemCardDetailBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the binding requires that root class.
     */
    private final LinearLayout rootView;

    /** 封面图 */
    public final ImageView ivCover;

    /** 标题 */
    public final TextView tvTitle;

    private ItemCardDetailBinding(LinearLayout rootView, ImageView ivCover, TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCardDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params during inflation; attaching happens afterwards and only when
     * attachToParent is true, so parent must then be non-null.
     */
    public static ItemCardDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_card_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCardDetailBinding bind(View rootView) {
        int id;
        // iv_cover is looked up first; if it is missing, the break leaves id at R.id.iv_cover and
        // tv_title is never searched.
        missingId: {
            id = R.id.iv_cover;
            ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // Reached only when both lookups succeeded.
            return new ItemCardDetailBinding((LinearLayout) rootView, ivCover, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
