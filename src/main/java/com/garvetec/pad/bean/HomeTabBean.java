/*
 * Tab record with a name, an id, selected and unselected icons, a background image, a topic list
 * and an isSelected flag.
 */
package com.garvetec.pad.bean;

import java.util.List;

public class HomeTabBean {

    public String backgroundImg;
    public int id;
    public String tabIcon;
    public String name;
    public List<TopicListBean> topicList;
    public String unselectedIcon;
    public String selectedIcon;
    public boolean isSelected;

    /**
     * Topic within a tab, carrying its own tab id and tab name alongside its cover and background
     * images.
     */
    public static class TopicListBean {

        public String backgroundImg;
        public String coverImg;
        public int flag;
        public int id;
        public String name;
        public int tabId;
        public String tabName;
    }


}
