/*
 * Wraps one nutrient row layout under a ConstraintLayout root. The row has a name label, a unit
 * label, an editable value field and an underline view. inflate produces the view tree and passes
 * it to bind, and bind can also wrap a tree that is already inflated. bind looks the four children
 * up in order and throws on the first one absent. Only then does it build the object, so every
 * public field is non-null.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class LayoutMyFoodNutrientsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMyFoodNutrientsName;

  @NonNull
  public final TextView tvMyFoodNutrientsUnit;

  /**
   * Despite the tv prefix this is an AppCompatEditText, so the value in this row can be edited
   * rather than only shown. Code reading the row should take its text from here.
   */
  @NonNull
  public final AppCompatEditText tvMyFoodNutrientsValue;

  /**
   * Typed as plain View, so any view class at this id is accepted.
   */
  @NonNull
  public final View vMyFoodNutrientsUnderLine;

  private LayoutMyFoodNutrientsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMyFoodNutrientsName, @NonNull TextView tvMyFoodNutrientsUnit,
      @NonNull AppCompatEditText tvMyFoodNutrientsValue, @NonNull View vMyFoodNutrientsUnderLine) {
    this.rootView = rootView;
    this.tvMyFoodNutrientsName = tvMyFoodNutrientsName;
    this.tvMyFoodNutrientsUnit = tvMyFoodNutrientsUnit;
    this.tvMyFoodNutrientsValue = tvMyFoodNutrientsValue;
    this.vMyFoodNutrientsUnderLine = vMyFoodNutrientsUnderLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyFoodNutrientsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyFoodNutrientsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row's own root. The parent supplies layout
    // params, and attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_food_nutrients_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyFoodNutrientsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a null result breaks out with the missing view's id still
      // recorded. Lookups search only below the root.
      id = R.id.tvMyFoodNutrientsName;
      TextView tvMyFoodNutrientsName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFoodNutrientsName == null) {
        break missingId;
      }

      id = R.id.tvMyFoodNutrientsUnit;
      TextView tvMyFoodNutrientsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFoodNutrientsUnit == null) {
        break missingId;
      }

      id = R.id.tvMyFoodNutrientsValue;
      // The result is cast to AppCompatEditText on assignment. If a plain TextView sits at this
      // id, bind throws ClassCastException instead of the NullPointerException below.
      AppCompatEditText tvMyFoodNutrientsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyFoodNutrientsValue == null) {
        break missingId;
      }

      id = R.id.vMyFoodNutrientsUnderLine;
      View vMyFoodNutrientsUnderLine = ViewBindings.findChildViewById(rootView, id);
      if (vMyFoodNutrientsUnderLine == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new LayoutMyFoodNutrientsRowBinding((ConstraintLayout) rootView, tvMyFoodNutrientsName,
          tvMyFoodNutrientsUnit, tvMyFoodNutrientsValue, vMyFoodNutrientsUnderLine);
    }
    // Reports just the first absent view. For example, a missing vMyFoodNutrientsUnderLine gives a
    // message ending in id/vMyFoodNutrientsUnderLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
