/*
 * Binds seven child views of an inflated dialog layout to typed, final fields. The layout must
 * contain two button containers, the text views, an image, a button label and a plain spacer view.
 * bind finds these by id in a fixed order and throws NullPointerException naming the first one
 * that is absent. The inflate overloads supply the root, either detached or added to a given
 * parent, and getRoot hands that same root back.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FragmentDialogReviewCircularCornerBinding implements ViewBinding {
  /**
   * The inflated root, held privately. bind casts it to ConstraintLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBigWord;

  /**
   * Both button containers are required ids. bind fails if either one is absent from the layout,
   * whatever the screen later shows.
   */
  @NonNull
  public final LinearLayout dialogBottomReviewButton;

  @NonNull
  public final LinearLayout dialogBottomSingleButton;

  @NonNull
  public final TextView dialogSmallWord;

  @NonNull
  public final ImageView ivHealthbuyCoin;

  @NonNull
  public final TextView tvButton;

  /**
   * Typed only as View, so any view class under this id is accepted. Only its presence is checked.
   */
  @NonNull
  public final View vTextSpace;

  private FragmentDialogReviewCircularCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBigWord, @NonNull LinearLayout dialogBottomReviewButton,
      @NonNull LinearLayout dialogBottomSingleButton, @NonNull TextView dialogSmallWord,
      @NonNull ImageView ivHealthbuyCoin, @NonNull TextView tvButton, @NonNull View vTextSpace) {
    this.rootView = rootView;
    this.dialogBigWord = dialogBigWord;
    this.dialogBottomReviewButton = dialogBottomReviewButton;
    this.dialogBottomSingleButton = dialogBottomSingleButton;
    this.dialogSmallWord = dialogSmallWord;
    this.ivHealthbuyCoin = ivHealthbuyCoin;
    this.tvButton = tvButton;
    this.vTextSpace = vTextSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReviewCircularCornerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReviewCircularCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the returned view is the layout root,
    // not the parent. Attaching happens separately when requested.
    View root = inflater.inflate(R.layout.fragment_dialog_review_circular_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReviewCircularCornerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order, and each one overwrites id first. If dialog_Small_Word
      // and v_text_space are both missing, only dialog_Small_Word is reported.
      id = R.id.dialog_Big_Word;
      TextView dialogBigWord = ViewBindings.findChildViewById(rootView, id);
      if (dialogBigWord == null) {
        break missingId;
      }

      id = R.id.dialog_Bottom_Review_Button;
      LinearLayout dialogBottomReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomReviewButton == null) {
        break missingId;
      }

      id = R.id.dialog_Bottom_Single_Button;
      LinearLayout dialogBottomSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSingleButton == null) {
        break missingId;
      }

      id = R.id.dialog_Small_Word;
      TextView dialogSmallWord = ViewBindings.findChildViewById(rootView, id);
      if (dialogSmallWord == null) {
        break missingId;
      }

      id = R.id.iv_healthbuy_coin;
      ImageView ivHealthbuyCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthbuyCoin == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.v_text_space;
      View vTextSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTextSpace == null) {
        break missingId;
      }

      // Reached only when all seven views were found, so no field of the result is null.
      return new FragmentDialogReviewCircularCornerBinding((ConstraintLayout) rootView,
          dialogBigWord, dialogBottomReviewButton, dialogBottomSingleButton, dialogSmallWord,
          ivHealthbuyCoin, tvButton, vTextSpace);
    }
    // Converts the failing id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
