/*
 * Holds typed references to a serving-size picker layout rooted at a ConstraintLayout: three
 * NumberPickers, the nested containers and guidelines around them, several labels and two plain
 * views. Instances come from inflate, which inflates the layout and passes it to bind, or from
 * bind on a view inflated elsewhere. bind looks up sixteen children by id in a fixed order and
 * throws on the first one absent. A returned binding therefore has every looked-up field non-null.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FoodDetailsServingPickerBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; clFoodDetailServingPicker refers to this same object.
   */
  private final ConstraintLayout rootView;

  /**
   * Assigned in bind from the cast root, not from an id lookup.
   */
  public final ConstraintLayout clFoodDetailServingPicker;

  public final ConstraintLayout clServingSize;

  public final ConstraintLayout clServingSizeContainer;

  public final ConstraintLayout clServingSizeDiv;

  /**
   * The guidelines are required as well: bind throws if either is absent, even though a Guideline
   * draws nothing.
   */
  public final Guideline guidelineFirst;

  public final Guideline guidelineSecond;

  /**
   * These are plain framework NumberPickers; nothing here sets their ranges or values, so code
   * using the binding must configure them.
   */
  public final NumberPicker npDivServingSize;

  public final NumberPicker npServingSize;

  public final NumberPicker npWholePackage;

  public final TextView tvEmptyMessage;

  public final TextView tvFoodDetailFoodServingServingSizeName;

  public final TextView tvPickerWholePackage;

  public final TextView tvServingSizeDivFakeZero;

  public final TextView tvServingSizeFakeZero;

  public final TextView tvWholePackageMessage;

  public final View vVertical17TopLine;

  public final View vVerticalMiddleLine;

  /**
   * Private; bind is the single path that creates instances, and only after every lookup has
   * succeeded.
   */
  private FoodDetailsServingPickerBinding(ConstraintLayout rootView,
      ConstraintLayout clFoodDetailServingPicker, ConstraintLayout clServingSize,
      ConstraintLayout clServingSizeContainer, ConstraintLayout clServingSizeDiv,
      Guideline guidelineFirst, Guideline guidelineSecond, NumberPicker npDivServingSize,
      NumberPicker npServingSize, NumberPicker npWholePackage, TextView tvEmptyMessage,
      TextView tvFoodDetailFoodServingServingSizeName, TextView tvPickerWholePackage,
      TextView tvServingSizeDivFakeZero, TextView tvServingSizeFakeZero,
      TextView tvWholePackageMessage, View vVertical17TopLine, View vVerticalMiddleLine) {
    this.rootView = rootView;
    this.clFoodDetailServingPicker = clFoodDetailServingPicker;
    this.clServingSize = clServingSize;
    this.clServingSizeContainer = clServingSizeContainer;
    this.clServingSizeDiv = clServingSizeDiv;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.npDivServingSize = npDivServingSize;
    this.npServingSize = npServingSize;
    this.npWholePackage = npWholePackage;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvFoodDetailFoodServingServingSizeName = tvFoodDetailFoodServingServingSizeName;
    this.tvPickerWholePackage = tvPickerWholePackage;
    this.tvServingSizeDivFakeZero = tvServingSizeDivFakeZero;
    this.tvServingSizeFakeZero = tvServingSizeFakeZero;
    this.tvWholePackageMessage = tvWholePackageMessage;
    this.vVertical17TopLine = vVertical17TopLine;
    this.vVerticalMiddleLine = vVerticalMiddleLine;
  }

  /**
   * Returns the ConstraintLayout root so callers can use it without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot to a container.
   */
  public static FoodDetailsServingPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FoodDetailsServingPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to the next step so the inflater
    // returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.food_details_serving_picker, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodDetailsServingPickerBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Any missing child breaks out of this labeled block to the exception code below, skipping
    // construction.
    missingId: {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // any id is checked.
      ConstraintLayout clFoodDetailServingPicker = (ConstraintLayout) rootView;

      // The id names mix camelCase and snake_case, so a field name alone does not tell which
      // resource id it reads; check each assignment when changing the layout.
      id = R.id.clServingSize;
      ConstraintLayout clServingSize = ViewBindings.findChildViewById(rootView, id);
      if (clServingSize == null) {
        break missingId;
      }

      id = R.id.cl_serving_size_container;
      ConstraintLayout clServingSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clServingSizeContainer == null) {
        break missingId;
      }

      id = R.id.clServingSizeDiv;
      ConstraintLayout clServingSizeDiv = ViewBindings.findChildViewById(rootView, id);
      if (clServingSizeDiv == null) {
        break missingId;
      }

      id = R.id.guideline_first;
      Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.guideline_second;
      Guideline guidelineSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecond == null) {
        break missingId;
      }

      // The pickers are looked up after the containers and guidelines; if several views are
      // missing, only the first in this order is named.
      id = R.id.npDivServingSize;
      NumberPicker npDivServingSize = ViewBindings.findChildViewById(rootView, id);
      if (npDivServingSize == null) {
        break missingId;
      }

      id = R.id.npServingSize;
      NumberPicker npServingSize = ViewBindings.findChildViewById(rootView, id);
      if (npServingSize == null) {
        break missingId;
      }

      id = R.id.npWholePackage;
      NumberPicker npWholePackage = ViewBindings.findChildViewById(rootView, id);
      if (npWholePackage == null) {
        break missingId;
      }

      id = R.id.tv_empty_message;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.tv_food_detail_food_serving_serving_size_name;
      TextView tvFoodDetailFoodServingServingSizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodDetailFoodServingServingSizeName == null) {
        break missingId;
      }

      id = R.id.tvPickerWholePackage;
      TextView tvPickerWholePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerWholePackage == null) {
        break missingId;
      }

      id = R.id.tvServingSizeDivFakeZero;
      TextView tvServingSizeDivFakeZero = ViewBindings.findChildViewById(rootView, id);
      if (tvServingSizeDivFakeZero == null) {
        break missingId;
      }

      id = R.id.tvServingSizeFakeZero;
      TextView tvServingSizeFakeZero = ViewBindings.findChildViewById(rootView, id);
      if (tvServingSizeFakeZero == null) {
        break missingId;
      }

      id = R.id.tv_whole_package_message;
      TextView tvWholePackageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWholePackageMessage == null) {
        break missingId;
      }

      id = R.id.v_vertical_17_top_line;
      View vVertical17TopLine = ViewBindings.findChildViewById(rootView, id);
      if (vVertical17TopLine == null) {
        break missingId;
      }

      id = R.id.v_vertical_middle_line;
      View vVerticalMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vVerticalMiddleLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clFoodDetailServingPicker.
      return new FoodDetailsServingPickerBinding((ConstraintLayout) rootView,
          clFoodDetailServingPicker, clServingSize, clServingSizeContainer, clServingSizeDiv,
          guidelineFirst, guidelineSecond, npDivServingSize, npServingSize, npWholePackage,
          tvEmptyMessage, tvFoodDetailFoodServingServingSizeName, tvPickerWholePackage,
          tvServingSizeDivFakeZero, tvServingSizeFakeZero, tvWholePackageMessage,
          vVertical17TopLine, vVerticalMiddleLine);
    }
    // Turns the numeric id into its package:type/entry name, such as
    // com.talvinor.healthbuy:id/npServingSize, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
