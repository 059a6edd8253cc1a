/*
 * Binds membership sale items to item_sale rows. memberMonth picks the row background, isRecommend
 * toggles the iv_selected mark, and the price is shown after a ¥ sign.
 */
package com.garvetec.pad.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.SaleInfoBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Description: 会员销售适配器
 */
public class VipSaleAdapter extends BaseQuickAdapter<SaleInfoBean.ResultBean, BaseViewHolder> {

    public VipSaleAdapter(List<SaleInfoBean.ResultBean> data) {
        super(R.layout.item_sale, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SaleInfoBean.ResultBean item) {

        // Only memberMonth 1, 12 and 1200 set a background. Any other value leaves ll_root's
        // background as it already was.
        if (item.memberMonth == 1) {
            helper.getView(R.id.ll_root).setBackgroundResource(R.drawable.img_sale_0);
        } else if (item.memberMonth == 12) {
            helper.getView(R.id.ll_root).setBackgroundResource(R.drawable.img_sale_1);
        } else if (item.memberMonth == 1200) {
            helper.getView(R.id.ll_root).setBackgroundResource(R.drawable.img_sale_2);
        }

        if (item.isRecommend == 1) {
            helper.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a row without the mark gives up that space.
            helper.getView(R.id.iv_selected).setVisibility(View.GONE);
        }

        // The value is joined by plain string concatenation with no formatting, so 30 shows as
        // "¥30".
        helper.setText(R.id.tv_sale_price, "¥" + item.memberPriceYuan);
    }
}
