/*
 * Holds typed references to the five required child views of a card layout: a ConstraintLayout, an
 * ImageView, a LinearLayout, a NestedScrollView and a TextView. Callers either use an inflate
 * overload, which binds at once, or pass an existing root to bind. bind resolves the children in a
 * fixed order and then either builds the holder or throws naming the first ID not found. Unlike
 * the item row binding, the root here is not also exposed as a child field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class MyHealthStatusCardSelectionWithDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCardTitle;

  @NonNull
  public final ImageView ivProfileDetailCardDownArrow;

  /**
   * Each lookup is independent, so how this LinearLayout is placed relative to the
   * NestedScrollView is not checked here. Each view only has to exist somewhere below the root
   * with the right type.
   */
  @NonNull
  public final LinearLayout llProfileDetailCardItems;

  @NonNull
  public final NestedScrollView nsvProfileDetailCardItems;

  @NonNull
  public final TextView tvProfileDetailCardTitle;

  private MyHealthStatusCardSelectionWithDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCardTitle, @NonNull ImageView ivProfileDetailCardDownArrow,
      @NonNull LinearLayout llProfileDetailCardItems,
      @NonNull NestedScrollView nsvProfileDetailCardItems,
      @NonNull TextView tvProfileDetailCardTitle) {
    this.rootView = rootView;
    this.clCardTitle = clCardTitle;
    this.ivProfileDetailCardDownArrow = ivProfileDetailCardDownArrow;
    this.llProfileDetailCardItems = llProfileDetailCardItems;
    this.nsvProfileDetailCardItems = nsvProfileDetailCardItems;
    this.tvProfileDetailCardTitle = tvProfileDetailCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHealthStatusCardSelectionWithDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to resolve against, so the
    // caller must supply layout params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHealthStatusCardSelectionWithDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. When attachToParent is true it is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.my_health_status_card_selection_with_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHealthStatusCardSelectionWithDataBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here with id holding that view's resource ID. The code after the
    // block turns that ID into a resource name for the exception message, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.cl_card_title;
      ConstraintLayout clCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (clCardTitle == null) {
        break missingId;
      }

      id = R.id.iv_profile_detail_card_down_arrow;
      ImageView ivProfileDetailCardDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileDetailCardDownArrow == null) {
        break missingId;
      }

      id = R.id.ll_profile_detail_card_items;
      LinearLayout llProfileDetailCardItems = ViewBindings.findChildViewById(rootView, id);
      if (llProfileDetailCardItems == null) {
        break missingId;
      }

      id = R.id.nsv_profile_detail_card_items;
      NestedScrollView nsvProfileDetailCardItems = ViewBindings.findChildViewById(rootView, id);
      if (nsvProfileDetailCardItems == null) {
        break missingId;
      }

      id = R.id.tv_profile_detail_card_title;
      TextView tvProfileDetailCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDetailCardTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, only after all five children were found.
      return new MyHealthStatusCardSelectionWithDataBinding((ConstraintLayout) rootView,
          clCardTitle, ivProfileDetailCardDownArrow, llProfileDetailCardItems,
          nsvProfileDetailCardItems, tvProfileDetailCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
