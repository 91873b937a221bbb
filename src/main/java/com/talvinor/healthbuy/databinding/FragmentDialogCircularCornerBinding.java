/*
 * Binds the fragment_dialog_circular_corner layout: a dialog with top, middle and bottom areas.
 * The top area holds an image or Lottie animation, the middle holds three text sizes with spacer
 * views, and the bottom holds a single button and a two-button row. inflate creates the tree and
 * hands its root to bind. bind resolves twenty-one children by id in a fixed order and uses the
 * root itself as the main container. It then builds the holder through a single positional
 * constructor. Any absent child aborts with a NullPointerException naming its id, so a binding is
 * returned only when every field is filled.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvinor.healthbuy.R;

public final class FragmentDialogCircularCornerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomLeftButton;

  @NonNull
  public final ConstraintLayout clBottomRightButton;

  @NonNull
  public final ConstraintLayout clDialogBottomLayout;

  @NonNull
  public final ConstraintLayout clDialogImageOrAnimation;

  /**
   * The same object as rootView, stored under a second name; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout clDialogMainContainer;

  @NonNull
  public final ConstraintLayout clDialogTopLayout;

  @NonNull
  public final LinearLayoutCompat clMiddleText;

  /**
   * A LottieAnimationView from the Lottie library; the image view next to it is bound as well, and
   * both must exist even if only one is shown.
   */
  @NonNull
  public final LottieAnimationView dialogAnimation;

  @NonNull
  public final TextView dialogBigWord;

  /**
   * Plain View spacers placed above each text size; they are typed as View, so any widget under
   * these ids would bind without a cast error.
   */
  @NonNull
  public final View dialogBigWordTopSpace;

  /**
   * Both the double-button row and the single-button layout are required by bind; this class does
   * not choose between them.
   */
  @NonNull
  public final ConstraintLayout dialogBottomDoubleButton;

  @NonNull
  public final LinearLayout dialogBottomSingleButton;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final TextView dialogMediumWord;

  @NonNull
  public final View dialogMediumWordTopSpace;

  @NonNull
  public final TextView dialogSmallWord;

  @NonNull
  public final View dialogSmallWordTopSpace;

  @NonNull
  public final ImageView ivCoinButton;

  @NonNull
  public final TextView tvBottomLeftButton;

  @NonNull
  public final TextView tvBottomRightButton;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final View vTopMargin;

  /**
   * All twenty-three arguments are passed by position. Eight are ConstraintLayout and six are
   * TextView, so swapping two of the same type still compiles but binds the wrong view.
   */
  private FragmentDialogCircularCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomLeftButton,
      @NonNull ConstraintLayout clBottomRightButton,
      @NonNull ConstraintLayout clDialogBottomLayout,
      @NonNull ConstraintLayout clDialogImageOrAnimation,
      @NonNull ConstraintLayout clDialogMainContainer,
      @NonNull ConstraintLayout clDialogTopLayout, @NonNull LinearLayoutCompat clMiddleText,
      @NonNull LottieAnimationView dialogAnimation, @NonNull TextView dialogBigWord,
      @NonNull View dialogBigWordTopSpace, @NonNull ConstraintLayout dialogBottomDoubleButton,
      @NonNull LinearLayout dialogBottomSingleButton, @NonNull ImageView dialogImage,
      @NonNull TextView dialogMediumWord, @NonNull View dialogMediumWordTopSpace,
      @NonNull TextView dialogSmallWord, @NonNull View dialogSmallWordTopSpace,
      @NonNull ImageView ivCoinButton, @NonNull TextView tvBottomLeftButton,
      @NonNull TextView tvBottomRightButton, @NonNull TextView tvButton, @NonNull View vTopMargin) {
    this.rootView = rootView;
    this.clBottomLeftButton = clBottomLeftButton;
    this.clBottomRightButton = clBottomRightButton;
    this.clDialogBottomLayout = clDialogBottomLayout;
    this.clDialogImageOrAnimation = clDialogImageOrAnimation;
    this.clDialogMainContainer = clDialogMainContainer;
    this.clDialogTopLayout = clDialogTopLayout;
    this.clMiddleText = clMiddleText;
    this.dialogAnimation = dialogAnimation;
    this.dialogBigWord = dialogBigWord;
    this.dialogBigWordTopSpace = dialogBigWordTopSpace;
    this.dialogBottomDoubleButton = dialogBottomDoubleButton;
    this.dialogBottomSingleButton = dialogBottomSingleButton;
    this.dialogImage = dialogImage;
    this.dialogMediumWord = dialogMediumWord;
    this.dialogMediumWordTopSpace = dialogMediumWordTopSpace;
    this.dialogSmallWord = dialogSmallWord;
    this.dialogSmallWordTopSpace = dialogSmallWordTopSpace;
    this.ivCoinButton = ivCoinButton;
    this.tvBottomLeftButton = tvBottomLeftButton;
    this.tvBottomRightButton = tvBottomRightButton;
    this.tvButton = tvButton;
    this.vTopMargin = vTopMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCircularCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCircularCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog root itself, which bind needs, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_dialog_circular_corner, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCircularCornerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's arguments. If both dialog_animation and
      // tv_button are absent, the error names dialog_animation because it is checked earlier.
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

      id = R.id.cl_dialog_bottom_layout;
      ConstraintLayout clDialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDialogBottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_dialog_image_or_animation;
      ConstraintLayout clDialogImageOrAnimation = ViewBindings.findChildViewById(rootView, id);
      if (clDialogImageOrAnimation == null) {
        break missingId;
      }

      // The main container is taken as the root itself rather than from a lookup, so it gets no
      // missing-view check. A root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups run.
      ConstraintLayout clDialogMainContainer = (ConstraintLayout) rootView;

      id = R.id.cl_dialog_top_layout;
      ConstraintLayout clDialogTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDialogTopLayout == null) {
        break missingId;
      }

      id = R.id.cl_middle_text;
      LinearLayoutCompat clMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (clMiddleText == null) {
        break missingId;
      }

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

      // This and the other spacer lookups accept any View subclass, since the local is declared as
      // View.
      id = R.id.dialog_Big_Word_Top_Space;
      View dialogBigWordTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (dialogBigWordTopSpace == null) {
        break missingId;
      }

      id = R.id.dialog_Bottom_Double_Button;
      ConstraintLayout dialogBottomDoubleButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomDoubleButton == null) {
        break missingId;
      }

      id = R.id.dialog_Bottom_Single_Button;
      LinearLayout dialogBottomSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSingleButton == null) {
        break missingId;
      }

      id = R.id.dialog_image;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.dialog_Medium_Word;
      TextView dialogMediumWord = ViewBindings.findChildViewById(rootView, id);
      if (dialogMediumWord == null) {
        break missingId;
      }

      id = R.id.dialog_Medium_Word_Top_Space;
      View dialogMediumWordTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (dialogMediumWordTopSpace == null) {
        break missingId;
      }

      id = R.id.dialog_Small_Word;
      TextView dialogSmallWord = ViewBindings.findChildViewById(rootView, id);
      if (dialogSmallWord == null) {
        break missingId;
      }

      id = R.id.dialog_Small_Word_Top_Space;
      View dialogSmallWordTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (dialogSmallWordTopSpace == null) {
        break missingId;
      }

      // The only id here written in camel case; it is used as declared.
      id = R.id.ivCoinButton;
      ImageView ivCoinButton = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinButton == null) {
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

      id = R.id.tv_button;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.v_top_margin;
      View vTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (vTopMargin == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. clDialogMainContainer sits fifth
      // and is the same object as the first argument.
      return new FragmentDialogCircularCornerBinding((ConstraintLayout) rootView,
          clBottomLeftButton, clBottomRightButton, clDialogBottomLayout,
          clDialogImageOrAnimation, clDialogMainContainer, clDialogTopLayout, clMiddleText,
          dialogAnimation, dialogBigWord, dialogBigWordTopSpace, dialogBottomDoubleButton,
          dialogBottomSingleButton, dialogImage, dialogMediumWord, dialogMediumWordTopSpace,
          dialogSmallWord, dialogSmallWordTopSpace, ivCoinButton, tvBottomLeftButton,
          tvBottomRightButton, tvButton, vTopMargin);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
