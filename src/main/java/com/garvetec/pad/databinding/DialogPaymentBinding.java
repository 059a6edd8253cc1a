/*
 * Binds the dialog_payment layout to typed, final public fields covering close, QR image,
 * payment-option containers, a pay button, texts and a background view. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up all ten views in order and either
 * builds the binding or throws, naming the first missing id. After construction, the fields are
 * fixed references into that single view tree.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.ruffian.library.RTextView;

/**
 * 支付弹窗绑定。
 * 布局 {@code R.layout.dialog_payment}
 */
public final class DialogPaymentBinding implements ViewBinding {
    /**
     * bind casts the root view to RelativeLayout before construction, so a layout whose root has
     * another class cannot produce this binding.
     */
    private final RelativeLayout rootView;

    /** 关闭按钮 */
    public final ImageView ivClose;

    /** 二维码图片 */
    public final ImageView ivQrCode;

    /** 选择支付宝支付 */
    public final LinearLayout llPayAlipay;

    /** 支付方式选择区域 */
    public final LinearLayout llPayOption;

    /** 选择微信支付 */
    public final LinearLayout llPayWechat;

    /** 二维码展示区域 */
    public final LinearLayout llQrcode;

    /** 支付按钮 */
    public final RTextView tvPay;

    /** 优惠提示 */
    public final TextView tvSaleTip;

    /** 标题 */
    public final TextView tvTitle;

    /** 背景 */
    public final View viewBg;

    /**
     * Reached only from the successful end of bind, so none of these arguments can be null.
     */
    private DialogPaymentBinding(RelativeLayout rootView, ImageView ivClose, ImageView ivQrCode,
            LinearLayout llPayAlipay, LinearLayout llPayOption, LinearLayout llPayWechat, LinearLayout llQrcode,
            RTextView tvPay, TextView tvSaleTip, TextView tvTitle, View viewBg) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivQrCode = ivQrCode;
        this.llPayAlipay = llPayAlipay;
        this.llPayOption = llPayOption;
        this.llPayWechat = llPayWechat;
        this.llQrcode = llQrcode;
        this.tvPay = tvPay;
        this.tvSaleTip = tvSaleTip;
        this.tvTitle = tvTitle;
        this.viewBg = viewBg;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root is neither attached nor given layout params from a
     * container.
     */
    public static DialogPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the root is added to parent after inflation, and parent must then
     * be non-null. The returned binding still roots at the inflated view, not at parent.
     */
    public static DialogPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups follow the field order. For example, if ll_pay_option is missing, the search
     * stops there, and ll_pay_wechat and the rest are not searched.
     */
    public static DialogPaymentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) break missingId;

            id = R.id.iv_qr_code;
            ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) break missingId;

            id = R.id.ll_pay_alipay;
            LinearLayout llPayAlipay = ViewBindings.findChildViewById(rootView, id);
            if (llPayAlipay == null) break missingId;

            id = R.id.ll_pay_option;
            LinearLayout llPayOption = ViewBindings.findChildViewById(rootView, id);
            if (llPayOption == null) break missingId;

            id = R.id.ll_pay_wechat;
            LinearLayout llPayWechat = ViewBindings.findChildViewById(rootView, id);
            if (llPayWechat == null) break missingId;

            id = R.id.ll_qrcode;
            LinearLayout llQrcode = ViewBindings.findChildViewById(rootView, id);
            if (llQrcode == null) break missingId;

            // The result is assigned to an RTextView, so a plain TextView under tv_pay fails with
            // ClassCastException rather than a missing-view error.
            id = R.id.tv_pay;
            RTextView tvPay = ViewBindings.findChildViewById(rootView, id);
            if (tvPay == null) break missingId;

            id = R.id.tv_sale_tip;
            TextView tvSaleTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleTip == null) break missingId;

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;

            // Because the local is typed as View, any view class with this id is accepted, unlike
            // the typed lookups above.
            id = R.id.view_bg;
            View viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) break missingId;

            return new DialogPaymentBinding((RelativeLayout) rootView, ivClose, ivQrCode, llPayAlipay, llPayOption,
                    llPayWechat, llQrcode, tvPay, tvSaleTip, tvTitle, viewBg);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null, so the
        // message identifies exactly that view.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
