package com.garvetec.pad;

import com.garvetec.pad.bean.PayCodeBean;
import com.garvetec.pad.contract.PaymentDialogInterface;
import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.presenter.PaymentDialogPresenter;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import device.Device;

import static org.junit.Assert.assertEquals;

/** Payment status rule: the order query's trade_state gives the payment dialog 1 (paid), 2 (failed) or 0 (poll again). */
@RunWith(RobolectricTestRunner.class)
public class PaymentStatusTest {
    private final Device device = new Device();
    private Integer status;

    /** Each trade_state (a billing double answers the asked orderNo as it), an unknown one, and code 1 for "FAIL". */
    @Test
    public void tradeStateMapsToTheDialogsResult() throws Exception {
        HttpServer billing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        billing.createContext("/", ex -> {
            String state = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().get("orderNo").getAsString();
            byte[] body = ("{\"code\":" + (state.equals("FAIL") ? 1 : 0) + ",\"result\":{\"trade_state\":\"" + state + "\"}}")
                    .getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        billing.start();
        String url = HttpUrls.GET_PAY_STATUS;
        HttpUrls.GET_PAY_STATUS = "http://127.0.0.1:" + billing.getAddress().getPort() + "/app/wxpay/queryOrder";
        try {
            String[] states = {"SUCCESS", "REFUND", "CLOSED", "REVOKED", "PAYERROR", "NOTPAY", "USERPAYING", "OTHER", "FAIL"};
            int[] results = {1, 2, 2, 2, 2, 0, 0, 0, 0};
            for (int i = 0; i < states.length; i++) {
                assertEquals(states[i], results[i], query(states[i]));
            }
        } finally {
            HttpUrls.GET_PAY_STATUS = url;
            billing.stop(0);
        }
    }

    private int query(String orderNo) {
        PaymentDialogPresenter presenter = new PaymentDialogPresenter();
        presenter.attachView(new PaymentDialogInterface() {
            @Override
            public void receiverCodeImage(PayCodeBean payCodeImage) {
            }

            @Override
            public void receiverPayStatus(int payStatus) {
                status = payStatus;
            }
        });
        status = null;
        presenter.getPayStatus(orderNo);
        Steps.until(device, () -> status != null);
        return status;
    }
}
