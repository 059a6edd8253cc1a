/*
 * Shows the signed-in user's name, avatar and membership end time from UserInfoPresenter, with a
 * renew button that opens VipActivity. initData requests the user info, and receiverUserInfo fills
 * the views when the presenter calls back.
 */
package com.garvetec.pad.ui.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.UserInfoBean;
import com.garvetec.pad.contract.UserInfoInterface;
import com.garvetec.pad.databinding.ActivityVipInfoBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.presenter.UserInfoPresenter;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.util.ToastUtils;

public class VipInfoActivity extends BaseActivity<ActivityVipInfoBinding, UserInfoInterface, UserInfoPresenter> implements UserInfoInterface {

    @Override
    public UserInfoPresenter initPresenter() {
        return new UserInfoPresenter();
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

        // 续费
        getBinding().tvRenew.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(VipActivity.class, false);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().getUserInfo();
    }

    @Override
    public void receiverUserInfo(UserInfoBean bean) {
        // A null bean closes the screen with a failure toast, and no views are filled.
        if(bean == null) {
            ToastUtils.s("获取用户信息失败！");
            finish();
            return;
        }

        getBinding().tvUsername.setText(bean.result.nickname);

        // If the avatar URL fails to load, Glide shows the bundled default user image instead.
        Glide.with(this).load(bean.result.imgUrl).error(R.drawable.ic_default_user_img).into(getBinding().ivUserImg);

        // The server's end time goes into a fixed gold-member message exactly as received, with no
        // reformatting.
        getBinding().tvInfo.setText("尊贵的黄金会员用户\n您的会员将于" + bean.result.memberEndTime + "过期");
    }
}
