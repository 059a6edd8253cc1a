/*
 * Confirms account deletion. tvOk asks DeleteAccountPresenter to delete the account, and the
 * presenter answers through receiverStatus. On success the stored token and user id are cleared
 * and the app restarts. On failure a toast is shown and the dialog stays open, so tvOk can be
 * tapped again.
 */
package com.garvetec.pad.ui.dialog;

import android.view.View;

import com.garvetec.pad.contract.DeleteAccountInterface;
import com.garvetec.pad.databinding.DialogDeleteAccountBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.presenter.DeleteAccountPresenter;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BaseDialog;
import com.u2tzjtne.lib_base.util.AppUtils;
import com.u2tzjtne.lib_base.util.ToastUtils;

/**
 * Description: 注销账号弹窗
 */
public class DeleteAccountDialog extends BaseDialog<DialogDeleteAccountBinding, DeleteAccountInterface, DeleteAccountPresenter> implements DeleteAccountInterface {

    @Override
    public DeleteAccountPresenter initPresenter() {
        return new DeleteAccountPresenter();
    }

    @Override
    public void initView() {
        super.initView();

        getBinding().tvOk.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                getPresenter().deleteAccount();
            }
        });

        getBinding().tvCancel.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Cancel only dismisses; no presenter call is made.
                dismiss();
            }
        });

    }

    @Override
    public void receiverStatus(boolean status) {
        if (status) {
            // Both values are written before restartApp, which is the last call, so they are
            // already stored when the restart begins. The dialog is not dismissed first.
            SPHelper.setToken("");
            SPHelper.setUserId(0);
            AppUtils.restartApp(requireContext());
        } else {
            ToastUtils.s("删除失败，请重试！");
        }
    }

}
