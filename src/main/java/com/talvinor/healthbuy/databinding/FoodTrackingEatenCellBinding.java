/*
 * Wraps the food_tracking_eaten_cell layout, whose root is a CardView, in a holder with an image
 * and two text views. inflate creates the views from that layout and defers to bind. bind resolves
 * the three children in a fixed order and stops at the first one absent, reporting its resource
 * name in a NullPointerException. A successful binding keeps the root and all three children for
 * the caller.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FoodTrackingEatenCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivFoodTrackingEatenCellLight;

  @NonNull
  public final TextView tvEatenFoodName;

  @NonNull
  public final TextView tvEatenFoodServing;

  private FoodTrackingEatenCellBinding(@NonNull CardView rootView,
      @NonNull ImageView ivFoodTrackingEatenCellLight, @NonNull TextView tvEatenFoodName,
      @NonNull TextView tvEatenFoodServing) {
    this.rootView = rootView;
    this.ivFoodTrackingEatenCellLight = ivFoodTrackingEatenCellLight;
    this.tvEatenFoodName = tvEatenFoodName;
    this.tvEatenFoodServing = tvEatenFoodServing;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodTrackingEatenCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodTrackingEatenCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the card itself, which bind needs
    // as its root; a non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.food_tracking_eaten_cell, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodTrackingEatenCellBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked first, so when several ids are missing the error names this one
      // before the two text views.
      id = R.id.iv_food_tracking_eaten_cell_light;
      ImageView ivFoodTrackingEatenCellLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTrackingEatenCellLight == null) {
        break missingId;
      }

      id = R.id.tv_eaten_food_name;
      TextView tvEatenFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvEatenFoodName == null) {
        break missingId;
      }

      id = R.id.tv_eaten_food_serving;
      TextView tvEatenFoodServing = ViewBindings.findChildViewById(rootView, id);
      if (tvEatenFoodServing == null) {
        break missingId;
      }

      // The root is cast to CardView; any other root type throws ClassCastException here, even
      // though all three children were found.
      return new FoodTrackingEatenCellBinding((CardView) rootView, ivFoodTrackingEatenCellLight,
          tvEatenFoodName, tvEatenFoodServing);
    }
    // getResourceName turns the failing numeric id into a readable name such as
    // package:id/tv_eaten_food_serving for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
