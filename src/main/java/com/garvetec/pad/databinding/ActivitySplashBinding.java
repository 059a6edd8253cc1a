/*
 * Binds the splash layout to typed fields. inflate parses the layout with no parent and passes the
 * result to bind. bind uses the root itself as both the private root and the public rootView
 * field, then looks up the video surface by id. If the surface is missing, bind throws rather than
 * returning a half-filled binding.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;

/**
 * 启动页绑定。
 * 布局 {@code R.layout.activity_splash}
 */
public final class ActivitySplashBinding implements ViewBinding {
    // 下划线：rootView 留给根布局自己的 id root_view
    private final RelativeLayout rootView_;

    /** 根布局，点击跳过视频 */
    public final RelativeLayout rootView;

    /** 启动视频画面 */
    public final SurfaceView videoView;

    private ActivitySplashBinding(RelativeLayout rootView_, RelativeLayout rootView, SurfaceView videoView) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView_;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    /**
     * The root is cast to RelativeLayout with no check, so a root of any other type fails with
     * ClassCastException before the id lookup runs.
     */
    public static ActivitySplashBinding bind(View rootView) {
        int id;
        missingId: {
            // root_view 就是根布局本身
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            id = R.id.video_view;
            SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) break missingId;

            return new ActivitySplashBinding(rootView_, rootView_, videoView);
        }
        // This is reached only through the break, and id still holds the lookup that failed, so
        // the message names that resource.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
