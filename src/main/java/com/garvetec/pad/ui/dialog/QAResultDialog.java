/*
 * Shows the result of a question round. initData reads a pass flag and a video id from the
 * arguments, sets the title and star images to match, and asks the presenter for the result cards;
 * receiverQAResult then fills in the name, description and image of the first card. Closing after
 * a pass while a login token is stored asks the presenter to save that card, and the dialog only
 * closes when receiverSaveCardStatus reports back. The replay button closes the dialog and posts
 * an event for a listener elsewhere to act on.
 */
package com.garvetec.pad.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.garvetec.pad.bean.QAResultBean;
import com.garvetec.pad.contract.QAResultDialogInterface;
import com.garvetec.pad.databinding.DialogQaResultBinding;
import com.garvetec.pad.event.QAReplayEvent;
import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.presenter.QAResultDialogPresenter;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BaseDialog;
import com.u2tzjtne.lib_base.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 问答界面-答题结果弹窗
 */
public class QAResultDialog extends BaseDialog<DialogQaResultBinding, QAResultDialogInterface, QAResultDialogPresenter> implements QAResultDialogInterface {
    /**
     * Set in initData before configView and before the request, so both the title and the choice
     * of colored or gray image in receiverQAResult depend on it.
     */
    private boolean isPass;
    /**
     * Id of the first result card, filled in by receiverQAResult and passed to saveCard when the
     * dialog is closed after a pass.
     */
    private int cardId;

    @Override
    public QAResultDialogPresenter initPresenter() {
        return new QAResultDialogPresenter();
    }

    @Override
    public void initView() {
        super.initView();
        getBinding().ivClose.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                if (isPass) {
                    // With no token the card is not saved and the dialog just closes; with a
                    // token, the dismiss happens later in receiverSaveCardStatus.
                    if (TextUtils.isEmpty(SPHelper.getToken())) {
                        dismiss();
                    } else {
                        getPresenter().saveCard(cardId);
                    }
                } else {
                    dismiss();
                }
            }
        });
        getBinding().ivReplay.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                dismiss();
                // Posted after dismiss, and the event carries no data.
                EventBus.getDefault().post(new QAReplayEvent());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Without arguments nothing is configured or requested, so the layout keeps its defaults.
        if (getArguments() != null) {
            isPass = getArguments().getBoolean("isPass");
            int videoId = getArguments().getInt("videoId");
            // Runs before the request so the title and stars show while the card data loads.
            configView();
            getPresenter().getQAResult(videoId);
        }
    }

    private void configView() {
        if (isPass) {
            getBinding().tvTitle.setText("恭喜，闯关成功！");
            getBinding().ivStar.setVisibility(View.VISIBLE);
            getBinding().ivStarBg.setVisibility(View.VISIBLE);
        } else {
            getBinding().tvTitle.setText("还差一点！");
            getBinding().ivStar.setVisibility(View.GONE);
            getBinding().ivStarBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void receiverQAResult(QAResultBean resultBean) {
        // A null bean, a null list and an empty list are all treated as failure, which closes the
        // dialog and shows a toast.
        if (resultBean != null && resultBean.result != null && resultBean.result.size() > 0) {
            cardId = resultBean.result.get(0).id;
            getBinding().tvName.setText(resultBean.result.get(0).cardLabel);
            getBinding().tvDesc.setText(resultBean.result.get(0).remark);
            String imageUrl;
            if (isPass) {
                imageUrl = HttpUrls.getFileUrl(resultBean.result.get(0).smallImg);
            } else {
                imageUrl = HttpUrls.getFileUrl(resultBean.result.get(0).smallImgGray);
            }
            Glide.with(requireActivity())
                    .load(imageUrl)
                    .into(getBinding().ivImage);
        } else {
            dismiss();
            ToastUtils.s("获取卡片信息失败！");
        }
    }

    @Override
    public void receiverSaveCardStatus(boolean status) {
        // Closes whether or not the save succeeded; only the toast text differs.
        dismiss();
        if (status) {
            ToastUtils.s("卡片已保存！");
        } else {
            ToastUtils.s("卡片保存失败！");
        }
    }

}
