/*
 * Base presenter that holds the page it serves and builds string requests. attachView and
 * detachView bracket the page's life. Every response listener made by createListener checks that
 * the view is still attached before it forwards anything, so results that arrive after detach are
 * dropped. When asked, a listener also shows a loading dialog on the host Activity from onStart
 * and dismisses it in onFinish.
 */
package com.u2tzjtne.lib_base.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * MVP 的 Presenter 基类：持有 View，创建请求和回调。View 解绑后不再回调。
 */
public class BasePresenter<V extends IContract> {

    protected Gson gson = new Gson();

    /**
     * Null before attachView and after detachView; each callback below checks it.
     */
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    protected Request<String> createRequest(String url, RequestMethod method) {
        return NoHttp.createStringRequest(url, method);
    }

    /**
     * @param showLoading true 时从 onStart 到 onFinish 在 View 所在的 Activity 上显示加载框
     */
    protected OnResponseListener<String> createListener(boolean showLoading, NetCallback callback) {
        return new OnResponseListener<String>() {
            // Set in onStart and dismissed in onFinish of the same listener instance.
            private Dialog loading;

            @Override
            public void onStart(int what) {
                if (view == null) {
                    return;
                }
                if (showLoading) {
                    // May be null when no Activity can be found; onFinish checks for that.
                    loading = showLoading();
                }
                callback.onStart(what);
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                if (view != null) {
                    callback.onSucceed(what, response);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (view != null) {
                    callback.onFailed(what, response);
                }
            }

            @Override
            public void onFinish(int what) {
                // 页面已销毁时加载框已随窗口移除，不再 dismiss
                if (view == null) {
                    return;
                }
                if (loading != null) {
                    loading.dismiss();
                }
                callback.onFinish(what);
            }
        };
    }

    /**
     * 点外部不可取消的加载框；View 不在界面上时返回 null。
     */
    private Dialog showLoading() {
        // Finds the host Activity: the view itself, a Fragment's activity, or null for any other
        // view type.
        Activity activity = view instanceof Activity ? (Activity) view
                : view instanceof Fragment ? ((Fragment) view).getActivity() : null;
        // Returning null here means no dialog is shown on a page that is missing or already
        // closing.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Only outside touches are blocked; the back key can still cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 请求回调，都在主线程
     */
    public interface NetCallback {
        void onStart(int what);

        void onSucceed(int what, Response<String> response);

        void onFailed(int what, Response<String> response);

        void onFinish(int what);
    }
}
