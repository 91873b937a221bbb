/*
 * Binds the coupon_store_link_fragment layout: a root ConstraintLayout with four required
 * children, one of them a WebView. The inflate overloads inflate the layout and call bind, and
 * bind either finds all four views by id or throws naming the first missing one.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

public final class CouponStoreLinkFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCouponStoreLinkBack;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivCouponStoreLinkBack;

  /**
   * A WebView instance found by id. The binding only holds the reference; any page loading or
   * settings are up to whoever uses it.
   */
  @NonNull
  public final WebView wvCouponStoreLink;

  private CouponStoreLinkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCouponStoreLinkBack, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ImageView ivCouponStoreLinkBack, @NonNull WebView wvCouponStoreLink) {
    this.rootView = rootView;
    this.clCouponStoreLinkBack = clCouponStoreLinkBack;
    this.hbStatusBar = hbStatusBar;
    this.ivCouponStoreLinkBack = ivCouponStoreLinkBack;
    this.wvCouponStoreLink = wvCouponStoreLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponStoreLinkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponStoreLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as other bindings: parent only supplies LayoutParams here, and attaching
    // happens in the separate step below.
    View root = inflater.inflate(R.layout.coupon_store_link_fragment, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must be
    // given together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponStoreLinkFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run in the order of the fields, so if both the back container and the WebView are
    // absent, cl_coupon_store_link_back is the id named in the error.
    missingId: {
      id = R.id.cl_coupon_store_link_back;
      ConstraintLayout clCouponStoreLinkBack = ViewBindings.findChildViewById(rootView, id);
      if (clCouponStoreLinkBack == null) {
        break missingId;
      }

      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_coupon_store_link_back;
      ImageView ivCouponStoreLinkBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponStoreLinkBack == null) {
        break missingId;
      }

      id = R.id.wv_coupon_store_link;
      WebView wvCouponStoreLink = ViewBindings.findChildViewById(rootView, id);
      if (wvCouponStoreLink == null) {
        break missingId;
      }

      // The root cast is reached only after all four lookups succeed, so a wrong root type is
      // reported as ClassCastException, not as a missing id.
      return new CouponStoreLinkFragmentBinding((ConstraintLayout) rootView, clCouponStoreLinkBack,
          hbStatusBar, ivCouponStoreLinkBack, wvCouponStoreLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
