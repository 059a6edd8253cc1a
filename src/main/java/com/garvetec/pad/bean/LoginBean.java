/*
 * Login response carrying a token plus member info that holds the member id and a membership
 * status string.
 */
package com.garvetec.pad.bean;

public class LoginBean extends BaseNetBean{


    public ResultBean result;

    public static class ResultBean {

        public MemInfoBean memInfo;
        public String token;

        public static class MemInfoBean {

            public int id;
            public String memberStatus;
        }
    }
}
