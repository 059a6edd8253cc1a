/*
 * Binds CourseVideoBean items to a title, a cover loaded straight from coverUrl, and a status
 * icon: locked videos show a green lock and all others a green play icon. The constructor passes
 * no list, so the caller supplies the data after the adapter is built.
 */
package com.garvetec.pad.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetec.pad.R;
import com.garvetec.pad.bean.CourseVideoBean;

public class CourseVideoAdapter extends BaseQuickAdapter<CourseVideoBean, BaseViewHolder> {


    public CourseVideoAdapter() {
        super(R.layout.item_course_video);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseVideoBean bean) {
        holder.setText(R.id.tv_title, bean.name);
        ImageView ivCover = holder.getView(R.id.iv_cover);
        Glide.with(getContext()).load(bean.coverUrl).into(ivCover);

        if(bean.isLock) {
            holder.setImageResource(R.id.iv_status, R.drawable.ic_lock_green);
        } else {
            holder.setImageResource(R.id.iv_status, R.drawable.ic_play_green);
        }
    }

}
