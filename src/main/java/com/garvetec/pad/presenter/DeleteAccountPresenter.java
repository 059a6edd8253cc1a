/*
 * Asks the server to close the signed-in user's account and reports a plain success flag to the
 * view's receiverStatus. The user id from SPHelper is appended to the endpoint instead of being
 * sent in a body. The response is read only for its code.
 */
package com.garvetec.pad.presenter;

import com.garvetec.pad.bean.BaseNetBean;
import com.garvetec.pad.contract.DeleteAccountInterface;
import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.http.HttpHelper;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class DeleteAccountPresenter extends BasePresenter<DeleteAccountInterface> {

    /**
     * 注销账号
     */
    public void deleteAccount() {
        int userId = SPHelper.getUserId();
        // A stored id of 0 is treated as no account to delete, so the view gets false and no
        // request is sent.
        if (userId == 0) {
            getView().receiverStatus(false);
            return;
        }

        // The id is concatenated onto the endpoint string, so id 42 gives DELETE_ACCOUNT followed
        // by "42". No request body is set.
        Request<String> request = createRequest(HttpUrls.DELETE_ACCOUNT + userId, RequestMethod.POST);

        HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                BaseNetBean baseNetBean = gson.fromJson(response.get(), BaseNetBean.class);

                // The result is true only when the server's code is 0, and any other code gives
                // false.
                getView().receiverStatus(baseNetBean.code == 0);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A transport failure reports false, the same as a rejected request.
                getView().receiverStatus(false);
            }

            @Override
            public void onFinish(int what) {

            }
        }));
    }

}
