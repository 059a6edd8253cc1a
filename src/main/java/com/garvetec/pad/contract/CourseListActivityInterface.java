/*
 * Adds callbacks for course data and study history to the user-info callback inherited from
 * UserInfoInterface.
 */
package com.garvetec.pad.contract;

import com.garvetec.pad.bean.CourseBean;
import com.garvetec.pad.bean.CourseHistoryBean;

public interface CourseListActivityInterface extends UserInfoInterface {
    void receiverCourseData(CourseBean courseBean);
    void receiverHistory(CourseHistoryBean courseHistoryBean);
}
