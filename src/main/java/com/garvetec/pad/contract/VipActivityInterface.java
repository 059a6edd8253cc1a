/*
 * Callback contract through which a view receives the SaleInfoBean offer list.
 */
package com.garvetec.pad.contract;

import com.garvetec.pad.bean.SaleInfoBean;
import com.u2tzjtne.lib_base.base.IContract;

public interface VipActivityInterface extends IContract {
    void receiverSaleInfo(SaleInfoBean saleInfoBean);
}
