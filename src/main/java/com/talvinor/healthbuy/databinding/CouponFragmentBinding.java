/*
 * Holds typed references to the views of the coupon_fragment layout so callers can reach each one
 * without their own lookups. Both inflate overloads inflate that layout and pass the new root to
 * bind. bind finds 31 required child views by id, in a fixed order. It then either hands them all
 * to the private constructor or throws, naming the first id it could not find. Every field is
 * final and set once in the constructor, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot without
 * knowing which layout was bound.
 */
public final class CouponFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to ConstraintLayout only at the
   * very end, so a root of another type fails with ClassCastException, but only after every child
   * lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below matches the R.id named after it in snake case; for example,
   * clBottomBuyCoupon is R.id.cl_bottom_buy_coupon. bind never passes null for any of them, so
   * callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout clBottomBuyCoupon;

  @NonNull
  public final ConstraintLayout clBuyCoupon;

  @NonNull
  public final ConstraintLayout clCouponBack;

  @NonNull
  public final ConstraintLayout clCouponBottomPopOutAlert;

  @NonNull
  public final ConstraintLayout clCouponCoinShareRow;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBuyCoupon;

  @NonNull
  public final ImageView ivBuyItemGrayArrow;

  @NonNull
  public final ImageView ivCouponCoinImage;

  @NonNull
  public final ImageView ivCouponFacebookShare;

  @NonNull
  public final ImageView ivCouponImage;

  @NonNull
  public final ImageView ivCouponLineShare;

  @NonNull
  public final LinearLayout llCouponContentImageUrls;

  @NonNull
  public final LinearLayout llCouponLinkLine;

  @NonNull
  public final LinearLayout llCouponMapLine;

  /**
   * Views placed inside this scroll container are still found by bind, because each lookup
   * searches the whole subtree under the root, not only its direct children.
   */
  @NonNull
  public final NestedScrollView nsCouponDetail;

  @NonNull
  public final TextView tvBuyCoupon;

  @NonNull
  public final TextView tvCouponActiveLimitValue;

  @NonNull
  public final TextView tvCouponBottomPopOutAlert;

  @NonNull
  public final TextView tvCouponCoinValue;

  @NonNull
  public final TextView tvCouponHowToTitle;

  @NonNull
  public final TextView tvCouponHowToValue;

  @NonNull
  public final TextView tvCouponRemain;

  @NonNull
  public final TextView tvCouponSubTitle;

  @NonNull
  public final TextView tvCouponTimeLimitValue;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvDeveloperId;

  @NonNull
  public final TextView tvLinkMessage;

  @NonNull
  public final TextView tvMapAddressWithDistance;

  @NonNull
  public final TextView tvUseInfoString;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor only assigns fields and does no lookups of its own.
   */
  private CouponFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBuyCoupon, @NonNull ConstraintLayout clBuyCoupon,
      @NonNull ConstraintLayout clCouponBack,
      @NonNull ConstraintLayout clCouponBottomPopOutAlert,
      @NonNull ConstraintLayout clCouponCoinShareRow, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivBuyCoupon,
      @NonNull ImageView ivBuyItemGrayArrow, @NonNull ImageView ivCouponCoinImage,
      @NonNull ImageView ivCouponFacebookShare, @NonNull ImageView ivCouponImage,
      @NonNull ImageView ivCouponLineShare, @NonNull LinearLayout llCouponContentImageUrls,
      @NonNull LinearLayout llCouponLinkLine, @NonNull LinearLayout llCouponMapLine,
      @NonNull NestedScrollView nsCouponDetail, @NonNull TextView tvBuyCoupon,
      @NonNull TextView tvCouponActiveLimitValue, @NonNull TextView tvCouponBottomPopOutAlert,
      @NonNull TextView tvCouponCoinValue, @NonNull TextView tvCouponHowToTitle,
      @NonNull TextView tvCouponHowToValue, @NonNull TextView tvCouponRemain,
      @NonNull TextView tvCouponSubTitle, @NonNull TextView tvCouponTimeLimitValue,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvDeveloperId,
      @NonNull TextView tvLinkMessage, @NonNull TextView tvMapAddressWithDistance,
      @NonNull TextView tvUseInfoString) {
    this.rootView = rootView;
    this.clBottomBuyCoupon = clBottomBuyCoupon;
    this.clBuyCoupon = clBuyCoupon;
    this.clCouponBack = clCouponBack;
    this.clCouponBottomPopOutAlert = clCouponBottomPopOutAlert;
    this.clCouponCoinShareRow = clCouponCoinShareRow;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.ivBuyCoupon = ivBuyCoupon;
    this.ivBuyItemGrayArrow = ivBuyItemGrayArrow;
    this.ivCouponCoinImage = ivCouponCoinImage;
    this.ivCouponFacebookShare = ivCouponFacebookShare;
    this.ivCouponImage = ivCouponImage;
    this.ivCouponLineShare = ivCouponLineShare;
    this.llCouponContentImageUrls = llCouponContentImageUrls;
    this.llCouponLinkLine = llCouponLinkLine;
    this.llCouponMapLine = llCouponMapLine;
    this.nsCouponDetail = nsCouponDetail;
    this.tvBuyCoupon = tvBuyCoupon;
    this.tvCouponActiveLimitValue = tvCouponActiveLimitValue;
    this.tvCouponBottomPopOutAlert = tvCouponBottomPopOutAlert;
    this.tvCouponCoinValue = tvCouponCoinValue;
    this.tvCouponHowToTitle = tvCouponHowToTitle;
    this.tvCouponHowToValue = tvCouponHowToValue;
    this.tvCouponRemain = tvCouponRemain;
    this.tvCouponSubTitle = tvCouponSubTitle;
    this.tvCouponTimeLimitValue = tvCouponTimeLimitValue;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDeveloperId = tvDeveloperId;
    this.tvLinkMessage = tvLinkMessage;
    this.tvMapAddressWithDistance = tvMapAddressWithDistance;
    this.tvUseInfoString = tvUseInfoString;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind. After the one-argument inflate it
    // has no parent, and the caller must add it to a container itself.
    return rootView;
  }

  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the layout's root are not turned into
    // LayoutParams and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is given. parent is used only to build the root's
    // LayoutParams, and attaching, if wanted, is done as a separate step below.
    View root = inflater.inflate(R.layout.coupon_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when attachToParent is true the returned binding's root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static CouponFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block ends normally only through the return at its bottom. Every break drops to
    // the throw below, with id still holding the id that was just looked up. The lookup order
    // decides which view is reported: if both iv_back and tv_coupon_title are absent, iv_back is
    // checked first, so the message names iv_back.
    missingId: {
      // id is assigned before each lookup rather than after, so that after a break it names the
      // view that failed, not the one checked before it.
      id = R.id.cl_bottom_buy_coupon;
      ConstraintLayout clBottomBuyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBuyCoupon == null) {
        break missingId;
      }

      id = R.id.cl_buy_coupon;
      ConstraintLayout clBuyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clBuyCoupon == null) {
        break missingId;
      }

      id = R.id.cl_coupon_back;
      ConstraintLayout clCouponBack = ViewBindings.findChildViewById(rootView, id);
      if (clCouponBack == null) {
        break missingId;
      }

      id = R.id.cl_coupon_bottom_pop_out_alert;
      ConstraintLayout clCouponBottomPopOutAlert = ViewBindings.findChildViewById(rootView, id);
      if (clCouponBottomPopOutAlert == null) {
        break missingId;
      }

      id = R.id.cl_coupon_coin_share_row;
      ConstraintLayout clCouponCoinShareRow = ViewBindings.findChildViewById(rootView, id);
      if (clCouponCoinShareRow == null) {
        break missingId;
      }

      // The same id name can appear in other layouts. Lookups are limited to this rootView's
      // subtree, so this only finds the status bar inside this tree.
      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_buy_coupon;
      ImageView ivBuyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyCoupon == null) {
        break missingId;
      }

      id = R.id.iv_buy_item_gray_arrow;
      ImageView ivBuyItemGrayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyItemGrayArrow == null) {
        break missingId;
      }

      id = R.id.iv_coupon_coin_image;
      ImageView ivCouponCoinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponCoinImage == null) {
        break missingId;
      }

      id = R.id.iv_coupon_facebook_share;
      ImageView ivCouponFacebookShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponFacebookShare == null) {
        break missingId;
      }

      id = R.id.iv_coupon_image;
      ImageView ivCouponImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponImage == null) {
        break missingId;
      }

      id = R.id.iv_coupon_line_share;
      ImageView ivCouponLineShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponLineShare == null) {
        break missingId;
      }

      id = R.id.ll_coupon_content_image_urls;
      LinearLayout llCouponContentImageUrls = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContentImageUrls == null) {
        break missingId;
      }

      id = R.id.ll_coupon_link_line;
      LinearLayout llCouponLinkLine = ViewBindings.findChildViewById(rootView, id);
      if (llCouponLinkLine == null) {
        break missingId;
      }

      id = R.id.ll_coupon_map_line;
      LinearLayout llCouponMapLine = ViewBindings.findChildViewById(rootView, id);
      if (llCouponMapLine == null) {
        break missingId;
      }

      id = R.id.ns_coupon_detail;
      NestedScrollView nsCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsCouponDetail == null) {
        break missingId;
      }

      id = R.id.tv_buy_coupon;
      TextView tvBuyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_active_limit_value;
      TextView tvCouponActiveLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponActiveLimitValue == null) {
        break missingId;
      }

      id = R.id.tv_coupon_bottom_pop_out_alert;
      TextView tvCouponBottomPopOutAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponBottomPopOutAlert == null) {
        break missingId;
      }

      id = R.id.tv_coupon_coin_value;
      TextView tvCouponCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_coupon_how_to_title;
      TextView tvCouponHowToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponHowToTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_how_to_value;
      TextView tvCouponHowToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponHowToValue == null) {
        break missingId;
      }

      id = R.id.tv_coupon_remain;
      TextView tvCouponRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponRemain == null) {
        break missingId;
      }

      id = R.id.tv_coupon_sub_title;
      TextView tvCouponSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time_limit_value;
      TextView tvCouponTimeLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTimeLimitValue == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_developer_id;
      TextView tvDeveloperId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperId == null) {
        break missingId;
      }

      id = R.id.tv_link_message;
      TextView tvLinkMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkMessage == null) {
        break missingId;
      }

      id = R.id.tv_map_address_with_distance;
      TextView tvMapAddressWithDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMapAddressWithDistance == null) {
        break missingId;
      }

      id = R.id.tv_use_info_string;
      TextView tvUseInfoString = ViewBindings.findChildViewById(rootView, id);
      if (tvUseInfoString == null) {
        break missingId;
      }

      // The cast of rootView is the one step not guarded by a null check. It is reached only after
      // all 31 lookups have returned non-null views.
      return new CouponFragmentBinding((ConstraintLayout) rootView, clBottomBuyCoupon, clBuyCoupon,
          clCouponBack, clCouponBottomPopOutAlert, clCouponCoinShareRow, hbStatusBar, ivBack,
          ivBuyCoupon, ivBuyItemGrayArrow, ivCouponCoinImage, ivCouponFacebookShare, ivCouponImage,
          ivCouponLineShare, llCouponContentImageUrls, llCouponLinkLine, llCouponMapLine,
          nsCouponDetail, tvBuyCoupon, tvCouponActiveLimitValue, tvCouponBottomPopOutAlert,
          tvCouponCoinValue, tvCouponHowToTitle, tvCouponHowToValue, tvCouponRemain,
          tvCouponSubTitle, tvCouponTimeLimitValue, tvCouponTitle, tvDeveloperId, tvLinkMessage,
          tvMapAddressWithDistance, tvUseInfoString);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.talvinor.healthbuy:id/iv_back when iv_back was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that catches that type would also catch a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
