/*
 * Extends the user-info callback with callbacks for course data, a boolean save result and the
 * question list, which is passed as QABean's result list rather than the whole bean.
 */
package com.garvetec.pad.contract;

import com.garvetec.pad.bean.CourseBean;
import com.garvetec.pad.bean.QABean;

import java.util.List;

public interface PlayVideoActivityInterface extends UserInfoInterface {

    void receiverCourseData(CourseBean courseBean);
    void receiverSaveStatus(boolean status);
    void receiverQAData(List<QABean.ResultBean> result);
}
