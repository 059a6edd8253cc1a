/*
 * Confirms logout in the same shape as DeleteAccountDialog. tvOk calls the presenter's logout, and
 * receiverLogoutStatus gets the result. Success clears the stored token and user id and restarts
 * the app without dismissing first. Failure shows a retry toast and keeps the dialog open.
 */
package com.garvetec.pad.ui.dialog;

import android.view.View;

import com.garvetec.pad.contract.ExitAccountDialogInterface;
import com.garvetec.pad.databinding.DialogExitAccountBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.presenter.ExitAccountDialogPresenter;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BaseDialog;
import com.u2tzjtne.lib_base.util.AppUtils;
import com.u2tzjtne.lib_base.util.ToastUtils;

/**
 * Description: 退出登录弹窗
 */
public class ExitAccountDialog extends BaseDialog<DialogExitAccountBinding, ExitAccountDialogInterface, ExitAccountDialogPresenter> implements ExitAccountDialogInterface {

    @Override
    public ExitAccountDialogPresenter initPresenter() {
        return new ExitAccountDialogPresenter();
    }

    @Override
    public void initView() {
        super.initView();

        getBinding().tvOk.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                getPresenter().logout();
            }
        });

        getBinding().tvCancel.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; logout is never requested, so the stored token and user
                // id stay as they are.
                super.onClick(v);

                dismiss();
            }
        });

    }

    @Override
    public void receiverLogoutStatus(boolean status) {
        if (status) {
            // Token and user id are written before restartApp is called, so both are already
            // stored when the restart begins.
            SPHelper.setToken("");
            SPHelper.setUserId(0);
            AppUtils.restartApp(requireContext());
        } else {
            ToastUtils.s("请重试哦！");
        }
    }

}
