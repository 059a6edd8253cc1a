/*
 * Shows membership plans fetched by VipActivityPresenter in a horizontal list and opens a
 * PaymentDialog for the selected plan. initData asks the presenter for sale info, and
 * receiverSaleInfo builds the VipSaleAdapter and chooses currentBean. That plan's id and price go
 * to the payment dialog, and its price is shown on the submit button. Tapping a list item moves
 * the isRecommend flag to that plan, and the flag also serves as the highlighted selection.
 */
package com.garvetec.pad.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetec.pad.bean.SaleInfoBean;
import com.garvetec.pad.contract.VipActivityInterface;
import com.garvetec.pad.databinding.ActivityVipBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.listener.SoundItemClickListener;
import com.garvetec.pad.presenter.VipActivityPresenter;
import com.garvetec.pad.ui.adapter.VipSaleAdapter;
import com.garvetec.pad.ui.dialog.PaymentDialog;
import com.garvetec.pad.ui.dialog.VipConsultDialog;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.util.ToastUtils;

public class VipActivity extends BaseActivity<ActivityVipBinding, VipActivityInterface, VipActivityPresenter> implements VipActivityInterface{

    /**
     * The plan the submit button pays for. It stays null until receiverSaleInfo sets it, first to
     * the first plan, then to the last plan flagged as recommended, then to whichever plan the
     * user taps.
     */
    private SaleInfoBean.ResultBean currentBean;

    @Override
    public VipActivityPresenter initPresenter() {
        return new VipActivityPresenter();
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

        // 会员咨询
        getBinding().ivConsult.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                new VipConsultDialog().show(getSupportFragmentManager());
            }
        });

        // 返回顶部
        getBinding().ivGoTop.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                getBinding().scrollView.smoothScrollTo(0, 0);
            }
        });

        // 立即开通
        getBinding().tvSubmit.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);

                // The selected plan's id and member price reach the dialog as arguments under the
                // keys saleId and salePrice.
                PaymentDialog dialog = new PaymentDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("saleId", currentBean.id);
                bundle.putInt("salePrice", currentBean.memberPriceYuan);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager());
            }
        });

        // The list is laid out as one horizontal row, but returning false from
        // canScrollHorizontally stops it from scrolling sideways.
        LinearLayoutManager layoutManager = new LinearLayoutManager(VipActivity.this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

        };
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinding().rvList.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {
        super.initData();
        getPresenter().getSaleInfo();
    }

    @Override
    public void receiverSaleInfo(SaleInfoBean bean) {
        // A null response, a null result list or an empty list closes the screen with a failure
        // toast, and no plans are shown.
        if(bean == null || bean.result == null || bean.result.size() <= 0) {
            finish();
            ToastUtils.s("获取会员信息失败！");
            return;
        }
        currentBean = bean.result.get(0);
        getBinding().tvSubmit.setText("¥" + currentBean.memberPriceYuan + "    立即开通");

        VipSaleAdapter adapter = new VipSaleAdapter(bean.result);
        getBinding().rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new SoundItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int position) {
                // isRecommend is cleared on every plan and then set on the tapped one, so exactly
                // one plan is flagged, and notifyDataSetChanged redraws every row. The button then
                // shows the new price, so tapping a plan priced 198 gives "¥198    立即开通".
                currentBean = adapter.getData().get(position);

                super.onItemClick(adapter, view, position);
                for (SaleInfoBean.ResultBean resultBean : adapter.getData()) {
                    resultBean.isRecommend = 0;
                }
                currentBean.isRecommend = 1;
                adapter.notifyDataSetChanged();
                getBinding().tvSubmit.setText("¥" + currentBean.memberPriceYuan + "    立即开通");
            }
        });
        getBinding().scrollView.scrollTo(0, 300);

        // Replaces the first-plan default with the plan flagged as recommended. If several plans
        // carry the flag the last one wins, and if none does the first plan stays selected.
        for (SaleInfoBean.ResultBean resultBean : adapter.getData()) {
            if(resultBean.isRecommend == 1) {
                currentBean = resultBean;
            }
        }
        getBinding().tvSubmit.setText("¥" + currentBean.memberPriceYuan + "    立即开通");
    }

}
