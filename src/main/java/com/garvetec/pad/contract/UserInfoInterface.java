/*
 * Shared user-info callback that both CourseListActivityInterface and PlayVideoActivityInterface
 * extend.
 */
package com.garvetec.pad.contract;

import com.garvetec.pad.bean.UserInfoBean;
import com.u2tzjtne.lib_base.base.IContract;

public interface UserInfoInterface extends IContract {
    void receiverUserInfo(UserInfoBean userInfoBean);
}
