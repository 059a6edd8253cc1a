/*
 * Phone-number login screen with a verification code. getCode validates the phone and asks the
 * presenter to send a code; receiverGetCodeStatus then starts a 60-second countdown on the code
 * button. login validates the phone and code and asks the presenter to log in; receiverLoginStatus
 * opens the home screen on success or shows the error text. mCountDownTimer is shared by countDown
 * and the onStop and onDestroy hooks. Opening the screen with the isReLogin extra clears the
 * stored token and user id first.
 */
package com.garvetec.pad.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.garvetec.pad.R;
import com.garvetec.pad.contract.LoginActivityInterface;
import com.garvetec.pad.databinding.ActivityLoginBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.presenter.LoginActivityPresenter;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.util.ToastUtils;

/**
 * 登陆
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginActivityInterface, LoginActivityPresenter>
        implements LoginActivityInterface {

    //倒计时器
    private CountDownTimer mCountDownTimer;

    @Override
    public LoginActivityPresenter initPresenter() {
        return new LoginActivityPresenter();
    }

    @Override
    public void initView() {
        super.initView();

        //获取验证码
        getBinding().tvGetCode.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                getCode();
            }
        });

        //登陆
        getBinding().tvLogin.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                login();
            }
        });

        //跳转回首页
        getBinding().llHome.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // Opens the home screen and finishes this one, so Back does not return to login.
                startActivity(HomeActivity.class, false);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        //重新登陆逻辑
        boolean isReLogin = getIntent().getBooleanExtra("isReLogin", false);
        // For a re-login, the token is cleared to an empty string and the user id to 0 before any
        // request is made.
        if (isReLogin) {
            SPHelper.setToken("");
            SPHelper.setUserId(0);
        }
    }

    //获取验证码
    private void getCode() {
        if (getBinding().etPhone.getText() == null) {
            return;
        }

        String phone = getBinding().etPhone.getText().toString();
        // Only the length is checked here, so any 11-character input reaches the presenter.
        if (phone.length() != 11) {
            ToastUtils.s("请输入正确的手机号码！");
            return;
        }

        getPresenter().getCode(phone);
    }

    //注册/登陆
    private void login() {
        //获取手机号码
        String phone = getBinding().etPhone.getText().toString();
        // The checks run in order (empty phone, phone length, empty code), and the first failure
        // shows a toast and stops.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.s("请输入手机号！");
            return;
        }
        if (phone.length() != 11) {
            ToastUtils.s("请输入正确的手机号！");
            return;
        }

        //获取验证码
        String code = getBinding().etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.s("请输入验证码！");
            return;
        }

        getPresenter().login(phone, code);
    }

    @Override
    public void receiverLoginStatus(boolean loginStatus, String errorInfo) {
        if (loginStatus) {
            // The second argument of startActivity is passed as true here and false for the plain
            // home link above.
            startActivity(HomeActivity.class, true);
        } else {
            ToastUtils.s(errorInfo);
        }
    }

    @Override
    public void receiverGetCodeStatus(boolean getCode, String errorInfo) {
        if (getCode) {
            countDown();
        } else {
            ToastUtils.s(errorInfo);
        }
    }

    /**
     * 获取验证码倒计时
     */
    private void countDown() {
        // Runs for 60000 ms and ticks every 1000 ms. The label shows whole seconds, with integer
        // division truncating: 59500 ms remaining shows "59s".
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getBinding().tvGetCode.setEnabled(false);
                getBinding().tvGetCode.setText(millisUntilFinished / 1000 + "s");
                getBinding().tvGetCode.setTextColor(getResources().getColor(R.color.text_get_code_disable));
            }

            @Override
            public void onFinish() {
                // Re-enables the button and shows the re-request label once the minute is up.
                getBinding().tvGetCode.setEnabled(true);
                getBinding().tvGetCode.setText("重新获取");
                getBinding().tvGetCode.setTextColor(getResources().getColor(R.color.text_get_code_enable));
            }
        }.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mCountDownTimer != null) {
            // Calling onFinish directly restores the enabled button and its label when the screen
            // stops; it does not cancel the timer, which only onDestroy does.
            mCountDownTimer.onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            // Cancelling stops further ticks from touching the binding after the activity is
            // destroyed.
            mCountDownTimer.cancel();
        }
    }
}
