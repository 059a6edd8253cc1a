/*
 * Fetches the questions for the given id by posting it as JSON. It works out which option of each
 * question is the right one, then hands the question list to the view. The view gets null instead
 * when the reply code is not 0 or the request fails.
 */
package com.garvetec.pad.presenter;

import com.garvetec.pad.bean.QABean;
import com.garvetec.pad.contract.QAActivityInterface;
import com.garvetec.pad.http.HttpUrls;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.http.HttpHelper;
import com.u2tzjtne.lib_base.util.LogUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class QAActivityPresenter extends BasePresenter<QAActivityInterface> {

    public void getQAData(int id) {
        Request<String> request = createRequest(HttpUrls.GET_QA, RequestMethod.POST);

        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            String params = object.toString();
            LogUtils.json(params);
            request.setDefineRequestBodyForJson(params);
            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    QABean qaBean = gson.fromJson(response.get(), QABean.class);
                    if (qaBean.code == 0) {
                        // 记录每道题正确选项的位置
                        for (QABean.ResultBean bean : qaBean.result) {
                            // For each question this scans all options and keeps the index of the
                            // last one whose isRight is "1". With values "1","0","1", rightPos
                            // ends as 2. A question with no marked option keeps its previous
                            // rightPos.
                            for (int i = 0; i < bean.optList.size(); i++) {
                                if ("1".equals(bean.optList.get(i).isRight)) {
                                    bean.rightPos = i;
                                }
                            }
                        }

                        getView().receiverQAData(qaBean.result);
                    } else {
                        // A non-zero reply code is handled like a failed request, and the view
                        // gets null.
                        getView().receiverQAData(null);
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverQAData(null);
                }

                @Override
                public void onFinish(int what) {

                }
            }));
        } catch (JSONException e) {
            // If the body cannot be built, no request is queued and receiverQAData is not called.
            e.printStackTrace();
        }

    }
}
