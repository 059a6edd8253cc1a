/*
 * Binds the layout_video_player_controller layout, a RelativeLayout root, to typed fields for its
 * twelve child views: four layout containers, four ImageViews, two TextViews, a SeekBar seek and a
 * VerticalSeekBar seekVolume. inflate creates the tree and calls bind, which looks up each child
 * by ID in a fixed order and throws a NullPointerException naming the first missing one. The root
 * is also exposed as rlRoot, so rlRoot and getRoot return the same view.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

public final class LayoutVideoPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final LinearLayout completed;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llBottomControl;

  @NonNull
  public final TextView loadText;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final ImageView replay;

  @NonNull
  public final ImageView restartOrPause;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SeekBar seek;

  @NonNull
  public final VerticalSeekBar seekVolume;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final ImageView volumeImage;

  private LayoutVideoPlayerControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottom, @NonNull LinearLayout completed, @NonNull ImageView image,
      @NonNull LinearLayout llBottomControl, @NonNull TextView loadText,
      @NonNull LinearLayout loading, @NonNull ImageView replay, @NonNull ImageView restartOrPause,
      @NonNull RelativeLayout rlRoot, @NonNull SeekBar seek,
      @NonNull VerticalSeekBar seekVolume, @NonNull TextView tvTimeTip,
      @NonNull ImageView volumeImage) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.completed = completed;
    this.image = image;
    this.llBottomControl = llBottomControl;
    this.loadText = loadText;
    this.loading = loading;
    this.replay = replay;
    this.restartOrPause = restartOrPause;
    // rlRoot is given the same root as rootView by bind, so changes through either affect one
    // view.
    this.rlRoot = rlRoot;
    this.seek = seek;
    this.seekVolume = seekVolume;
    this.tvTimeTip = tvTimeTip;
    this.volumeImage = volumeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflated root; attachment happens through addView,
    // so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_video_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoPlayerControllerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Twelve lookups run in field order, bottom through volume_image; since the block ends at the
    // first null, a layout missing several IDs reports only the earliest, for example bottom
    // before seek.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.completed;
      LinearLayout completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_bottom_control;
      LinearLayout llBottomControl = ViewBindings.findChildViewById(rootView, id);
      if (llBottomControl == null) {
        break missingId;
      }

      id = R.id.load_text;
      TextView loadText = ViewBindings.findChildViewById(rootView, id);
      if (loadText == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.replay;
      ImageView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.restart_or_pause;
      ImageView restartOrPause = ViewBindings.findChildViewById(rootView, id);
      if (restartOrPause == null) {
        break missingId;
      }

      // The root needs no lookup; because this cast sits between restart_or_pause and seek, a root
      // that is not a RelativeLayout throws ClassCastException before seek is searched.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.seek;
      SeekBar seek = ViewBindings.findChildViewById(rootView, id);
      if (seek == null) {
        break missingId;
      }

      id = R.id.seek_volume;
      // If seek_volume exists but is not a VerticalSeekBar, the generic result throws
      // ClassCastException at this assignment instead of reaching the null check.
      VerticalSeekBar seekVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekVolume == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.volume_image;
      ImageView volumeImage = ViewBindings.findChildViewById(rootView, id);
      if (volumeImage == null) {
        break missingId;
      }

      // All twelve children and the root were found, so every @NonNull field receives a non-null
      // view.
      return new LayoutVideoPlayerControllerBinding((RelativeLayout) rootView, bottom, completed,
          image, llBottomControl, loadText, loading, replay, restartOrPause, rlRoot, seek,
          seekVolume, tvTimeTip, volumeImage);
    }
    // id still holds the failed lookup's ID; getResourceName turns it into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
