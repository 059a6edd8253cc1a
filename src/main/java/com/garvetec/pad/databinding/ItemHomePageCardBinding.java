/*
 * Binds the item_home_page_card layout, a RelativeLayout root with a bottom bar, flag icon,
 * background image and name label, to typed fields. Callers get an instance from an inflate
 * overload, which inflates the layout and then calls bind, or from bind on an existing view;
 * getRoot and the public rootView field both give the root.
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

public final class ItemHomePageCardBinding implements ViewBinding {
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

  private ItemHomePageCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomRoot, @NonNull ImageView icFlag, @NonNull ImageView ivCardBg,
      @NonNull RelativeLayout rootView_, @NonNull RTextView tvName) {
    // Only bind calls this private constructor, and it passes the same root as rootView and
    // rootView_, so rootLayout and the rootView field hold one object.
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
  public static ItemHomePageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call itself never attaches; it uses parent only for layout params and relies on
    // addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_page_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order bottom_root, ic_flag, iv_card_bg, tv_name; the first missing one
    // ends the block, so later IDs are not checked or reported.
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

      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_name;
      RTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomePageCardBinding((RelativeLayout) rootView, bottomRoot, icFlag, ivCardBg,
          rootView_, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
