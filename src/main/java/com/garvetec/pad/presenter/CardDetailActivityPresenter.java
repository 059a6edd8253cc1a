/*
 * Fetches the card details of one video topic for the stored user and passes the result to the
 * view's receiverCardData. getCardData builds a JSON POST body from the stored user id and the
 * given topic id, then queues it through the shared HttpHelper. The callback turns each answer
 * into either a parsed CardDetailBean or null, so the view sees one result per queued request.
 */
package com.garvetec.pad.presenter;

import com.garvetec.pad.bean.CardDetailBean;
import com.garvetec.pad.contract.CardDetailActivityInterface;
import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.http.HttpHelper;
import com.u2tzjtne.lib_base.util.LogUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卡详情 接口
 */
public class CardDetailActivityPresenter extends BasePresenter<CardDetailActivityInterface> {
    public void getCardData(int videoId) {
        int userId = SPHelper.getUserId();
        // A stored id of 0 is treated as no signed-in user, so the view gets null at once and no
        // request is sent.
        if (userId == 0) {
            getView().receiverCardData(null);
            return;
        }
        Request<String> request = createRequest(HttpUrls.GET_CARD_LIST, RequestMethod.POST);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memId", userId);
            jsonObject.put("videoTopicId", videoId);
            String jsonValue = jsonObject.toString();
            LogUtils.json(jsonValue);

            // The body is sent as raw JSON, for example {"memId":7,"videoTopicId":12} for user 7
            // and topic 12.
            request.setDefineRequestBodyForJson(jsonValue);

            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    CardDetailBean cardDetailBean = gson.fromJson(response.get(), CardDetailBean.class);
                    // Only code 0 counts as success. Any other server code reaches the view as
                    // null, the same as a transport failure.
                    if (cardDetailBean.code == 0) {
                        getView().receiverCardData(cardDetailBean);
                    } else {
                        getView().receiverCardData(null);
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverCardData(null);
                }

                @Override
                public void onFinish(int what) {

                }
            }));

        } catch (JSONException e) {
            // If building the body throws, the request is never queued and the view receives no
            // callback at all.
            e.printStackTrace();
        }
    }
}
