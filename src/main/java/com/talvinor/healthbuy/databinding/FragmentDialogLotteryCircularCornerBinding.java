/*
 * Binds the views of one inflated dialog layout to typed, final fields, so callers can reach them
 * without repeated id lookups. The inflate overloads create
 * R.layout.fragment_dialog_lottery_circular_corner and pass its root to bind. bind resolves six
 * child views by id and either builds the binding or throws. Every field is set once in the
 * private constructor, so an instance only exists when all six views were found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talvinor.healthbuy.R;

public final class FragmentDialogLotteryCircularCornerBinding implements ViewBinding {
  /**
   * This is the inflated root itself, and callers reach it only through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView dialogAnimation;

  @NonNull
  public final TextView dialogBigWord;

  @NonNull
  public final LinearLayout dialogBottomSingleButton;

  @NonNull
  public final TextView dialogMediumWord;

  @NonNull
  public final TextView dialogSmallWord;

  @NonNull
  public final TextView tvButton;

  private FragmentDialogLotteryCircularCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView dialogAnimation, @NonNull TextView dialogBigWord,
      @NonNull LinearLayout dialogBottomSingleButton, @NonNull TextView dialogMediumWord,
      @NonNull TextView dialogSmallWord, @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.dialogAnimation = dialogAnimation;
    this.dialogBigWord = dialogBigWord;
    this.dialogBottomSingleButton = dialogBottomSingleButton;
    this.dialogMediumWord = dialogMediumWord;
    this.dialogSmallWord = dialogSmallWord;
    this.tvButton = tvButton;
  }

  /**
   * Returns the same object that bind received, which is the root the inflater produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLotteryCircularCornerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to derive layout parameters from, and the
    // root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLotteryCircularCornerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is what bind must receive. Attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.fragment_dialog_lottery_circular_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLotteryCircularCornerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The ids are tried in this fixed order, and id is overwritten before each lookup. If both
      // dialog_animation and tv_button are missing, the exception names dialog_animation, because
      // it is checked first.
      id = R.id.dialog_animation;
      LottieAnimationView dialogAnimation = ViewBindings.findChildViewById(rootView, id);
      if (dialogAnimation == null) {
        break missingId;
      }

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

      id = R.id.dialog_Medium_Word;
      TextView dialogMediumWord = ViewBindings.findChildViewById(rootView, id);
      if (dialogMediumWord == null) {
        break missingId;
      }

      id = R.id.dialog_Small_Word;
      TextView dialogSmallWord = ViewBindings.findChildViewById(rootView, id);
      if (dialogSmallWord == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new FragmentDialogLotteryCircularCornerBinding((ConstraintLayout) rootView,
          dialogAnimation, dialogBigWord, dialogBottomSingleButton, dialogMediumWord,
          dialogSmallWord, tvButton);
    }
    // Turns the last id tried into its full resource name, in package:type/entry form, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
