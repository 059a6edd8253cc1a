/*
 * Callbacks that deliver the payment code image with its order number, and a payment status as an
 * int.
 */
package com.garvetec.pad.contract;

import com.garvetec.pad.bean.PayCodeBean;
import com.u2tzjtne.lib_base.base.IContract;

public interface PaymentDialogInterface extends IContract {
    void receiverCodeImage(PayCodeBean payCodeImage);
    void receiverPayStatus(int payStatus);
}
