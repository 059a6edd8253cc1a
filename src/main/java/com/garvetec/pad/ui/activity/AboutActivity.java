/*
 * Shows the about page as a set of links. Back closes the activity, one icon opens HonorActivity,
 * and three icons open ProtocolActivity, each with a page bundled in the app's assets and a title.
 * No server data is loaded, so the binding is paired with a bare BasePresenter, and all wiring
 * happens in initView after the base class's own setup.
 */
package com.garvetec.pad.ui.activity;

import android.view.View;

import com.garvetec.pad.databinding.ActivityAboutBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.base.IContract;

/**
 * 关于我们页
 */
public class AboutActivity extends BaseActivity<ActivityAboutBinding, IContract, BasePresenter<IContract>> {

    @Override
    public BasePresenter<IContract> initPresenter() {
        // No contract callbacks are needed here, so the plain base presenter is enough.
        return new BasePresenter<>();
    }

    @Override
    public void initView() {
        super.initView();

        getBinding().ivBack.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler calls the base listener's onClick before its own action; keep that
                // call first when adding buttons.
                super.onClick(v);
                finish();
            }
        });

        // 跳转到荣誉证书
        getBinding().ivHonor.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(HonorActivity.class, false);
            }
        });

        // 跳转到隐私政策
        getBinding().ivPrivacy.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ProtocolActivity.start(AboutActivity.this, "file:///android_asset/yinsi.html", "隐私声明");
            }
        });

        // 跳转到用户服务协议
        getBinding().ivUser.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ProtocolActivity.start(AboutActivity.this, "file:///android_asset/fuwuxieyi.html", "用户声明");
            }
        });

        // 跳转到付费协议
        getBinding().ivStory.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ProtocolActivity.start(AboutActivity.this, "file:///android_asset/fufeixieyi.html", "付费协议");
            }
        });
    }
}
