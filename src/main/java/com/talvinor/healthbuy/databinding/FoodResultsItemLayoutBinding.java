/*
 * Binds the views of the food_results_item_layout layout to typed public fields. The inflate
 * overloads build the tree and pass it to bind. bind finds each required child by id, stops with a
 * NullPointerException naming the first missing one, and otherwise calls the private constructor.
 * clFoodResult is not looked up like the other fields: it is the root view itself, so it and
 * getRoot return the same object.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FoodResultsItemLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same instance as clFoodResult, because bind passes rootView for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFoodResult;

  @NonNull
  public final ConstraintLayout clTagRow;

  @NonNull
  public final Group groupSearchResultItem;

  @NonNull
  public final ImageView ivFoodResult;

  @NonNull
  public final TextView tvDeveloperId;

  @NonNull
  public final TextView tvFoodResult;

  @NonNull
  public final TextView tvSearchHistoryResult;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvTagRow;

  @NonNull
  public final View vFoodResult;

  /**
   * Only bind calls this, so every argument has already been checked as non-null.
   */
  private FoodResultsItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFoodResult, @NonNull ConstraintLayout clTagRow,
      @NonNull Group groupSearchResultItem, @NonNull ImageView ivFoodResult,
      @NonNull TextView tvDeveloperId, @NonNull TextView tvFoodResult,
      @NonNull TextView tvSearchHistoryResult, @NonNull TextView tvShowMore,
      @NonNull TextView tvTagRow, @NonNull View vFoodResult) {
    this.rootView = rootView;
    this.clFoodResult = clFoodResult;
    this.clTagRow = clTagRow;
    this.groupSearchResultItem = groupSearchResultItem;
    this.ivFoodResult = ivFoodResult;
    this.tvDeveloperId = tvDeveloperId;
    this.tvFoodResult = tvFoodResult;
    this.tvSearchHistoryResult = tvSearchHistoryResult;
    this.tvShowMore = tvShowMore;
    this.tvTagRow = tvTagRow;
    this.vFoodResult = vFoodResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodResultsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root's layout_ attributes then have no
    // container to resolve against, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodResultsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent is used only for layout params and
    // addView attaches the view by hand, so passing true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.food_results_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodResultsItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root doubles as clFoodResult, so it needs no lookup or null check. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout clFoodResult = (ConstraintLayout) rootView;

      // id is assigned before each lookup so that, after a break, it still names the view that was
      // missing.
      id = R.id.clTagRow;
      ConstraintLayout clTagRow = ViewBindings.findChildViewById(rootView, id);
      if (clTagRow == null) {
        break missingId;
      }

      id = R.id.group_search_result_item;
      Group groupSearchResultItem = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchResultItem == null) {
        break missingId;
      }

      id = R.id.iv_food_result;
      ImageView ivFoodResult = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodResult == null) {
        break missingId;
      }

      id = R.id.tv_developer_id;
      TextView tvDeveloperId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperId == null) {
        break missingId;
      }

      id = R.id.tv_food_result;
      TextView tvFoodResult = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodResult == null) {
        break missingId;
      }

      id = R.id.tv_search_history_result;
      TextView tvSearchHistoryResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryResult == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null. If both clTagRow and tvTagRow
      // were absent, only clTagRow would be reported.
      id = R.id.tvTagRow;
      TextView tvTagRow = ViewBindings.findChildViewById(rootView, id);
      if (tvTagRow == null) {
        break missingId;
      }

      id = R.id.v_food_result;
      View vFoodResult = ViewBindings.findChildViewById(rootView, id);
      if (vFoodResult == null) {
        break missingId;
      }

      return new FoodResultsItemLayoutBinding((ConstraintLayout) rootView, clFoodResult, clTagRow,
          groupSearchResultItem, ivFoodResult, tvDeveloperId, tvFoodResult, tvSearchHistoryResult,
          tvShowMore, tvTagRow, vFoodResult);
    }
    // Reached only through a break. For example, a missing tv_show_more leaves id at
    // R.id.tv_show_more, and the message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
