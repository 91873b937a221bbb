/*
 * Binds a list-item layout made of a ConstraintLayout root with one ImageView and one TextView.
 * inflate creates the view and delegates to bind, which resolves both children by id and throws
 * naming the first one absent.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FoodReasonListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivReason;

  public final TextView tvReason;

  private FoodReasonListItemBinding(ConstraintLayout rootView, ImageView ivReason,
      TextView tvReason) {
    this.rootView = rootView;
    this.ivReason = ivReason;
    this.tvReason = tvReason;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FoodReasonListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FoodReasonListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.food_reason_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodReasonListItemBinding bind(View rootView) {
    // Holds the id of the missing view so it can be named in the exception.
    int id;
    // id is assigned only in each failing branch, just before the break; because the code after
    // the block is reachable only through a break, id is always set there, which Java's
    // definite-assignment rule requires.
    missingId: {
      ImageView ivReason = ViewBindings.findChildViewById(rootView, R.id.iv_reason);
      if (ivReason == null) {
        id = R.id.iv_reason;
        break missingId;
      }

      TextView tvReason = ViewBindings.findChildViewById(rootView, R.id.tv_reason);
      if (tvReason == null) {
        id = R.id.tv_reason;
        break missingId;
      }

      // The root is cast only here, after both lookups, so a missing child is reported before a
      // wrong root type is.
      return new FoodReasonListItemBinding((ConstraintLayout) rootView, ivReason, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
