/*
 * Binds the search_list_fragment layout: a ConstraintLayout root holding a result RecyclerView and
 * an empty-state group of an image, a text and their LinearLayout. inflate builds the tree and
 * always passes its root to bind. bind checks the four views by id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first missing id. Both the list
 * and the empty-state views exist in every binding; which ones are shown is not decided here.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

/**
 * Every field is non-null once constructed, because bind only calls the constructor after all four
 * lookups succeed.
 */
public final class SearchListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoResult;

  @NonNull
  public final LinearLayout llEmptyList;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvNoResult;

  /**
   * Stores the checked references unchanged.
   */
  private SearchListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoResult, @NonNull LinearLayout llEmptyList,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.ivNoResult = ivNoResult;
    this.llEmptyList = llEmptyList;
    this.rvSearchResult = rvSearchResult;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the layout's own root as the returned view, so bind searches the fragment tree rather
    // than parent.
    View root = inflater.inflate(R.layout.search_list_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root for the cast, and searches only the views beneath it.
   */
  @NonNull
  public static SearchListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // iv_no_result is checked first, so if it and rv_search_result are both absent, only
      // iv_no_result is named.
      id = R.id.iv_no_result;
      ImageView ivNoResult = ViewBindings.findChildViewById(rootView, id);
      if (ivNoResult == null) {
        break missingId;
      }

      id = R.id.ll_empty_list;
      LinearLayout llEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyList == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tv_no_result;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      // Runs only when all four views were found.
      return new SearchListFragmentBinding((ConstraintLayout) rootView, ivNoResult, llEmptyList,
          rvSearchResult, tvNoResult);
    }
    // id holds the id whose lookup failed. For example, a missing ll_empty_list gives a message
    // ending in id/ll_empty_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
