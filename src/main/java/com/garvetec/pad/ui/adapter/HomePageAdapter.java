/*
 * Renders each home tab as a section with a tab icon, an optional large lead card, and a
 * horizontal two-row grid of smaller cards built by HomePageSubAdapter. Tabs whose name contains
 * "最近学" put every topic in the grid and show an empty-state card when they have none. Other tabs
 * use the first topic as the lead card and the remaining topics for the grid. Tapping a card opens
 * CourseListActivity for that topic.
 */
package com.garvetec.pad.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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

public class HomePageAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> {

    public HomePageAdapter() {
        super(R.layout.item_home_page);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTabBean listBean) {
        // The recent-style layout is chosen by substring, so any tab name containing this text is
        // laid out this way.
        boolean isRecent = listBean.name.contains("最近学");
        LogUtils.d("当前的实体类：" + listBean.id);

        View bottomRoot = holder.getView(R.id.bottom_root);
        View rootView = holder.getView(R.id.root_view);
        ImageView ivCard = holder.getView(R.id.iv_card_bg);
        ImageView ivFlag = holder.getView(R.id.ic_flag);
        RecyclerView rvList = holder.getView(R.id.rv_list);
        // A new two-span horizontal staggered layout is set on every bind, so each row's grid is
        // two rows high and scrolls sideways.
        rvList.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL));

        Glide.with(getContext()).load(HttpUrls.getFileUrl(listBean.tabIcon)).into((ImageView) holder.getView(R.id.iv_tab_icon));

        if(isRecent) {
            // For a recent tab with topics the lead card is hidden. With no topics, it shows the
            // bundled empty image with no name bar, no flag and no click action.
            if(listBean.topicList.size() > 0) {
                rootView.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.VISIBLE);
                rvList.setVisibility(View.GONE);

                bottomRoot.setVisibility(View.GONE);
                ivFlag.setVisibility(View.GONE);

                Glide.with(getContext()).load(R.drawable.img_home_card_empty).into(ivCard);
                // Rows are recycled, so clearing the listener stops a view reused from another tab
                // from still opening that tab's topic.
                rootView.setOnClickListener(null);
            }
        } else if(listBean.topicList.size() > 0) {
            // The first topic becomes the lead card, and its cover corners are rounded by 7dp
            // converted to pixels.
            final HomeTabBean.TopicListBean itemsBean = listBean.topicList.get(0);
            bottomRoot.setVisibility(View.VISIBLE);

            Glide.with(getContext()).load(HttpUrls.getFileUrl(itemsBean.coverImg)).transform(new RoundedCorners(DensityUtils.dip2Pixel(getContext(), 7))).into(ivCard);

            holder.setText(R.id.tv_name, itemsBean.name);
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

            rootView.setOnClickListener(new SoundClickListener() {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    CourseListActivity.start(getContext(), String.valueOf(itemsBean.id), itemsBean.tabName, itemsBean.name, itemsBean.backgroundImg);
                }
            });
        }

        // This block runs after the lead-card block, so it sets the final visibility of the card
        // and grid and attaches the grid adapter. Recent tabs give all topics to the grid, while
        // other tabs give topics from index 1 on. A tab with 4 topics shows topic 0 as the lead
        // card and topics 1 to 3 in the grid; a tab with exactly 1 topic hides the grid.
        if(listBean.topicList.size() > 0) {
            List<HomeTabBean.TopicListBean> topicList = listBean.topicList;
            if(isRecent) {
                rootView.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);

                HomePageSubAdapter recentAdapter = new HomePageSubAdapter(topicList);
                rvList.setAdapter(recentAdapter);
            } else {
                rootView.setVisibility(View.VISIBLE);

                if(listBean.topicList.size() > 1) {
                    rvList.setVisibility(View.VISIBLE);
                    topicList = listBean.topicList.subList(1, listBean.topicList.size());
                    HomePageSubAdapter adapter = new HomePageSubAdapter(topicList);
                    rvList.setAdapter(adapter);
                } else {
                    rvList.setVisibility(View.GONE);
                }
            }
        } else {
            // With no topics only the recent tab keeps its empty-state card visible, and other
            // tabs hide the card area completely.
            rvList.setVisibility(View.GONE);
            if(isRecent) {
                rootView.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.GONE);
            }
        }
    }
}
