/*
 * Callbacks for the QAResultBean card response and for a boolean card-save status.
 */
package com.garvetec.pad.contract;

import com.garvetec.pad.bean.QAResultBean;
import com.u2tzjtne.lib_base.base.IContract;

public interface QAResultDialogInterface extends IContract {
    void receiverQAResult(QAResultBean qaResultBean);

    void receiverSaveCardStatus(boolean status);
}
