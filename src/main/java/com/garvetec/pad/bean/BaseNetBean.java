/*
 * Base holding a status code and description that most response beans here extend.
 */
package com.garvetec.pad.bean;

public class BaseNetBean {

    public int code;
    public String desc;

}
