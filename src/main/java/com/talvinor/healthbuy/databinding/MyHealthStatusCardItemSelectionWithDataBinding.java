/*
 * Holds typed references to the views of one selectable card row, so callers avoid repeated
 * lookups. Callers either use an inflate overload, which inflates the layout and then binds it, or
 * pass an already inflated root to bind. bind looks up each required child once, in a fixed order,
 * and then either builds the holder or throws naming the first missing ID. The root itself also
 * serves as the container field, so rootView and clProfileCardItemContainer refer to the same
 * object.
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

public final class MyHealthStatusCardItemSelectionWithDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind fills both from the single cast of the root.
   */
  @NonNull
  public final ConstraintLayout clProfileCardItemContainer;

  /**
   * Declared as ConstraintLayout, so the view with this ID in the layout must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ivMyHealthStatusCardInfoButton;

  @NonNull
  public final ImageView ivMyHealthStatusCardItemSelection;

  @NonNull
  public final TextView tvMyHealthStatusCardItemTitle;

  @NonNull
  public final View vBottomLine;

  private MyHealthStatusCardItemSelectionWithDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProfileCardItemContainer,
      @NonNull ConstraintLayout ivMyHealthStatusCardInfoButton,
      @NonNull ImageView ivMyHealthStatusCardItemSelection,
      @NonNull TextView tvMyHealthStatusCardItemTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.clProfileCardItemContainer = clProfileCardItemContainer;
    this.ivMyHealthStatusCardInfoButton = ivMyHealthStatusCardInfoButton;
    this.ivMyHealthStatusCardItemSelection = ivMyHealthStatusCardItemSelection;
    this.tvMyHealthStatusCardItemTitle = tvMyHealthStatusCardItemTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyHealthStatusCardItemSelectionWithDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyHealthStatusCardItemSelectionWithDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes are resolved against it, and
    // attaching is done separately below. With attachToParent true, the parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.my_health_status_card_item_selection_with_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyHealthStatusCardItemSelectionWithDataBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view it was seeking. For
    // example, if tv_my_health_status_card_item_title is absent, the message names it even when
    // v_bottom_line is also missing.
    missingId: {
      // The root is taken directly as the container because findChildViewById searches only below
      // the root. This cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout clProfileCardItemContainer = (ConstraintLayout) rootView;

      id = R.id.iv_my_health_status_card_info_button;
      ConstraintLayout ivMyHealthStatusCardInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHealthStatusCardInfoButton == null) {
        break missingId;
      }

      id = R.id.iv_my_health_status_card_item_selection;
      ImageView ivMyHealthStatusCardItemSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivMyHealthStatusCardItemSelection == null) {
        break missingId;
      }

      id = R.id.tv_my_health_status_card_item_title;
      TextView tvMyHealthStatusCardItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyHealthStatusCardItemTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new MyHealthStatusCardItemSelectionWithDataBinding((ConstraintLayout) rootView,
          clProfileCardItemContainer, ivMyHealthStatusCardInfoButton,
          ivMyHealthStatusCardItemSelection, tvMyHealthStatusCardItemTitle, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
