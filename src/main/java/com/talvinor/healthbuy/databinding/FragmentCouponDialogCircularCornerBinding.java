/*
 * Binds the fragment_coupon_dialog_circular_corner layout: a ConstraintLayout root with a bottom
 * button container, two button containers, their two labels and a large text view. inflate creates
 * the views and passes the root to bind. bind resolves all six children in order and returns a
 * holder only when all are present. The bottom buttons and the large text are found under the same
 * R.id constants that FragmentDialogCircularCornerBinding uses, so both bindings expose the same
 * field names for them. A missing child produces a NullPointerException carrying its resource
 * name.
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

public final class FragmentCouponDialogCircularCornerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds both button containers below; each button is a ConstraintLayout wrapping a TextView
   * label, so click handling and text are reached through different fields.
   */
  @NonNull
  public final ConstraintLayout clBottomButtonContainer;

  @NonNull
  public final ConstraintLayout clBottomLeftButton;

  @NonNull
  public final ConstraintLayout clBottomRightButton;

  /**
   * Looked up under R.id.dialog_Big_Word, whose mixed-case name is kept as the layout declares it.
   */
  @NonNull
  public final TextView dialogBigWord;

  @NonNull
  public final TextView tvBottomLeftButton;

  @NonNull
  public final TextView tvBottomRightButton;

  private FragmentCouponDialogCircularCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomButtonContainer,
      @NonNull ConstraintLayout clBottomLeftButton,
      @NonNull ConstraintLayout clBottomRightButton, @NonNull TextView dialogBigWord,
      @NonNull TextView tvBottomLeftButton, @NonNull TextView tvBottomRightButton) {
    this.rootView = rootView;
    this.clBottomButtonContainer = clBottomButtonContainer;
    this.clBottomLeftButton = clBottomLeftButton;
    this.clBottomRightButton = clBottomRightButton;
    this.dialogBigWord = dialogBigWord;
    this.tvBottomLeftButton = tvBottomLeftButton;
    this.tvBottomRightButton = tvBottomRightButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponDialogCircularCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponDialogCircularCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the dialog root as the return value for bind; a non-null parent still gives it
    // layout params.
    View root = inflater.inflate(R.layout.fragment_coupon_dialog_circular_corner, parent, false);
    // A true flag requires a parent; passing null with true throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponDialogCircularCornerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report the exact view that was
      // absent.
      id = R.id.cl_bottom_button_container;
      ConstraintLayout clBottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.cl_bottom_left_button;
      ConstraintLayout clBottomLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLeftButton == null) {
        break missingId;
      }

      id = R.id.cl_bottom_right_button;
      ConstraintLayout clBottomRightButton = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRightButton == null) {
        break missingId;
      }

      id = R.id.dialog_Big_Word;
      TextView dialogBigWord = ViewBindings.findChildViewById(rootView, id);
      if (dialogBigWord == null) {
        break missingId;
      }

      id = R.id.tv_bottom_left_button;
      TextView tvBottomLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right_button;
      TextView tvBottomRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRightButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException after
      // all six lookups succeed.
      return new FragmentCouponDialogCircularCornerBinding((ConstraintLayout) rootView,
          clBottomButtonContainer, clBottomLeftButton, clBottomRightButton, dialogBigWord,
          tvBottomLeftButton, tvBottomRightButton);
    }
    // Example: with every view present except tv_bottom_right_button, the last check breaks out,
    // id is R.id.tv_bottom_right_button, and the message ends with its package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
