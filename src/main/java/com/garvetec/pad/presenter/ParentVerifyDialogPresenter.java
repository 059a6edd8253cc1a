/*
 * Asks the server for a parent verification code with a POST that has no body. It passes the
 * parsed ParentVerifyCodeBean to the view, or null when the reply code is not 0 or the request
 * fails.
 */
package com.garvetec.pad.presenter;

import com.garvetec.pad.bean.ParentVerifyCodeBean;
import com.garvetec.pad.contract.ParentVerifyDialogInterface;
import com.garvetec.pad.http.HttpUrls;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.http.HttpHelper;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class ParentVerifyDialogPresenter extends BasePresenter<ParentVerifyDialogInterface> {

    public void getVerifyCodeData() {
        // No JSON body is attached, so the endpoint is called without parameters.
        Request<String> request = createRequest(HttpUrls.GET_PARENT_VERIFY, RequestMethod.POST);
        HttpHelper.getInstance().add(request, createListener(false, new NetCallback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                ParentVerifyCodeBean verifyCodeBean = gson.fromJson(response.get(), ParentVerifyCodeBean.class);

                // Each reply ends in one receiverVerifyData call, and null there stands for any
                // failure.
                if (verifyCodeBean.code == 0) {
                    getView().receiverVerifyData(verifyCodeBean);
                } else {
                    getView().receiverVerifyData(null);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                getView().receiverVerifyData(null);
            }

            @Override
            public void onFinish(int what) {

            }
        }));
    }
}
