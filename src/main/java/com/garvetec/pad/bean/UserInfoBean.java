/*
 * Response bean holding one user's profile: nickname, phone, sex, birthday, avatar URL, id, and
 * membership type, status and end time, all strings except the id.
 */
package com.garvetec.pad.bean;

public class UserInfoBean extends BaseNetBean {


    public ResultBean result;

    public static class ResultBean {

        public String birthday;
        public int id;
        public String imgUrl;
        public String memberEndTime;
        public String memberType;
        public String nickname;
        public String phone;
        public String sex;
        public String memberStatus;
    }
}
