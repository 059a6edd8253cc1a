/*
 * Response bean holding one question: its answer text and a list of option strings.
 */
package com.garvetec.pad.bean;

import java.util.List;

public class ParentVerifyCodeBean extends BaseNetBean {

    public ResultBean result;

    public static class ResultBean {

        public String answerText;
        public List<String> optList;
    }
}
