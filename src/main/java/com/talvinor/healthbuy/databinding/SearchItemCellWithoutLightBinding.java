/*
 * Binds the search_item_cell_without_light layout, whose ConstraintLayout root holds ten required
 * views. inflate builds the tree and hands its root to bind. bind looks up each view by id in a
 * fixed order and passes them all to the private constructor, which fills the public final fields.
 * One missing view stops construction with a NullPointerException that names its id, so callers
 * never get a partly bound cell.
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

/**
 * Each instance wraps one inflated tree, so a list that reuses this layout needs one binding per
 * cell tree.
 */
public final class SearchItemCellWithoutLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFoodNameRow;

  @NonNull
  public final ConstraintLayout clFoodSearchCell;

  @NonNull
  public final ConstraintLayout clTagRow;

  /**
   * Typed as ImageView here, while the view holding the same id prefix, llClickDeletionSquare, is
   * a separate LinearLayout field.
   */
  @NonNull
  public final ImageView ivClickDeletionSquare;

  @NonNull
  public final LinearLayout llClickDeletionSquare;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvTagRow;

  /**
   * Held as plain View, so any view class under vBottomMargin satisfies the lookup.
   */
  @NonNull
  public final View vBottomMargin;

  @NonNull
  public final View vDivLine;

  /**
   * Receives references that bind has already checked for null; nothing here validates them again.
   */
  private SearchItemCellWithoutLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFoodNameRow, @NonNull ConstraintLayout clFoodSearchCell,
      @NonNull ConstraintLayout clTagRow, @NonNull ImageView ivClickDeletionSquare,
      @NonNull LinearLayout llClickDeletionSquare, @NonNull TextView tvFoodName,
      @NonNull TextView tvShowMore, @NonNull TextView tvTagRow, @NonNull View vBottomMargin,
      @NonNull View vDivLine) {
    this.rootView = rootView;
    this.clFoodNameRow = clFoodNameRow;
    this.clFoodSearchCell = clFoodSearchCell;
    this.clTagRow = clTagRow;
    this.ivClickDeletionSquare = ivClickDeletionSquare;
    this.llClickDeletionSquare = llClickDeletionSquare;
    this.tvFoodName = tvFoodName;
    this.tvShowMore = tvShowMore;
    this.tvTagRow = tvTagRow;
    this.vBottomMargin = vBottomMargin;
    this.vDivLine = vDivLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemCellWithoutLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemCellWithoutLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here and is not attached to, so the returned root is the
    // cell itself rather than parent.
    View root = inflater.inflate(R.layout.search_item_cell_without_light, parent, false);
    // When attachToParent is true, a null parent fails here with a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemCellWithoutLightBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      // The first null in this sequence leaves the block, so only one missing id is ever reported
      // even when several are absent.
      id = R.id.clFoodNameRow;
      ConstraintLayout clFoodNameRow = ViewBindings.findChildViewById(rootView, id);
      if (clFoodNameRow == null) {
        break missingId;
      }

      id = R.id.clFoodSearchCell;
      ConstraintLayout clFoodSearchCell = ViewBindings.findChildViewById(rootView, id);
      if (clFoodSearchCell == null) {
        break missingId;
      }

      id = R.id.cl_tag_row;
      ConstraintLayout clTagRow = ViewBindings.findChildViewById(rootView, id);
      if (clTagRow == null) {
        break missingId;
      }

      id = R.id.ivClickDeletionSquare;
      ImageView ivClickDeletionSquare = ViewBindings.findChildViewById(rootView, id);
      if (ivClickDeletionSquare == null) {
        break missingId;
      }

      id = R.id.llClickDeletionSquare;
      LinearLayout llClickDeletionSquare = ViewBindings.findChildViewById(rootView, id);
      if (llClickDeletionSquare == null) {
        break missingId;
      }

      id = R.id.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tv_tag_row;
      TextView tvTagRow = ViewBindings.findChildViewById(rootView, id);
      if (tvTagRow == null) {
        break missingId;
      }

      id = R.id.vBottomMargin;
      View vBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (vBottomMargin == null) {
        break missingId;
      }

      id = R.id.v_div_line;
      View vDivLine = ViewBindings.findChildViewById(rootView, id);
      if (vDivLine == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed.
      return new SearchItemCellWithoutLightBinding((ConstraintLayout) rootView, clFoodNameRow,
          clFoodSearchCell, clTagRow, ivClickDeletionSquare, llClickDeletionSquare, tvFoodName,
          tvShowMore, tvTagRow, vBottomMargin, vDivLine);
    }
    // For example, if tv_show_more is the first absent id, id still equals R.id.tv_show_more, and
    // the message ends in id/tv_show_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
