/*
 * Response bean carrying a list of card entries, each with a label, id, an integer getFlag and
 * several image URLs.
 */
package com.garvetec.pad.bean;

import java.util.List;

public class CardDetailBean extends BaseNetBean {


    public List<ResultBean> result;

    public static class ResultBean {

        public String cardLabel;
        public int getFlag;
        public int id;
        public String smallImg;
        public String smallImgGray;
        public String cardImgUrl;
    }
}
