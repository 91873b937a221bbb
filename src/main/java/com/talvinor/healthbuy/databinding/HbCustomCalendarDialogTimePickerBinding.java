/*
 * Binds the calendar dialog's time-picker layout, whose root is a RelativeLayout holding a
 * container, a TimePicker and three header texts. The inflate overloads build
 * R.layout.hb_custom_calendar_dialog_time_picker, and bind resolves the five children by ID into
 * final fields. The first child not found stops binding with a NullPointerException naming its ID.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.calendar.customviews.CustomTextView;

public final class HbCustomCalendarDialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child found by its own ID below the root, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout rlTimePickerContainer;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final CustomTextView tvHeaderCancel;

  @NonNull
  public final CustomTextView tvHeaderDone;

  @NonNull
  public final CustomTextView tvHeaderTitle;

  /**
   * Private, so every instance comes from bind with all five views already checked non-null.
   */
  private HbCustomCalendarDialogTimePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTimePickerContainer, @NonNull TimePicker timePicker,
      @NonNull CustomTextView tvHeaderCancel, @NonNull CustomTextView tvHeaderDone,
      @NonNull CustomTextView tvHeaderTitle) {
    this.rootView = rootView;
    this.rlTimePickerContainer = rlTimePickerContainer;
    this.timePicker = timePicker;
    this.tvHeaderCancel = tvHeaderCancel;
    this.tvHeaderDone = tvHeaderDone;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HbCustomCalendarDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HbCustomCalendarDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.hb_custom_calendar_dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is container, picker, cancel, done, title; id is set before each lookup, so after
   * a break it names the view that was not found.
   */
  @NonNull
  public static HbCustomCalendarDialogTimePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlTimePickerContainer;
      RelativeLayout rlTimePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTimePickerContainer == null) {
        break missingId;
      }

      id = R.id.timePicker;
      // The result type is taken from this variable, so a view under this ID that is not a
      // TimePicker fails with ClassCastException.
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tvHeaderCancel;
      CustomTextView tvHeaderCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCancel == null) {
        break missingId;
      }

      id = R.id.tvHeaderDone;
      CustomTextView tvHeaderDone = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderDone == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      CustomTextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups have succeeded.
      return new HbCustomCalendarDialogTimePickerBinding((RelativeLayout) rootView,
          rlTimePickerContainer, timePicker, tvHeaderCancel, tvHeaderDone, tvHeaderTitle);
    }
    // For an absent title the message would end in ":id/tvHeaderTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
