/*
 * Pairs an order number with a code image URL; unlike most beans here, it has no code or desc
 * fields.
 */
package com.garvetec.pad.bean;

public class PayCodeBean {
    public String orderNo;
    public String codeImageUrl;
}
