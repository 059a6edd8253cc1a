/*
 * Two callbacks, one for login and one for requesting a code, each passing a success flag and a
 * description.
 */
package com.garvetec.pad.contract;

import com.u2tzjtne.lib_base.base.IContract;

public interface LoginActivityInterface extends IContract {

    void receiverLoginStatus(boolean state, String desc);
    void receiverGetCodeStatus(boolean state,String desc);
}
