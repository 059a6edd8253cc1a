/*
 * Home screen that shows a list of tabs from the presenter as a horizontal row of content pages, a
 * row of tab titles, a row of tab icons and a full-screen background for the selected tab. Each
 * onResume asks the presenter for user info and for the tabs, and the answers come back through
 * receiverUserInfo and receiverAllTab. receiverAllTab stores the list in tabDataList and refills
 * the titles, icons and pages from it. Scrolling the pages selects the matching icon, and tapping
 * an icon scrolls the pages to that tab. selectedTabPos is shared by both paths and carries the
 * selection across refreshes. initData must create the adapters and layoutManager before any data
 * or scroll callback arrives.
 */
package com.garvetec.pad.ui.activity;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.HomeTabBean;
import com.garvetec.pad.bean.UserInfoBean;
import com.garvetec.pad.contract.HomeActivityInterface;
import com.garvetec.pad.databinding.ActivityHomeBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.listener.SoundItemClickListener;
import com.garvetec.pad.presenter.HomeActivityPresenter;
import com.garvetec.pad.ui.adapter.HomePageAdapter;
import com.garvetec.pad.ui.adapter.HomeTabIconAdapter;
import com.garvetec.pad.ui.adapter.HomeTabTitleAdapter;
import com.google.gson.Gson;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.util.LogUtils;
import com.u2tzjtne.lib_base.util.ToastUtils;

import java.util.List;
import java.util.Objects;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding, HomeActivityInterface, HomeActivityPresenter>
        implements HomeActivityInterface {

    //首页的RecyclerView
    private HomePageAdapter adapter;
    //底部tab选中图片的RecyclerView
    private HomeTabIconAdapter tabAdapter;
    //线性布局
    private LinearLayoutManager layoutManager;
    //标签数据
    private List<HomeTabBean> tabDataList;
    //当前选择的tab的位置
    private int selectedTabPos = 0;

    /**
     * Supplies the presenter whose callbacks are receiverUserInfo and receiverAllTab.
     */
    @Override
    public HomeActivityPresenter initPresenter() {
        return new HomeActivityPresenter();
    }

    @Override
    public void initView() {
        super.initView();

        //点击跳转到会员开通界面
        getBinding().ivVip.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                startActivity(VipActivity.class, false);
            }
        });

        //点击跳转到个人中心
        getBinding().cardUser.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                // The username text also serves as the login state: receiverUserInfo sets the
                // placeholder and replaces it only when user info is non-null, so until then the
                // card leads to the login screen.
                if (getBinding().tvUsername.getText().equals("请注册/登陆")) {
                    startActivity(LoginActivity.class, true);
                } else {
                    startActivity(MineActivity.class, false);
                }
            }
        });

        //RecyclerView滑动，监听当前选中的tab位置，改变底部选中图片的颜色
        getBinding().rvHomePage.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The selection is recomputed when scrolling stops and when the user starts
                // dragging; it is not updated during SETTLING.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    int currentViewIndex = getCurrentViewIndex();
                    LogUtils.d("currentViewIndex " + currentViewIndex);
                    // getCurrentViewIndex can return getItemCount() - 1, which is -1 for an empty
                    // list, so out-of-range results are dropped here.
                    if (currentViewIndex >= 0 && currentViewIndex <= layoutManager.getItemCount() - 1) {
                        setSelectedTab(currentViewIndex);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        //初始化RecyclerView
        adapter = new HomePageAdapter();
        // Horizontal, so the pages sit side by side; getCurrentViewIndex reads visible positions
        // from this manager, and moveToPosition scrolls through it.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinding().rvHomePage.setLayoutManager(layoutManager);
        getBinding().rvHomePage.setAdapter(adapter);

        //初始化底部选中图片RecyclerView
        LinearLayoutManager tabManager = new LinearLayoutManager(this);
        tabManager.setOrientation(RecyclerView.HORIZONTAL);
        tabAdapter = new HomeTabIconAdapter();
        getBinding().rvTabIconList.setLayoutManager(tabManager);
        getBinding().rvTabIconList.setAdapter(tabAdapter);
        // A tap jumps the page list to the tab and then sets the selection directly, without
        // waiting for the scroll listener.
        tabAdapter.setOnItemClickListener(new SoundItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                super.onItemClick(adapter, view, position);
                moveToPosition(position);
                setSelectedTab(position);
            }
        });
    }

    /**
     * 获取当前显示宽度最大的item位置
     *
     * @return item位置
     */
    public int getCurrentViewIndex() {
        // Picks the visible item with the widest on-screen part. Example: item 2 shows 300 px and
        // item 3 shows 500 px, so 3 is returned. If nothing is visible, both positions are -1 and
        // index stays -1 until it is clamped below.
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();
        int index = firstPos;
        int visibleWidthMax = 0;

        for (int i = firstPos; i <= lastPos; i++) {
            // Child views are indexed from the first visible item, so child 0 is adapter position
            // firstPos.
            View childView = layoutManager.getChildAt(i - firstPos);
            if (childView != null) {
                //获取View在屏幕中的位置
                int[] location = new int[2];
                childView.getLocationOnScreen(location);
                //获取View显示出来的宽度
                Rect localRect = new Rect();
                // The local visible rect is the part of the view that is on screen, in its own
                // coordinates, so its width is the shown width.
                childView.getLocalVisibleRect(localRect);
                int currentVisibleWidth = localRect.right - localRect.left;
                //记录显示宽度最大的item
                if (currentVisibleWidth > visibleWidthMax) {
                    visibleWidthMax = currentVisibleWidth;
                    index = i;
                }
            }
        }

        if (index < 0) {
            index = 0;
        }

        //RecyclerView滑到底了
        if (!getBinding().rvHomePage.canScrollHorizontally(1)) {
            return layoutManager.getItemCount() - 1;
        }

        //RecyclerView滑到顶了
        if (!getBinding().rvHomePage.canScrollHorizontally(-1)) {
            return 0;
        }

        return index;
    }

    @Override
    protected void onResume() {
        // Both requests run on every return to this screen, so changes made on other screens show
        // up here.
        super.onResume();

        //请求用户信息
        getPresenter().getUserInfo();

        //请求首页的数据
        getPresenter().getAllTab();
    }

    @Override
    public void receiverAllTab(List<HomeTabBean> homeTabBeans) {
        // Logs the whole list as JSON before it is checked.
        LogUtils.json(new Gson().toJson(homeTabBeans));

        // A null or empty answer keeps the previous tabDataList and views and only shows a toast.
        if (homeTabBeans != null && homeTabBeans.size() > 0) {
            // tabDataList must be set before the three setters below, because all of them read it.
            tabDataList = homeTabBeans;

            //设置首页文字title
            setTabTitle();
            //设置首页图片tab
            setTabIcon();
            //设置首页内容数据
            setHomePage();
        } else {
            ToastUtils.s("获取首页数据失败！");
        }
    }

    @Override
    public void receiverUserInfo(UserInfoBean userInfoBean) {
        // Starts from the logged-out look on every call, so a null answer leaves the placeholder
        // name, the default avatar and the visible VIP button.
        getBinding().ivVip.setVisibility(View.VISIBLE);
        getBinding().tvUsername.setText("请注册/登陆");
        getBinding().ivUserImg.setImageDrawable(getDrawable(R.drawable.ic_default_user_img));

        if (userInfoBean != null) {
            // Only the exact string "1" hides the VIP button.
            if ("1".equals(userInfoBean.result.memberStatus)) {
                getBinding().ivVip.setVisibility(View.GONE);
            }
            getBinding().tvUsername.setText(userInfoBean.result.nickname);

            // If the avatar URL fails to load, the default picture is shown.
            Glide.with(this)
                    .load(userInfoBean.result.imgUrl)
                    .error(R.drawable.ic_default_user_img)
                    .into(getBinding().ivUserImg);
        }
    }

    /**
     * 设置首页数据
     */
    private void setHomePage() {
        //保存之前的滑动位置
        Parcelable parcelable = null;
        // On a refresh, the scroll state is saved before the data is replaced and restored after,
        // so the pages don't jump back to the start. On the first load the adapter is empty, and
        // tab 0 is selected instead.
        if (adapter.getData().size() > 0) {
            parcelable = Objects.requireNonNull(getBinding().rvHomePage.getLayoutManager()).onSaveInstanceState();
        } else {
            setSelectedTab(0);
        }
        adapter.setNewInstance(tabDataList);
        //恢复RecyclerView之前的滑动位置
        if (parcelable != null) {
            Objects.requireNonNull(getBinding().rvHomePage.getLayoutManager()).onRestoreInstanceState(parcelable);
        }
    }

    /**
     * 设置首页tab标题
     */
    private void setTabTitle() {
        // A new adapter and layout manager are built on every refresh, so the title row's scroll
        // position resets each time.
        HomeTabTitleAdapter adapter = new HomeTabTitleAdapter(tabDataList);

        LinearLayoutManager tabManager = new LinearLayoutManager(this);
        tabManager.setOrientation(RecyclerView.HORIZONTAL);
        getBinding().rvTabTextList.setLayoutManager(tabManager);
        getBinding().rvTabTextList.setAdapter(adapter);
    }

    /**
     * 设置首页tab选中图
     */
    private void setTabIcon() {
        //保存之前的滑动位置
        Parcelable parcelable = null;
        // Same save and restore as setHomePage, so the icon row keeps its scroll offset when its
        // data is replaced.
        if (tabAdapter.getData().size() > 0) {
            parcelable = Objects.requireNonNull(getBinding().rvTabIconList.getLayoutManager()).onSaveInstanceState();
        }
        tabAdapter.setNewInstance(tabDataList);
        //恢复RecyclerView之前的滑动位置
        if (parcelable != null) {
            Objects.requireNonNull(getBinding().rvTabIconList.getLayoutManager()).onRestoreInstanceState(parcelable);
        }

        LogUtils.d("selectedTabPos: " + selectedTabPos);
        // Re-applies the remembered selection after the icon list is replaced, so the selected tab
        // survives the onResume refresh; with fewer tabs now, the last one is selected.
        setSelectedTab(Math.min(selectedTabPos, tabDataList.size() - 1));
    }

    /**
     * 设置当前选中的tab效果-改变背景图片，底部小图标的颜色变化
     *
     * @param pos 选中的tab位置
     */
    private void setSelectedTab(int pos) {
        // Negative positions are ignored and leave selectedTabPos unchanged.
        if (pos < 0) {
            return;
        }

        selectedTabPos = pos;

        //切换背景图片
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        // Cross-fades the background to the tab's image over 300 ms.
        Glide.with(HomeActivity.this)
                .load(tabDataList.get(pos).backgroundImg)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(getBinding().ivRootBg);

        //遍历tab列表，改变颜色
        int unselectPos = pos;
        // Clears every selected flag and remembers the last cleared index, so both the old and the
        // new row are redrawn. Example: tab 2 was selected and pos is 4, so flag 2 is cleared, 4
        // is set, and rows 4 and 2 are notified. If no flag was set, unselectPos stays pos and
        // that row is notified twice.
        for (int i = 0; i < tabAdapter.getData().size(); i++) {
            HomeTabBean homeTabBean = tabAdapter.getData().get(i);
            if (homeTabBean.isSelected) {
                homeTabBean.isSelected = false;
                unselectPos = i;
            }
        }
        tabAdapter.getData().get(pos).isSelected = true;
        tabAdapter.notifyItemChanged(pos);
        tabAdapter.notifyItemChanged(unselectPos);
    }

    /**
     * 移动到position位置，并使其在最左侧
     *
     * @param position 目标位置
     */
    private void moveToPosition(int position) {
        // -1 is ignored; every other position is passed on as it is.
        if (position == -1) {
            return;
        }

        LinearLayoutManager manager = (LinearLayoutManager) getBinding().rvHomePage.getLayoutManager();
        if (manager == null) {
            return;
        }
        // An offset of 0 puts the item flush with the left edge of the page list.
        manager.scrollToPositionWithOffset(position, 0);
    }

}
