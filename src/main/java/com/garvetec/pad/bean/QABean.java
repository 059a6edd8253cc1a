/*
 * Response bean holding a list of questions, each tied to a video id, with text, audio and image
 * prompts, integer rightPos and userPos fields, and a list of options.
 */
package com.garvetec.pad.bean;

import java.util.List;

public class QABean extends BaseNetBean {

    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public String quesAudioTip;
        public String quesAudioTitle;
        public String quesImg;
        public String quesTextTitle;
        public String quesType;
        public int rightPos;
        public int userPos;
        public int videoId;
        public List<OptListBean> optList;

        /**
         * Option of a question, with its label, an isRight value held as a string rather than a
         * boolean, a type, a delete flag and a quesId.
         */
        public static class OptListBean {

            public int delFlag;
            public int id;
            public String isRight;
            public String optionLabel;
            public int quesId;
            public int type;
        }
    }
}
