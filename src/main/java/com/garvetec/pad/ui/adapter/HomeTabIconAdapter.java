/*
 * Shows each home tab as an icon in one of two image views, chosen by the bean's isSelected flag.
 * The selected view loads selectedIcon and the normal view loads unselectedIcon, and the other
 * view is hidden, so only one icon shows per row. Both icon values go to Glide as given, without
 * HttpUrls.getFileUrl.
 */
package com.garvetec.pad.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.HomeTabBean;

public class HomeTabIconAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> {

    public HomeTabIconAdapter() {
        super(R.layout.item_home_tab_icon);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeTabBean bean) {
        ImageView ivSelected = holder.getView(R.id.iv_selected);
        ImageView ivNormal = holder.getView(R.id.iv_normal);
        if(bean.isSelected) {
            ivNormal.setVisibility(View.GONE);
            ivSelected.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(bean.selectedIcon).into(ivSelected);
        } else {
            ivNormal.setVisibility(View.VISIBLE);
            ivSelected.setVisibility(View.GONE);
            Glide.with(getContext()).load(bean.unselectedIcon).into(ivNormal);
        }
    }
}
