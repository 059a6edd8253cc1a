/*
 * Lists the user's cards with a name and a cover from coverImgH, resolved through
 * HttpUrls.getFileUrl. Implementing LoadMoreModule gives the adapter BaseQuickAdapter's load-more
 * support, so further pages can be appended to a list that starts empty.
 */
package com.garvetec.pad.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.MyCardBean;
import com.garvetec.pad.http.HttpUrls;

public class MyCardAdapter extends BaseQuickAdapter<MyCardBean.ResultBean, BaseViewHolder> implements LoadMoreModule {

    public MyCardAdapter() {
        super(R.layout.item_my_card);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCardBean.ResultBean bean) {
        holder.setText(R.id.tv_title, bean.name);
        ImageView ivCover = holder.getView(R.id.iv_cover);
        Glide.with(getContext()).load(HttpUrls.getFileUrl(bean.coverImgH)).into(ivCover);
    }
}
