/*
 * Binds the views of one inflated layout to typed, final fields, including two nested row
 * bindings. inflate creates the layout and passes its root to bind. bind looks up each required
 * child by id in a fixed order, wraps each row view in a ProfileDetailDescRowBinding as soon as it
 * is found, and throws NullPointerException naming the first id it cannot find. clBottomSheet is
 * never looked up: it is the root view itself, so it and rootView refer to the same object.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class FragmentDialogMyHealthStatusDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind assigns it from the cast root rather than from a
   * child lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout clBottomSheet;

  /**
   * A nested binding built over the included row's view by ProfileDetailDescRowBinding.bind. The
   * row's own children are reached through this object rather than through fields of this class.
   */
  @NonNull
  public final ProfileDetailDescRowBinding clProfileBodyStatusAvoidRow;

  @NonNull
  public final ProfileDetailDescRowBinding clProfileBodyStatusNeededRow;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvProfileBodyStatusDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private FragmentDialogMyHealthStatusDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSheet,
      @NonNull ProfileDetailDescRowBinding clProfileBodyStatusAvoidRow,
      @NonNull ProfileDetailDescRowBinding clProfileBodyStatusNeededRow,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivClose,
      @NonNull TextView tvProfileBodyStatusDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottomSheet = clBottomSheet;
    this.clProfileBodyStatusAvoidRow = clProfileBodyStatusAvoidRow;
    this.clProfileBodyStatusNeededRow = clProfileBodyStatusNeededRow;
    this.clTitle = clTitle;
    this.ivClose = ivClose;
    this.tvProfileBodyStatusDesc = tvProfileBodyStatusDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogMyHealthStatusDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogMyHealthStatusDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand keeps bind's argument the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_my_health_status_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogMyHealthStatusDescBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // This step has no id and no null check. If the root is not a ConstraintLayout, the cast
      // throws ClassCastException here, before any child lookup runs.
      ConstraintLayout clBottomSheet = (ConstraintLayout) rootView;

      id = R.id.cl_profile_body_status_avoid_row;
      View clProfileBodyStatusAvoidRow = ViewBindings.findChildViewById(rootView, id);
      if (clProfileBodyStatusAvoidRow == null) {
        break missingId;
      }
      // The row view is wrapped only after its null check, so a missing row is reported by this
      // class's own message before the nested bind runs.
      ProfileDetailDescRowBinding binding_clProfileBodyStatusAvoidRow = ProfileDetailDescRowBinding.bind(clProfileBodyStatusAvoidRow);

      id = R.id.cl_profile_body_status_needed_row;
      View clProfileBodyStatusNeededRow = ViewBindings.findChildViewById(rootView, id);
      if (clProfileBodyStatusNeededRow == null) {
        break missingId;
      }
      // Same pattern as the first row: check first, then wrap the found view in its own binding.
      ProfileDetailDescRowBinding binding_clProfileBodyStatusNeededRow = ProfileDetailDescRowBinding.bind(clProfileBodyStatusNeededRow);

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_profile_body_status_desc;
      TextView tvProfileBodyStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBodyStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here, but it is the same object already held in clBottomSheet.
      return new FragmentDialogMyHealthStatusDescBinding((ConstraintLayout) rootView, clBottomSheet,
          binding_clProfileBodyStatusAvoidRow, binding_clProfileBodyStatusNeededRow, clTitle,
          ivClose, tvProfileBodyStatusDesc, tvTitle);
    }
    // If both rows are present but cl_title and tv_title are missing, id still holds cl_title,
    // because the block exits at the first failure. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
