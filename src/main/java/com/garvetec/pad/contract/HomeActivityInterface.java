/*
 * Callbacks that deliver the user info response and the full tab list; this contract declares its
 * own receiverUserInfo rather than extending UserInfoInterface.
 */
package com.garvetec.pad.contract;

import com.garvetec.pad.bean.HomeTabBean;
import com.garvetec.pad.bean.UserInfoBean;
import com.u2tzjtne.lib_base.base.IContract;

import java.util.List;

public interface HomeActivityInterface extends IContract {
    void receiverUserInfo(UserInfoBean userInfoBean);
    void receiverAllTab(List<HomeTabBean> list);
}
