/*
 * Response bean listing sale offers, each with membership months, a description, a sale type, a
 * recommend flag and two int price fields.
 */
package com.garvetec.pad.bean;

import java.util.List;

public class SaleInfoBean  extends BaseNetBean{

    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public int isRecommend;
        public String memberDesc;
        public int memberMonth;
        public int memberPrice;
        public int memberPriceYuan;
        public String saleType;
    }
}
