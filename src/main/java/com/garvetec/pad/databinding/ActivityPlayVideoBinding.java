/*
 * Binds a layout with a NiceVideoPlayer, a RecyclerView and four ImageViews (ivBack, ivQa,
 * ivRootBg, ivVip), under a RelativeLayout root. inflate builds the tree from the layout resource
 * and gives the root to bind. bind checks the six children in a fixed order, and the first one
 * missing aborts with an exception naming its id. A returned binding holds each child, and none of
 * them is null.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQa;

  @NonNull
  public final ImageView ivRootBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvList;

  /**
   * NiceVideoPlayer is a library view; the view with id video_view must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NiceVideoPlayer videoView;

  /**
   * Private; bind calls it only after all six children were found.
   */
  private ActivityPlayVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivQa, @NonNull ImageView ivRootBg, @NonNull ImageView ivVip,
      @NonNull RecyclerView rvList, @NonNull NiceVideoPlayer videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivQa = ivQa;
    this.ivRootBg = ivRootBg;
    this.ivVip = ivVip;
    this.rvList = rvList;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only; attaching is done by the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it is still in scope on the error path after a break.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qa;
      ImageView ivQa = ViewBindings.findChildViewById(rootView, id);
      if (ivQa == null) {
        break missingId;
      }

      id = R.id.iv_root_bg;
      ImageView ivRootBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRootBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The player is looked up last, so its id is reported only when all five earlier views were
      // found.
      id = R.id.video_view;
      NiceVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPlayVideoBinding((RelativeLayout) rootView, ivBack, ivQa, ivRootBg, ivVip,
          rvList, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
