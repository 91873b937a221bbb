/*
 * Binds a single settings cell layout with an icon image and a title text; the settings screen
 * binding reuses it for each of its cell rows.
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

public final class ProfileSettingCellBinding implements ViewBinding {
  /**
   * Top of the cell. bind casts the view it receives to ConstraintLayout, so each included cell
   * root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvProfileSettingCellTitle;

  private ProfileSettingCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvProfileSettingCellTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvProfileSettingCellTitle = tvProfileSettingCellTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually keeps the returned binding rooted at the
    // cell, not the parent, while still using the parent's layout parameters.
    View root = inflater.inflate(R.layout.profile_setting_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingCellBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup, so the exception after the block reports the first
    // one that was not found. The image is checked before the title.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_profile_setting_cell_title;
      TextView tvProfileSettingCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSettingCellTitle == null) {
        break missingId;
      }

      return new ProfileSettingCellBinding((ConstraintLayout) rootView, imageView,
          tvProfileSettingCellTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
