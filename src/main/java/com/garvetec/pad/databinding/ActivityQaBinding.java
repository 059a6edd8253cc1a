/*
 * View binding for the question page. inflate builds the layout without a parent, and bind finds
 * seven views in order: image, side close button, read-aloud button, tip button, countdown ring,
 * answer list and question text. The first missing id ends the search and is named in a
 * NullPointerException. A successful bind leaves every field non-null.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.garvetec.pad.ui.view.CircleTextProgressbar;

/**
 * 答题页绑定。
 * 布局 {@code R.layout.activity_qa}
 */
public final class ActivityQaBinding implements ViewBinding {
    /**
     * Layout root; bind casts it to RelativeLayout without a check.
     */
    private final RelativeLayout rootView;

    /** 题目图片 */
    public final ImageView ivImage;

    /** 侧边关闭按钮 */
    public final ImageView ivSide;

    /** 题目朗读按钮 */
    public final ImageView ivSpeak;

    /** 提示按钮 */
    public final ImageView ivTip;

    /** 倒计时圆环 */
    public final CircleTextProgressbar progressBar;

    /** 选项列表 */
    public final RecyclerView rvAnswer;

    /** 题目 */
    public final TextView tvQuestion;

    private ActivityQaBinding(RelativeLayout rootView, ImageView ivImage, ImageView ivSide, ImageView ivSpeak,
            ImageView ivTip, CircleTextProgressbar progressBar, RecyclerView rvAnswer, TextView tvQuestion) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivSide = ivSide;
        this.ivSpeak = ivSpeak;
        this.ivTip = ivTip;
        this.progressBar = progressBar;
        this.rvAnswer = rvAnswer;
        this.tvQuestion = tvQuestion;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityQaBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not applied; the caller attaches the
        // root.
        return bind(inflater.inflate(R.layout.activity_qa, null, false));
    }

    public static ActivityQaBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so breaking out leaves the failing id for the message.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) break missingId;

            id = R.id.iv_side;
            ImageView ivSide = ViewBindings.findChildViewById(rootView, id);
            if (ivSide == null) break missingId;

            id = R.id.iv_speak;
            ImageView ivSpeak = ViewBindings.findChildViewById(rootView, id);
            if (ivSpeak == null) break missingId;

            id = R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) break missingId;

            id = R.id.progress_bar;
            // The generic lookup casts to CircleTextProgressbar, so a plain view under
            // progress_bar throws ClassCastException instead of reaching the exception below.
            CircleTextProgressbar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) break missingId;

            id = R.id.rv_answer;
            RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
            if (rvAnswer == null) break missingId;

            id = R.id.tv_question;
            TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestion == null) break missingId;

            // Reached only when all seven views are found.
            return new ActivityQaBinding((RelativeLayout) rootView, ivImage, ivSide, ivSpeak, ivTip,
                    progressBar, rvAnswer, tvQuestion);
        }
        // For example, if rv_answer is missing, the message names rv_answer, and tv_question is
        // never checked.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
