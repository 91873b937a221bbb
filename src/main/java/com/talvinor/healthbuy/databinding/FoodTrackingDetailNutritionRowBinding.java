/*
 * Binds the food_tracking_detail_nutrition_row layout to typed view references. inflate builds the
 * view tree and passes its root to bind. bind finds a progress bar, two text views and a warning
 * image by id and stores them with the root in final fields. A row inflated elsewhere can be
 * passed straight to bind. Either way, a missing child throws a NullPointerException naming the
 * absent id, so a binding is returned only when every view was found.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FoodTrackingDetailNutritionRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressCount;

  @NonNull
  public final TextView tvNutrientRowTitle;

  @NonNull
  public final ImageView tvNutrientRowTitleWarningSign;

  @NonNull
  public final TextView tvNutrientRowValue;

  private FoodTrackingDetailNutritionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressCount, @NonNull TextView tvNutrientRowTitle,
      @NonNull ImageView tvNutrientRowTitleWarningSign, @NonNull TextView tvNutrientRowValue) {
    this.rootView = rootView;
    this.progressCount = progressCount;
    this.tvNutrientRowTitle = tvNutrientRowTitle;
    this.tvNutrientRowTitleWarningSign = tvNutrientRowTitleWarningSign;
    this.tvNutrientRowValue = tvNutrientRowValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodTrackingDetailNutritionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is left detached; the caller
    // must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodTrackingDetailNutritionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so inflate returns the new row itself rather than the parent, while a
    // non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.food_tracking_detail_nutrition_row, parent, false);
    // Attaching is done by hand; attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodTrackingDetailNutritionRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it holds exactly the id that
      // failed.
      id = R.id.progress_count;
      ProgressBar progressCount = ViewBindings.findChildViewById(rootView, id);
      if (progressCount == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_row_title;
      TextView tvNutrientRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientRowTitle == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_row_title_warning_sign;
      ImageView tvNutrientRowTitleWarningSign = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientRowTitleWarningSign == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_row_value;
      TextView tvNutrientRowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientRowValue == null) {
        break missingId;
      }

      return new FoodTrackingDetailNutritionRowBinding((ConstraintLayout) rootView, progressCount,
          tvNutrientRowTitle, tvNutrientRowTitleWarningSign, tvNutrientRowValue);
    }
    // Example: if progress_count is found but tv_nutrient_row_title is not, id is
    // R.id.tv_nutrient_row_title and the message ends with its package-qualified name, in the form
    // package:id/tv_nutrient_row_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
