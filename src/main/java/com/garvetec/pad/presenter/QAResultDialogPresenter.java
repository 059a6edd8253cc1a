/*
 * Sends two POST requests for a quiz-result dialog and reports each outcome to the attached view:
 * one fetches the result for a video id, the other saves a card for the stored user. Both build a
 * small JSON body, queue it through the shared HttpHelper, and parse the reply with the inherited
 * gson into a bean whose code field decides success. Results reach the view only through its
 * receiver callbacks, never as return values.
 */
package com.garvetec.pad.presenter;

import com.garvetec.pad.bean.BaseNetBean;
import com.garvetec.pad.bean.QAResultBean;
import com.garvetec.pad.contract.QAResultDialogInterface;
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

public class QAResultDialogPresenter extends BasePresenter<QAResultDialogInterface> {

    /**
     * Posts {"videoId": video_id} to the result endpoint. The view later gets the parsed bean when
     * the reply's code is 0, and null on a non-zero code or a failed request, so a null alone
     * doesn't tell the view which of the two happened.
     */
    public void getQAResult(int video_id) {

        Request<String> request = createRequest(HttpUrls.GET_QA_RESULT, RequestMethod.POST);

        JSONObject object = new JSONObject();
        // JSONObject.put declares JSONException, so the whole request setup sits inside the try;
        // if it threw, no request would be queued and the view would get no callback at all.
        try {
            object.put("videoId", video_id);
            String json = object.toString();
            LogUtils.json(json);
            request.setDefineRequestBodyForJson(json);
            HttpHelper.getInstance().add(request, createListener(false, new NetCallback() {
                // Start and finish need no handling here; the view hears only from the failure and
                // success callbacks.
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onFinish(int what) {

                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverQAResult(null);
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    String result = response.get();
                    QAResultBean bean = gson.fromJson(result, QAResultBean.class);
                    if (bean.code == 0) {
                        getView().receiverQAResult(bean);
                    } else {
                        getView().receiverQAResult(null);
                    }
                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the card id together with the user id stored in SPHelper, and reports a plain boolean:
     * true only when the reply parses with code 0, false for any other code or a failed request.
     * For example, a reply of {"code":0} gives true and {"code":1} gives false.
     */
    public void saveCard(int card_id) {
        Request<String> request = createRequest(HttpUrls.SAVE_QA_CARD, RequestMethod.POST);

        JSONObject object = new JSONObject();
        try {
            object.put("cardId", card_id);
            object.put("memId", SPHelper.getUserId());
            request.setDefineRequestBodyForJson(object.toString());
            HttpHelper.getInstance().add(request, createListener(false, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onFinish(int what) {

                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverSaveCardStatus(false);
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    // Parsed as BaseNetBean because only the code matters here, not any payload.
                    BaseNetBean bean = gson.fromJson(response.get(), BaseNetBean.class);
                    getView().receiverSaveCardStatus(bean.code==0);
                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
