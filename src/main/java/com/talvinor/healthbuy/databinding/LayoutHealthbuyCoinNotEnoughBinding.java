/*
 * Keeps typed references to the eight child views of the coin-not-enough layout, plus its root.
 * Either inflate overload creates the tree and passes the root to bind; bind can also wrap a tree
 * that was inflated some other way. bind finds each child by id in a fixed order and returns a
 * binding only if all eight are present. Otherwise it throws a NullPointerException that names the
 * first missing id. None of the public fields is the root itself; getRoot returns it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class LayoutHealthbuyCoinNotEnoughBinding implements ViewBinding {
  /**
   * Returned by getRoot. The caller adds this view to a hierarchy when it was inflated unattached.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCoinNotEnoughCloseButton;

  @NonNull
  public final ConstraintLayout clCoinNotEnoughSlideUpContainer;

  @NonNull
  public final ConstraintLayout clWalletCoinQuantity;

  @NonNull
  public final ImageView ivAfterForNowCoinIcon;

  @NonNull
  public final LinearLayout llHealthBuyCoinNotEnoughInfo;

  @NonNull
  public final TextView tvCoinNotEnoughTitle;

  @NonNull
  public final TextView tvForNow;

  @NonNull
  public final TextView tvNotEnoughWalletQuantity;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which has
   * already found every child. That is why all the fields can be marked NonNull.
   */
  private LayoutHealthbuyCoinNotEnoughBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCoinNotEnoughCloseButton,
      @NonNull ConstraintLayout clCoinNotEnoughSlideUpContainer,
      @NonNull ConstraintLayout clWalletCoinQuantity, @NonNull ImageView ivAfterForNowCoinIcon,
      @NonNull LinearLayout llHealthBuyCoinNotEnoughInfo, @NonNull TextView tvCoinNotEnoughTitle,
      @NonNull TextView tvForNow, @NonNull TextView tvNotEnoughWalletQuantity) {
    this.rootView = rootView;
    this.clCoinNotEnoughCloseButton = clCoinNotEnoughCloseButton;
    this.clCoinNotEnoughSlideUpContainer = clCoinNotEnoughSlideUpContainer;
    this.clWalletCoinQuantity = clWalletCoinQuantity;
    this.ivAfterForNowCoinIcon = ivAfterForNowCoinIcon;
    this.llHealthBuyCoinNotEnoughInfo = llHealthBuyCoinNotEnoughInfo;
    this.tvCoinNotEnoughTitle = tvCoinNotEnoughTitle;
    this.tvForNow = tvForNow;
    this.tvNotEnoughWalletQuantity = tvNotEnoughWalletQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthbuyCoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthbuyCoinNotEnoughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create layout params for the root. Attaching is done
    // by hand below because an attaching inflate returns the parent instead of this layout's root.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_healthbuy_coin_not_enough, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthbuyCoinNotEnoughBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves in id exactly the view that
      // failed. The lookups search the views under rootView, in this order.
      id = R.id.clCoinNotEnoughCloseButton;
      ConstraintLayout clCoinNotEnoughCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (clCoinNotEnoughCloseButton == null) {
        break missingId;
      }

      id = R.id.clCoinNotEnoughSlideUpContainer;
      ConstraintLayout clCoinNotEnoughSlideUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCoinNotEnoughSlideUpContainer == null) {
        break missingId;
      }

      id = R.id.clWalletCoinQuantity;
      ConstraintLayout clWalletCoinQuantity = ViewBindings.findChildViewById(rootView, id);
      if (clWalletCoinQuantity == null) {
        break missingId;
      }

      id = R.id.ivAfterForNowCoinIcon;
      ImageView ivAfterForNowCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAfterForNowCoinIcon == null) {
        break missingId;
      }

      id = R.id.llHealthBuyCoinNotEnoughInfo;
      LinearLayout llHealthBuyCoinNotEnoughInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHealthBuyCoinNotEnoughInfo == null) {
        break missingId;
      }

      id = R.id.tvCoinNotEnoughTitle;
      TextView tvCoinNotEnoughTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNotEnoughTitle == null) {
        break missingId;
      }

      id = R.id.tvForNow;
      TextView tvForNow = ViewBindings.findChildViewById(rootView, id);
      if (tvForNow == null) {
        break missingId;
      }

      id = R.id.tvNotEnoughWalletQuantity;
      TextView tvNotEnoughWalletQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvNotEnoughWalletQuantity == null) {
        break missingId;
      }

      // Unlike the lookups above, the cast of the root happens only here, so a root that is not a
      // ConstraintLayout fails with ClassCastException only after all eight children have been
      // found.
      return new LayoutHealthbuyCoinNotEnoughBinding((ConstraintLayout) rootView,
          clCoinNotEnoughCloseButton, clCoinNotEnoughSlideUpContainer, clWalletCoinQuantity,
          ivAfterForNowCoinIcon, llHealthBuyCoinNotEnoughInfo, tvCoinNotEnoughTitle, tvForNow,
          tvNotEnoughWalletQuantity);
    }
    // For example, if the first three lookups succeed and ivAfterForNowCoinIcon is absent, id is
    // R.id.ivAfterForNowCoinIcon. The message then ends with its full resource name, and the later
    // lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
