/*
 * Response bean whose result describes a payment order entirely as strings: return and result
 * codes, trade state and its description, total fee, order number, signature and identifiers.
 */
package com.garvetec.pad.bean;

public class PayStatusBean extends BaseNetBean {

    public ResultBean result;

    public static class ResultBean {

        public String device_info;
        public String mch_id;
        public String nonce_str;
        public String out_trade_no;
        public String result_code;
        public String return_code;
        public String return_msg;
        public String sign;
        public String total_fee;
        public String trade_state;
        public String trade_state_desc;
        public String appid;
    }
}
