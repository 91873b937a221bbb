/*
 * Binds the search_keyword_layout, whose ConstraintLayout root holds a single required TextView.
 * inflate builds the tree and calls bind, which looks up that view and fails with a
 * NullPointerException naming its id if it is absent.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class SearchKeywordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHistoryKeyword;

  /**
   * Receives a TextView that bind has already checked for null.
   */
  private SearchKeywordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHistoryKeyword) {
    this.rootView = rootView;
    this.tvHistoryKeyword = tvHistoryKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchKeywordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchKeywordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching is left to the branch below.
    View root = inflater.inflate(R.layout.search_keyword_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and tv_history_keyword must lie beneath it rather than be
   * the root.
   */
  @NonNull
  public static SearchKeywordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_history_keyword;
      TextView tvHistoryKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryKeyword == null) {
        break missingId;
      }

      // Reached only when the TextView was found; the cast fails with ClassCastException for any
      // other root type.
      return new SearchKeywordLayoutBinding((ConstraintLayout) rootView, tvHistoryKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
