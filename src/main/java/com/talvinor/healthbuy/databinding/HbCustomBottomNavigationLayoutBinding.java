/*
 * Binds the custom bottom navigation bar, which has five entries (home, profile, scan, search,
 * today), each with a container, an icon and a label. The inflate overloads build
 * R.layout.hb_custom_bottom_navigation_layout and pass its root to bind. bind looks up all fifteen
 * children by ID and stores them in final fields through the private constructor. Lookups run by
 * kind rather than by entry: all five containers first, then the icons, then the labels. So when
 * several views are absent, the error names the earliest in that order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class HbCustomBottomNavigationLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated bar, returned by getRoot; bind casts it from View, so the layout's top
   * element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Containers of the five entries; each is a separate child found by its own ID, and none of them
   * is the root.
   */
  @NonNull
  public final ConstraintLayout clNavigationHome;

  @NonNull
  public final ConstraintLayout clNavigationProfile;

  @NonNull
  public final ConstraintLayout clNavigationScan;

  @NonNull
  public final ConstraintLayout clNavigationSearch;

  @NonNull
  public final ConstraintLayout clNavigationToday;

  /**
   * Icons of the five entries, looked up after all containers, so an absent container is reported
   * before an absent icon.
   */
  @NonNull
  public final ImageView ivNavigationHome;

  @NonNull
  public final ImageView ivNavigationProfile;

  @NonNull
  public final ImageView ivNavigationScan;

  @NonNull
  public final ImageView ivNavigationSearch;

  @NonNull
  public final ImageView ivNavigationToday;

  /**
   * Labels of the five entries, looked up last of all.
   */
  @NonNull
  public final TextView tvNavigationHome;

  @NonNull
  public final TextView tvNavigationProfile;

  @NonNull
  public final TextView tvNavigationScan;

  @NonNull
  public final TextView tvNavigationSearch;

  @NonNull
  public final TextView tvNavigationToday;

  /**
   * Private, so only bind can build an instance, and only after all fifteen lookups have returned
   * non-null.
   */
  private HbCustomBottomNavigationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNavigationHome, @NonNull ConstraintLayout clNavigationProfile,
      @NonNull ConstraintLayout clNavigationScan, @NonNull ConstraintLayout clNavigationSearch,
      @NonNull ConstraintLayout clNavigationToday, @NonNull ImageView ivNavigationHome,
      @NonNull ImageView ivNavigationProfile, @NonNull ImageView ivNavigationScan,
      @NonNull ImageView ivNavigationSearch, @NonNull ImageView ivNavigationToday,
      @NonNull TextView tvNavigationHome, @NonNull TextView tvNavigationProfile,
      @NonNull TextView tvNavigationScan, @NonNull TextView tvNavigationSearch,
      @NonNull TextView tvNavigationToday) {
    this.rootView = rootView;
    this.clNavigationHome = clNavigationHome;
    this.clNavigationProfile = clNavigationProfile;
    this.clNavigationScan = clNavigationScan;
    this.clNavigationSearch = clNavigationSearch;
    this.clNavigationToday = clNavigationToday;
    this.ivNavigationHome = ivNavigationHome;
    this.ivNavigationProfile = ivNavigationProfile;
    this.ivNavigationScan = ivNavigationScan;
    this.ivNavigationSearch = ivNavigationSearch;
    this.ivNavigationToday = ivNavigationToday;
    this.tvNavigationHome = tvNavigationHome;
    this.tvNavigationProfile = tvNavigationProfile;
    this.tvNavigationScan = tvNavigationScan;
    this.tvNavigationSearch = tvNavigationSearch;
    this.tvNavigationToday = tvNavigationToday;
  }

  /**
   * Returns the same object passed to bind, the root of the tree this binding describes.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the bar unattached, without parent layout params, for the caller to place.
   */
  @NonNull
  public static HbCustomBottomNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HbCustomBottomNavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root instead of the parent, so bind searches the
    // bar's own tree; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.hb_custom_bottom_navigation_layout, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before searching, so at the throw id always holds the ID of
   * the lookup that failed.
   */
  @NonNull
  public static HbCustomBottomNavigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the throw, so the throw runs only after a failed lookup.
    missingId: {
      id = R.id.cl_navigation_home;
      // The result type is inferred from this variable, so a view of another class under this ID
      // fails with ClassCastException rather than being reported as absent.
      ConstraintLayout clNavigationHome = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationHome == null) {
        break missingId;
      }

      id = R.id.cl_navigation_profile;
      ConstraintLayout clNavigationProfile = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationProfile == null) {
        break missingId;
      }

      id = R.id.cl_navigation_scan;
      ConstraintLayout clNavigationScan = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationScan == null) {
        break missingId;
      }

      id = R.id.cl_navigation_search;
      ConstraintLayout clNavigationSearch = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationSearch == null) {
        break missingId;
      }

      id = R.id.cl_navigation_today;
      ConstraintLayout clNavigationToday = ViewBindings.findChildViewById(rootView, id);
      if (clNavigationToday == null) {
        break missingId;
      }

      id = R.id.iv_navigation_home;
      ImageView ivNavigationHome = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationHome == null) {
        break missingId;
      }

      id = R.id.iv_navigation_profile;
      ImageView ivNavigationProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationProfile == null) {
        break missingId;
      }

      id = R.id.iv_navigation_scan;
      ImageView ivNavigationScan = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationScan == null) {
        break missingId;
      }

      id = R.id.iv_navigation_search;
      ImageView ivNavigationSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationSearch == null) {
        break missingId;
      }

      id = R.id.iv_navigation_today;
      ImageView ivNavigationToday = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationToday == null) {
        break missingId;
      }

      id = R.id.tv_navigation_home;
      TextView tvNavigationHome = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationHome == null) {
        break missingId;
      }

      id = R.id.tv_navigation_profile;
      TextView tvNavigationProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationProfile == null) {
        break missingId;
      }

      id = R.id.tv_navigation_scan;
      TextView tvNavigationScan = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationScan == null) {
        break missingId;
      }

      id = R.id.tv_navigation_search;
      TextView tvNavigationSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationSearch == null) {
        break missingId;
      }

      // Last lookup; if only this label is absent, the message ends in ":id/tv_navigation_today".
      id = R.id.tv_navigation_today;
      TextView tvNavigationToday = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigationToday == null) {
        break missingId;
      }

      // The root cast happens only here, after all fifteen lookups have succeeded.
      return new HbCustomBottomNavigationLayoutBinding((ConstraintLayout) rootView,
          clNavigationHome, clNavigationProfile, clNavigationScan, clNavigationSearch,
          clNavigationToday, ivNavigationHome, ivNavigationProfile, ivNavigationScan,
          ivNavigationSearch, ivNavigationToday, tvNavigationHome, tvNavigationProfile,
          tvNavigationScan, tvNavigationSearch, tvNavigationToday);
    }
    // getResourceName renders the ID as "package:id/name" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
