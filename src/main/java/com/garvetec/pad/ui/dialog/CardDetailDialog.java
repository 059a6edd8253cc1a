/*
 * Shows one card image in a dialog. initData reads the cardUrl argument, turns it into a file URL
 * through HttpUrls.getFileUrl, and lets Glide load it into ivImg. The close icon only dismisses.
 */
package com.garvetec.pad.ui.dialog;

import android.view.View;

import com.bumptech.glide.Glide;
import com.garvetec.pad.databinding.DialogCardDetailBinding;
import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.listener.SoundClickListener;
import com.u2tzjtne.lib_base.base.BaseDialog;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.base.IContract;

/**
 * Description: 卡牌详情弹窗
 */
public class CardDetailDialog extends BaseDialog<DialogCardDetailBinding, IContract, BasePresenter<IContract>> {

    @Override
    public BasePresenter<IContract> initPresenter() {
        // The dialog never calls its presenter, so a plain BasePresenter is enough to satisfy the
        // base dialog's type parameters.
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

    }

    @Override
    public void initData() {
        super.initData();

        // With no arguments nothing is loaded, and ivImg keeps whatever the layout gives it.
        if (getArguments() != null) {
            String cardUrl = getArguments().getString("cardUrl");

            Glide.with(requireContext()).load(HttpUrls.getFileUrl(cardUrl)).into(getBinding().ivImg);

        }

    }

}
