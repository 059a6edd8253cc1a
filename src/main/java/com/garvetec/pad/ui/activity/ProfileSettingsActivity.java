/*
 * Edits the user's nickname, sex and birthday and submits them. All edits go into one bean in
 * profileInfoBean. initData creates it empty and requests the saved profile, and
 * receiverProfileInfo swaps in the loaded bean and fills the views. The text watcher, the sex
 * toggles and the date picker write straight into whichever bean is current, and submit sends that
 * bean. A successful submit closes the screen.
 */
package com.garvetec.pad.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.garvetec.pad.R;
import com.garvetec.pad.bean.UserInfoBean;
import com.garvetec.pad.contract.ProfileSettingsActivityInterface;
import com.garvetec.pad.databinding.ActivityProfileSettingsBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.presenter.ProfileSettingsActivityPresenter;
import com.loper7.date_time_picker.dialog.CardDatePickerDialog;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.util.DateUtils;
import com.u2tzjtne.lib_base.util.LogUtils;
import com.u2tzjtne.lib_base.util.ToastUtils;

public class ProfileSettingsActivity extends BaseActivity<ActivityProfileSettingsBinding, ProfileSettingsActivityInterface, ProfileSettingsActivityPresenter> implements ProfileSettingsActivityInterface {
    /**
     * Built on the first birthday tap and reused for later taps.
     */
    private CardDatePickerDialog dialog;
    /**
     * Shared by every listener; replaced when the profile loads, so edits made before then go to
     * the empty bean and are lost.
     */
    private UserInfoBean.ResultBean profileInfoBean;


    @Override
    public ProfileSettingsActivityPresenter initPresenter() {
        return new ProfileSettingsActivityPresenter();
    }

    @Override
    public void initView() {
        super.initView();

        getBinding().ivBack.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                finish();
            }
        });
        getBinding().etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires when receiverProfileInfo sets the loaded nickname, which writes the
                // same value back into the new bean.
                profileInfoBean.nickname = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        getBinding().tvSubmit.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                // Sends the whole bean, including fields never touched on this screen.
                getPresenter().submitProfile(profileInfoBean);
            }
        });
        getBinding().tvBirthday.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                showDatePicker();
            }
        });
        getBinding().tvBoy.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                getBinding().tvBoy.setBackgroundColorNormal(getResources().getColor(R.color.toggle_bg_enable));
                getBinding().tvGirl.setBackgroundColorNormal(getResources().getColor(R.color.white));
                // Boy is stored as "1" and girl as "2"; the two buttons swap highlight colors.
                profileInfoBean.sex = "1";
            }
        });
        getBinding().tvGirl.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                getBinding().tvGirl.setBackgroundColorNormal(getResources().getColor(R.color.toggle_bg_enable));
                getBinding().tvBoy.setBackgroundColorNormal(getResources().getColor(R.color.white));
                profileInfoBean.sex = "2";
            }
        });
    }

    /**
     * Opens the birthday picker at the stored date, or at now if it is empty or cannot be read as
     * yyyy-MM-dd.
     */
    private void showDatePicker() {
        Long birthday = null;
        if (!TextUtils.isEmpty(profileInfoBean.birthday)) {
            birthday = DateUtils.INSTANCE.conversionTime(profileInfoBean.birthday, "yyyy-MM-dd");
        }
        if (birthday == null) {
            birthday = System.currentTimeMillis();
        }
        // Default and maximum times are fixed when the dialog is first built, so later openings
        // ignore later birthday changes.
        if (dialog == null) {
            dialog = new CardDatePickerDialog.Builder(this)
                    .setTitle("选择生日")
                    .setDefaultTime(birthday)
                    .setMaxTime(System.currentTimeMillis())
                    .showBackNow(false)
                    .setDisplayType(0, 1, 2)
                    .setOnChoose("确定", aLong -> {
                        LogUtils.d("当前选择时间：" + aLong);
                        // Stores the pick as yyyy-MM-dd text and shows that same text.
                        profileInfoBean.birthday = DateUtils.INSTANCE.conversionTime(aLong, "yyyy-MM-dd");
                        getBinding().tvBirthday.setText(profileInfoBean.birthday);
                        // The picker callback needs a return value; the chosen date is already
                        // stored.
                        return null;
                    })
                    .build();
        }
        // Prevents a second show while the dialog is already open.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // An empty bean first, so listeners never write into null before the profile loads.
        profileInfoBean = new UserInfoBean.ResultBean();
        getPresenter().getProfileInfo();
    }

    @Override
    public void receiverProfileInfo(UserInfoBean.ResultBean data) {
        if (data != null) {
            profileInfoBean = data;
            getBinding().etNickname.setText(data.nickname);
            getBinding().tvBirthday.setText(data.birthday);
            // Any value but "1", null included, highlights girl.
            if ("1".equals(profileInfoBean.sex)) {
                getBinding().tvBoy.setBackgroundColorNormal(getResources().getColor(R.color.toggle_bg_enable));
                getBinding().tvGirl.setBackgroundColorNormal(getResources().getColor(R.color.white));
            } else {
                getBinding().tvGirl.setBackgroundColorNormal(getResources().getColor(R.color.toggle_bg_enable));
                getBinding().tvBoy.setBackgroundColorNormal(getResources().getColor(R.color.white));
            }
        } else {
            // On failure the empty bean stays, so a submit sends blank fields.
            ToastUtils.s("获取用户信息失败！");
        }
    }

    @Override
    public void receiverSubmit(boolean status) {
        if (status) {
            ToastUtils.s("更新成功");
            // Closes only on success; on failure the edits stay for another try.
            finish();
        } else {
            ToastUtils.s("更新失败，请重试！");
        }
    }
}
