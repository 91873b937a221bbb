/*
 * Binds the views of the food_report_take_picture_status layout to typed public fields, so callers
 * can reach them without repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind, which finds each required child by id and hands them all to the private constructor.
 * bind can also be called directly on a tree that was inflated elsewhere. The resulting object
 * only holds references and adds no state or behaviour of its own.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FoodReportTakePictureStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPicturePlace;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivDeleteButton;

  @NonNull
  public final ImageView ivOnlinePicture;

  @NonNull
  public final LinearLayout llSquare;

  @NonNull
  public final ProgressBar pbImageProcessing;

  @NonNull
  public final TextView tvFoodReportPictureDebug;

  @NonNull
  public final View vClickSpaceForDelete;

  @NonNull
  public final View vStartMargin24;

  /**
   * Private, so every instance comes from bind, after each reference has been checked as non-null.
   */
  private FoodReportTakePictureStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPicturePlace, @NonNull ImageView ivAddIcon,
      @NonNull ImageView ivDeleteButton, @NonNull ImageView ivOnlinePicture,
      @NonNull LinearLayout llSquare, @NonNull ProgressBar pbImageProcessing,
      @NonNull TextView tvFoodReportPictureDebug, @NonNull View vClickSpaceForDelete,
      @NonNull View vStartMargin24) {
    this.rootView = rootView;
    this.cvPicturePlace = cvPicturePlace;
    this.ivAddIcon = ivAddIcon;
    this.ivDeleteButton = ivDeleteButton;
    this.ivOnlinePicture = ivOnlinePicture;
    this.llSquare = llSquare;
    this.pbImageProcessing = pbImageProcessing;
    this.tvFoodReportPictureDebug = tvFoodReportPictureDebug;
    this.vClickSpaceForDelete = vClickSpaceForDelete;
    this.vStartMargin24 = vStartMargin24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodReportTakePictureStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to generate
    // layout params from, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodReportTakePictureStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so parent only supplies layout params.
    // Attaching is done by addView below, and passing true for attachToParent with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.food_report_take_picture_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodReportTakePictureStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // The labelled block exits successfully only through the return. Any break falls through to
    // the throw with id still holding the id that was not found, so only the first missing child
    // in this order is reported.
    missingId: {
      id = R.id.cv_picture_place;
      CardView cvPicturePlace = ViewBindings.findChildViewById(rootView, id);
      if (cvPicturePlace == null) {
        break missingId;
      }

      id = R.id.iv_add_icon;
      ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete_button;
      ImageView ivDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteButton == null) {
        break missingId;
      }

      id = R.id.iv_online_picture;
      ImageView ivOnlinePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlinePicture == null) {
        break missingId;
      }

      id = R.id.ll_square;
      LinearLayout llSquare = ViewBindings.findChildViewById(rootView, id);
      if (llSquare == null) {
        break missingId;
      }

      id = R.id.pb_image_processing;
      ProgressBar pbImageProcessing = ViewBindings.findChildViewById(rootView, id);
      if (pbImageProcessing == null) {
        break missingId;
      }

      id = R.id.tv_food_report_picture_debug;
      TextView tvFoodReportPictureDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodReportPictureDebug == null) {
        break missingId;
      }

      id = R.id.v_click_space_for_delete;
      View vClickSpaceForDelete = ViewBindings.findChildViewById(rootView, id);
      if (vClickSpaceForDelete == null) {
        break missingId;
      }

      id = R.id.v_start_margin_24;
      View vStartMargin24 = ViewBindings.findChildViewById(rootView, id);
      if (vStartMargin24 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type would throw
      // ClassCastException here instead of the missing-view error.
      return new FoodReportTakePictureStatusBinding((ConstraintLayout) rootView, cvPicturePlace,
          ivAddIcon, ivDeleteButton, ivOnlinePicture, llSquare, pbImageProcessing,
          tvFoodReportPictureDebug, vClickSpaceForDelete, vStartMargin24);
    }
    // For example, if iv_add_icon is absent, id equals R.id.iv_add_icon and getResourceName
    // returns its name in package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
