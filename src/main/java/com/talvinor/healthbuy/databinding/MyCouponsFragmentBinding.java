/*
 * Wraps the my_coupons_fragment view tree and exposes its seven children as final typed fields.
 * These are three ConstraintLayout areas, a ConstraintLayout Group, a RecyclerView and two
 * TextViews. inflate creates the tree and calls bind, which finds each child by ID in a fixed
 * order. bind either returns the complete binding or throws, naming the first missing ID. The
 * binding holds views only; filling the RecyclerView or changing the group's visibility is left to
 * its user.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

/**
 * Typed access to the coupon wallet page: back, title, history entry, the list and the guest or
 * empty message with its login button.
 */
public final class MyCouponsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponHistory;

  @NonNull
  public final ConstraintLayout clGoLogin;

  @NonNull
  public final ConstraintLayout clProfileCouponWalletBack;

  /**
   * A ConstraintLayout Group is itself a view with an ID, so it is looked up like the other
   * children. The views it references are not tracked by this class.
   */
  @NonNull
  public final Group groupGuestUser;

  @NonNull
  public final RecyclerView rvProfileCouponWallet;

  @NonNull
  public final TextView tvGuestInfo;

  @NonNull
  public final TextView tvTitle;

  private MyCouponsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCouponHistory, @NonNull ConstraintLayout clGoLogin,
      @NonNull ConstraintLayout clProfileCouponWalletBack, @NonNull Group groupGuestUser,
      @NonNull RecyclerView rvProfileCouponWallet, @NonNull TextView tvGuestInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clCouponHistory = clCouponHistory;
    this.clGoLogin = clGoLogin;
    this.clProfileCouponWalletBack = clProfileCouponWalletBack;
    this.groupGuestUser = groupGuestUser;
    this.rvProfileCouponWallet = rvProfileCouponWallet;
    this.tvGuestInfo = tvGuestInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCouponsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCouponsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take the parent's layout params while the inflater
    // still returns the root. When attachToParent is true, the root is attached below and parent
    // must not be null.
    View root = inflater.inflate(R.layout.my_coupons_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rv_profile_coupon_wallet is missing, the four earlier lookups succeed and id stays
   * at that ID. The two text lookups are skipped, and the message ends in
   * id/rv_profile_coupon_wallet. A root that is not a ConstraintLayout throws ClassCastException
   * at the final cast instead.
   */
  @NonNull
  public static MyCouponsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_coupon_history;
      ConstraintLayout clCouponHistory = ViewBindings.findChildViewById(rootView, id);
      if (clCouponHistory == null) {
        break missingId;
      }

      id = R.id.cl_go_login;
      ConstraintLayout clGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (clGoLogin == null) {
        break missingId;
      }

      id = R.id.cl_profile_coupon_wallet_back;
      ConstraintLayout clProfileCouponWalletBack = ViewBindings.findChildViewById(rootView, id);
      if (clProfileCouponWalletBack == null) {
        break missingId;
      }

      id = R.id.group_guest_user;
      Group groupGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (groupGuestUser == null) {
        break missingId;
      }

      id = R.id.rv_profile_coupon_wallet;
      RecyclerView rvProfileCouponWallet = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileCouponWallet == null) {
        break missingId;
      }

      id = R.id.tv_guest_info;
      TextView tvGuestInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MyCouponsFragmentBinding((ConstraintLayout) rootView, clCouponHistory, clGoLogin,
          clProfileCouponWalletBack, groupGuestUser, rvProfileCouponWallet, tvGuestInfo, tvTitle);
    }
    // Turns the numeric ID left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
