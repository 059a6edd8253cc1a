/*
 * Shows the feedback and help page with a back button and a call button. It loads no data, so it
 * pairs its binding with a bare BasePresenter, and both handlers are wired in initView after the
 * base setup.
 */
package com.garvetec.pad.ui.activity;

import android.view.View;

import com.garvetec.pad.databinding.ActivityFeedbackBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.base.IContract;
import com.u2tzjtne.lib_base.util.ToastUtils;

/**
 * 反馈与帮助页
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, IContract, BasePresenter<IContract>> {

    @Override
    public BasePresenter<IContract> initPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView() {
        super.initView();

        // Back only finishes this activity, returning to whichever page opened it.
        getBinding().ivBack.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                finish();
            }
        });

        // 即刻来电
        getBinding().tvCall.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // The call button shows a toast saying the feature is in development and places no
                // call.
                ToastUtils.s("功能开发中...");
            }
        });
    }
}
