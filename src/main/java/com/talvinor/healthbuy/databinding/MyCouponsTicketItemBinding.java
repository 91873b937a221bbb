/*
 * Builds a typed view holder for one coupon-ticket item layout so callers reach its child views
 * through final fields instead of repeated id lookups. Callers either inflate the layout through
 * one of the inflate overloads, which then delegate to bind, or call bind directly on an already
 * inflated root. bind resolves every required child under that root in a fixed order and hands
 * them to the private constructor. A missing child makes bind throw rather than return a partly
 * filled holder, so every field can be read without null checks.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

/**
 * Instances are immutable: every reference is fixed at construction and no method changes them
 * afterwards.
 */
public final class MyCouponsTicketItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTicketActive;

  @NonNull
  public final ConstraintLayout clTicketHistory;

  @NonNull
  public final Guideline guideLineActive;

  @NonNull
  public final Guideline guideLineInactive;

  @NonNull
  public final TextView tvCouponBrand;

  @NonNull
  public final TextView tvCouponExchange;

  @NonNull
  public final TextView tvCouponExpiration;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvDefaultId;

  @NonNull
  public final TextView tvHistoryCouponBrand;

  @NonNull
  public final TextView tvHistoryCouponExpiration;

  @NonNull
  public final TextView tvHistoryCouponName;

  @NonNull
  public final TextView tvHistoryCouponWatchDetail;

  @NonNull
  public final TextView tvHistoryDefaultId;

  @NonNull
  public final TextView tvTicketState;

  @NonNull
  public final View vCouponTicketBottom;

  @NonNull
  public final View vCouponTicketTop;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after all
   * seventeen child lookups have returned non-null.
   */
  private MyCouponsTicketItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTicketActive, @NonNull ConstraintLayout clTicketHistory,
      @NonNull Guideline guideLineActive, @NonNull Guideline guideLineInactive,
      @NonNull TextView tvCouponBrand, @NonNull TextView tvCouponExchange,
      @NonNull TextView tvCouponExpiration, @NonNull TextView tvCouponName,
      @NonNull TextView tvDefaultId, @NonNull TextView tvHistoryCouponBrand,
      @NonNull TextView tvHistoryCouponExpiration, @NonNull TextView tvHistoryCouponName,
      @NonNull TextView tvHistoryCouponWatchDetail, @NonNull TextView tvHistoryDefaultId,
      @NonNull TextView tvTicketState, @NonNull View vCouponTicketBottom,
      @NonNull View vCouponTicketTop) {
    this.rootView = rootView;
    this.clTicketActive = clTicketActive;
    this.clTicketHistory = clTicketHistory;
    this.guideLineActive = guideLineActive;
    this.guideLineInactive = guideLineInactive;
    this.tvCouponBrand = tvCouponBrand;
    this.tvCouponExchange = tvCouponExchange;
    this.tvCouponExpiration = tvCouponExpiration;
    this.tvCouponName = tvCouponName;
    this.tvDefaultId = tvDefaultId;
    this.tvHistoryCouponBrand = tvHistoryCouponBrand;
    this.tvHistoryCouponExpiration = tvHistoryCouponExpiration;
    this.tvHistoryCouponName = tvHistoryCouponName;
    this.tvHistoryCouponWatchDetail = tvHistoryCouponWatchDetail;
    this.tvHistoryDefaultId = tvHistoryDefaultId;
    this.tvTicketState = tvTicketState;
    this.vCouponTicketBottom = vCouponTicketBottom;
    this.vCouponTicketTop = vCouponTicketTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static MyCouponsTicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater has no parent to build layout params from, so the
    // root's own layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCouponsTicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because inflating with attach true would return
    // the parent instead of the item's root; attaching is done by hand below so the returned root
    // is always the item itself.
    View root = inflater.inflate(R.layout.my_coupons_ticket_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCouponsTicketItemBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Example: if cl_ticket_active is found but cl_ticket_history is not, id is left holding
      // R.id.cl_ticket_history when the break happens, and that is the name put into the
      // exception.
      id = R.id.cl_ticket_active;
      // The generic return type is taken from the variable, so a view with this id that is not a
      // ConstraintLayout fails with ClassCastException instead of a null result.
      ConstraintLayout clTicketActive = ViewBindings.findChildViewById(rootView, id);
      if (clTicketActive == null) {
        break missingId;
      }

      id = R.id.cl_ticket_history;
      ConstraintLayout clTicketHistory = ViewBindings.findChildViewById(rootView, id);
      if (clTicketHistory == null) {
        break missingId;
      }

      id = R.id.guide_line_active;
      Guideline guideLineActive = ViewBindings.findChildViewById(rootView, id);
      if (guideLineActive == null) {
        break missingId;
      }

      id = R.id.guide_line_inactive;
      Guideline guideLineInactive = ViewBindings.findChildViewById(rootView, id);
      if (guideLineInactive == null) {
        break missingId;
      }

      id = R.id.tv_coupon_brand;
      TextView tvCouponBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponBrand == null) {
        break missingId;
      }

      id = R.id.tv_coupon_exchange;
      TextView tvCouponExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExchange == null) {
        break missingId;
      }

      id = R.id.tv_coupon_expiration;
      TextView tvCouponExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponExpiration == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_default_id;
      TextView tvDefaultId = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultId == null) {
        break missingId;
      }

      id = R.id.tv_history_coupon_brand;
      TextView tvHistoryCouponBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCouponBrand == null) {
        break missingId;
      }

      id = R.id.tv_history_coupon_expiration;
      TextView tvHistoryCouponExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCouponExpiration == null) {
        break missingId;
      }

      id = R.id.tv_history_coupon_name;
      TextView tvHistoryCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCouponName == null) {
        break missingId;
      }

      id = R.id.tv_history_coupon_watch_detail;
      TextView tvHistoryCouponWatchDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryCouponWatchDetail == null) {
        break missingId;
      }

      id = R.id.tv_history_default_id;
      TextView tvHistoryDefaultId = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDefaultId == null) {
        break missingId;
      }

      id = R.id.tv_ticket_state;
      TextView tvTicketState = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketState == null) {
        break missingId;
      }

      id = R.id.v_coupon_ticket_bottom;
      View vCouponTicketBottom = ViewBindings.findChildViewById(rootView, id);
      if (vCouponTicketBottom == null) {
        break missingId;
      }

      id = R.id.v_coupon_ticket_top;
      View vCouponTicketTop = ViewBindings.findChildViewById(rootView, id);
      if (vCouponTicketTop == null) {
        break missingId;
      }

      // Reached only if no break fired, so every argument here is known to be non-null.
      return new MyCouponsTicketItemBinding((ConstraintLayout) rootView, clTicketActive,
          clTicketHistory, guideLineActive, guideLineInactive, tvCouponBrand, tvCouponExchange,
          tvCouponExpiration, tvCouponName, tvDefaultId, tvHistoryCouponBrand,
          tvHistoryCouponExpiration, tvHistoryCouponName, tvHistoryCouponWatchDetail,
          tvHistoryDefaultId, tvTicketState, vCouponTicketBottom, vCouponTicketTop);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // identify the exact layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
