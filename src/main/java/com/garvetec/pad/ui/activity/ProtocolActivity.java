/*
 * Shows a web page in a WebView under a title, both taken from the extras that start supplies. It
 * has no screen-specific presenter; it only loads the page and handles back.
 */
package com.garvetec.pad.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garvetec.pad.databinding.ActivityProtocolBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.base.IContract;
import com.u2tzjtne.lib_base.util.ToastUtils;

public class ProtocolActivity extends BaseActivity<ActivityProtocolBinding, IContract, BasePresenter<IContract>> {

    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, ProtocolActivity.class);
        starter.putExtra("url", url);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    public BasePresenter<IContract> initPresenter() {
        // A plain presenter, since this screen makes no requests of its own.
        return new BasePresenter<>();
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
    }

    @Override
    public void initData() {
        super.initData();
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // A missing or empty url or title shows a toast and closes; the return stops the page
        // load.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
            ToastUtils.s("请检查参数");
            finish();
            return;
        }
        getBinding().tvTitle.setText(title);
        // The WebView loads the given URL as passed, with no checks.
        getBinding().webView.loadUrl(url);
    }
}
