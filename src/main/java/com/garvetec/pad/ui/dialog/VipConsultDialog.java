/*
 * VIP consultation dialog with no data of its own, so it uses the plain base presenter. The close
 * button dismisses it, and the call button only shows a toast while the dialog stays open.
 */
package com.garvetec.pad.ui.dialog;

import android.view.View;

import com.garvetec.pad.databinding.DialogVipConsultBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.u2tzjtne.lib_base.base.BaseDialog;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.base.IContract;
import com.u2tzjtne.lib_base.util.ToastUtils;

/**
 * VIP咨询弹窗
 */
public class VipConsultDialog extends BaseDialog<DialogVipConsultBinding, IContract, BasePresenter<IContract>> {

    @Override
    public BasePresenter<IContract> initPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().ivClose.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                dismiss();
            }
        });
        getBinding().tvCall.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // No call is placed; the dialog stays open.
                ToastUtils.s("功能开发中...");
            }
        });
    }

}
