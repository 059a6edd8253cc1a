/*
 * Shows the installed version name and, on tap, starts an update check against the UPDATE_VERSION
 * endpoint. The outcome does not come back from that call. It arrives as an UpdateForH5Event on
 * EventBus, handled on the main thread by onMessageEvent, which opens the event's web address in a
 * browser. Delivery needs this activity to be registered with EventBus while it is shown.
 */
package com.garvetec.pad.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garvetec.pad.databinding.ActivityAppVersionBinding;
import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.listener.SoundClickListener;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.base.IContract;
import com.u2tzjtne.lib_base.event.UpdateForH5Event;
import com.u2tzjtne.lib_base.update.UpdateUtils;
import com.u2tzjtne.lib_base.util.AppUtils;
import com.u2tzjtne.lib_base.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * APP检查版本更新页
 */
public class AppVersionActivity extends BaseActivity<ActivityAppVersionBinding, IContract, BasePresenter<IContract>> {

    @Override
    public BasePresenter<IContract> initPresenter() {
        return new BasePresenter<>();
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

        // 显示版本号
        getBinding().tvAppVersion.setText(AppUtils.getVersionName());

        // 检查更新
        getBinding().tvCheckUpdate.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // The activity is passed as the context for the check. Any result reaches this
                // page later through onMessageEvent.
                UpdateUtils.checkUpdate(HttpUrls.UPDATE_VERSION, AppVersionActivity.this);
            }
        });
    }

    /**
     * 收到网页更新事件后，用浏览器打开更新地址
     *
     * @param event 更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateForH5Event event) {
        if (event != null) {
            ToastUtils.s("检查到更新");
            // ACTION_VIEW on the parsed address lets the system choose a browser. Uri.parse throws
            // if webUrl is null, and startActivity throws ActivityNotFoundException if no app can
            // open it.
            Uri uri = Uri.parse(event.webUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
