/*
 * Holds typed references to the views of the activity_main layout, so callers reach them without
 * their own id lookups. Either inflate overload creates the layout and then hands it to bind. bind
 * resolves every required child by id, wraps three included sub-layouts in their own binding
 * objects, and passes everything to the private constructor. All fields are final and set once, so
 * a binding always reflects the view tree it was bound to. A freshly inflated tree needs a new
 * binding.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvinor.healthbuy.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HbCustomBottomNavigationLayoutBinding bottomNavigationMenu;

  @NonNull
  public final ConstraintLayout clBottomPopOutAlert;

  @NonNull
  public final ConstraintLayout clCoverLoading;

  @NonNull
  public final LayoutHealthbuyCoinNotEnoughBinding coinNotEnoughSlideUpLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ScanSlideUpCardBinding scanCardMainLayout;

  @NonNull
  public final TextView tvBottomPopOutAlert;

  @NonNull
  public final TextView tvDeveloperMessage;

  @NonNull
  public final View vBackgroundNotEnoughCoinGrayAlpha;

  @NonNull
  public final View vBottomNavigationCover;

  @NonNull
  public final View vMainBottomSoftButtonHeight;

  @NonNull
  public final ConstraintLayout zxingView;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument before constructing.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull HbCustomBottomNavigationLayoutBinding bottomNavigationMenu,
      @NonNull ConstraintLayout clBottomPopOutAlert, @NonNull ConstraintLayout clCoverLoading,
      @NonNull LayoutHealthbuyCoinNotEnoughBinding coinNotEnoughSlideUpLayout,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView lottieLoading,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull ScanSlideUpCardBinding scanCardMainLayout,
      @NonNull TextView tvBottomPopOutAlert, @NonNull TextView tvDeveloperMessage,
      @NonNull View vBackgroundNotEnoughCoinGrayAlpha, @NonNull View vBottomNavigationCover,
      @NonNull View vMainBottomSoftButtonHeight, @NonNull ConstraintLayout zxingView) {
    this.rootView = rootView;
    this.bottomNavigationMenu = bottomNavigationMenu;
    this.clBottomPopOutAlert = clBottomPopOutAlert;
    this.clCoverLoading = clCoverLoading;
    this.coinNotEnoughSlideUpLayout = coinNotEnoughSlideUpLayout;
    this.container = container;
    this.lottieLoading = lottieLoading;
    this.navHostFragment = navHostFragment;
    this.scanCardMainLayout = scanCardMainLayout;
    this.tvBottomPopOutAlert = tvBottomPopOutAlert;
    this.tvDeveloperMessage = tvDeveloperMessage;
    this.vBackgroundNotEnoughCoinGrayAlpha = vBackgroundNotEnoughCoinGrayAlpha;
    this.vBottomNavigationCover = vBottomNavigationCover;
    this.vMainBottomSoftButtonHeight = vMainBottomSoftButtonHeight;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params are not resolved against any parent
    // and nothing is attached. The caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so the View returned here is the
    // layout root itself. If true were passed to the inflater, it would return the parent instead,
    // and bind would search under the wrong view. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on any break id names the first absent view. If
    // several are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.bottom_navigation_menu;
      View bottomNavigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMenu == null) {
        break missingId;
      }
      // The found view is handed to the include's own bind, which checks that include's children
      // in turn.
      HbCustomBottomNavigationLayoutBinding binding_bottomNavigationMenu = HbCustomBottomNavigationLayoutBinding.bind(bottomNavigationMenu);

      id = R.id.cl_bottom_pop_out_alert;
      ConstraintLayout clBottomPopOutAlert = ViewBindings.findChildViewById(rootView, id);
      if (clBottomPopOutAlert == null) {
        break missingId;
      }

      id = R.id.cl_cover_loading;
      ConstraintLayout clCoverLoading = ViewBindings.findChildViewById(rootView, id);
      if (clCoverLoading == null) {
        break missingId;
      }

      id = R.id.coinNotEnoughSlideUpLayout;
      View coinNotEnoughSlideUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinNotEnoughSlideUpLayout == null) {
        break missingId;
      }
      LayoutHealthbuyCoinNotEnoughBinding binding_coinNotEnoughSlideUpLayout = LayoutHealthbuyCoinNotEnoughBinding.bind(coinNotEnoughSlideUpLayout);

      // There is no lookup here because the root itself is this field, so it cannot be absent. The
      // cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.lottie_loading;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but of another class fails with ClassCastException at this point rather than later.
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.scan_card_main_layout;
      View scanCardMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanCardMainLayout == null) {
        break missingId;
      }
      ScanSlideUpCardBinding binding_scanCardMainLayout = ScanSlideUpCardBinding.bind(scanCardMainLayout);

      id = R.id.tv_bottom_pop_out_alert;
      TextView tvBottomPopOutAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomPopOutAlert == null) {
        break missingId;
      }

      id = R.id.tv_developer_message;
      TextView tvDeveloperMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperMessage == null) {
        break missingId;
      }

      id = R.id.vBackgroundNotEnoughCoinGrayAlpha;
      View vBackgroundNotEnoughCoinGrayAlpha = ViewBindings.findChildViewById(rootView, id);
      if (vBackgroundNotEnoughCoinGrayAlpha == null) {
        break missingId;
      }

      id = R.id.v_bottom_navigation_cover;
      View vBottomNavigationCover = ViewBindings.findChildViewById(rootView, id);
      if (vBottomNavigationCover == null) {
        break missingId;
      }

      id = R.id.v_main_bottom_soft_button_height;
      View vMainBottomSoftButtonHeight = ViewBindings.findChildViewById(rootView, id);
      if (vMainBottomSoftButtonHeight == null) {
        break missingId;
      }

      id = R.id.zxingView;
      ConstraintLayout zxingView = ViewBindings.findChildViewById(rootView, id);
      if (zxingView == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so every constructor argument is non-null,
      // matching the @NonNull fields.
      return new ActivityMainBinding((ConstraintLayout) rootView, binding_bottomNavigationMenu,
          clBottomPopOutAlert, clCoverLoading, binding_coinNotEnoughSlideUpLayout, container,
          lottieLoading, navHostFragment, binding_scanCardMainLayout, tvBottomPopOutAlert,
          tvDeveloperMessage, vBackgroundNotEnoughCoinGrayAlpha, vBottomNavigationCover,
          vMainBottomSoftButtonHeight, zxingView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // failure surfaces as NullPointerException, not a custom exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
