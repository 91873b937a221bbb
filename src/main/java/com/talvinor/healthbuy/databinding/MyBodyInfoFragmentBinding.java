/*
 * Wraps the view tree of R.layout.my_body_info_fragment in an object whose 41 public final fields
 * each hold one child view found by id, so callers work with typed references instead of repeated
 * lookups. Both inflate overloads turn the layout resource into views and hand the root to bind.
 * bind searches for every child in a fixed order and constructs the instance only when all are
 * present; the first absent id stops the search and is named in the exception. Nothing is shared
 * between instances, and an instance never changes after construction.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

public final class MyBodyInfoFragmentBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind; the cast there means the layout's root must be
   * a ConstraintLayout, or binding fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBoy;

  @NonNull
  public final ConstraintLayout clDatePick;

  @NonNull
  public final ConstraintLayout clGenderGroup;

  @NonNull
  public final ConstraintLayout clGirl;

  @NonNull
  public final ConstraintLayout clMyBodyBottomPopOutAlert;

  @NonNull
  public final ConstraintLayout clMyBodyInfoTopLayoutWithTitle;

  @NonNull
  public final ConstraintLayout clNumberPick;

  @NonNull
  public final ConstraintLayout clUpdate;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView etBirthday;

  @NonNull
  public final TextView etExercise;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as ConstraintLayout, so the view under top_layout must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvAppQuestionnaireTitle;

  @NonNull
  public final TextView tvBirthdayTitle;

  @NonNull
  public final TextView tvExerciseTitle;

  @NonNull
  public final TextView tvGender;

  /**
   * Typed as ConstraintLayout despite the tv prefix, so TextView methods such as setText are not
   * available through it; tvGetNumber is typed the same way.
   */
  @NonNull
  public final ConstraintLayout tvGetDate;

  @NonNull
  public final TextView tvGetDateCancel;

  @NonNull
  public final TextView tvGetDates;

  @NonNull
  public final ConstraintLayout tvGetNumber;

  @NonNull
  public final TextView tvGetNumbers;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightTitle;

  @NonNull
  public final TextView tvHow;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMyBodyBottomPopOutAlert;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTitle;

  /**
   * Typed as plain View, so its lookup accepts a view of any class with this id; the other four
   * underline and line fields behave the same way.
   */
  @NonNull
  public final View vBirthdayUnderline;

  @NonNull
  public final View vExerciseUnderline;

  @NonNull
  public final View vGenderLine;

  @NonNull
  public final View vHeightUnderline;

  @NonNull
  public final View vWeightUnderline;

  /**
   * Private, so bind is its only caller and every argument has already been checked for null.
   * There are 42 positional arguments, many sharing a type: twelve ConstraintLayouts counting the
   * root, seventeen TextViews, five Views. Swapping two of the same type here compiles silently
   * and binds a field to the wrong view.
   */
  private MyBodyInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clBoy,
      @NonNull ConstraintLayout clDatePick, @NonNull ConstraintLayout clGenderGroup,
      @NonNull ConstraintLayout clGirl, @NonNull ConstraintLayout clMyBodyBottomPopOutAlert,
      @NonNull ConstraintLayout clMyBodyInfoTopLayoutWithTitle,
      @NonNull ConstraintLayout clNumberPick, @NonNull ConstraintLayout clUpdate,
      @NonNull DatePicker datePicker, @NonNull TextView etBirthday, @NonNull TextView etExercise,
      @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivBack, @NonNull ImageView ivBoy,
      @NonNull ImageView ivGirl, @NonNull NumberPicker numberPicker,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvAppQuestionnaireTitle, @NonNull TextView tvBirthdayTitle,
      @NonNull TextView tvExerciseTitle, @NonNull TextView tvGender,
      @NonNull ConstraintLayout tvGetDate, @NonNull TextView tvGetDateCancel,
      @NonNull TextView tvGetDates, @NonNull ConstraintLayout tvGetNumber,
      @NonNull TextView tvGetNumbers, @NonNull TextView tvHeight, @NonNull TextView tvHeightTitle,
      @NonNull TextView tvHow, @NonNull TextView tvMessage,
      @NonNull TextView tvMyBodyBottomPopOutAlert, @NonNull TextView tvUpdate,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightTitle, @NonNull View vBirthdayUnderline,
      @NonNull View vExerciseUnderline, @NonNull View vGenderLine, @NonNull View vHeightUnderline,
      @NonNull View vWeightUnderline) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clBoy = clBoy;
    this.clDatePick = clDatePick;
    this.clGenderGroup = clGenderGroup;
    this.clGirl = clGirl;
    this.clMyBodyBottomPopOutAlert = clMyBodyBottomPopOutAlert;
    this.clMyBodyInfoTopLayoutWithTitle = clMyBodyInfoTopLayoutWithTitle;
    this.clNumberPick = clNumberPick;
    this.clUpdate = clUpdate;
    this.datePicker = datePicker;
    this.etBirthday = etBirthday;
    this.etExercise = etExercise;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.numberPicker = numberPicker;
    this.progressBar = progressBar;
    this.topLayout = topLayout;
    this.tvAppQuestionnaireTitle = tvAppQuestionnaireTitle;
    this.tvBirthdayTitle = tvBirthdayTitle;
    this.tvExerciseTitle = tvExerciseTitle;
    this.tvGender = tvGender;
    this.tvGetDate = tvGetDate;
    this.tvGetDateCancel = tvGetDateCancel;
    this.tvGetDates = tvGetDates;
    this.tvGetNumber = tvGetNumber;
    this.tvGetNumbers = tvGetNumbers;
    this.tvHeight = tvHeight;
    this.tvHeightTitle = tvHeightTitle;
    this.tvHow = tvHow;
    this.tvMessage = tvMessage;
    this.tvMyBodyBottomPopOutAlert = tvMyBodyBottomPopOutAlert;
    this.tvUpdate = tvUpdate;
    this.tvWeight = tvWeight;
    this.tvWeightTitle = tvWeightTitle;
    this.vBirthdayUnderline = vBirthdayUnderline;
    this.vExerciseUnderline = vExerciseUnderline;
    this.vGenderLine = vGenderLine;
    this.vHeightUnderline = vHeightUnderline;
    this.vWeightUnderline = vWeightUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBodyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBodyInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than
    // parent; parent is still used to build the root's layout params. Attaching is done separately
    // by addView, which throws NullPointerException when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.my_body_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBodyInfoFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup below breaks out of this block with id still holding the id just tried,
    // and the code after the block runs only through such a break, because the block otherwise
    // ends in return. The order of the steps decides which id is reported: if both cl_boy and
    // iv_boy are absent, cl_boy is reported, because its lookup comes first.
    missingId: {
      id = R.id.cl_bottom;
      // The search covers the children beneath rootView, not rootView itself. The result is cast
      // on assignment, so a view with this id but of another class throws ClassCastException here
      // rather than being reported as missing.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_boy;
      ConstraintLayout clBoy = ViewBindings.findChildViewById(rootView, id);
      if (clBoy == null) {
        break missingId;
      }

      id = R.id.cl_date_pick;
      ConstraintLayout clDatePick = ViewBindings.findChildViewById(rootView, id);
      if (clDatePick == null) {
        break missingId;
      }

      id = R.id.cl_gender_group;
      ConstraintLayout clGenderGroup = ViewBindings.findChildViewById(rootView, id);
      if (clGenderGroup == null) {
        break missingId;
      }

      id = R.id.cl_girl;
      ConstraintLayout clGirl = ViewBindings.findChildViewById(rootView, id);
      if (clGirl == null) {
        break missingId;
      }

      id = R.id.cl_my_body_bottom_pop_out_alert;
      ConstraintLayout clMyBodyBottomPopOutAlert = ViewBindings.findChildViewById(rootView, id);
      if (clMyBodyBottomPopOutAlert == null) {
        break missingId;
      }

      id = R.id.cl_my_body_info_top_layout_with_title;
      ConstraintLayout clMyBodyInfoTopLayoutWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (clMyBodyInfoTopLayoutWithTitle == null) {
        break missingId;
      }

      id = R.id.cl_number_pick;
      ConstraintLayout clNumberPick = ViewBindings.findChildViewById(rootView, id);
      if (clNumberPick == null) {
        break missingId;
      }

      id = R.id.cl_update;
      ConstraintLayout clUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clUpdate == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.et_birthday;
      TextView etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.et_exercise;
      TextView etExercise = ViewBindings.findChildViewById(rootView, id);
      if (etExercise == null) {
        break missingId;
      }

      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_boy;
      ImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      // This id is written progressBar rather than in the underscore style of its neighbours, so a
      // failure here is reported in the form package:id/progressBar; the tvAppQuestionnaireTitle
      // id below is written the same way.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvAppQuestionnaireTitle;
      TextView tvAppQuestionnaireTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppQuestionnaireTitle == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      TextView tvBirthdayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayTitle == null) {
        break missingId;
      }

      id = R.id.tv_exercise_title;
      TextView tvExerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseTitle == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      // The view under tv_get_date must be a ConstraintLayout, not a TextView, for this assignment
      // to succeed; the same holds for tv_get_number.
      id = R.id.tv_get_date;
      ConstraintLayout tvGetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDate == null) {
        break missingId;
      }

      id = R.id.tv_get_date_cancel;
      TextView tvGetDateCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDateCancel == null) {
        break missingId;
      }

      id = R.id.tv_get_dates;
      TextView tvGetDates = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDates == null) {
        break missingId;
      }

      id = R.id.tv_get_number;
      ConstraintLayout tvGetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNumber == null) {
        break missingId;
      }

      id = R.id.tv_get_numbers;
      TextView tvGetNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvGetNumbers == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_height_title;
      TextView tvHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_how;
      TextView tvHow = ViewBindings.findChildViewById(rootView, id);
      if (tvHow == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_my_body_bottom_pop_out_alert;
      TextView tvMyBodyBottomPopOutAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBodyBottomPopOutAlert == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_title;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      // Because the target type is View, this lookup and the four after it can only fail by
      // absence, never by a class mismatch.
      id = R.id.v_birthday_underline;
      View vBirthdayUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vBirthdayUnderline == null) {
        break missingId;
      }

      id = R.id.v_exercise_underline;
      View vExerciseUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vExerciseUnderline == null) {
        break missingId;
      }

      id = R.id.v_gender_line;
      View vGenderLine = ViewBindings.findChildViewById(rootView, id);
      if (vGenderLine == null) {
        break missingId;
      }

      id = R.id.v_height_underline;
      View vHeightUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vHeightUnderline == null) {
        break missingId;
      }

      id = R.id.v_weight_underline;
      View vWeightUnderline = ViewBindings.findChildViewById(rootView, id);
      if (vWeightUnderline == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null, so no field of the new instance is
      // null. The cast of rootView happens here, after every child was found, so a missing child
      // is reported before a wrong root class is.
      return new MyBodyInfoFragmentBinding((ConstraintLayout) rootView, clBottom, clBoy, clDatePick,
          clGenderGroup, clGirl, clMyBodyBottomPopOutAlert, clMyBodyInfoTopLayoutWithTitle,
          clNumberPick, clUpdate, datePicker, etBirthday, etExercise, hbStatusBar, ivBack, ivBoy,
          ivGirl, numberPicker, progressBar, topLayout, tvAppQuestionnaireTitle, tvBirthdayTitle,
          tvExerciseTitle, tvGender, tvGetDate, tvGetDateCancel, tvGetDates, tvGetNumber,
          tvGetNumbers, tvHeight, tvHeightTitle, tvHow, tvMessage, tvMyBodyBottomPopOutAlert,
          tvUpdate, tvWeight, tvWeightTitle, vBirthdayUnderline, vExerciseUnderline, vGenderLine,
          vHeightUnderline, vWeightUnderline);
    }
    // id holds the id whose lookup failed; getResourceName turns it into the package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence surfaces as NullPointerException, so a caller that wants to recover from a layout
    // that lacks a view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
