/*
 * Holds typed references to the sixteen required child views of a layout, plus its
 * ConstraintLayout root. The children include ConstraintLayouts, FrameLayouts, an HBStatusBarView,
 * a ProgressBar, a TabLayout, TextViews and a ViewPager2. inflate always inflates the layout
 * unattached and then hands the root to bind. bind looks up each child below the root in
 * declaration order, stopping at the first one not found. The instance keeps only these final
 * references and adds no behaviour, so wiring the pager, tabs or clicks falls to whoever holds the
 * binding.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;
import com.google.android.material.tabs.TabLayout;

public final class MyHealthStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomNextStep;

  @NonNull
  public final ConstraintLayout clNextStep;

  @NonNull
  public final ConstraintLayout clProfileDetailTitle;

  @NonNull
  public final ConstraintLayout clProfileDetailTopLayoutContainer;

  @NonNull
  public final ConstraintLayout clProfileDetailTopLayoutWithTitle;

  /**
   * Declared as FrameLayout while most neighbouring containers are ConstraintLayout. The view with
   * this ID must be a FrameLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout clProfileDetailUserOptionContainer;

  @NonNull
  public final ConstraintLayout clProfileHealthStatusBack;

  @NonNull
  public final FrameLayout clUserTitleOption;

  /**
   * A custom view from the app's utils package. The layout must declare this class, or a subclass
   * of it, under this ID for bind to succeed.
   */
  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivProfileDetailBack;

  @NonNull
  public final ProgressBar progressTimeline;

  /**
   * Nothing in this binding links this TabLayout to vpDetailLists, so any syncing between the two
   * must be set up by the caller.
   */
  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvProfileDetailTitle;

  @NonNull
  public final TextView tvProfileUserWarningDesc;

  @NonNull
  public final ViewPager2 vpDetailLists;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter only after
   * all sixteen lookups succeeded.
   */
  private MyHealthStatusFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomNextStep, @NonNull ConstraintLayout clNextStep,
      @NonNull ConstraintLayout clProfileDetailTitle,
      @NonNull ConstraintLayout clProfileDetailTopLayoutContainer,
      @NonNull ConstraintLayout clProfileDetailTopLayoutWithTitle,
      @NonNull FrameLayout clProfileDetailUserOptionContainer,
      @NonNull ConstraintLayout clProfileHealthStatusBack, @NonNull FrameLayout clUserTitleOption,
      @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivProfileDetailBack,
      @NonNull ProgressBar progressTimeline, @NonNull TabLayout tabDots,
      @NonNull TextView tvNextStep, @NonNull TextView tvProfileDetailTitle,
      @NonNull TextView tvProfileUserWarningDesc, @NonNull ViewPager2 vpDetailLists) {
    this.rootView = rootView;
    this.clBottomNextStep = clBottomNextStep;
    this.clNextStep = clNextStep;
    this.clProfileDetailTitle = clProfileDetailTitle;
    this.clProfileDetailTopLayoutContainer = clProfileDetailTopLayoutContainer;
    this.clProfileDetailTopLayoutWithTitle = clProfileDetailTopLayoutWithTitle;
    this.clProfileDetailUserOptionContainer = clProfileDetailUserOptionContainer;
    this.clProfileHealthStatusBack = clProfileHealthStatusBack;
    this.clUserTitleOption = clUserTitleOption;
    this.hbStatusBar = hbStatusBar;
    this.ivProfileDetailBack = ivProfileDetailBack;
    this.progressTimeline = progressTimeline;
    this.tabDots = tabDots;
    this.tvNextStep = tvNextStep;
    this.tvProfileDetailTitle = tvProfileDetailTitle;
    this.tvProfileUserWarningDesc = tvProfileUserWarningDesc;
    this.vpDetailLists = vpDetailLists;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHealthStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes cannot be resolved against a parent, so
    // the caller supplies layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHealthStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so inflation always returns
    // the layout's own root. Attaching is a separate addView call that throws on a null parent.
    View root = inflater.inflate(R.layout.my_health_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHealthStatusFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup result is cast to its declared type, so a view of another type under a known ID
    // throws ClassCastException rather than reaching the missing-view error. When a lookup returns
    // null, id keeps that view's ID for the message below.
    missingId: {
      id = R.id.cl_bottom_next_step;
      ConstraintLayout clBottomNextStep = ViewBindings.findChildViewById(rootView, id);
      if (clBottomNextStep == null) {
        break missingId;
      }

      id = R.id.cl_next_step;
      ConstraintLayout clNextStep = ViewBindings.findChildViewById(rootView, id);
      if (clNextStep == null) {
        break missingId;
      }

      id = R.id.cl_profile_detail_title;
      ConstraintLayout clProfileDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (clProfileDetailTitle == null) {
        break missingId;
      }

      id = R.id.cl_profile_detail_top_layout_container;
      ConstraintLayout clProfileDetailTopLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (clProfileDetailTopLayoutContainer == null) {
        break missingId;
      }

      id = R.id.cl_profile_detail_top_layout_with_title;
      ConstraintLayout clProfileDetailTopLayoutWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (clProfileDetailTopLayoutWithTitle == null) {
        break missingId;
      }

      id = R.id.cl_profile_detail_user_option_container;
      FrameLayout clProfileDetailUserOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clProfileDetailUserOptionContainer == null) {
        break missingId;
      }

      id = R.id.cl_profile_health_status_back;
      ConstraintLayout clProfileHealthStatusBack = ViewBindings.findChildViewById(rootView, id);
      if (clProfileHealthStatusBack == null) {
        break missingId;
      }

      id = R.id.cl_user_title_option;
      FrameLayout clUserTitleOption = ViewBindings.findChildViewById(rootView, id);
      if (clUserTitleOption == null) {
        break missingId;
      }

      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_profile_detail_back;
      ImageView ivProfileDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileDetailBack == null) {
        break missingId;
      }

      id = R.id.progress_timeline;
      ProgressBar progressTimeline = ViewBindings.findChildViewById(rootView, id);
      if (progressTimeline == null) {
        break missingId;
      }

      id = R.id.tabDots;
      // This ID resource is spelled tabDots, unlike the underscore names of the others, and must
      // match the layout exactly as written.
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_profile_detail_title;
      TextView tvProfileDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_user_warning_desc;
      TextView tvProfileUserWarningDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileUserWarningDesc == null) {
        break missingId;
      }

      id = R.id.vp_detail_lists;
      ViewPager2 vpDetailLists = ViewBindings.findChildViewById(rootView, id);
      if (vpDetailLists == null) {
        break missingId;
      }

      // Reached only when all sixteen children were found. The root cast is unchecked, so a layout
      // whose root is not a ConstraintLayout throws ClassCastException here.
      return new MyHealthStatusFragmentBinding((ConstraintLayout) rootView, clBottomNextStep,
          clNextStep, clProfileDetailTitle, clProfileDetailTopLayoutContainer,
          clProfileDetailTopLayoutWithTitle, clProfileDetailUserOptionContainer,
          clProfileHealthStatusBack, clUserTitleOption, hbStatusBar, ivProfileDetailBack,
          progressTimeline, tabDots, tvNextStep, tvProfileDetailTitle, tvProfileUserWarningDesc,
          vpDetailLists);
    }
    // Resolves the ID saved before the break back into its resource name, so the message names the
    // first missing view in lookup order. For example, if cl_next_step is absent, it is named even
    // when vp_detail_lists is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
