/*
 * Wraps one inflated report-form layout whose root is a LinearLayout, and holds typed references
 * to its text input, picture list, labels and underline view. Callers either call inflate, which
 * inflates the layout and hands the result to bind, or call bind directly on a view inflated
 * elsewhere. bind resolves every required child by id and builds the object only when all of them
 * are found. Otherwise it throws, so every looked-up field of a returned binding is non-null.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FoodDetailReportLayoutSecondViewBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; clFoodReportSecondView refers to this same object.
   */
  private final LinearLayout rootView;

  /**
   * Assigned in bind from the cast root itself rather than from an id lookup, so it can never be
   * missing.
   */
  public final LinearLayout clFoodReportSecondView;

  public final EditText etErrorBackMessage;

  public final RecyclerView rvReportPictures;

  public final TextView tvErrorBackMessageLimit;

  public final TextView tvFirstQuestionTitle;

  public final TextView tvFoodReportWarningMessage;

  public final TextView tvReportSecondDescribe;

  public final TextView tvSecondFoodReportPictureDesc;

  public final View vErrorBackMessageUnderline;

  /**
   * Private so instances come only from bind, which has already checked each looked-up argument
   * for null.
   */
  private FoodDetailReportLayoutSecondViewBinding(LinearLayout rootView,
      LinearLayout clFoodReportSecondView, EditText etErrorBackMessage, RecyclerView rvReportPictures,
      TextView tvErrorBackMessageLimit, TextView tvFirstQuestionTitle,
      TextView tvFoodReportWarningMessage, TextView tvReportSecondDescribe,
      TextView tvSecondFoodReportPictureDesc, View vErrorBackMessageUnderline) {
    this.rootView = rootView;
    this.clFoodReportSecondView = clFoodReportSecondView;
    this.etErrorBackMessage = etErrorBackMessage;
    this.rvReportPictures = rvReportPictures;
    this.tvErrorBackMessageLimit = tvErrorBackMessageLimit;
    this.tvFirstQuestionTitle = tvFirstQuestionTitle;
    this.tvFoodReportWarningMessage = tvFoodReportWarningMessage;
    this.tvReportSecondDescribe = tvReportSecondDescribe;
    this.tvSecondFoodReportPictureDesc = tvSecondFoodReportPictureDesc;
    this.vErrorBackMessageUnderline = vErrorBackMessageUnderline;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere until the caller adds it.
   */
  public static FoodDetailReportLayoutSecondViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FoodDetailReportLayoutSecondViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent with false so the parent supplies matching layout params while the inflater
    // still returns the layout root; with true it would return parent instead, and bind would then
    // cast and search the wrong view.
    View root = inflater.inflate(R.layout.food_detail_report_layout_second_view, parent, false);
    // Attaching is done here by hand; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FoodDetailReportLayoutSecondViewBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in order and break out at the first missing view, so only that one is reported
    // and later ids are not checked.
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout clFoodReportSecondView = (LinearLayout) rootView;

      // id is set before each lookup so that, on break, it still names the view that was not
      // found.
      id = R.id.et_error_back_message;
      EditText etErrorBackMessage = ViewBindings.findChildViewById(rootView, id);
      if (etErrorBackMessage == null) {
        break missingId;
      }

      id = R.id.rv_report_pictures;
      RecyclerView rvReportPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvReportPictures == null) {
        break missingId;
      }

      id = R.id.tv_error_back_message_limit;
      TextView tvErrorBackMessageLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBackMessageLimit == null) {
        break missingId;
      }

      id = R.id.tv_first_question_title;
      TextView tvFirstQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_food_report_warning_message;
      TextView tvFoodReportWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodReportWarningMessage == null) {
        break missingId;
      }

      id = R.id.tv_report_second_describe;
      TextView tvReportSecondDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvReportSecondDescribe == null) {
        break missingId;
      }

      id = R.id.tv_second_food_report_picture_desc;
      TextView tvSecondFoodReportPictureDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondFoodReportPictureDesc == null) {
        break missingId;
      }

      id = R.id.v_error_back_message_underline;
      View vErrorBackMessageUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vErrorBackMessageUnderline == null) {
        break missingId;
      }

      return new FoodDetailReportLayoutSecondViewBinding((LinearLayout) rootView,
          clFoodReportSecondView, etErrorBackMessage, rvReportPictures, tvErrorBackMessageLimit,
          tvFirstQuestionTitle, tvFoodReportWarningMessage, tvReportSecondDescribe,
          tvSecondFoodReportPictureDesc, vErrorBackMessageUnderline);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.talvinor.healthbuy:id/tv_first_question_title, which is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
