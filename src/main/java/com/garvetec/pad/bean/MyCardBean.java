/*
 * Response bean holding a list of cards, each with an id, a name and a cover image.
 */
package com.garvetec.pad.bean;

import java.util.List;

public class MyCardBean extends BaseNetBean {

    public List<ResultBean> result;

    public static class ResultBean {

        public String coverImgH;
        public int id;
        public String name;
    }
}
