/*
 * Fetches a sale list and hands it to the view. It posts a fixed body {"saleType": 1}, parses the
 * reply into a SaleInfoBean with the inherited gson, and passes that bean on only when its code is
 * 0; a non-zero code or a failed request reaches the view as null.
 */
package com.garvetec.pad.presenter;

import com.garvetec.pad.bean.SaleInfoBean;
import com.garvetec.pad.contract.VipActivityInterface;
import com.garvetec.pad.http.HttpUrls;
import com.u2tzjtne.lib_base.base.BasePresenter;
import com.u2tzjtne.lib_base.http.HttpHelper;
import com.u2tzjtne.lib_base.util.LogUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VipActivityPresenter extends BasePresenter<VipActivityInterface> {
    public void getSaleInfo() {
        Request<String> request = createRequest(HttpUrls.GET_SALE_LIST, RequestMethod.POST);
        JSONObject object = new JSONObject();
        try {
            // The sale type is always 1; the method takes no parameter to ask for other types.
            object.put("saleType", 1);
            String json = object.toString();
            LogUtils.json(json);
            request.setDefineRequestBodyForJson(json);
            HttpHelper.getInstance().add(request, createListener(true, new NetCallback() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onFinish(int what) {

                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    // A failed request gives the view the same null as a reply with a non-zero
                    // code.
                    getView().receiverSaleInfo(null);
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    String result = response.get();
                    SaleInfoBean saleInfoBean = gson.fromJson(result, SaleInfoBean.class);
                    if (saleInfoBean.code == 0) {
                        getView().receiverSaleInfo(saleInfoBean);
                    } else {
                        getView().receiverSaleInfo(null);
                    }
                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
