/*
 * Binds one topic card in the grid inside a HomePageAdapter row: a cover with 7dp rounded corners,
 * the topic name, and a hot or new flag. Clicking the card opens CourseListActivity with the
 * topic's id as a string, its tab name, name and background image. The list comes from the
 * constructor; for non-recent tabs it holds the topics after the first.
 */
package com.garvetec.pad.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.HomeTabBean;
import com.garvetec.pad.http.HttpUrls;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.ui.activity.CourseListActivity;
import com.u2tzjtne.lib_base.util.DensityUtils;
import com.u2tzjtne.lib_base.util.LogUtils;

import java.util.List;

public class HomePageSubAdapter extends BaseQuickAdapter<HomeTabBean.TopicListBean, BaseViewHolder> {

    public HomePageSubAdapter(List<HomeTabBean.TopicListBean> data) {
        super(R.layout.item_home_page_card, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTabBean.TopicListBean itemsBean) {
        LogUtils.d("当前的实体类：" + itemsBean.id);

        ImageView ivCard = holder.getView(R.id.iv_card_bg);
        Glide.with(getContext()).load(HttpUrls.getFileUrl(itemsBean.coverImg)).transform(new RoundedCorners(DensityUtils.dip2Pixel(getContext(), 7))).into(ivCard);

        holder.setText(R.id.tv_name, itemsBean.name);

        ImageView ivFlag = holder.getView(R.id.ic_flag);
        // 1-热门 2-新
        if(itemsBean.flag == 1) {
            ivFlag.setVisibility(View.VISIBLE);
            ivFlag.setImageResource(R.drawable.ic_flag_hot);
        } else if(itemsBean.flag == 2) {
            ivFlag.setVisibility(View.VISIBLE);
            ivFlag.setImageResource(R.drawable.ic_flag_new);
        } else {
            ivFlag.setVisibility(View.GONE);
        }

        // A fresh listener is set on every bind and replaces the one left on a recycled view, so a
        // click always opens the topic currently shown.
        holder.getView(R.id.root_view).setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                CourseListActivity.start(getContext(), String.valueOf(itemsBean.id), itemsBean.tabName, itemsBean.name, itemsBean.backgroundImg);
            }
        });
    }
}
