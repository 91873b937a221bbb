/*
 * Gives typed access to the eleven named views of the nutrients_layout layout, which sit under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind finds each view by id in
 * declaration order and calls the private constructor only when all of them are present. The first
 * absent id ends the search and is named in a NullPointerException.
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

import com.talvinor.healthbuy.R;

public final class NutrientsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNutrientPercent;

  @NonNull
  public final ConstraintLayout clNutrientPercentDash;

  @NonNull
  public final ImageView ivNutrientBackground;

  @NonNull
  public final TextView tvNutrientName;

  @NonNull
  public final TextView tvNutrientPercent;

  @NonNull
  public final TextView tvNutrientPercentValue;

  @NonNull
  public final TextView tvNutrientPercentValueDash;

  @NonNull
  public final TextView tvNutrientValue;

  @NonNull
  public final TextView tvNutrientValueUnit;

  @NonNull
  public final TextView tvPercentOverload;

  /**
   * Declared as a plain View, so any view class under v_default_user_percent satisfies bind.
   */
  @NonNull
  public final View vDefaultUserPercent;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private NutrientsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNutrientPercent,
      @NonNull ConstraintLayout clNutrientPercentDash, @NonNull ImageView ivNutrientBackground,
      @NonNull TextView tvNutrientName, @NonNull TextView tvNutrientPercent,
      @NonNull TextView tvNutrientPercentValue, @NonNull TextView tvNutrientPercentValueDash,
      @NonNull TextView tvNutrientValue, @NonNull TextView tvNutrientValueUnit,
      @NonNull TextView tvPercentOverload, @NonNull View vDefaultUserPercent) {
    this.rootView = rootView;
    this.clNutrientPercent = clNutrientPercent;
    this.clNutrientPercentDash = clNutrientPercentDash;
    this.ivNutrientBackground = ivNutrientBackground;
    this.tvNutrientName = tvNutrientName;
    this.tvNutrientPercent = tvNutrientPercent;
    this.tvNutrientPercentValue = tvNutrientPercentValue;
    this.tvNutrientPercentValueDash = tvNutrientPercentValueDash;
    this.tvNutrientValue = tvNutrientValue;
    this.tvNutrientValueUnit = tvNutrientValueUnit;
    this.tvPercentOverload = tvPercentOverload;
    this.vDefaultUserPercent = vDefaultUserPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutrientsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps default layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutrientsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The hierarchy is built unattached and added by addView only when requested. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.nutrients_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutrientsLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break leaves id set to the view that was not found. For example, if the first three
    // lookups succeed but tv_nutrient_name is absent, the exception names tv_nutrient_name, and
    // the seven lookups after it never run.
    missingId: {
      id = R.id.cl_nutrient_percent;
      // Returns null when no descendant of rootView carries this id. A view of a different class
      // under the id fails with a ClassCastException at this assignment instead.
      ConstraintLayout clNutrientPercent = ViewBindings.findChildViewById(rootView, id);
      if (clNutrientPercent == null) {
        break missingId;
      }

      id = R.id.clNutrientPercentDash;
      ConstraintLayout clNutrientPercentDash = ViewBindings.findChildViewById(rootView, id);
      if (clNutrientPercentDash == null) {
        break missingId;
      }

      id = R.id.iv_nutrient_background;
      ImageView ivNutrientBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivNutrientBackground == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_name;
      TextView tvNutrientName = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientName == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_percent;
      TextView tvNutrientPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientPercent == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_percent_value;
      TextView tvNutrientPercentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientPercentValue == null) {
        break missingId;
      }

      id = R.id.tvNutrientPercentValueDash;
      TextView tvNutrientPercentValueDash = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientPercentValueDash == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_value;
      TextView tvNutrientValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientValue == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_value_unit;
      TextView tvNutrientValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_percent_overload;
      TextView tvPercentOverload = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentOverload == null) {
        break missingId;
      }

      id = R.id.v_default_user_percent;
      View vDefaultUserPercent = ViewBindings.findChildViewById(rootView, id);
      if (vDefaultUserPercent == null) {
        break missingId;
      }

      // Runs only if all eleven lookups succeeded. The cast fails with a ClassCastException unless
      // the root is a ConstraintLayout. The arguments must follow the constructor's parameter
      // order, because swapping two TextViews would still compile.
      return new NutrientsLayoutBinding((ConstraintLayout) rootView, clNutrientPercent,
          clNutrientPercentDash, ivNutrientBackground, tvNutrientName, tvNutrientPercent,
          tvNutrientPercentValue, tvNutrientPercentValueDash, tvNutrientValue, tvNutrientValueUnit,
          tvPercentOverload, vDefaultUserPercent);
    }
    // getResourceName expands the integer id into its package:type/entry form, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
