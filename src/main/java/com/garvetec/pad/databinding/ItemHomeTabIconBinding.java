/*
 * Binds the item_home_tab_icon layout, a LinearLayout root with two ImageViews, ivNormal and
 * ivSelected, to typed fields. inflate creates the view tree and bind finds both children by ID,
 * throwing a NullPointerException that names the first one missing.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;

public final class ItemHomeTabIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ImageView ivSelected;

  private ItemHomeTabIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNormal,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivNormal = ivNormal;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given; the root is attached only through addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabIconBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // iv_normal is checked before iv_selected, so if both are absent the error names iv_normal.
    missingId: {
      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemHomeTabIconBinding((LinearLayout) rootView, ivNormal, ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
