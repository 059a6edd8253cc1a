/*
 * Binds the video list beside the player: a title, a cover from coverUrl, a white lock on locked
 * videos, and a border shown only around videos whose isPlaying flag is true.
 */
package com.garvetec.pad.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.CourseVideoBean;

import java.util.List;

public class PlayVideoAdapter extends BaseQuickAdapter<CourseVideoBean, BaseViewHolder> {


    public PlayVideoAdapter(List<CourseVideoBean> data) {
        super(R.layout.item_play_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseVideoBean bean) {
        holder.setText(R.id.tv_title, bean.name);
        ImageView ivCover = holder.getView(R.id.iv_cover);
        Glide.with(getContext()).load(bean.coverUrl).into(ivCover);

        if(bean.isLock) {
            // setGone(false) shows the status icon. Unlocked videos hide it completely rather than
            // showing a play icon.
            holder.setGone(R.id.iv_status, false);
            holder.setImageResource(R.id.iv_status, R.drawable.ic_lock_white);
        } else {
            holder.setGone(R.id.iv_status, true);
        }

        // The border is gone whenever isPlaying is false, so to move it the caller must change the
        // flags and refresh the affected rows.
        holder.setGone(R.id.tv_border, !bean.isPlaying);
    }

}
