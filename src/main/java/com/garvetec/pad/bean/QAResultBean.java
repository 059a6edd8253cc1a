/*
 * Response bean listing cards tied to video ids, each with a label, a remark, and normal and gray
 * small images.
 */
package com.garvetec.pad.bean;

import java.util.List;

public class QAResultBean extends BaseNetBean {


    public List<ResultBean> result;

    public static class ResultBean {

        public String cardLabel;
        public int id;
        public String remark;
        public String smallImg;
        public String smallImgGray;
        public int videoId;
    }
}
