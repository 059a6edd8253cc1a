/*
 * Callback that passes a single boolean status for logging out.
 */
package com.garvetec.pad.contract;

import com.u2tzjtne.lib_base.base.IContract;

public interface ExitAccountDialogInterface extends IContract {
    void receiverLogoutStatus(boolean status);
}
