/*
 * Binds each question-and-answer option to an item_qa_options row, showing its optionLabel and
 * styling the row from its type field. Types 1 and 2 get the selected text color, a colored
 * background and a visible status icon, and any other type gets the normal look with the icon
 * hidden.
 */
package com.garvetec.pad.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.QABean;
import com.ruffian.library.RTextView;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Description: 问答选项适配器
 */
public class QAOptionAdapter extends BaseQuickAdapter<QABean.ResultBean.OptListBean, BaseViewHolder> {

    public QAOptionAdapter(List<QABean.ResultBean.OptListBean> data) {
        super(R.layout.item_qa_options, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, QABean.ResultBean.OptListBean item) {

        helper.setText(R.id.tv_title, item.optionLabel);
        RTextView tvBg = helper.getView(R.id.tv_bg);

        TextView tvTitle = helper.getView(R.id.tv_title);

        // Every branch sets the text color, the background and the icon visibility, because rows
        // are recycled and any value left unset would keep the previous option's look. Type 1 uses
        // the wrong background and icon, and type 2 uses the right ones.
        if (item.type == 1) {
            tvTitle.setTextColor(getContext().getColor(R.color.qa_option_text_selected));
            tvBg.setBackgroundColorNormal(getContext().getColor(R.color.qa_option_bg_wrong));
            helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_status, R.drawable.ic_qa_wrong);
        } else if (item.type == 2) {
            tvTitle.setTextColor(getContext().getColor(R.color.qa_option_text_selected));
            tvBg.setBackgroundColorNormal(getContext().getColor(R.color.qa_option_bg_right));
            helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_status, R.drawable.ic_qa_right);
        } else {
            tvTitle.setTextColor(getContext().getColor(R.color.qa_option_text_normal));
            tvBg.setBackgroundColorNormal(getContext().getColor(R.color.qa_option_bg_normal));
            // INVISIBLE keeps the icon's space in the row, so the layout does not shift when an
            // icon appears. The old image stays set but is not drawn.
            helper.getView(R.id.iv_status).setVisibility(View.INVISIBLE);
        }

    }
}
