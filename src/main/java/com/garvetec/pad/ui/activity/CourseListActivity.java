/*
 * Shows one course's episodes in a horizontal list and sends the user on to video playback. start
 * packs id, type, name and image URL into the intent; initData reads them back, asks the presenter
 * for watch history, then attaches the adapter. If history arrives, receiverHistory jumps straight
 * into PlayVideoActivity and closes this page. Every onResume fetches user info. receiverUserInfo
 * sets the VIP icon and avatar, then requests course data with the VIP flag, and
 * receiverCourseData refills the list while keeping its scroll position.
 */
package com.garvetec.pad.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.CourseBean;
import com.garvetec.pad.bean.CourseHistoryBean;
import com.garvetec.pad.bean.CourseVideoBean;
import com.garvetec.pad.bean.UserInfoBean;
import com.garvetec.pad.contract.CourseListActivityInterface;
import com.garvetec.pad.databinding.ActivityCourseListBinding;
import com.garvetec.pad.listener.SoundClickListener;
import com.garvetec.pad.listener.SoundItemClickListener;
import com.garvetec.pad.presenter.CourseListActivityPresenter;
import com.garvetec.pad.ui.adapter.CourseVideoAdapter;
import com.garvetec.pad.util.SPHelper;
import com.u2tzjtne.lib_base.base.BaseActivity;
import com.u2tzjtne.lib_base.util.ToastUtils;

/**
 * 课程列表页
 */
public class CourseListActivity extends BaseActivity<ActivityCourseListBinding, CourseListActivityInterface, CourseListActivityPresenter> implements CourseListActivityInterface {

    /**
     * Created once in initData and refilled by receiverCourseData; the item click handler reads
     * episodes from it.
     */
    private CourseVideoAdapter adapter;

    /**
     * These are copied from the intent in initData. id must be a decimal integer string, because
     * the playback calls run Integer.parseInt on it: "12" works, while null or "12a" throws
     * NumberFormatException.
     */
    private String id;
    private String name;
    private String type;
    private String imageUrl;

    /**
     * Note the parameter order (id, type, name, imageUrl), which differs from the order used by
     * getCourseData.
     */
    public static void start(Context context, String id, String type, String name, String imageUrl) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    public CourseListActivityPresenter initPresenter() {
        return new CourseListActivityPresenter();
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

        // 会员
        getBinding().ivVip.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                // A null or empty token counts as signed out, so both the VIP tap and the account
                // tap fall back to LoginActivity.
                if (!TextUtils.isEmpty(SPHelper.getToken())) {
                    // 跳转到会员
                    startActivity(VipActivity.class, false);
                } else {
                    startActivity(LoginActivity.class, false);
                }
            }
        });

        // 用户信息
        getBinding().ivAccount.setOnClickListener(new SoundClickListener() {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                if (!TextUtils.isEmpty(SPHelper.getToken())) {
                    // 我的页
                    startActivity(MineActivity.class, false);
                } else {
                    startActivity(LoginActivity.class, false);
                }
            }
        });

        // recyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().rvList.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        super.initData();

        this.id = getIntent().getStringExtra("id");
        this.type = getIntent().getStringExtra("type");
        this.name = getIntent().getStringExtra("name");
        this.imageUrl = getIntent().getStringExtra("imageUrl");

        // The history request goes out before the adapter exists. receiverHistory never touches
        // the adapter, so this order is allowed.
        getPresenter().getVideoHistory(id);

        adapter = new CourseVideoAdapter();
        getBinding().rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(new SoundItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                super.onItemClick(CourseListActivity.this.adapter, view, position);
                // 判断视频是否已被锁
                if (CourseListActivity.this.adapter.getData().get(position).isLock) {
                    // Locked episodes stop here with a toast, and the selection flags below stay
                    // unchanged.
                    ToastUtils.s("请开通会员后观看！");
                    return;
                }
                // 将所有item的状态变为未选中
                for (CourseVideoBean bean : CourseListActivity.this.adapter.getData()) {
                    // Clearing every item first leaves exactly one isPlaying flag set after the
                    // tap.
                    bean.isPlaying = false;
                }
                CourseListActivity.this.adapter.getData().get(position).isPlaying = true;
                // The tapped position is passed as the episode to play, along with the course
                // image and the numeric course id.
                PlayVideoActivity.start(CourseListActivity.this, position, imageUrl, Integer.parseInt(id));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is refetched on each resume, and its callback requests course data again. A
        // membership change made elsewhere is therefore sent with the next course request.
        getPresenter().getUserInfo();
    }

    @Override
    public void receiverCourseData(CourseBean data) {
        // A null bean or an empty video list leaves the previous name, type, background and list
        // untouched.
        if (data == null || data.videoList == null || data.videoList.size() <= 0) return;
        getBinding().tvCourseName.setText(data.name);
        getBinding().tvCourseType.setText(data.type);

        Glide.with(this)
                .load(data.imageUrl)
                .into(getBinding().ivRootBg);

        Parcelable recyclerViewState = null;

        // Scroll state is saved only when the list already holds items, so the first load starts
        // at the beginning.
        if (adapter.getData().size() > 0) {
            // 先保存列表的滚动状态
            recyclerViewState = getBinding().rvList.getLayoutManager().onSaveInstanceState();
        }

        // 刷新Recyclerview
        adapter.setNewInstance(data.videoList);

        //有保存的状态则要恢复视图初始滚动位置状态
        if (recyclerViewState != null) {
            // Restoring after setNewInstance returns the list to its saved offset instead of
            // jumping back to the first episode.
            getBinding().rvList.getLayoutManager().onRestoreInstanceState(recyclerViewState);
        }
    }

    @Override
    public void receiverHistory(CourseHistoryBean data) {
        // Any non-null history result opens the player at the saved video id and watched seconds.
        if (data != null && data.result != null) {
            // 跳转到第几集数
            PlayVideoActivity.start(this, data.result.videoId, data.result.watchedSeconds, imageUrl, Integer.parseInt(id));
            // Finishing removes this page from the back stack, so going back from the player skips
            // it.
            finish();
        }
    }

    @Override
    public void receiverUserInfo(UserInfoBean data) {
        // When data is null, isVip stays false and course data is still requested, as it would be
        // for a non-member.
        boolean isVip = false;
        if (data != null) {
            // Membership is the string "1". Any other value, including null, counts as non-member
            // and keeps the VIP button visible.
            isVip = "1".equals(data.result.memberStatus);
            if (isVip) {
                getBinding().ivVip.setVisibility(View.GONE);
            } else {
                getBinding().ivVip.setVisibility(View.VISIBLE);
            }
            Glide.with(this)
                    .load(data.result.imgUrl)
                    .error(R.drawable.ic_default_user_img)
                    .into(getBinding().ivAccount);
        }
        // Course data is requested only here, so the list loads after user info arrives rather
        // than from initData.
        getPresenter().getCourseData(id, type, name, imageUrl, isVip);
    }
}
