/*
 * Shows the account editing page. Its only actions are going back and opening DeleteAccountDialog.
 * It loads no data, so its binding is paired with a bare BasePresenter, and all wiring happens in
 * initView after the base setup.
 */
package com.garvetec.pad.ui.activity;

import android.view.View;

import com.garvetec.pad.databinding.ActivityEditAccountBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.ui.dialog.DeleteAccountDialog;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.base.IContract;

/**
 * 编辑账户页
 */
public class EditAccountActivity extends BaseActivity<ActivityEditAccountBinding, IContract, BasePresenter<IContract>> {

    @Override
    public BasePresenter<IContract> initPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView() {
        super.initView();

        // 返回
        getBinding().ivBack.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                finish();
            }
        });

        // 注销账户
        getBinding().tvDeleteAccount.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // The dialog is attached through the support fragment manager. This page only
                // opens it and does not react to its outcome, so any change to deletion behaviour
                // belongs in the dialog.
                DeleteAccountDialog dialog = new DeleteAccountDialog();
                dialog.show(getSupportFragmentManager());
            }
        });
    }
}
