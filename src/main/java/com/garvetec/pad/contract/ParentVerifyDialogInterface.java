/*
 * Callback that hands the parent verification question, with its answer text and options, to the
 * dialog.
 */
package com.garvetec.pad.contract;

import com.garvetec.pad.bean.ParentVerifyCodeBean;
import com.u2tzjtne.lib_base.base.IContract;

public interface ParentVerifyDialogInterface extends IContract {
    void receiverVerifyData(ParentVerifyCodeBean parentVerifyCodeBean);
}
