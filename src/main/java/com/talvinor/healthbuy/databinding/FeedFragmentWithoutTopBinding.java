/*
 * Binds the feed_fragment_without_top layout, a ConstraintLayout screen with a tab layout of five
 * tab items, a pager, a title, a search icon and the app's status bar view. inflate creates the
 * root and passes it to bind. bind looks up thirteen children by id and also exposes the root a
 * second time as clTodayContainerWithoutTitle. Any absent child stops bind with a
 * NullPointerException naming that id. Nothing here links the tab layout to the pager, so the
 * caller must do that.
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
import androidx.viewpager.widget.ViewPager;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class FeedFragmentWithoutTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchIcon;

  /**
   * Holds the same object as rootView, so this field and getRoot() can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout clTodayContainerWithoutTitle;

  @NonNull
  public final ConstraintLayout clTodayTop;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final TabItem tabItem1;

  @NonNull
  public final TabItem tabItem2;

  @NonNull
  public final TabItem tabItem3;

  @NonNull
  public final TabItem tabItem4;

  @NonNull
  public final TabItem tabItem5;

  @NonNull
  public final TabLayout todayTabLayout;

  @NonNull
  public final TextView tvTodayTitle;

  @NonNull
  public final View vTabUnderline;

  @NonNull
  public final ViewPager vpTodayPager;

  private FeedFragmentWithoutTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchIcon,
      @NonNull ConstraintLayout clTodayContainerWithoutTitle,
      @NonNull ConstraintLayout clTodayTop, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ImageView ivSearchIcon, @NonNull TabItem tabItem1, @NonNull TabItem tabItem2,
      @NonNull TabItem tabItem3, @NonNull TabItem tabItem4, @NonNull TabItem tabItem5,
      @NonNull TabLayout todayTabLayout, @NonNull TextView tvTodayTitle,
      @NonNull View vTabUnderline, @NonNull ViewPager vpTodayPager) {
    this.rootView = rootView;
    this.clSearchIcon = clSearchIcon;
    this.clTodayContainerWithoutTitle = clTodayContainerWithoutTitle;
    this.clTodayTop = clTodayTop;
    this.hbStatusBar = hbStatusBar;
    this.ivSearchIcon = ivSearchIcon;
    this.tabItem1 = tabItem1;
    this.tabItem2 = tabItem2;
    this.tabItem3 = tabItem3;
    this.tabItem4 = tabItem4;
    this.tabItem5 = tabItem5;
    this.todayTabLayout = todayTabLayout;
    this.tvTodayTitle = tvTodayTitle;
    this.vTabUnderline = vTabUnderline;
    this.vpTodayPager = vpTodayPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFragmentWithoutTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFragmentWithoutTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is the layout root; when
    // attachToParent is true, the root is added afterwards, and parent must not be null.
    View root = inflater.inflate(R.layout.feed_fragment_without_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFragmentWithoutTopBinding bind(@NonNull View rootView) {
    // Starts unassigned; every path that reaches the code after the block has set it to the id
    // whose lookup returned null.
    int id;
    missingId: {
      id = R.id.cl_search_icon;
      ConstraintLayout clSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clSearchIcon == null) {
        break missingId;
      }

      // The root view itself is the container without title
      ConstraintLayout clTodayContainerWithoutTitle = (ConstraintLayout) rootView;

      // Because the container comes from casting the root rather than from a lookup, it can never
      // be reported missing; a root of another type throws ClassCastException right after
      // cl_search_icon is found, before the remaining lookups.
      id = R.id.cl_today_top;
      ConstraintLayout clTodayTop = ViewBindings.findChildViewById(rootView, id);
      if (clTodayTop == null) {
        break missingId;
      }

      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      // The tab items are checked from 1 to 5, so when several are missing, the lowest-numbered
      // one is reported.
      id = R.id.tabItem1;
      TabItem tabItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem1 == null) {
        break missingId;
      }

      id = R.id.tabItem2;
      TabItem tabItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem2 == null) {
        break missingId;
      }

      id = R.id.tabItem3;
      TabItem tabItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem3 == null) {
        break missingId;
      }

      id = R.id.tabItem4;
      TabItem tabItem4 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem4 == null) {
        break missingId;
      }

      id = R.id.tabItem5;
      TabItem tabItem5 = ViewBindings.findChildViewById(rootView, id);
      if (tabItem5 == null) {
        break missingId;
      }

      id = R.id.today_tab_layout;
      TabLayout todayTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_today_title;
      TextView tvTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTitle == null) {
        break missingId;
      }

      id = R.id.v_tab_underline;
      // Typed as a plain View, so any view class with this id satisfies the lookup.
      View vTabUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vTabUnderline == null) {
        break missingId;
      }

      id = R.id.vp_today_pager;
      // This is the last lookup; if it succeeds, every required view exists and the binding is
      // built.
      ViewPager vpTodayPager = ViewBindings.findChildViewById(rootView, id);
      if (vpTodayPager == null) {
        break missingId;
      }

      return new FeedFragmentWithoutTopBinding((ConstraintLayout) rootView, clSearchIcon,
          clTodayContainerWithoutTitle, clTodayTop, hbStatusBar, ivSearchIcon, tabItem1, tabItem2,
          tabItem3, tabItem4, tabItem5, todayTabLayout, tvTodayTitle, vTabUnderline, vpTodayPager);
    }
    // Example: a layout without vp_today_pager ends here with id equal to R.id.vp_today_pager,
    // giving Missing required view with ID: com.talvinor.healthbuy:id/vp_today_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
