/*
 * Callback that hands a view the list of questions, already unwrapped from QABean.
 */
package com.garvetec.pad.contract;

import com.garvetec.pad.bean.QABean;
import com.u2tzjtne.lib_base.base.IContract;

import java.util.List;

public interface QAActivityInterface extends IContract {

    void receiverQAData(List<QABean.ResultBean> qaData);
}
