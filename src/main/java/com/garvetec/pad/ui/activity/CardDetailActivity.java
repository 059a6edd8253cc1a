/*
 * Shows the cards of one card set in a four-column grid and opens a tapped card in a dialog.
 * initData reads the card id from the launching intent and asks CardDetailActivityPresenter for
 * the cards. The presenter calls back receiverCardData, which builds a new adapter and its click
 * handler from that result.
 */
package com.garvetec.pad.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetec.pad.bean.CardDetailBean;
import com.garvetec.pad.contract.CardDetailActivityInterface;
import com.garvetec.pad.databinding.ActivityCardDetailBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.listener.SoundItemClickListener;
import com.garvetec.pad.presenter.CardDetailActivityPresenter;
import com.garvetec.pad.ui.adapter.CardDetailAdapter;
import com.garvetec.pad.ui.dialog.CardDetailDialog;
import com.u2tzjtne.lib_base.base.BaseActivity;

/**
 * 卡片详情页
 */
public class CardDetailActivity extends BaseActivity<ActivityCardDetailBinding, CardDetailActivityInterface, CardDetailActivityPresenter> implements CardDetailActivityInterface {

    @Override
    public CardDetailActivityPresenter initPresenter() {
        return new CardDetailActivityPresenter();
    }

    @Override
    public void initView() {
        super.initView();

        // 返回
        getBinding().ivBack.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                finish();
            }
        });

        // recyclerView
        getBinding().rvList.setLayoutManager(new GridLayoutManager(this, 4));
    }

    @Override
    public void initData() {
        super.initData();

        // A missing cardId extra falls back to 0, and that value is still sent to the presenter.
        int cardId = getIntent().getIntExtra("cardId", 0);
        getPresenter().getCardData(cardId);
    }

    @Override
    public void receiverCardData(CardDetailBean data) {
        // A new adapter is built on every callback and replaces any earlier one on the list.
        CardDetailAdapter adapter = new CardDetailAdapter(data.result);
        getBinding().rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new SoundItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // The handler captures this call's data, so a position indexes the same list the
                // adapter was built from.
                CardDetailBean.ResultBean bean = data.result.get(position);
                // Only cards whose getFlag equals 1 open the dialog; taps on any other value do
                // nothing.
                if (bean.getFlag == 1) {
                    CardDetailDialog dialog = new CardDetailDialog();
                    Bundle args = new Bundle();
                    // Passing the image URL in the fragment's arguments, under the cardUrl key,
                    // keeps it when the fragment is recreated.
                    args.putString("cardUrl", bean.cardImgUrl);
                    dialog.setArguments(args);
                    dialog.show(getSupportFragmentManager());
                }
            }
        });
    }
}
