/*
 * Response bean wrapping one history record: member, topic and video ids, a study count, watched
 * seconds, a delete flag and string timestamps.
 */
package com.garvetec.pad.bean;

public class CourseHistoryBean extends BaseNetBean {


    public ResultBean result;

    public static class ResultBean {

        public String createTime;
        public int delFlag;
        public int id;
        public int memId;
        public int studyTimes;
        public int topicId;
        public String updateTime;
        public int videoId;
        public int watchedSeconds;
    }
}
