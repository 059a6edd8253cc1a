/*
 * Holds references to thirteen required children of a RelativeLayout root: ivBack, ivTag and
 * ivUserTag images, a CircleImageView avatar, eight LinearLayout entries and a username label.
 * inflate turns the layout resource into views and hands the root to bind. bind walks the ids in a
 * fixed order, and the first id that yields no view ends the search with an exception naming it. A
 * returned binding never has a null field, and each field refers to a view inside the tree that
 * getRoot returns.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTag;

  /**
   * The avatar is a CircleImageView from a library, not a plain ImageView; the view with id
   * iv_user_img must be of that class, or binding throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserImg;

  @NonNull
  public final ImageView ivUserTag;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private and called only from bind, so all thirteen arguments are checked for null before any
   * instance exists.
   */
  private ActivityMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTag, @NonNull CircleImageView ivUserImg, @NonNull ImageView ivUserTag,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llAccount, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llVersion, @NonNull LinearLayout llVip,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTag = ivTag;
    this.ivUserImg = ivUserImg;
    this.ivUserTag = ivUserTag;
    this.llAbout = llAbout;
    this.llAccount = llAccount;
    this.llCard = llCard;
    this.llFeedback = llFeedback;
    this.llSetting = llSetting;
    this.llTime = llTime;
    this.llVersion = llVersion;
    this.llVip = llVip;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, the addView below is
    // called on parent directly, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path can still read which id failed.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      CircleImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.iv_user_tag;
      ImageView ivUserTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserTag == null) {
        break missingId;
      }

      // The eight LinearLayout lookups run in alphabetical id order; if ll_card and ll_vip were
      // both missing, the break at ll_card leaves id set to R.id.ll_card, and only that view is
      // reported.
      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The layout's top-level view must be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMineBinding((RelativeLayout) rootView, ivBack, ivTag, ivUserImg, ivUserTag,
          llAbout, llAccount, llCard, llFeedback, llSetting, llTime, llVersion, llVip, tvUsername);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
