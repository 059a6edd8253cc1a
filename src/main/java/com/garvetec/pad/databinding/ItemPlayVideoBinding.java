/*
 * Wraps the item_play_video layout, a RelativeLayout root with cover and status images, an
 * RTextView tvBorder and a TextView title, in typed fields. The inflate overloads inflate the
 * layout and pass it to bind, which finds the four children by ID in order and throws a
 * NullPointerException naming the first one not found.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.ruffian.library.RTextView;

public final class ItemPlayVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RTextView tvBorder;

  @NonNull
  public final TextView tvTitle;

  private ItemPlayVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivStatus, @NonNull RTextView tvBorder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivStatus = ivStatus;
    this.tvBorder = tvBorder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to size the root's layout params; the view joins parent
    // solely through addView below.
    View root = inflater.inflate(R.layout.item_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups go iv_cover, iv_status, tv_border, tv_title; each overwrites id before searching, so
    // a break leaves it on the failed one.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_border;
      // findChildViewById is generic, so a tv_border view that is not an RTextView throws
      // ClassCastException at this assignment rather than returning null.
      RTextView tvBorder = ViewBindings.findChildViewById(rootView, id);
      if (tvBorder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all four views exist.
      return new ItemPlayVideoBinding((RelativeLayout) rootView, ivCover, ivStatus, tvBorder,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
