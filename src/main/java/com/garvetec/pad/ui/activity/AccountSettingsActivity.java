/*
 * Shows the signed-in user's account summary and links to account editing, profile settings and
 * sign-out. Every onResume asks UserInfoPresenter for user info. The presenter answers through
 * receiverUserInfo, which fills the phone, nickname, birthday and avatar views. Because the fetch
 * runs on resume, the page also refreshes on returning from EditAccountActivity or
 * ProfileSettingsActivity.
 */
package com.garvetec.pad.ui.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.UserInfoBean;
import com.garvetec.pad.contract.UserInfoInterface;
import com.garvetec.pad.databinding.ActivityAccountSettingsBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.presenter.UserInfoPresenter;
import com.garvetec.pad.ui.dialog.ExitAccountDialog;
import com.u2tzjtne.lib_base.base.BaseActivity;

/**
 * 账户设置页
 */
public class AccountSettingsActivity extends BaseActivity<ActivityAccountSettingsBinding, UserInfoInterface, UserInfoPresenter> implements UserInfoInterface {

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

        // 编辑账号
        getBinding().tvEditAccount.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(EditAccountActivity.class, false);
            }
        });

        // 退出账号
        getBinding().tvExitAccount.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ExitAccountDialog dialog = new ExitAccountDialog();
                // The dialog is attached through the support fragment manager. This activity only
                // opens it and does not act on its outcome.
                dialog.show(getSupportFragmentManager());
            }
        });

        // 个人资料
        getBinding().tvProfileSettings.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(ProfileSettingsActivity.class, false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on resume, rather than once at startup, keeps the fields current after child
        // pages change the profile.
        getPresenter().getUserInfo();
    }

    @Override
    public void receiverUserInfo(UserInfoBean data) {
        // data.result is read without a check, so the presenter must deliver a bean with a result.
        // The phone fills two views: bare on the left and with an account prefix on the right.
        getBinding().tvLeftAccount.setText(data.result.phone);
        getBinding().tvRightAccount.setText("账户: " + data.result.phone);
        getBinding().tvUsername.setText(data.result.nickname);
        getBinding().tvAge.setText("生日: " + data.result.birthday);
        // If the avatar URL is null or fails to load, Glide shows the default user drawable
        // instead.
        Glide.with(this)
                .load(data.result.imgUrl)
                .error(R.drawable.ic_default_user_img)
                .into(getBinding().ivUserImg);
    }
}
