/*
 * Callback contract through which a view receives a CardDetailBean response.
 */
package com.garvetec.pad.contract;

import com.garvetec.pad.bean.CardDetailBean;
import com.u2tzjtne.lib_base.base.IContract;

public interface CardDetailActivityInterface extends IContract {
    void receiverCardData(CardDetailBean cardDetailBean);
}
