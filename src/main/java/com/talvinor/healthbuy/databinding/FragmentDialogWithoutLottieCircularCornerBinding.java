/*
 * Binds the three required child views of an inflated dialog layout to typed fields. bind resolves
 * them by id in a fixed order and throws NullPointerException naming the first missing one.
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

public final class FragmentDialogWithoutLottieCircularCornerBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to ConstraintLayout, so a layout with another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBigWord;

  @NonNull
  public final LinearLayout dialogBottomSingleButton;

  @NonNull
  public final TextView tvButton;

  private FragmentDialogWithoutLottieCircularCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBigWord, @NonNull LinearLayout dialogBottomSingleButton,
      @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.dialogBigWord = dialogBigWord;
    this.dialogBottomSingleButton = dialogBottomSingleButton;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogWithoutLottieCircularCornerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWithoutLottieCircularCornerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind, and the optional
    // attach follows by hand.
    View root = inflater.inflate(R.layout.fragment_dialog_without_lottie_circular_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWithoutLottieCircularCornerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id, so the value left in id is always the one that failed.
      // For example, a layout lacking only tv_button exits after the third check.
      id = R.id.dialog_Big_Word;
      TextView dialogBigWord = ViewBindings.findChildViewById(rootView, id);
      if (dialogBigWord == null) {
        break missingId;
      }

      id = R.id.dialog_Bottom_Single_Button;
      LinearLayout dialogBottomSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSingleButton == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // Built only when all three views were found.
      return new FragmentDialogWithoutLottieCircularCornerBinding((ConstraintLayout) rootView,
          dialogBigWord, dialogBottomSingleButton, tvButton);
    }
    // Turns the failing id into its full resource name so the exception text identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
