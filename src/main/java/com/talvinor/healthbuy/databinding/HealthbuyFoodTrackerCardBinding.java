/*
 * Holds typed references to the sixteen children of the healthbuy_food_tracker_card layout, whose
 * root must be a CardView. The children are the circular progress view, three ProgressBars with
 * their value texts, the calorie sign texts and warning image, the taken and target texts, and the
 * button area with its text. inflate builds the view tree and delegates to bind. bind looks up
 * each child in a fixed order and either returns a fully populated instance or throws. Every field
 * is final, so an instance keeps the same views for its whole life.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * The constructor is private, so every instance comes from bind and no public field ever needs a
 * null check.
 */
public final class HealthbuyFoodTrackerCardBinding implements ViewBinding {
  /**
   * The card itself, returned by getRoot. It is the same object that was given to bind, cast to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clFoodTrackerButton;

  @NonNull
  public final ConstraintLayout clFoodTrackerCardSaveSpace;

  /**
   * Comes from the imported circular progress bar library. The layout must declare that exact
   * class under cpv_food_tracker, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressBar cpvFoodTracker;

  @NonNull
  public final ImageView ivFoodTrackerCardCaloriesOverWarningSign;

  @NonNull
  public final ProgressBar progressCarbohydrate;

  @NonNull
  public final ProgressBar progressFat;

  @NonNull
  public final ProgressBar progressProtein;

  @NonNull
  public final TextView tvFoodTrackerButtonText;

  @NonNull
  public final TextView tvFoodTrackerCaloriesSign;

  @NonNull
  public final TextView tvFoodTrackerCaloriesSignValue;

  @NonNull
  public final TextView tvFoodTrackerCardCarbohydrateValue;

  @NonNull
  public final TextView tvFoodTrackerCardFatValue;

  @NonNull
  public final TextView tvFoodTrackerCardProteinValue;

  @NonNull
  public final TextView tvFoodTrackerCardTodayTime;

  @NonNull
  public final TextView tvTakenValue;

  @NonNull
  public final TextView tvTargetValue;

  /**
   * Only bind calls this. Several parameters share a type, so swapping two TextView or ProgressBar
   * arguments here or in bind would still compile but would wire the wrong views to the fields.
   */
  private HealthbuyFoodTrackerCardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clFoodTrackerButton,
      @NonNull ConstraintLayout clFoodTrackerCardSaveSpace,
      @NonNull CircularProgressBar cpvFoodTracker,
      @NonNull ImageView ivFoodTrackerCardCaloriesOverWarningSign,
      @NonNull ProgressBar progressCarbohydrate, @NonNull ProgressBar progressFat,
      @NonNull ProgressBar progressProtein, @NonNull TextView tvFoodTrackerButtonText,
      @NonNull TextView tvFoodTrackerCaloriesSign, @NonNull TextView tvFoodTrackerCaloriesSignValue,
      @NonNull TextView tvFoodTrackerCardCarbohydrateValue,
      @NonNull TextView tvFoodTrackerCardFatValue, @NonNull TextView tvFoodTrackerCardProteinValue,
      @NonNull TextView tvFoodTrackerCardTodayTime, @NonNull TextView tvTakenValue,
      @NonNull TextView tvTargetValue) {
    this.rootView = rootView;
    this.clFoodTrackerButton = clFoodTrackerButton;
    this.clFoodTrackerCardSaveSpace = clFoodTrackerCardSaveSpace;
    this.cpvFoodTracker = cpvFoodTracker;
    this.ivFoodTrackerCardCaloriesOverWarningSign = ivFoodTrackerCardCaloriesOverWarningSign;
    this.progressCarbohydrate = progressCarbohydrate;
    this.progressFat = progressFat;
    this.progressProtein = progressProtein;
    this.tvFoodTrackerButtonText = tvFoodTrackerButtonText;
    this.tvFoodTrackerCaloriesSign = tvFoodTrackerCaloriesSign;
    this.tvFoodTrackerCaloriesSignValue = tvFoodTrackerCaloriesSignValue;
    this.tvFoodTrackerCardCarbohydrateValue = tvFoodTrackerCardCarbohydrateValue;
    this.tvFoodTrackerCardFatValue = tvFoodTrackerCardFatValue;
    this.tvFoodTrackerCardProteinValue = tvFoodTrackerCardProteinValue;
    this.tvFoodTrackerCardTodayTime = tvFoodTrackerCardTodayTime;
    this.tvTakenValue = tvTakenValue;
    this.tvTargetValue = tvTargetValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static HealthbuyFoodTrackerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthbuyFoodTrackerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because inflating with true would return
    // the parent instead of the card. The card is attached by hand below so that bind always
    // receives it. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.healthbuy_food_tracker_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView for the sixteen IDs in declaration order and stops at the first one
   * not found. rootView must be a CardView or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static HealthbuyFoodTrackerCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared error path after this labeled block. Only a run in
    // which every lookup succeeds reaches the return inside it.
    missingId: {
      // id is set before each search so that, on a break, it still holds the ID that failed; every
      // later lookup is skipped.
      id = R.id.cl_food_tracker_button;
      ConstraintLayout clFoodTrackerButton = ViewBindings.findChildViewById(rootView, id);
      if (clFoodTrackerButton == null) {
        break missingId;
      }

      id = R.id.cl_food_tracker_card_save_space;
      ConstraintLayout clFoodTrackerCardSaveSpace = ViewBindings.findChildViewById(rootView, id);
      if (clFoodTrackerCardSaveSpace == null) {
        break missingId;
      }

      // Example: if the layout lacks cpv_food_tracker, the first two lookups succeed and id is
      // left at R.id.cpv_food_tracker. The remaining thirteen searches never run, and the message
      // ends in id/cpv_food_tracker.
      id = R.id.cpv_food_tracker;
      CircularProgressBar cpvFoodTracker = ViewBindings.findChildViewById(rootView, id);
      if (cpvFoodTracker == null) {
        break missingId;
      }

      id = R.id.iv_food_tracker_card_calories_over_warning_sign;
      // The lookup is generic, so a view with this ID but of another class throws
      // ClassCastException on this assignment instead of breaking out.
      ImageView ivFoodTrackerCardCaloriesOverWarningSign = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTrackerCardCaloriesOverWarningSign == null) {
        break missingId;
      }

      id = R.id.progress_carbohydrate;
      ProgressBar progressCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (progressCarbohydrate == null) {
        break missingId;
      }

      id = R.id.progress_fat;
      ProgressBar progressFat = ViewBindings.findChildViewById(rootView, id);
      if (progressFat == null) {
        break missingId;
      }

      id = R.id.progress_protein;
      ProgressBar progressProtein = ViewBindings.findChildViewById(rootView, id);
      if (progressProtein == null) {
        break missingId;
      }

      id = R.id.tv_food_tracker_button_text;
      TextView tvFoodTrackerButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackerButtonText == null) {
        break missingId;
      }

      id = R.id.tv_food_tracker_calories_sign;
      TextView tvFoodTrackerCaloriesSign = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackerCaloriesSign == null) {
        break missingId;
      }

      id = R.id.tv_food_tracker_calories_sign_value;
      TextView tvFoodTrackerCaloriesSignValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackerCaloriesSignValue == null) {
        break missingId;
      }

      id = R.id.tv_food_tracker_card_carbohydrate_value;
      TextView tvFoodTrackerCardCarbohydrateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackerCardCarbohydrateValue == null) {
        break missingId;
      }

      id = R.id.tv_food_tracker_card_fat_value;
      TextView tvFoodTrackerCardFatValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackerCardFatValue == null) {
        break missingId;
      }

      id = R.id.tv_food_tracker_card_protein_value;
      TextView tvFoodTrackerCardProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackerCardProteinValue == null) {
        break missingId;
      }

      id = R.id.tv_food_tracker_card_today_time;
      TextView tvFoodTrackerCardTodayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackerCardTodayTime == null) {
        break missingId;
      }

      id = R.id.tv_taken_value;
      TextView tvTakenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTakenValue == null) {
        break missingId;
      }

      id = R.id.tv_target_value;
      TextView tvTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the arguments follow the
      // constructor's parameter order.
      return new HealthbuyFoodTrackerCardBinding((CardView) rootView, clFoodTrackerButton,
          clFoodTrackerCardSaveSpace, cpvFoodTracker, ivFoodTrackerCardCaloriesOverWarningSign,
          progressCarbohydrate, progressFat, progressProtein, tvFoodTrackerButtonText,
          tvFoodTrackerCaloriesSign, tvFoodTrackerCaloriesSignValue,
          tvFoodTrackerCardCarbohydrateValue, tvFoodTrackerCardFatValue,
          tvFoodTrackerCardProteinValue, tvFoodTrackerCardTodayTime, tvTakenValue, tvTargetValue);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to declare
    // or catch a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
