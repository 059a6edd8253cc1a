/*
 * Sells a membership through QR-code payment. The user picks the llPayWechat or llPayAlipay row,
 * and tvPay asks the presenter for a code image with that choice and saleId. receiverCodeImage
 * then swaps the picker for the QR code, keeps orderNo and queries the payment status. Each
 * unsettled status reply schedules message 1 one second later, which queries again with the same
 * orderNo, so polling is a chain of single requests with at most one pending at a time. onDestroy
 * removes the pending message to end the chain.
 */
package com.garvetec.pad.ui.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.garvetec.pad.R;
import com.garvetec.pad.bean.PayCodeBean;
import com.garvetec.pad.contract.PaymentDialogInterface;
import com.garvetec.pad.databinding.DialogPaymentBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.presenter.PaymentDialogPresenter;
import com.u2tzjtne.lib_base.base.BaseDialog;
import com.u2tzjtne.lib_base.util.QRCodeUtils;
import com.u2tzjtne.lib_base.util.ToastUtils;

/**
 * Description: 支付弹窗
 */
public class PaymentDialog extends BaseDialog<DialogPaymentBinding, PaymentDialogInterface, PaymentDialogPresenter> implements PaymentDialogInterface {

    /**
     * Starts false and only setPayBg changes it, so tapping tvPay before picking a row sends
     * false.
     */
    private boolean isWX;

    /**
     * Set only in initData, so it stays 0 when no arguments are given.
     */
    private int saleId;
    /**
     * Set from the code-image reply; the first status query and every repeated poll read this
     * field.
     */
    private String orderNo;

    // 轮询支付状态
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The message carries no data, so the current orderNo is read at the moment the
            // message is handled.
            if (msg.what == 1) {
                getPresenter().getPayStatus(orderNo);
            }
        }
    };

    @Override
    public PaymentDialogPresenter initPresenter() {
        return new PaymentDialogPresenter();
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

        getBinding().llPayWechat.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);

                setPayBg(true);
            }
        });

        getBinding().llPayAlipay.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);

                setPayBg(false);
            }
        });

        getBinding().tvPay.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);

                getPresenter().getCodeImage(isWX, saleId);
            }
        });

    }

    /**
     * Exactly one row gets the selected shape, and the other row has its background cleared.
     */
    private void setPayBg(boolean isWX) {
        this.isWX = isWX;
        if (isWX) {
            getBinding().llPayWechat.setBackgroundResource(R.drawable.shape_pay_bg_selected);
            getBinding().llPayAlipay.setBackground(null);
        } else {
            getBinding().llPayAlipay.setBackgroundResource(R.drawable.shape_pay_bg_selected);
            getBinding().llPayWechat.setBackground(null);
        }
    }

    @Override
    public void initData() {
        super.initData();

        if (getArguments() != null) {

            saleId = getArguments().getInt("saleId");
            // getInt returns 0 for a missing key. So salePrice 30 shows "¥30     确认支付", and a
            // missing price shows "¥0     确认支付".
            int salePrice = getArguments().getInt("salePrice");

            getBinding().tvPay.setText("¥" + salePrice + "     确认支付");

        }

    }

    @Override
    public void receiverCodeImage(PayCodeBean bean) {
        if (bean != null) {
            // On a null reply these views stay visible, so tvPay can be tapped again to request a
            // new code.
            getBinding().tvPay.setVisibility(View.GONE);
            getBinding().llPayOption.setVisibility(View.GONE);
            getBinding().tvTitle.setText("手机扫码支付");
            getBinding().llQrcode.setVisibility(View.VISIBLE);

            orderNo = bean.orderNo;

            QRCodeUtils.createQRCodeImage(bean.codeImageUrl, getBinding().ivQrCode);

            // The first status query runs at once; later ones are scheduled from
            // receiverPayStatus.
            getPresenter().getPayStatus(orderNo);

        } else {
            ToastUtils.s("获取支付二维码失败！");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // However the dialog was closed, dropping pending what=1 messages stops polling. The
        // presenter is detached by now, so no later reply schedules another.
        handler.removeMessages(1);
    }

    @Override
    public void receiverPayStatus(int status) {
        // 1 closes the dialog, which also stops polling. 2 stops polling but leaves the QR code
        // open. Any other value polls again after 1 s.
        if (status == 1) {
            ToastUtils.s("支付成功！");
            dismiss();
        } else if (status == 2) {
            ToastUtils.s("支付失败！");
        } else {
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

}
