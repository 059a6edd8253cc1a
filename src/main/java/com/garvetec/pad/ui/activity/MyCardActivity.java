/*
 * Paged grid of the user's cards. initData requests page 1, and the adapter's load-more listener
 * requests each following page by advancing currentPageNum. receiverMyCardData appends each page
 * and tells the load-more module whether more pages may follow. Tapping a card opens its detail
 * screen with the card's id.
 */
package com.garvetec.pad.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetec.pad.bean.MyCardBean;
import com.garvetec.pad.contract.MyCardActivityInterface;
import com.garvetec.pad.databinding.ActivityMyCardBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.listener.SoundItemClickListener;
import com.garvetec.pad.presenter.MyCardActivityPresenter;
import com.garvetec.pad.ui.adapter.MyCardAdapter;
import com.u2tzjtne.lib_base.base.BaseActivity;

/**
 * 我的卡片
 */
public class MyCardActivity
        extends BaseActivity<ActivityMyCardBinding, MyCardActivityInterface, MyCardActivityPresenter>
        implements MyCardActivityInterface {

    /**
     * One adapter for the activity's lifetime: pages are appended to it, never replaced.
     */
    private final MyCardAdapter adapter = new MyCardAdapter();
    //当前页的页码
    private int currentPageNum = 1;

    @Override
    public MyCardActivityPresenter initPresenter() {
        return new MyCardActivityPresenter();
    }

    @Override
    public void initView() {
        super.initView();

        getBinding().ivBack.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                finish();
            }
        });

        // Four cards per row.
        getBinding().rvList.setLayoutManager(new GridLayoutManager(this, 4));
        getBinding().rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new SoundItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                // Items are MyCardBean.ResultBean; the card's id is passed under the "cardId"
                // extra.
                MyCardBean.ResultBean resultBean = (MyCardBean.ResultBean) adapter.getData().get(position);
                Intent intent = new Intent(MyCardActivity.this, CardDetailActivity.class);
                intent.putExtra("cardId", resultBean.id);
                startActivity(intent);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Pre-increment: page 1 is loaded by initData, so the first load-more requests page 2.
            getPresenter().getMyCards(++currentPageNum);
        });

    }

    @Override
    public void initData() {
        super.initData();

        //获取第一页的数据
        getPresenter().getMyCards(currentPageNum);
    }

    @Override
    public void receiverMyCardData(MyCardBean myCardBean) {
        // A null result adds nothing and leaves the load-more state unchanged; an empty page ends
        // loading.
        if (myCardBean != null && myCardBean.result != null && myCardBean.result.size() > 0) {
            adapter.addData(myCardBean.result);

            // A page with fewer than 40 items is taken as the last. Example: 40 items mark loading
            // complete and allow another request, while 25 items end loading.
            if (myCardBean.result.size() < 40) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        } else if (myCardBean != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

}
