/*
 * Binds the profile settings layout: three CardViews, a nickname EditText, an ivBack image, a
 * birthday TextView and three RTextViews, all required children of a RelativeLayout root. inflate
 * creates the tree and hands its root to bind. bind resolves the nine ids one after another, and
 * the first id with no matching view stops it with an exception carrying that id's resource name.
 * A successful bind returns a binding in which every field is non-null and belongs to the tree
 * from getRoot.
 */
package com.garvetec.pad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetec.pad.R;
import com.ruffian.library.RTextView;

public final class ActivityProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardAge;

  @NonNull
  public final CardView cardNickname;

  @NonNull
  public final CardView cardSex;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBirthday;

  /**
   * tvBoy, tvGirl and tvSubmit share the library RTextView type; the views with those ids must be
   * of that class, or binding ends in ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RTextView tvBoy;

  @NonNull
  public final RTextView tvGirl;

  @NonNull
  public final RTextView tvSubmit;

  /**
   * Private; callers go through bind, which hands in all nine views only after each one was found.
   */
  private ActivityProfileSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardAge, @NonNull CardView cardNickname, @NonNull CardView cardSex,
      @NonNull EditText etNickname, @NonNull ImageView ivBack, @NonNull TextView tvBirthday,
      @NonNull RTextView tvBoy, @NonNull RTextView tvGirl, @NonNull RTextView tvSubmit) {
    this.rootView = rootView;
    this.cardAge = cardAge;
    this.cardNickname = cardNickname;
    this.cardSex = cardSex;
    this.etNickname = etNickname;
    this.ivBack = ivBack;
    this.tvBirthday = tvBirthday;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root has no parent-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root joins a parent only through
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the failing id; falling
    // through to the return means all nine were present.
    missingId: {
      id = R.id.card_age;
      CardView cardAge = ViewBindings.findChildViewById(rootView, id);
      if (cardAge == null) {
        break missingId;
      }

      id = R.id.card_nickname;
      CardView cardNickname = ViewBindings.findChildViewById(rootView, id);
      if (cardNickname == null) {
        break missingId;
      }

      id = R.id.card_sex;
      CardView cardSex = ViewBindings.findChildViewById(rootView, id);
      if (cardSex == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      // The three RTextView lookups come last, so a missing tv_boy is reported only when the six
      // views before it were found.
      id = R.id.tv_boy;
      RTextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      RTextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The layout's top-level view must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ActivityProfileSettingsBinding((RelativeLayout) rootView, cardAge, cardNickname,
          cardSex, etNickname, ivBack, tvBirthday, tvBoy, tvGirl, tvSubmit);
    }
    // For example, if card_sex and tv_submit were both absent, id holds R.id.card_sex here, and
    // only that name appears after the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
