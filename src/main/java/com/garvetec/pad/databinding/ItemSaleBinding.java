/*
 * Gives typed access to the item_sale layout: a RelativeLayout root holding an ImageView
 * ivSelected and a TextView tvSalePrice. inflate builds the tree and calls bind, which finds both
 * children by ID; llRoot is not looked up but is the root itself.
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

public final class ItemSaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvSalePrice;

  private ItemSaleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelected,
      @NonNull RelativeLayout llRoot, @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    // llRoot and rootView hold the same RelativeLayout when built by bind, the only caller of this
    // private constructor.
    this.llRoot = llRoot;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params based on the parent;
    // attachToParent true must come with a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Casting the root instead of searching for it means a root that is not a RelativeLayout
      // fails here with ClassCastException, after iv_selected is already found.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      return new ItemSaleBinding((RelativeLayout) rootView, ivSelected, llRoot, tvSalePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
