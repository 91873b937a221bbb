/*
 * Gives direct, typed references to every view of the food-record dialog layout, so callers can
 * reach the meal containers, radio buttons, labels and dialog buttons without repeated lookups. A
 * caller can inflate the layout through either inflate method, both of which end in bind, or pass
 * an already inflated root straight to bind. bind finds each view by id below the root and stops
 * at the first one that is missing, throwing with that view's resource name. Otherwise it hands
 * every reference to the private constructor. An instance therefore exists only when all of its
 * fields are non-null, and because the fields are final they stay tied to the view tree the
 * instance was built from.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

/**
 * Every public field points into the single view tree whose root is held in rootView, so two
 * instances built from different roots never share views.
 */
public final class FragmentDialogCircularCornerFoodRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAfternoonSnack;

  @NonNull
  public final ConstraintLayout clBottomLeftButton;

  @NonNull
  public final ConstraintLayout clBottomRightButton;

  @NonNull
  public final ConstraintLayout clBreakfast;

  @NonNull
  public final ConstraintLayout clDialogBottomLayout;

  /**
   * bind does not look this view up by id; it is the root itself, so it and getRoot() return the
   * same view.
   */
  @NonNull
  public final ConstraintLayout clDialogMainContainer;

  @NonNull
  public final ConstraintLayout clDialogTopLayout;

  @NonNull
  public final ConstraintLayout clDinner;

  @NonNull
  public final ConstraintLayout clLunch;

  /**
   * Unlike the other cl-prefixed fields, this one is a LinearLayoutCompat, so
   * ConstraintLayout-specific calls do not apply to it.
   */
  @NonNull
  public final LinearLayoutCompat clMiddleText;

  @NonNull
  public final ConstraintLayout clMorningSnack;

  @NonNull
  public final ConstraintLayout clNightSnack;

  @NonNull
  public final ConstraintLayout dialogBottomDoubleButton;

  @NonNull
  public final TextView dialogMediumWord;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; the same holds
   * for dialogSmallWordTopSpace.
   */
  @NonNull
  public final View dialogMediumWordTopSpace;

  @NonNull
  public final TextView dialogSmallWord;

  @NonNull
  public final View dialogSmallWordTopSpace;

  /**
   * Each of the six radio buttons has a container and a label with the same meal name. bind checks
   * every one separately, and this class does not link them into any group or selection logic.
   */
  @NonNull
  public final RadioButton rbAfternoonSnack;

  @NonNull
  public final RadioButton rbBreakfast;

  @NonNull
  public final RadioButton rbDinner;

  @NonNull
  public final RadioButton rbLunch;

  @NonNull
  public final RadioButton rbMorningSnack;

  @NonNull
  public final RadioButton rbNightSnack;

  @NonNull
  public final TextView tvAfternoonSnack;

  @NonNull
  public final TextView tvBottomLeftButton;

  @NonNull
  public final TextView tvBottomRightButton;

  @NonNull
  public final TextView tvBreakfast;

  @NonNull
  public final TextView tvDinner;

  @NonNull
  public final TextView tvLunch;

  @NonNull
  public final TextView tvMealChooseTitle;

  @NonNull
  public final TextView tvMealsTitle;

  @NonNull
  public final TextView tvMorningSnack;

  @NonNull
  public final TextView tvNightSnack;

  @NonNull
  public final TextView tvSixChooseOne;

  @NonNull
  public final TextView tvSnacksTitle;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned
   * non-null. Many parameters share a type, so swapping two ConstraintLayout or TextView arguments
   * would still compile but would silently give the views the wrong field names.
   */
  private FragmentDialogCircularCornerFoodRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAfternoonSnack, @NonNull ConstraintLayout clBottomLeftButton,
      @NonNull ConstraintLayout clBottomRightButton, @NonNull ConstraintLayout clBreakfast,
      @NonNull ConstraintLayout clDialogBottomLayout, @NonNull ConstraintLayout clDialogMainContainer,
      @NonNull ConstraintLayout clDialogTopLayout, @NonNull ConstraintLayout clDinner,
      @NonNull ConstraintLayout clLunch, @NonNull LinearLayoutCompat clMiddleText,
      @NonNull ConstraintLayout clMorningSnack, @NonNull ConstraintLayout clNightSnack,
      @NonNull ConstraintLayout dialogBottomDoubleButton, @NonNull TextView dialogMediumWord,
      @NonNull View dialogMediumWordTopSpace, @NonNull TextView dialogSmallWord,
      @NonNull View dialogSmallWordTopSpace, @NonNull RadioButton rbAfternoonSnack,
      @NonNull RadioButton rbBreakfast, @NonNull RadioButton rbDinner, @NonNull RadioButton rbLunch,
      @NonNull RadioButton rbMorningSnack, @NonNull RadioButton rbNightSnack,
      @NonNull TextView tvAfternoonSnack, @NonNull TextView tvBottomLeftButton,
      @NonNull TextView tvBottomRightButton, @NonNull TextView tvBreakfast, @NonNull TextView tvDinner,
      @NonNull TextView tvLunch, @NonNull TextView tvMealChooseTitle, @NonNull TextView tvMealsTitle,
      @NonNull TextView tvMorningSnack, @NonNull TextView tvNightSnack, @NonNull TextView tvSixChooseOne,
      @NonNull TextView tvSnacksTitle) {
    this.rootView = rootView;
    this.clAfternoonSnack = clAfternoonSnack;
    this.clBottomLeftButton = clBottomLeftButton;
    this.clBottomRightButton = clBottomRightButton;
    this.clBreakfast = clBreakfast;
    this.clDialogBottomLayout = clDialogBottomLayout;
    this.clDialogMainContainer = clDialogMainContainer;
    this.clDialogTopLayout = clDialogTopLayout;
    this.clDinner = clDinner;
    this.clLunch = clLunch;
    this.clMiddleText = clMiddleText;
    this.clMorningSnack = clMorningSnack;
    this.clNightSnack = clNightSnack;
    this.dialogBottomDoubleButton = dialogBottomDoubleButton;
    this.dialogMediumWord = dialogMediumWord;
    this.dialogMediumWordTopSpace = dialogMediumWordTopSpace;
    this.dialogSmallWord = dialogSmallWord;
    this.dialogSmallWordTopSpace = dialogSmallWordTopSpace;
    this.rbAfternoonSnack = rbAfternoonSnack;
    this.rbBreakfast = rbBreakfast;
    this.rbDinner = rbDinner;
    this.rbLunch = rbLunch;
    this.rbMorningSnack = rbMorningSnack;
    this.rbNightSnack = rbNightSnack;
    this.tvAfternoonSnack = tvAfternoonSnack;
    this.tvBottomLeftButton = tvBottomLeftButton;
    this.tvBottomRightButton = tvBottomRightButton;
    this.tvBreakfast = tvBreakfast;
    this.tvDinner = tvDinner;
    this.tvLunch = tvLunch;
    this.tvMealChooseTitle = tvMealChooseTitle;
    this.tvMealsTitle = tvMealsTitle;
    this.tvMorningSnack = tvMorningSnack;
    this.tvNightSnack = tvNightSnack;
    this.tvSixChooseOne = tvSixChooseOne;
    this.tvSnacksTitle = tvSnacksTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCircularCornerFoodRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCircularCornerFoodRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach. A non-null
    // parent still supplies layout params for the root, and the call returns the layout's own
    // root, which is what bind needs. Inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_dialog_circular_corner_food_record, parent, false);
    // Attaching by hand after inflating keeps the result of attachToParent the same while bind
    // still receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCircularCornerFoodRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // A break jumps past the return to the throw, leaving id set to the lookup that failed. On
    // success the method returns from inside the block, so the code after it runs only on failure.
    // For example, if clBreakfast is absent but the three views before it exist, id holds
    // R.id.clBreakfast when the exception is built.
    missingId: {
      id = R.id.clAfternoonSnack;
      // The search covers the views below rootView. If a view with this id exists but has a
      // different class, the assignment throws ClassCastException instead of reaching the null
      // check.
      ConstraintLayout clAfternoonSnack = ViewBindings.findChildViewById(rootView, id);
      if (clAfternoonSnack == null) {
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

      id = R.id.clBreakfast;
      ConstraintLayout clBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (clBreakfast == null) {
        break missingId;
      }

      id = R.id.cl_dialog_bottom_layout;
      ConstraintLayout clDialogBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDialogBottomLayout == null) {
        break missingId;
      }

      // This step changes no id, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the named-id exception. It is reached only if the five
      // lookups before it succeeded.
      ConstraintLayout clDialogMainContainer = (ConstraintLayout) rootView;

      id = R.id.cl_dialog_top_layout;
      ConstraintLayout clDialogTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDialogTopLayout == null) {
        break missingId;
      }

      id = R.id.clDinner;
      ConstraintLayout clDinner = ViewBindings.findChildViewById(rootView, id);
      if (clDinner == null) {
        break missingId;
      }

      id = R.id.clLunch;
      ConstraintLayout clLunch = ViewBindings.findChildViewById(rootView, id);
      if (clLunch == null) {
        break missingId;
      }

      id = R.id.cl_middle_text;
      LinearLayoutCompat clMiddleText = ViewBindings.findChildViewById(rootView, id);
      if (clMiddleText == null) {
        break missingId;
      }

      id = R.id.clMorningSnack;
      ConstraintLayout clMorningSnack = ViewBindings.findChildViewById(rootView, id);
      if (clMorningSnack == null) {
        break missingId;
      }

      id = R.id.clNightSnack;
      ConstraintLayout clNightSnack = ViewBindings.findChildViewById(rootView, id);
      if (clNightSnack == null) {
        break missingId;
      }

      id = R.id.dialog_Bottom_Double_Button;
      ConstraintLayout dialogBottomDoubleButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomDoubleButton == null) {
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

      id = R.id.rbAfternoonSnack;
      RadioButton rbAfternoonSnack = ViewBindings.findChildViewById(rootView, id);
      if (rbAfternoonSnack == null) {
        break missingId;
      }

      id = R.id.rbBreakfast;
      RadioButton rbBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (rbBreakfast == null) {
        break missingId;
      }

      id = R.id.rbDinner;
      RadioButton rbDinner = ViewBindings.findChildViewById(rootView, id);
      if (rbDinner == null) {
        break missingId;
      }

      id = R.id.rbLunch;
      RadioButton rbLunch = ViewBindings.findChildViewById(rootView, id);
      if (rbLunch == null) {
        break missingId;
      }

      id = R.id.rbMorningSnack;
      RadioButton rbMorningSnack = ViewBindings.findChildViewById(rootView, id);
      if (rbMorningSnack == null) {
        break missingId;
      }

      id = R.id.rbNightSnack;
      RadioButton rbNightSnack = ViewBindings.findChildViewById(rootView, id);
      if (rbNightSnack == null) {
        break missingId;
      }

      id = R.id.tvAfternoonSnack;
      TextView tvAfternoonSnack = ViewBindings.findChildViewById(rootView, id);
      if (tvAfternoonSnack == null) {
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

      id = R.id.tvBreakfast;
      TextView tvBreakfast = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfast == null) {
        break missingId;
      }

      id = R.id.tvDinner;
      TextView tvDinner = ViewBindings.findChildViewById(rootView, id);
      if (tvDinner == null) {
        break missingId;
      }

      id = R.id.tvLunch;
      TextView tvLunch = ViewBindings.findChildViewById(rootView, id);
      if (tvLunch == null) {
        break missingId;
      }

      id = R.id.tvMealChooseTitle;
      TextView tvMealChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMealChooseTitle == null) {
        break missingId;
      }

      id = R.id.tvMealsTitle;
      TextView tvMealsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMealsTitle == null) {
        break missingId;
      }

      id = R.id.tvMorningSnack;
      TextView tvMorningSnack = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningSnack == null) {
        break missingId;
      }

      id = R.id.tvNightSnack;
      TextView tvNightSnack = ViewBindings.findChildViewById(rootView, id);
      if (tvNightSnack == null) {
        break missingId;
      }

      id = R.id.tvSixChooseOne;
      TextView tvSixChooseOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSixChooseOne == null) {
        break missingId;
      }

      id = R.id.tvSnacksTitle;
      TextView tvSnacksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSnacksTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly.
      return new FragmentDialogCircularCornerFoodRecordBinding((ConstraintLayout) rootView,
          clAfternoonSnack, clBottomLeftButton, clBottomRightButton, clBreakfast,
          clDialogBottomLayout, clDialogMainContainer, clDialogTopLayout, clDinner, clLunch,
          clMiddleText, clMorningSnack, clNightSnack, dialogBottomDoubleButton, dialogMediumWord,
          dialogMediumWordTopSpace, dialogSmallWord, dialogSmallWordTopSpace, rbAfternoonSnack,
          rbBreakfast, rbDinner, rbLunch, rbMorningSnack, rbNightSnack, tvAfternoonSnack,
          tvBottomLeftButton, tvBottomRightButton, tvBreakfast, tvDinner, tvLunch,
          tvMealChooseTitle, tvMealsTitle, tvMorningSnack, tvNightSnack, tvSixChooseOne,
          tvSnacksTitle);
    }
    // Turns the numeric id into its full resource name so the message identifies the layout view.
    // An id that is unknown to the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than a dedicated type, so only the message tells
    // which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
