/*
 * Binds each card in a CardDetailBean result list to a title and a cover image resolved through
 * HttpUrls.getFileUrl. A getFlag of 1 loads the colour image smallImg; any other value loads the
 * grey image smallImgGray.
 */
package com.garvetec.pad.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.CardDetailBean;
import com.garvetec.pad.http.HttpUrls;

import java.util.List;

public class CardDetailAdapter extends BaseQuickAdapter<CardDetailBean.ResultBean, BaseViewHolder> {

    public CardDetailAdapter(List<CardDetailBean.ResultBean> data) {
        super(R.layout.item_card_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CardDetailBean.ResultBean bean) {
        holder.setText(R.id.tv_title, bean.cardLabel);
        ImageView ivCover = holder.getView(R.id.iv_cover);
        // Only the exact value 1 picks the colour image, so 0 or any other number shows the grey
        // one.
        if(bean.getFlag == 1) {
            Glide.with(getContext()).load(HttpUrls.getFileUrl(bean.smallImg)).into(ivCover);
        } else {
            Glide.with(getContext()).load(HttpUrls.getFileUrl(bean.smallImgGray)).into(ivCover);
        }
    }
}
