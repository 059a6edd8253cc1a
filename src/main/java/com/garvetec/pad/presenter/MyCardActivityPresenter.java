/*
 * Fetches one page of the user's cards. getMyCards posts a JSON body with the page number and a
 * fixed page size to the card endpoint. It then hands the view either the parsed MyCardBean or
 * null.
 */
package com.garvetec.pad.presenter;

import com.garvetec.pad.bean.MyCardBean;
import com.garvetec.pad.contract.MyCardActivityInterface;
import com.garvetec.pad.http.HttpUrls;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.http.HttpHelper;
import com.u2tzjtne.lib_base.util.LogUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的卡卷功能 Presenter
 */
public class MyCardActivityPresenter extends BasePresenter<MyCardActivityInterface> {

    /**
     * 获取我的卡卷数据
     */
    public void getMyCards(final int pageNum) {
        Request<String> request = createRequest(HttpUrls.GET_NY_CARD, RequestMethod.POST);

        JSONObject object = new JSONObject();
        try {
            object.put("pageNum", pageNum);
            // Page size is fixed at 40, so callers choose only pageNum, which is sent unchanged.
            object.put("pageSize", 40);
            String json = object.toString();
            LogUtils.json(json);
            request.setDefineRequestBodyForJson(json);
            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    MyCardBean cardBean = gson.fromJson(response.get(), MyCardBean.class);
                    // A reply code of 0 is the only success. Any other code reaches the view as
                    // null, the same as a failed request, so the view cannot tell the two apart.
                    if (cardBean.code == 0) {
                        getView().receiverMyCardData(cardBean);
                    } else {
                        getView().receiverMyCardData(null);
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverMyCardData(null);
                }

                @Override
                public void onFinish(int what) {

                }
            }));
        } catch (JSONException e) {
            // If the body cannot be built, nothing is queued and the view gets no callback at all
            // for this page.
            e.printStackTrace();
        }
    }
}
