/*
 * Binds the my_dietary_reference_intakes_details_fragment layout to four typed fields under a
 * ConstraintLayout root: two ConstraintLayout areas, a LinearLayout and a TextView. inflate
 * produces the tree and delegates to bind, which either finds every child or throws.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

/**
 * Binds the dietary reference intakes page: back button, title, the rows of daily amounts and the
 * start button of the first-run flow.
 */
public final class MyDietaryReferenceIntakesDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIntakesBack;

  @NonNull
  public final ConstraintLayout clStart;

  /**
   * Only the LinearLayout container is bound here. Any views added inside it have no fields in
   * this class and must be reached through this view.
   */
  @NonNull
  public final LinearLayout llIntakes;

  @NonNull
  public final TextView tvIntakesTitle;

  private MyDietaryReferenceIntakesDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIntakesBack, @NonNull ConstraintLayout clStart,
      @NonNull LinearLayout llIntakes, @NonNull TextView tvIntakesTitle) {
    this.rootView = rootView;
    this.clIntakesBack = clIntakesBack;
    this.clStart = clStart;
    this.llIntakes = llIntakes;
    this.tvIntakesTitle = tvIntakesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDietaryReferenceIntakesDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDietaryReferenceIntakesDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is done by hand so that bind gets this
    // layout's root. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.my_dietary_reference_intakes_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cl_intakes_back, cl_start, ll_intakes, tv_intakes_title. For example,
   * if ll_intakes is missing, id stays at it, tv_intakes_title is never searched and the message
   * ends in id/ll_intakes. A root that is not a ConstraintLayout throws ClassCastException at the
   * final cast.
   */
  @NonNull
  public static MyDietaryReferenceIntakesDetailsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_intakes_back;
      ConstraintLayout clIntakesBack = ViewBindings.findChildViewById(rootView, id);
      if (clIntakesBack == null) {
        break missingId;
      }

      id = R.id.cl_start;
      ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
      if (clStart == null) {
        break missingId;
      }

      id = R.id.ll_intakes;
      LinearLayout llIntakes = ViewBindings.findChildViewById(rootView, id);
      if (llIntakes == null) {
        break missingId;
      }

      id = R.id.tv_intakes_title;
      TextView tvIntakesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntakesTitle == null) {
        break missingId;
      }

      return new MyDietaryReferenceIntakesDetailsFragmentBinding((ConstraintLayout) rootView,
          clIntakesBack, clStart, llIntakes, tvIntakesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
