/*
 * Honor screen with no data of its own: it uses the plain BasePresenter and only wires the back
 * button, which runs SoundClickListener's own onClick and then finishes the activity.
 */
package com.garvetec.pad.ui.activity;

import android.view.View;

import com.garvetec.pad.databinding.ActivityHonorBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.base.IContract;

/**
 * 荣誉
 */
public class HonorActivity extends BaseActivity<ActivityHonorBinding, IContract, BasePresenter<IContract>> {

    @Override
    public BasePresenter<IContract> initPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().ivBack.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                finish();
            }
        });
    }

}
