/*
 * Holds typed references to the views of the my_profile_fragment layout, so callers reach them
 * through fields instead of repeated id lookups. A caller either inflates the layout with one of
 * the two inflate methods, both of which end in bind, or passes an already inflated root to bind
 * directly. bind looks up each required view by id in a fixed order and builds the object through
 * the private constructor only once every view has been found. If any view is absent, bind throws
 * instead, so an instance never holds a missing view. The included profile-selection view is held
 * as its own binding object rather than as a plain view.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyProfileFragmentBinding implements ViewBinding {
  /**
   * The layout's outermost view, exposed only through getRoot; every public field below points at
   * one of its descendants, because bind searches only inside this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProfileBottom;

  @NonNull
  public final ConstraintLayout clProfileCoinCoupon;

  @NonNull
  public final ConstraintLayout clProfileImageName;

  @NonNull
  public final ConstraintLayout clProfileRealCoinContainer;

  @NonNull
  public final ConstraintLayout clProfileTitleTop;

  @NonNull
  public final ConstraintLayout clProfileTop;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final TextView debugUserId;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  /**
   * This field holds the binding object for an included sub-layout, not the view itself; bind
   * builds it from the view found under include_profile_selection_with_data.
   */
  @NonNull
  public final ProfileSelectionWithDataBinding includeProfileSelectionWithData;

  @NonNull
  public final ImageView ivHealthbuyCoin;

  @NonNull
  public final ImageView ivRandomNutritionist;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final NestedScrollView nsvDefaultUser;

  @NonNull
  public final NestedScrollView nsvUserData;

  /**
   * Comes from the circleimageview library, so the view under profile_circle_image must be that
   * class or a subclass of it.
   */
  @NonNull
  public final CircleImageView profileCircleImage;

  @NonNull
  public final TextView tvGetCoinMessage;

  @NonNull
  public final TextView tvGetCoinText;

  @NonNull
  public final TextView tvHealthBuyCoinValue;

  @NonNull
  public final TextView tvProfileName;

  @NonNull
  public final TextView tvProfileRealCoin;

  @NonNull
  public final TextView tvProfileTitle;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View vBottomAdSize;

  @NonNull
  public final View vDefaultBottomAdSize;

  /**
   * Private, so instances come only from bind, which passes every argument non-null after checking
   * each lookup.
   */
  private MyProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfileBottom, @NonNull ConstraintLayout clProfileCoinCoupon,
      @NonNull ConstraintLayout clProfileImageName,
      @NonNull ConstraintLayout clProfileRealCoinContainer,
      @NonNull ConstraintLayout clProfileTitleTop, @NonNull ConstraintLayout clProfileTop,
      @NonNull ConstraintLayout clSetting, @NonNull TextView debugUserId,
      @NonNull Guideline guideline, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ProfileSelectionWithDataBinding includeProfileSelectionWithData,
      @NonNull ImageView ivHealthbuyCoin, @NonNull ImageView ivRandomNutritionist,
      @NonNull ImageView ivSetting, @NonNull NestedScrollView nsvDefaultUser,
      @NonNull NestedScrollView nsvUserData, @NonNull CircleImageView profileCircleImage,
      @NonNull TextView tvGetCoinMessage, @NonNull TextView tvGetCoinText,
      @NonNull TextView tvHealthBuyCoinValue, @NonNull TextView tvProfileName,
      @NonNull TextView tvProfileRealCoin, @NonNull TextView tvProfileTitle,
      @NonNull View vBottomAdSize, @NonNull View vDefaultBottomAdSize) {
    this.rootView = rootView;
    this.clProfileBottom = clProfileBottom;
    this.clProfileCoinCoupon = clProfileCoinCoupon;
    this.clProfileImageName = clProfileImageName;
    this.clProfileRealCoinContainer = clProfileRealCoinContainer;
    this.clProfileTitleTop = clProfileTitleTop;
    this.clProfileTop = clProfileTop;
    this.clSetting = clSetting;
    this.debugUserId = debugUserId;
    this.guideline = guideline;
    this.hbStatusBar = hbStatusBar;
    this.includeProfileSelectionWithData = includeProfileSelectionWithData;
    this.ivHealthbuyCoin = ivHealthbuyCoin;
    this.ivRandomNutritionist = ivRandomNutritionist;
    this.ivSetting = ivSetting;
    this.nsvDefaultUser = nsvDefaultUser;
    this.nsvUserData = nsvUserData;
    this.profileCircleImage = profileCircleImage;
    this.tvGetCoinMessage = tvGetCoinMessage;
    this.tvGetCoinText = tvGetCoinText;
    this.tvHealthBuyCoinValue = tvHealthBuyCoinValue;
    this.tvProfileName = tvProfileName;
    this.tvProfileRealCoin = tvProfileRealCoin;
    this.tvProfileTitle = tvProfileTitle;
    this.vBottomAdSize = vBottomAdSize;
    this.vDefaultBottomAdSize = vDefaultBottomAdSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received and cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and stays
    // detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching is
    // done by addView below. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.my_profile_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfileFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id naming
    // the first view that was not found, and later views are never checked. For example, if
    // cl_profile_bottom is found but cl_profile_coin_coupon is not, the block exits with id equal
    // to R.id.cl_profile_coin_coupon, and the exception names that entry.
    missingId: {
      id = R.id.cl_profile_bottom;
      // findChildViewById searches rootView's descendants and returns null when none has this id.
      // The result is assigned to the declared type without a check, so a view of another class
      // under this id fails with a ClassCastException, not through the missing-view path.
      ConstraintLayout clProfileBottom = ViewBindings.findChildViewById(rootView, id);
      if (clProfileBottom == null) {
        break missingId;
      }

      id = R.id.cl_profile_coin_coupon;
      ConstraintLayout clProfileCoinCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clProfileCoinCoupon == null) {
        break missingId;
      }

      id = R.id.cl_profile_image_name;
      ConstraintLayout clProfileImageName = ViewBindings.findChildViewById(rootView, id);
      if (clProfileImageName == null) {
        break missingId;
      }

      id = R.id.clProfileRealCoinContainer;
      ConstraintLayout clProfileRealCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (clProfileRealCoinContainer == null) {
        break missingId;
      }

      id = R.id.cl_profile_title_top;
      ConstraintLayout clProfileTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (clProfileTitleTop == null) {
        break missingId;
      }

      id = R.id.cl_profile_top;
      ConstraintLayout clProfileTop = ViewBindings.findChildViewById(rootView, id);
      if (clProfileTop == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.debug_user_id;
      TextView debugUserId = ViewBindings.findChildViewById(rootView, id);
      if (debugUserId == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.include_profile_selection_with_data;
      // The include is looked up as a plain View first, so a missing include is reported through
      // the same labeled-block exit as every other view.
      View includeProfileSelectionWithData = ViewBindings.findChildViewById(rootView, id);
      if (includeProfileSelectionWithData == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups run, so this nested binding is
      // built even when a later view turns out to be missing.
      ProfileSelectionWithDataBinding binding_includeProfileSelectionWithData = ProfileSelectionWithDataBinding.bind(includeProfileSelectionWithData);

      id = R.id.iv_healthbuy_coin;
      ImageView ivHealthbuyCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthbuyCoin == null) {
        break missingId;
      }

      id = R.id.iv_random_nutritionist;
      ImageView ivRandomNutritionist = ViewBindings.findChildViewById(rootView, id);
      if (ivRandomNutritionist == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.nsv_default_user;
      NestedScrollView nsvDefaultUser = ViewBindings.findChildViewById(rootView, id);
      if (nsvDefaultUser == null) {
        break missingId;
      }

      id = R.id.nsv_user_data;
      NestedScrollView nsvUserData = ViewBindings.findChildViewById(rootView, id);
      if (nsvUserData == null) {
        break missingId;
      }

      id = R.id.profile_circle_image;
      CircleImageView profileCircleImage = ViewBindings.findChildViewById(rootView, id);
      if (profileCircleImage == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_message;
      TextView tvGetCoinMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinMessage == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_text;
      TextView tvGetCoinText = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinText == null) {
        break missingId;
      }

      id = R.id.tvHealthBuyCoinValue;
      TextView tvHealthBuyCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthBuyCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_real_coin;
      TextView tvProfileRealCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileRealCoin == null) {
        break missingId;
      }

      id = R.id.tv_profile_title;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      id = R.id.vBottomAdSize;
      View vBottomAdSize = ViewBindings.findChildViewById(rootView, id);
      if (vBottomAdSize == null) {
        break missingId;
      }

      id = R.id.vDefaultBottomAdSize;
      View vDefaultBottomAdSize = ViewBindings.findChildViewById(rootView, id);
      if (vDefaultBottomAdSize == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root itself to be a
      // ConstraintLayout, or a ClassCastException follows. The arguments are positional and many
      // share a type, so reordering them would silently swap fields without any compile error.
      return new MyProfileFragmentBinding((ConstraintLayout) rootView, clProfileBottom,
          clProfileCoinCoupon, clProfileImageName, clProfileRealCoinContainer, clProfileTitleTop,
          clProfileTop, clSetting, debugUserId, guideline, hbStatusBar,
          binding_includeProfileSelectionWithData, ivHealthbuyCoin, ivRandomNutritionist, ivSetting,
          nsvDefaultUser, nsvUserData, profileCircleImage, tvGetCoinMessage, tvGetCoinText,
          tvHealthBuyCoinValue, tvProfileName, tvProfileRealCoin, tvProfileTitle, vBottomAdSize,
          vDefaultBottomAdSize);
    }
    // Reached only through a break. getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
