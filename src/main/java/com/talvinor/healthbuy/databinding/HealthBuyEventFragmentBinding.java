/*
 * Holds typed references to the views of the health_buy_event_fragment layout, so a screen can
 * reach them without repeated id lookups. Callers either use one of the two inflate methods, which
 * build the view tree and then call bind, or pass an already inflated tree straight to bind. bind
 * looks up sixteen child views by id in a fixed order and only builds an instance when every one
 * is found; otherwise it throws, naming the first absent id. Every reference is final and set once
 * in the private constructor, so a returned instance never changes which views it points to.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

/**
 * Implementing ViewBinding lets generic code take the root view through getRoot without knowing
 * which layout was bound.
 */
public final class HealthBuyEventFragmentBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot; every public field
   * below points to one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEventBack;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHomeEventImage;

  @NonNull
  public final ScrollView svHomeEventDetailContainer;

  @NonNull
  public final TextView tvEventBrandTitle;

  @NonNull
  public final TextView tvEventBrandValue;

  @NonNull
  public final TextView tvEventDescriptionTitle;

  @NonNull
  public final TextView tvEventDescriptionValue;

  @NonNull
  public final TextView tvEventDisclaimerTitle;

  @NonNull
  public final TextView tvEventDisclaimerValue;

  @NonNull
  public final TextView tvEventTimeTitle;

  @NonNull
  public final TextView tvEventTimeValue;

  /**
   * Declared as a ConstraintLayout despite its tv prefix, so the view with this id must be a
   * ConstraintLayout or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvEventTitleEndContainer;

  @NonNull
  public final TextView tvEventTitleEndString;

  @NonNull
  public final TextView tvEventTitleFrontString;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null before calling it.
   */
  private HealthBuyEventFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEventBack, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivHomeEventImage,
      @NonNull ScrollView svHomeEventDetailContainer, @NonNull TextView tvEventBrandTitle,
      @NonNull TextView tvEventBrandValue, @NonNull TextView tvEventDescriptionTitle,
      @NonNull TextView tvEventDescriptionValue, @NonNull TextView tvEventDisclaimerTitle,
      @NonNull TextView tvEventDisclaimerValue, @NonNull TextView tvEventTimeTitle,
      @NonNull TextView tvEventTimeValue, @NonNull ConstraintLayout tvEventTitleEndContainer,
      @NonNull TextView tvEventTitleEndString, @NonNull TextView tvEventTitleFrontString) {
    this.rootView = rootView;
    this.clEventBack = clEventBack;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.ivHomeEventImage = ivHomeEventImage;
    this.svHomeEventDetailContainer = svHomeEventDetailContainer;
    this.tvEventBrandTitle = tvEventBrandTitle;
    this.tvEventBrandValue = tvEventBrandValue;
    this.tvEventDescriptionTitle = tvEventDescriptionTitle;
    this.tvEventDescriptionValue = tvEventDescriptionValue;
    this.tvEventDisclaimerTitle = tvEventDisclaimerTitle;
    this.tvEventDisclaimerValue = tvEventDisclaimerValue;
    this.tvEventTimeTitle = tvEventTimeTitle;
    this.tvEventTimeValue = tvEventTimeValue;
    this.tvEventTitleEndContainer = tvEventTitleEndContainer;
    this.tvEventTitleEndString = tvEventTitleEndString;
    this.tvEventTitleFrontString = tvEventTitleFrontString;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object passed to bind, not a copy, so changes made through it show on
    // screen.
    return rootView;
  }

  @NonNull
  public static HealthBuyEventFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater applies no layout params from a container, and nothing is
    // attached; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthBuyEventFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only supplies layout params; attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.health_buy_event_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order, so only the first missing view is reported: if both iv_back and
   * tv_event_time_value were absent, the message would name iv_back alone, because the third
   * lookup breaks out before the thirteenth runs.
   */
  @NonNull
  public static HealthBuyEventFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported after the block.
    int id;
    // Leaving this block by break skips the return inside it, so reaching the code after it always
    // means the lookup for the current id returned null.
    missingId: {
      id = R.id.cl_event_back;
      ConstraintLayout clEventBack = ViewBindings.findChildViewById(rootView, id);
      if (clEventBack == null) {
        break missingId;
      }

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

      id = R.id.iv_home_event_image;
      ImageView ivHomeEventImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeEventImage == null) {
        break missingId;
      }

      id = R.id.sv_home_event_detail_container;
      ScrollView svHomeEventDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (svHomeEventDetailContainer == null) {
        break missingId;
      }

      id = R.id.tv_event_brand_title;
      TextView tvEventBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventBrandTitle == null) {
        break missingId;
      }

      id = R.id.tv_event_brand_value;
      TextView tvEventBrandValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEventBrandValue == null) {
        break missingId;
      }

      id = R.id.tv_event_description_title;
      TextView tvEventDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_event_description_value;
      TextView tvEventDescriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescriptionValue == null) {
        break missingId;
      }

      id = R.id.tv_event_disclaimer_title;
      TextView tvEventDisclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDisclaimerTitle == null) {
        break missingId;
      }

      id = R.id.tv_event_disclaimer_value;
      TextView tvEventDisclaimerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDisclaimerValue == null) {
        break missingId;
      }

      id = R.id.tv_event_time_title;
      TextView tvEventTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_event_time_value;
      TextView tvEventTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_event_title_end_container;
      ConstraintLayout tvEventTitleEndContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitleEndContainer == null) {
        break missingId;
      }

      id = R.id.tv_event_title_end_string;
      TextView tvEventTitleEndString = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitleEndString == null) {
        break missingId;
      }

      id = R.id.tv_event_title_front_string;
      TextView tvEventTitleFrontString = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitleFrontString == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type throws a
      // ClassCastException here, even though all sixteen lookups succeeded.
      return new HealthBuyEventFragmentBinding((ConstraintLayout) rootView, clEventBack,
          hbStatusBar, ivBack, ivHomeEventImage, svHomeEventDetailContainer, tvEventBrandTitle,
          tvEventBrandValue, tvEventDescriptionTitle, tvEventDescriptionValue,
          tvEventDisclaimerTitle, tvEventDisclaimerValue, tvEventTimeTitle, tvEventTimeValue,
          tvEventTitleEndContainer, tvEventTitleEndString, tvEventTitleFrontString);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
