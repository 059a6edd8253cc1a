/*
 * Callback that passes a single boolean status for account deletion.
 */
package com.garvetec.pad.contract;

import com.u2tzjtne.lib_base.base.IContract;

public interface DeleteAccountInterface extends IContract {
    void receiverStatus(boolean status);
}
