/*
 * Binds the search_fragment layout to typed view references. inflate builds the view tree from the
 * layout resource, and bind finds fourteen required views beneath the root by id. The private
 * constructor stores them, with the FrameLayout root, in public final fields. Both inflate paths
 * end in bind, so a new tree and an existing tree are checked the same way. If any view is absent,
 * bind throws a NullPointerException naming the first missing id, so no instance ever holds a null
 * reference.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind because the constructor is private, and each field keeps the one
 * view found for its id for the life of the instance.
 */
public final class SearchFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout instead of
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchIcon;

  @NonNull
  public final ConstraintLayout clSearchTop;

  @NonNull
  public final FloatingActionButton fabAddMyFood;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivMyFoodSearchIcon;

  @NonNull
  public final ImageView ivNoResult;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivTrashIcon;

  @NonNull
  public final LinearLayout llGuest;

  @NonNull
  public final LinearLayout tabLayoutContainer;

  @NonNull
  public final TabLayout tabLayoutSearch;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final ViewPager2 vpSearchPage;

  private SearchFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSearchIcon, @NonNull ConstraintLayout clSearchTop,
      @NonNull FloatingActionButton fabAddMyFood, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ImageView ivMyFoodSearchIcon, @NonNull ImageView ivNoResult,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView ivTrashIcon,
      @NonNull LinearLayout llGuest, @NonNull LinearLayout tabLayoutContainer,
      @NonNull TabLayout tabLayoutSearch, @NonNull TextView tvNoResult,
      @NonNull TextView tvSearchTitle, @NonNull ViewPager2 vpSearchPage) {
    this.rootView = rootView;
    this.clSearchIcon = clSearchIcon;
    this.clSearchTop = clSearchTop;
    this.fabAddMyFood = fabAddMyFood;
    this.hbStatusBar = hbStatusBar;
    this.ivMyFoodSearchIcon = ivMyFoodSearchIcon;
    this.ivNoResult = ivNoResult;
    this.ivSearchIcon = ivSearchIcon;
    this.ivTrashIcon = ivTrashIcon;
    this.llGuest = llGuest;
    this.tabLayoutContainer = tabLayoutContainer;
    this.tabLayoutSearch = tabLayoutSearch;
    this.tvNoResult = tvNoResult;
    this.tvSearchTitle = tvSearchTitle;
    this.vpSearchPage = vpSearchPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root view's layout_ attributes get no parent to build layout
   * params from.
   */
  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, and the returned value is the layout's own root; with true the
    // inflater would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree, but rootView must be a FrameLayout for the final cast. Each
   * id is searched among the views beneath rootView, so rootView itself is never matched.
   */
  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both cl_search_top and ll_guest were absent, only
      // cl_search_top would be reported.
      id = R.id.clSearchIcon;
      ConstraintLayout clSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clSearchIcon == null) {
        break missingId;
      }

      id = R.id.cl_search_top;
      ConstraintLayout clSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (clSearchTop == null) {
        break missingId;
      }

      id = R.id.fabAddMyFood;
      FloatingActionButton fabAddMyFood = ViewBindings.findChildViewById(rootView, id);
      if (fabAddMyFood == null) {
        break missingId;
      }

      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.ivMyFoodSearchIcon;
      ImageView ivMyFoodSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyFoodSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_no_result;
      ImageView ivNoResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResult == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ivTrashIcon;
      ImageView ivTrashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrashIcon == null) {
        break missingId;
      }

      id = R.id.ll_guest;
      LinearLayout llGuest = ViewBindings.findChildViewById(rootView, id);
      if (llGuest == null) {
        break missingId;
      }

      id = R.id.tab_layout_container;
      LinearLayout tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout_search;
      TabLayout tabLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSearch == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.vpSearchPage;
      ViewPager2 vpSearchPage = ViewBindings.findChildViewById(rootView, id);
      if (vpSearchPage == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast throws ClassCastException if
      // the root is some other view type.
      return new SearchFragmentBinding((FrameLayout) rootView, clSearchIcon, clSearchTop,
          fabAddMyFood, hbStatusBar, ivMyFoodSearchIcon, ivNoResult, ivSearchIcon, ivTrashIcon,
          llGuest, tabLayoutContainer, tabLayoutSearch, tvNoResult, tvSearchTitle, vpSearchPage);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName gives its
    // package:type/entry name. For example, a missing tab_layout_search produces a name ending in
    // id/tab_layout_search.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it passes up through both inflate overloads without being
    // declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
