/*
 * View binding for the version page. inflate builds the layout without a parent and calls bind,
 * which finds the back button, the version label and the check-update button in that order. The
 * first one missing stops the search and is reported in a NullPointerException.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.ruffian.library.RTextView;

/**
 * 版本更新页绑定。
 * 布局 {@code R.layout.activity_app_version}
 */
public final class ActivityAppVersionBinding implements ViewBinding {
    /**
     * The layout root; bind casts it to RelativeLayout without a check.
     */
    private final RelativeLayout rootView;

    /** 返回按钮 */
    public final ImageView ivBack;

    /** 版本号 */
    public final TextView tvAppVersion;

    /** 检查更新按钮 */
    public final RTextView tvCheckUpdate;

    private ActivityAppVersionBinding(RelativeLayout rootView, ImageView ivBack, TextView tvAppVersion,
            RTextView tvCheckUpdate) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvAppVersion = tvAppVersion;
        this.tvCheckUpdate = tvCheckUpdate;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityAppVersionBinding inflate(LayoutInflater inflater) {
        // The null parent leaves the root's layout_ attributes unapplied; the caller attaches the
        // root itself.
        return bind(inflater.inflate(R.layout.activity_app_version, null, false));
    }

    public static ActivityAppVersionBinding bind(View rootView) {
        int id;
        // id tracks the current lookup, so breaking out names the missing view in the message
        // below.
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) break missingId;

            id = R.id.tv_app_version;
            TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvAppVersion == null) break missingId;

            id = R.id.tv_check_update;
            RTextView tvCheckUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckUpdate == null) break missingId;

            // Built only after all three views are found, so no field is null.
            return new ActivityAppVersionBinding((RelativeLayout) rootView, ivBack, tvAppVersion,
                    tvCheckUpdate);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
