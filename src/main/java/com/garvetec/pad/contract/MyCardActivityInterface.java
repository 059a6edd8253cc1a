/*
 * Callback contract through which a view receives the MyCardBean card list.
 */
package com.garvetec.pad.contract;

import com.garvetec.pad.bean.MyCardBean;
import com.u2tzjtne.lib_base.base.IContract;

public interface MyCardActivityInterface extends IContract {
    void receiverMyCardData(MyCardBean myCardBean);
}
