/*
 * Shows the privacy notice with one underlined, colored, clickable range that opens
 * ProtocolActivity on the bundled yinsi.html asset. tvAgree and tvReject both dismiss and then
 * post PrivacyStatusEvent with true or false. getPosArray picks the range for the loaded text, and
 * getClickableSpan applies three spans over it.
 */
package com.garvetec.pad.ui.dialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.garvetec.pad.R;
import com.garvetec.pad.databinding.DialogPrivacyBinding;
import com.garvetec.pad.event.PrivacyStatusEvent;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.ui.activity.ProtocolActivity;
import com.u2tzjtne.lib_base.base.BaseDialog;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.base.IContract;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 隐私声明弹窗
 */
public class PrivacyDialog extends BaseDialog<DialogPrivacyBinding, IContract, BasePresenter<IContract>> {

    @Override
    public void initView() {
        super.initView();

        getBinding().tvContent.setText(getClickableSpan());
        // Without LinkMovementMethod, taps on the text are not passed to the ClickableSpan, and
        // the link does nothing.
        getBinding().tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        getBinding().tvAgree.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                dismiss();
                EventBus.getDefault().post(new PrivacyStatusEvent(true));
            }
        });

        getBinding().tvReject.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                dismiss();
                EventBus.getDefault().post(new PrivacyStatusEvent(false));
            }
        });

    }

    /**
     * 设置可点击文字，点击打开隐私声明页面
     */
    private SpannableString getClickableSpan() {

        // The string is read both here and in getPosArray. Both reads resolve the same resource,
        // so the offsets match the text being styled.
        int[] posArray = getPosArray();

        SpannableString spanString = new SpannableString(requireContext().getResources().getString(R.string.dialog_msg_privacy));

        // End offsets are exclusive. The range 28 to 32 covers the four characters checked in
        // getPosArray, and 67 to 80 covers thirteen. setSpan throws if the text is shorter than
        // the end offset.
        spanString.setSpan(new UnderlineSpan(), posArray[0], posArray[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ProtocolActivity.start(getActivity(), "file:///android_asset/yinsi.html", "隐私声明");
            }
        }, posArray[0], posArray[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanString.setSpan(new ForegroundColorSpan(requireContext().getResources().getColor(R.color.color_text_blue)), posArray[0], posArray[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    /**
     * 链接文字在提示文案中的起止位置
     */
    private int[] getPosArray() {

        int[] posArray = new int[2];

        String text = requireContext().getResources().getString(R.string.dialog_msg_privacy);
        // Chosen by the translation that is loaded: the Chinese text gets the first pair and the
        // default text the second, whatever the device's country.
        if (text.startsWith("隐私声明", 28)) {
            // startsWith returns false rather than throwing when the offset is past the end, so
            // any text shorter than 28 characters takes the second pair.
            posArray[0] = 28;
            posArray[1] = 32;
        } else {
            posArray[0] = 67;
            posArray[1] = 80;
        }
        return posArray;
    }

    @Override
    public BasePresenter<IContract> initPresenter() {
        return new BasePresenter<>();
    }

}
