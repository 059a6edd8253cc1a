/*
 * Pins down how the payment dialog's presenter turns an order query into a status, and when the
 * dialog stops asking. The first test swaps in a pay-status reply that echoes the requested order
 * number as trade_state, so querying a state name returns that state. The second counts queries
 * while the real VIP purchase dialog is open. Results arrive through receiverPayStatus into the
 * shared status field, which query resets before each call.
 */
package com.garvetec.pad;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.garvetec.pad.bean.PayCodeBean;
import com.garvetec.pad.contract.PaymentDialogInterface;
import com.garvetec.pad.presenter.PaymentDialogPresenter;
import com.garvetec.pad.ui.activity.VipActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import device.Device;

import static org.junit.Assert.assertEquals;

/** Payment status rule: the order query's trade_state gives the payment dialog 1 (paid), 2 (failed) or 0 (poll again). */
@RunWith(RobolectricTestRunner.class)
public class PaymentStatusTest {
    private final Device device = new Device();
    /**
     * Null means no status has arrived yet; it is boxed so that 0, meaning poll again, differs
     * from nothing.
     */
    private Integer status;

    /** Each trade_state (a billing double answers the asked orderNo as it), an unknown one, and code 1 for "FAIL". */
    @Test
    public void tradeStateMapsToTheDialogsResult() throws Exception {
        Steps.answering("GET_PAY_STATUS", body -> {
            // The order number in the request body is reused as the state to report.
            String state = JsonParser.parseString(body).getAsJsonObject().get("orderNo").getAsString();
            // Only the order named FAIL gets code 1, checking that a non-zero reply code yields 0
            // like an unpaid order.
            return "{\"code\":" + (state.equals("FAIL") ? 1 : 0) + ",\"result\":{\"trade_state\":\"" + state + "\"}}";
        }, () -> {
            String[] states = {"SUCCESS", "REFUND", "CLOSED", "REVOKED", "PAYERROR", "NOTPAY", "USERPAYING", "OTHER", "FAIL"};
            // SUCCESS is paid, and REFUND, CLOSED, REVOKED and PAYERROR count as failed. NOTPAY,
            // USERPAYING, an unknown state and a code-1 reply all mean poll again.
            int[] results = {1, 2, 2, 2, 2, 0, 0, 0, 0};
            for (int i = 0; i < states.length; i++) {
                assertEquals(states[i], results[i], query(states[i]));
            }
        });
    }

    /** The payment dialog polls an unpaid order each second; closed with back, it asks no more. */
    @Test
    public void closingThePaymentDialogStopsPolling() throws Exception {
        AtomicInteger queries = new AtomicInteger();
        Steps.answering("GET_PAY_STATUS", body -> {
            queries.incrementAndGet();
            return "{\"code\":0,\"result\":{\"trade_state\":\"NOTPAY\"}}";
        }, () -> {
            Steps.logIn(device, "13800080001");
            device.view(R.id.iv_vip).performClick();
            Steps.until(device, () -> device.top() instanceof VipActivity && device.texts().contains("¥198    立即开通"));
            device.view(R.id.tv_submit).performClick();
            device.idle(300);
            device.tap("微信支付");
            device.tap("¥198     确认支付");
            // Two queries mean polling has started and repeated at least once.
            Steps.until(device, () -> queries.get() == 2);
            ((DialogFragment) ((FragmentActivity) device.top()).getSupportFragmentManager()
                    .findFragmentByTag("PaymentDialog")).requireDialog().onBackPressed();
            // 2.5 s spans more than two one-second periods, so any polling still running would
            // push the count past 2.
            device.idle(2500);
            assertEquals(2, queries.get());
        });
    }

    /**
     * Runs a bare presenter whose view only records the payment status, outside any screen.
     */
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
        // Reset before the call, so the wait below cannot pass on the previous query's result.
        status = null;
        presenter.getPayStatus(orderNo);
        Steps.until(device, () -> status != null);
        return status;
    }
}
