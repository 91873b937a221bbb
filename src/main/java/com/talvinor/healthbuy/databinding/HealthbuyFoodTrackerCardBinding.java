package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvinor.healthbuy.R;

/**
 * Binds the food tracker card layout, whose root is a CardView. Its inner views are looked up by
 * FoodTrackerCardHolder, so the binding holds the root only.
 */
public final class HealthbuyFoodTrackerCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private HealthbuyFoodTrackerCardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthbuyFoodTrackerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthbuyFoodTrackerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.healthbuy_food_tracker_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthbuyFoodTrackerCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HealthbuyFoodTrackerCardBinding((CardView) rootView);
  }
}
