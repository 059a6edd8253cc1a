/*
 * Personal center: a header with avatar and nickname, and menu rows that each open another screen.
 * Each onResume asks the presenter for user info, and receiverUserInfo fills the header and sets
 * isVip. The VIP row reads isVip when clicked to choose between the member-info screen and the
 * membership screen, so the choice depends on whether the latest answer has already arrived.
 */
package com.garvetec.pad.ui.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.UserInfoBean;
import com.garvetec.pad.contract.UserInfoInterface;
import com.garvetec.pad.databinding.ActivityMineBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.presenter.UserInfoPresenter;
import com.u2tzjtne.lib_base.base.BaseActivity;

/**
 * 个人中心
 */
public class MineActivity extends BaseActivity<ActivityMineBinding, UserInfoInterface, UserInfoPresenter>
        implements UserInfoInterface {

    /**
     * Starts false and is set only by receiverUserInfo, which only ever sets it to true.
     */
    private boolean isVip;

    @Override
    public UserInfoPresenter initPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void initView() {
        super.initView();

        //返回首页
        getBinding().ivBack.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                finish();
            }
        });

        //进入关于页面
        getBinding().llAbout.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(AboutActivity.class, false);
            }
        });

        //点击跳转到会员中心
        getBinding().llVip.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // The choice is made at click time, so a tap before any user info arrives opens
                // VipActivity.
                if (isVip) {
                    startActivity(VipInfoActivity.class, false);
                } else {
                    startActivity(VipActivity.class, false);
                }
            }
        });

        //点击跳转到我的卡片
        getBinding().llCard.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(MyCardActivity.class, false);
            }
        });

        //跳转到账户设置
        getBinding().llAccount.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(AccountSettingsActivity.class, false);
            }
        });

        //跳转到设置
        getBinding().llSetting.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(SettingsActivity.class, false);
            }
        });

        //跳转到时间管理
        getBinding().llTime.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(TimeLimitActivity.class, false);
            }
        });

        //跳转到意见反馈
        getBinding().llFeedback.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(FeedbackActivity.class, false);
            }
        });

        //跳条到程序版本
        getBinding().llVersion.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(AppVersionActivity.class, false);
            }
        });
    }

    @Override
    protected void onResume() {
        // Refetched on every resume, so the header reflects changes made on the screens opened
        // from here.
        super.onResume();

        //请求用户信息
        getPresenter().getUserInfo();
    }

    @Override
    public void receiverUserInfo(UserInfoBean userInfoBean) {
        // The avatar is reset before the null check, while a null answer leaves the nickname as it
        // was.
        getBinding().ivUserImg.setImageDrawable(getDrawable(R.drawable.ic_default_user_img));

        if (userInfoBean != null) {
            // Only the exact string "1" marks the user as a member.
            if ("1".equals(userInfoBean.result.memberStatus)) {
                isVip = true;
            }
            getBinding().tvUsername.setText(userInfoBean.result.nickname);

            // If the image URL fails to load, the default avatar is shown.
            Glide.with(this)
                    .load(userInfoBean.result.imgUrl)
                    .error(R.drawable.ic_default_user_img)
                    .into(getBinding().ivUserImg);
        }
    }

}
