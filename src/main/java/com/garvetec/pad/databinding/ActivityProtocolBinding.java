/*
 * View binding for the protocol page. Unlike the other pages, its root is a LinearLayout; bind
 * finds the back button, the title and the WebView in that order. inflate builds the layout
 * without a parent and hands it to bind. The first missing view is reported in a
 * NullPointerException.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;

/**
 * 协议页绑定。
 * 布局 {@code R.layout.activity_protocol}
 */
public final class ActivityProtocolBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts it to LinearLayout without a check, so another root type
     * throws ClassCastException.
     */
    private final LinearLayout rootView;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 标题 */
    public final TextView tvTitle;

    /** 协议网页 */
    public final WebView webView;

    private ActivityProtocolBinding(LinearLayout rootView, ImageView ivBack, TextView tvTitle,
            WebView webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityProtocolBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are dropped until the caller adds it to a
        // container.
        return bind(inflater.inflate(R.layout.activity_protocol, null, false));
    }

    public static ActivityProtocolBinding bind(View rootView) {
        int id;
        // id names the current lookup, so a break reports exactly the view that was not found.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missingId;

            // Reached only when all three lookups succeed.
            return new ActivityProtocolBinding((LinearLayout) rootView, ivBack, tvTitle, webView);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
