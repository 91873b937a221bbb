/*
 * Wraps the food_tracking_eaten_section layout: a ConstraintLayout root holding a title container,
 * a title image, a title text and a RecyclerView. inflate builds the tree and hands its root to
 * bind. bind looks up the four children by id and either returns the filled holder or throws a
 * NullPointerException naming the first one it could not find. The ids here are written in camel
 * case.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FoodTrackingEatenSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSectionTitle;

  @NonNull
  public final ImageView ivSectionTitle;

  /**
   * Found by id only; nothing in this binding sets an adapter or layout manager on it, so it shows
   * no rows until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvSectionChild;

  @NonNull
  public final TextView tvSectionTitle;

  private FoodTrackingEatenSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSectionTitle, @NonNull ImageView ivSectionTitle,
      @NonNull RecyclerView rvSectionChild, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.clSectionTitle = clSectionTitle;
    this.ivSectionTitle = ivSectionTitle;
    this.rvSectionChild = rvSectionChild;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodTrackingEatenSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodTrackingEatenSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the section root instead of the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.food_tracking_eaten_section, parent, false);
    // attachToParent true needs a non-null parent; a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodTrackingEatenSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run title container, image, list, text; with both ivSectionTitle and
      // tvSectionTitle missing, the message names ivSectionTitle because it is checked first.
      id = R.id.clSectionTitle;
      ConstraintLayout clSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (clSectionTitle == null) {
        break missingId;
      }

      id = R.id.ivSectionTitle;
      ImageView ivSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSectionTitle == null) {
        break missingId;
      }

      id = R.id.rvSectionChild;
      RecyclerView rvSectionChild = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionChild == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new FoodTrackingEatenSectionBinding((ConstraintLayout) rootView, clSectionTitle,
          ivSectionTitle, rvSectionChild, tvSectionTitle);
    }
    // The name comes from the resources of the view being bound, so the message shows the failing
    // id's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
