/*
 * Wraps one item layout that holds an image and a text view, so callers reach both through final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * it to bind. bind finds each child by id and returns the holder. bind can also be called on a
 * view that is already inflated, which is how the row binding handles each of its included items.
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

public final class ProfileDetailDescItemBinding implements ViewBinding {
  /**
   * Top view of the item. bind casts whatever view it receives to ConstraintLayout, so any view
   * passed to bind must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProfileBodyStatusRowItem;

  @NonNull
  public final TextView tvProfileBodyStatusRowItem;

  private ProfileDetailDescItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProfileBodyStatusRowItem, @NonNull TextView tvProfileBodyStatusRowItem) {
    this.rootView = rootView;
    this.ivProfileBodyStatusRowItem = ivProfileBodyStatusRowItem;
    this.tvProfileBodyStatusRowItem = tvProfileBodyStatusRowItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileDetailDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters.
    // Attaching is done explicitly below, so the returned root is the item view itself rather than
    // the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.profile_detail_desc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailDescItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_profile_body_status_row_item;
      ImageView ivProfileBodyStatusRowItem = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileBodyStatusRowItem == null) {
        break missingId;
      }

      id = R.id.tv_profile_body_status_row_item;
      TextView tvProfileBodyStatusRowItem = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBodyStatusRowItem == null) {
        break missingId;
      }

      return new ProfileDetailDescItemBinding((ConstraintLayout) rootView,
          ivProfileBodyStatusRowItem, tvProfileBodyStatusRowItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
