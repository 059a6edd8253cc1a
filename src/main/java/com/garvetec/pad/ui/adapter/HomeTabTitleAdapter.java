/*
 * Binds each home tab to a row that shows only its name in the title view; the tab list is passed
 * in when the adapter is built.
 */
package com.garvetec.pad.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.HomeTabBean;

import java.util.List;

/**
 * 主页标题
 */
public class HomeTabTitleAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> {

    public HomeTabTitleAdapter(List<HomeTabBean> data) {
        super(R.layout.item_home_tab_title, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTabBean bean) {
        holder.setText(R.id.tv_title, bean.name);
    }
}
