/*
 * Callbacks for the profile, passed already unwrapped from UserInfoBean as its ResultBean, and for
 * a boolean submit outcome.
 */
package com.garvetec.pad.contract;

import com.garvetec.pad.bean.UserInfoBean;
import com.u2tzjtne.lib_base.base.IContract;

public interface ProfileSettingsActivityInterface extends IContract {
    void receiverProfileInfo(UserInfoBean.ResultBean resultBean);

    void receiverSubmit(boolean state);
}
