/*
 * Gives typed access to the views of the developer_fragment layout so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and bind can also wrap a root that was
 * inflated elsewhere. bind looks up each required child by id and wraps the four row views in
 * DeveloperRowLayoutBinding so their inner views are reachable too. It builds the binding only
 * when every lookup succeeds; otherwise it throws, naming the first missing id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

public final class DeveloperFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDeveloperPageBack;

  @NonNull
  public final ConstraintLayout clDeveloperPageTop;

  /**
   * Each row field is a nested binding rather than a raw view, so a row's inner views are reached
   * as, for example, firstRow.tvDeveloperRowTitle.
   */
  @NonNull
  public final DeveloperRowLayoutBinding firstRow;

  @NonNull
  public final DeveloperRowLayoutBinding fourthRow;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout nsvLlDeveloper;

  @NonNull
  public final DeveloperRowLayoutBinding secondRow;

  @NonNull
  public final SwitchCompat switchDeveloperUI;

  @NonNull
  public final DeveloperRowLayoutBinding thirdRow;

  @NonNull
  public final TextView tvTitle;

  private DeveloperFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDeveloperPageBack, @NonNull ConstraintLayout clDeveloperPageTop,
      @NonNull DeveloperRowLayoutBinding firstRow, @NonNull DeveloperRowLayoutBinding fourthRow,
      @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivBack,
      @NonNull LinearLayout nsvLlDeveloper, @NonNull DeveloperRowLayoutBinding secondRow,
      @NonNull SwitchCompat switchDeveloperUI, @NonNull DeveloperRowLayoutBinding thirdRow,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clDeveloperPageBack = clDeveloperPageBack;
    this.clDeveloperPageTop = clDeveloperPageTop;
    this.firstRow = firstRow;
    this.fourthRow = fourthRow;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.nsvLlDeveloper = nsvLlDeveloper;
    this.secondRow = secondRow;
    this.switchDeveloperUI = switchDeveloperUI;
    this.thirdRow = thirdRow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeveloperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeveloperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true LayoutInflater
    // would return the parent instead of the inflated root, and bind needs the root; a given
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.developer_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeveloperFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a failed lookup it still names that id, which the code
    // after the labelled block turns into the exception message.
    int id;
    missingId: {
      id = R.id.clDeveloperPageBack;
      // findChildViewById searches the views below rootView, so rootView's own id never matches
      // here.
      ConstraintLayout clDeveloperPageBack = ViewBindings.findChildViewById(rootView, id);
      if (clDeveloperPageBack == null) {
        break missingId;
      }

      id = R.id.clDeveloperPageTop;
      ConstraintLayout clDeveloperPageTop = ViewBindings.findChildViewById(rootView, id);
      if (clDeveloperPageTop == null) {
        break missingId;
      }

      id = R.id.first_row;
      View firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      // Binding the row at once means a row that lacks one of its inner views throws from
      // DeveloperRowLayoutBinding.bind, naming that inner id, before any later id here is checked.
      DeveloperRowLayoutBinding binding_firstRow = DeveloperRowLayoutBinding.bind(firstRow);

      id = R.id.fourth_row;
      View fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }
      DeveloperRowLayoutBinding binding_fourthRow = DeveloperRowLayoutBinding.bind(fourthRow);

      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nsv_ll_developer;
      LinearLayout nsvLlDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (nsvLlDeveloper == null) {
        break missingId;
      }

      id = R.id.second_row;
      View secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }
      DeveloperRowLayoutBinding binding_secondRow = DeveloperRowLayoutBinding.bind(secondRow);

      id = R.id.switchDeveloperUI;
      SwitchCompat switchDeveloperUI = ViewBindings.findChildViewById(rootView, id);
      if (switchDeveloperUI == null) {
        break missingId;
      }

      id = R.id.third_row;
      View thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }
      DeveloperRowLayoutBinding binding_thirdRow = DeveloperRowLayoutBinding.bind(thirdRow);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a ConstraintLayout
      // then fails with ClassCastException rather than with the missing-id error.
      return new DeveloperFragmentBinding((ConstraintLayout) rootView, clDeveloperPageBack,
          clDeveloperPageTop, binding_firstRow, binding_fourthRow, hbStatusBar, ivBack,
          nsvLlDeveloper, binding_secondRow, switchDeveloperUI, binding_thirdRow, tvTitle);
    }
    // getResourceName returns package:type/entry, so a missing tv_title yields a message ending in
    // com.talvinor.healthbuy:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
