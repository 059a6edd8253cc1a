/*
 * Drives a QR-code payment in two steps. getCodeImage posts the product, the stored user and
 * device ids and fixed type strings to the WeChat or Alipay code endpoint. It returns a
 * PayCodeBean holding the code image URL and the order number. getPayStatus then posts an order
 * number to the status endpoint and reduces the server's trade state to one of three values for
 * the view. Failed requests and non-zero reply codes reach the view as null or 0.
 */
package com.garvetec.pad.presenter;

import com.garvetec.pad.bean.PayCodeBean;
import com.garvetec.pad.bean.PayStatusBean;
import com.garvetec.pad.contract.PaymentDialogInterface;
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

public class PaymentDialogPresenter extends BasePresenter<PaymentDialogInterface> {
    
    /**
     * isWeChat only picks the endpoint; the body is the same for both providers.
     */
    public void getCodeImage(boolean isWeChat, int productId) {
        Request<String> request;
        if (isWeChat)
            request = createRequest(HttpUrls.GET_WX_PAY_CODE, RequestMethod.POST);
        else
            request = createRequest(HttpUrls.GET_ALI_PAY_CODE, RequestMethod.POST);
        
        JSONObject object = new JSONObject();
        try {
            object.put("productId", productId);
            // User and device ids are read from SPHelper at call time rather than passed in.
            object.put("memId", SPHelper.getUserId());
            object.put("productType", "pad_member");
            object.put("deviceInfo", SPHelper.getDeviceId());
            // productType and tradeType are fixed strings sent on every code request.
            object.put("tradeType", "NATIVE");
            String json = object.toString();
            LogUtils.json(json);
            request.setDefineRequestBodyForJson(json);
            HttpHelper.getInstance().add(request, createListener(false, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    try {
                        // The reply is read with JSONObject rather than gson, so only code and the
                        // two fields under result are used and anything else is ignored.
                        JSONObject object = new JSONObject(response.get());
                        if (object.getInt("code") == 0) {
                            PayCodeBean codeBean = new PayCodeBean();
                            JSONObject resultObj = object.getJSONObject("result");
                            codeBean.codeImageUrl = resultObj.getString("code_url");
                            // orderNo is kept with the image URL so the view can later pass it to
                            // getPayStatus to ask about this order.
                            codeBean.orderNo = resultObj.getString("orderNo");
                            getView().receiverCodeImage(codeBean);
                        } else {
                            getView().receiverCodeImage(null);
                        }
                    } catch (JSONException e) {
                        // A reply without code, result, code_url or orderNo ends here, as a
                        // failure.
                        e.printStackTrace();
                        getView().receiverCodeImage(null);
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    getView().receiverCodeImage(null);
                }

                @Override
                public void onFinish(int what) {

                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one status query per call; nothing here repeats it, so any polling is up to the
     * caller.
     */
    public void getPayStatus(String orderNo) {
        Request<String> request = createRequest(HttpUrls.GET_PAY_STATUS, RequestMethod.POST);
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", orderNo);
            String json = object.toString();
            LogUtils.json(json);
            request.setDefineRequestBodyForJson(json);
            HttpHelper.getInstance().add(request, createListener(false, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    PayStatusBean statusBean = gson.fromJson(response.get(), PayStatusBean.class);
                    // A non-zero reply code is reported as 0, the same as an unpaid order.
                    if (statusBean.code == 0) {
                        /**
                         * SUCCESS:支付成功
                         REFUND :转入退款
                         NOTPAY :未支付
                         CLOSED: 已关闭
                         REVOKED : 已撤销
                         USERPAYING ：用户支付中
                         PAYERROR ：支付失败
                         上述状态码对应本地值如下
                         0   表示支付成功
                         1   表示转入退款
                         2   表示支付关闭
                         3   表示支付撤销
                         4   表示支付失败
                         5   表示未支付
                         6   表示用户支付中
                         */
                        int status = -1;
                        // status keeps -1 for any trade_state not listed here, and that case falls
                        // to the final else below.
                        switch (statusBean.result.trade_state) {
                            case "SUCCESS":
                                status = 0;
                                break;
                            case "REFUND":
                                status = 1;
                                break;
                            case "CLOSED":
                                status = 2;
                                break;
                            case "REVOKED":
                                status = 3;
                                break;
                            case "PAYERROR":
                                status = 4;
                                break;
                            case "NOTPAY":
                                status = 5;
                                break;
                            case "USERPAYING":
                                status = 6;
                                break;
                        }
                        // The seven local codes fold into three view values. SUCCESS gives 1.
                        // REFUND, CLOSED, REVOKED and PAYERROR give 2. NOTPAY, USERPAYING and any
                        // unknown state give 0. For example, a trade_state of CLOSED sets status
                        // 2, and the view receives 2.
                        if (status == 0) {
                            getView().receiverPayStatus(1);
                        } else if (status == 1 || status == 2 || status == 3 || status == 4) {
                            getView().receiverPayStatus(2);
                        } else {
                            getView().receiverPayStatus(0);
                        }
                    } else {
                        getView().receiverPayStatus(0);
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    // A failed request also reports 0, so the view sees it as not yet paid rather
                    // than as an error.
                    getView().receiverPayStatus(0);
                }

                @Override
                public void onFinish(int what) {

                }
            }));

        } catch (JSONException e) {
            // If the body cannot be built, no query is sent and receiverPayStatus is not called
            // for this order.
            e.printStackTrace();
        }
    }
}
