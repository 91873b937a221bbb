/*
 * Binds the layout_food_tracking_detail_weekdays layout, which holds one ConstraintLayout and one
 * TextView per day of the week, fourteen views in all under a ConstraintLayout root. The inflate
 * overloads inflate the layout and hand it to bind. bind looks up the fourteen ids in turn and
 * either passes them all to the private constructor or throws, naming the first one missing.
 * Fields, constructor parameters and lookups all follow alphabetical order of name, not calendar
 * order, so Friday comes first and Wednesday last within each group of seven.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class LayoutFoodTrackingDetailWeekdaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each day has a container field here and a separate text view field further down; the binding
   * does not pair them, so code handling one day must use both names.
   */
  @NonNull
  public final ConstraintLayout clFriday;

  @NonNull
  public final ConstraintLayout clMonday;

  @NonNull
  public final ConstraintLayout clSaturday;

  @NonNull
  public final ConstraintLayout clSunday;

  @NonNull
  public final ConstraintLayout clThursday;

  @NonNull
  public final ConstraintLayout clTuesday;

  @NonNull
  public final ConstraintLayout clWednesday;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Parameter order must match the argument order in bind exactly, since all containers share one
   * type and all text views another; swapping two days would still compile but bind the wrong
   * views.
   */
  private LayoutFoodTrackingDetailWeekdaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFriday, @NonNull ConstraintLayout clMonday,
      @NonNull ConstraintLayout clSaturday, @NonNull ConstraintLayout clSunday,
      @NonNull ConstraintLayout clThursday, @NonNull ConstraintLayout clTuesday,
      @NonNull ConstraintLayout clWednesday, @NonNull TextView tvFriday,
      @NonNull TextView tvMonday, @NonNull TextView tvSaturday, @NonNull TextView tvSunday,
      @NonNull TextView tvThursday, @NonNull TextView tvTuesday, @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.clFriday = clFriday;
    this.clMonday = clMonday;
    this.clSaturday = clSaturday;
    this.clSunday = clSunday;
    this.clThursday = clThursday;
    this.clTuesday = clTuesday;
    this.clWednesday = clWednesday;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFoodTrackingDetailWeekdaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the root comes back detached and without
    // parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFoodTrackingDetailWeekdaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done once by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_food_tracking_detail_weekdays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFoodTrackingDetailWeekdaysBinding bind(@NonNull View rootView) {
    int id;
    // All seven containers are checked before any text view, each group in alphabetical order; for
    // example, a layout missing both cl_tuesday and tv_monday reports cl_tuesday, because the text
    // views are never reached.
    missingId: {
      id = R.id.cl_friday;
      // A null result, meaning no descendant of the root has this id, breaks out of the block and
      // skips construction.
      ConstraintLayout clFriday = ViewBindings.findChildViewById(rootView, id);
      if (clFriday == null) {
        break missingId;
      }

      id = R.id.cl_monday;
      ConstraintLayout clMonday = ViewBindings.findChildViewById(rootView, id);
      if (clMonday == null) {
        break missingId;
      }

      id = R.id.cl_saturday;
      ConstraintLayout clSaturday = ViewBindings.findChildViewById(rootView, id);
      if (clSaturday == null) {
        break missingId;
      }

      id = R.id.cl_sunday;
      ConstraintLayout clSunday = ViewBindings.findChildViewById(rootView, id);
      if (clSunday == null) {
        break missingId;
      }

      id = R.id.cl_thursday;
      ConstraintLayout clThursday = ViewBindings.findChildViewById(rootView, id);
      if (clThursday == null) {
        break missingId;
      }

      id = R.id.cl_tuesday;
      ConstraintLayout clTuesday = ViewBindings.findChildViewById(rootView, id);
      if (clTuesday == null) {
        break missingId;
      }

      id = R.id.cl_wednesday;
      ConstraintLayout clWednesday = ViewBindings.findChildViewById(rootView, id);
      if (clWednesday == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views; the argument order here must stay
      // aligned with the constructor's parameter order.
      return new LayoutFoodTrackingDetailWeekdaysBinding((ConstraintLayout) rootView, clFriday,
          clMonday, clSaturday, clSunday, clThursday, clTuesday, clWednesday, tvFriday, tvMonday,
          tvSaturday, tvSunday, tvThursday, tvTuesday, tvWednesday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
