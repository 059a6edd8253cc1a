/*
 * Checks a code built from option taps. initView hides the close icon and posts
 * TimeLimitEvent(false). initData asks the presenter for the code data, and receiverVerifyData
 * stores it and fills the cells. Each option tap fills the first "?" cell. When the entered text
 * reaches length four it is compared with answerText: a match dismisses, starts TimeLimitService
 * and posts TimeLimitEvent(true), while a mismatch shows a toast and resets the cells.
 */
package com.garvetec.pad.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.garvetec.pad.bean.ParentVerifyCodeBean;
import com.garvetec.pad.contract.ParentVerifyDialogInterface;
import com.garvetec.pad.databinding.DialogParentVerifyBinding;
import com.garvetec.pad.event.TimeLimitEvent;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.presenter.ParentVerifyDialogPresenter;
import com.garvetec.pad.service.TimeLimitService;
import com.u2tzjtne.lib_base.base.BaseDialog;
import com.u2tzjtne.lib_base.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 家长验证弹窗
 */
public class ParentVerifyDialog extends BaseDialog<DialogParentVerifyBinding, ParentVerifyDialogInterface, ParentVerifyDialogPresenter> implements ParentVerifyDialogInterface {

    /**
     * Null until receiverVerifyData runs; both the option listener and resetUI read it.
     */
    private ParentVerifyCodeBean verifyCodeBean;

    private final SoundClickListener onClickListener = new SoundClickListener() {
        @Override
        public void onClick(View v) {
            super.onClick(v);

            TextView tvOption = (TextView) v;

            String optionText = tvOption.getText().toString();

            String inputText = fillInput(optionText);

            // Cells still showing "?" are not counted, so the length grows with each tap. For
            // example, with optList ["3","7","1","5"] the cells start as 3 ? ? ?. Tapping 7, then
            // 5, then 1 returns "37", then "375", then "3751", and only that last call compares.
            if (inputText.length() == 4) {
                if (inputText.equals(verifyCodeBean.result.answerText)) {
                    dismiss();
                    TimeLimitService.start(getContext());
                    EventBus.getDefault().post(new TimeLimitEvent(true));
                } else {
                    ToastUtils.s("验证失败，请重试！");
                    resetUI();
                }
            }
        }
    };

    @Override
    public ParentVerifyDialogPresenter initPresenter() {
        return new ParentVerifyDialogPresenter();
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

        // With the icon hidden, its listener above cannot be reached by tapping.
        getBinding().ivClose.setVisibility(View.GONE);

        getBinding().tvOption0.setOnClickListener(onClickListener);
        getBinding().tvOption1.setOnClickListener(onClickListener);
        getBinding().tvOption2.setOnClickListener(onClickListener);

        EventBus.getDefault().post(new TimeLimitEvent(false));
    }

    /**
     * 将文字填入第一个“?”位置，并返回当前拼接的输入内容
     */
    private String fillInput(String text) {
        // Walks llInput's TextView children in order. Only the first "?" met is replaced, and
        // every non-"?" text is appended, so later "?" cells add nothing. If no "?" is left,
        // nothing is replaced and the joined text is returned.
        StringBuilder stringBuilder = new StringBuilder();
        boolean isFirstBlank = true;
        for (int i = 0; i < getBinding().llInput.getChildCount(); i++) {
            View view = getBinding().llInput.getChildAt(i);
            if (view instanceof TextView) {
                TextView child = (TextView) view;
                if ("?".equals(child.getText().toString())) {
                    if (isFirstBlank) {
                        child.setText(text);
                        stringBuilder.append(child.getText());
                        isFirstBlank = false;
                    }
                } else {
                    stringBuilder.append(child.getText());
                }
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void initData() {
        super.initData();

        getPresenter().getVerifyCodeData();
    }

    @Override
    public void receiverVerifyData(ParentVerifyCodeBean bean) {

        verifyCodeBean = bean;

        resetUI();
    }

    private void resetUI() {

        // optList needs at least four entries: index 0 is the fixed first cell and indexes 1 to 3
        // label the options. Option labels stay after taps, so one option can fill several cells.
        getBinding().tvInput0.setText(verifyCodeBean.result.optList.get(0));
        getBinding().tvInput1.setText("?");
        getBinding().tvInput2.setText("?");
        getBinding().tvInput3.setText("?");

        getBinding().tvOption0.setText(verifyCodeBean.result.optList.get(1));
        getBinding().tvOption1.setText(verifyCodeBean.result.optList.get(2));
        getBinding().tvOption2.setText(verifyCodeBean.result.optList.get(3));

    }


}
