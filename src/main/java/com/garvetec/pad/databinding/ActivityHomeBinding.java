/*
 * Holds direct references to the home layout's views under a RelativeLayout root: a user card,
 * background, avatar and ivVip images, three RecyclerViews and a mask view. Callers get an
 * instance only through inflate or bind. inflate builds the view tree from the layout resource and
 * passes its root to bind. bind looks up each required child by id in a fixed order and either
 * returns a fully populated binding or throws. Every field is final and points into the same tree
 * that getRoot returns.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardUser;

  @NonNull
  public final ImageView ivRootBg;

  @NonNull
  public final ImageView ivUserImg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvHomePage;

  @NonNull
  public final RecyclerView rvTabIconList;

  @NonNull
  public final RecyclerView rvTabTextList;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final View viewMask;

  /**
   * Private, so bind is the only caller, and it passes each view only after checking that it is
   * non-null.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardUser,
      @NonNull ImageView ivRootBg, @NonNull ImageView ivUserImg, @NonNull ImageView ivVip,
      @NonNull RecyclerView rvHomePage, @NonNull RecyclerView rvTabIconList,
      @NonNull RecyclerView rvTabTextList, @NonNull TextView tvUsername, @NonNull View viewMask) {
    this.rootView = rootView;
    this.cardUser = cardUser;
    this.ivRootBg = ivRootBg;
    this.ivUserImg = ivUserImg;
    this.ivVip = ivVip;
    this.rvHomePage = rvHomePage;
    this.rvTabIconList = rvTabIconList;
    this.rvTabTextList = rvTabTextList;
    this.tvUsername = tvUsername;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is returned detached, so
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it; false
    // keeps the inflater from attaching, so the root joins a parent only through the addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; reaching the return
    // means all nine children were found.
    missingId: {
      id = R.id.card_user;
      // The generic lookup result is assigned as a CardView, so a view with this id of another
      // class throws ClassCastException rather than the missing-view error.
      CardView cardUser = ViewBindings.findChildViewById(rootView, id);
      if (cardUser == null) {
        break missingId;
      }

      id = R.id.iv_root_bg;
      ImageView ivRootBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRootBg == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      ImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rv_home_page;
      RecyclerView rvHomePage = ViewBindings.findChildViewById(rootView, id);
      if (rvHomePage == null) {
        break missingId;
      }

      id = R.id.rv_tab_icon_list;
      RecyclerView rvTabIconList = ViewBindings.findChildViewById(rootView, id);
      if (rvTabIconList == null) {
        break missingId;
      }

      id = R.id.rv_tab_text_list;
      RecyclerView rvTabTextList = ViewBindings.findChildViewById(rootView, id);
      if (rvTabTextList == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The layout's top-level view must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityHomeBinding((RelativeLayout) rootView, cardUser, ivRootBg, ivUserImg,
          ivVip, rvHomePage, rvTabIconList, rvTabTextList, tvUsername, viewMask);
    }
    // Only the first missing id in lookup order is reported: if iv_root_bg and view_mask were both
    // absent, id still holds R.id.iv_root_bg when the block is left, and getResourceName turns it
    // into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
