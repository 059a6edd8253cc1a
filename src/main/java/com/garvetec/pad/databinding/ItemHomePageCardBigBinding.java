/*
 * Gives typed access to the views of the item_home_page_card_big layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and pass its root to bind, which finds
 * the bottom bar, flag icon, background image and name label by ID. The root is kept twice,
 * privately for getRoot and in the public rootView field.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.ruffian.library.RTextView;

public final class ItemHomePageCardBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout bottomRoot;

  @NonNull
  public final ImageView icFlag;

  @NonNull
  public final ImageView ivCardBg;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RTextView tvName;

  private ItemHomePageCardBigBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomRoot, @NonNull ImageView icFlag, @NonNull ImageView ivCardBg,
      @NonNull RelativeLayout rootView_, @NonNull RTextView tvName) {
    // rootLayout receives the constructor's rootView argument and the rootView field receives
    // rootView_; bind passes the same root for both.
    this.rootLayout = rootView;
    this.bottomRoot = bottomRoot;
    this.icFlag = icFlag;
    this.ivCardBg = ivCardBg;
    this.rootView = rootView_;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHomePageCardBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageCardBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root gets layout params that fit it; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_page_card_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageCardBigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_root;
      RelativeLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.ic_flag;
      ImageView icFlag = ViewBindings.findChildViewById(rootView, id);
      if (icFlag == null) {
        break missingId;
      }

      id = R.id.iv_card_bg;
      ImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      // rootView_ needs no lookup because it is the root itself; the cast throws
      // ClassCastException if bind is given a view that is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_name;
      RTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomePageCardBigBinding((RelativeLayout) rootView, bottomRoot, icFlag, ivCardBg,
          rootView_, tvName);
    }
    // If ic_flag is the first view not found, id still holds R.id.ic_flag and the message ends
    // with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
