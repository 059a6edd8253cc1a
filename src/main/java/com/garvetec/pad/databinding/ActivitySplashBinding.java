package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;

/**
 * 启动页绑定。
 * 布局 {@code R.layout.activity_splash}
 */
public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts it to RelativeLayout, so the
     * layout's top element must stay a RelativeLayout. The trailing underscore keeps
     * the name rootView free for the public field of the root's own ID, root_view.
     */
    private final RelativeLayout rootView_;

    /** 根布局，点击跳过视频 */
    public final RelativeLayout rootView;

    /** 启动视频画面 */
    public final SurfaceView videoView;

    /**
     * Private, so instances exist only through bind, which never passes null.
     */
    private ActivitySplashBinding(RelativeLayout rootView_, RelativeLayout rootView, SurfaceView videoView) {
        this.rootView_ = rootView_;
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView_;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes are not applied.
     */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and adds by hand, so the parent still supplies layout params. true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        int id;
        // The last assigned ID is the one reported when a view is missing.
        missingId: {
            // root_view is the root itself, which findChildViewById does not search, so it is
            // taken by a cast and serves as both the root and the rootView field.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            id = R.id.video_view;
            SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) break missingId;

            return new ActivitySplashBinding(rootView_, rootView_, videoView);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
