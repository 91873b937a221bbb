/*
 * Keeps typed references to the views of the vertical home item layout, so code filling the item
 * can use them directly. Both inflate methods funnel into bind, which looks up eleven required
 * children in a fixed order. bind fails on the first one it cannot find and otherwise passes them
 * all to the private constructor. The object holds only these references.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class LayoutHomeVerticalItemBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomHomeItem;

  @NonNull
  public final ConstraintLayout clHomeItemContainer;

  /**
   * Being a ConstraintLayout Group, its visibility is applied to each view the layout assigns to
   * it.
   */
  @NonNull
  public final Group groupHomeItem;

  @NonNull
  public final ImageView ivHomeHealthbuyIcon;

  @NonNull
  public final ImageView rvHomeItemImage;

  @NonNull
  public final TextView tvHomeItemId;

  @NonNull
  public final TextView tvHomeItemNeededCoin;

  @NonNull
  public final TextView tvHomeItemRemain;

  @NonNull
  public final TextView tvHomeItemSubtitle;

  @NonNull
  public final TextView tvHomeItemTitle;

  /**
   * Typed as plain View, so whatever view class sits at this id is accepted.
   */
  @NonNull
  public final View vBottomMargin8;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no public field is
   * ever null.
   */
  private LayoutHomeVerticalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomHomeItem, @NonNull ConstraintLayout clHomeItemContainer,
      @NonNull Group groupHomeItem, @NonNull ImageView ivHomeHealthbuyIcon,
      @NonNull ImageView rvHomeItemImage, @NonNull TextView tvHomeItemId,
      @NonNull TextView tvHomeItemNeededCoin, @NonNull TextView tvHomeItemRemain,
      @NonNull TextView tvHomeItemSubtitle, @NonNull TextView tvHomeItemTitle,
      @NonNull View vBottomMargin8) {
    this.rootView = rootView;
    this.clBottomHomeItem = clBottomHomeItem;
    this.clHomeItemContainer = clHomeItemContainer;
    this.groupHomeItem = groupHomeItem;
    this.ivHomeHealthbuyIcon = ivHomeHealthbuyIcon;
    this.rvHomeItemImage = rvHomeItemImage;
    this.tvHomeItemId = tvHomeItemId;
    this.tvHomeItemNeededCoin = tvHomeItemNeededCoin;
    this.tvHomeItemRemain = tvHomeItemRemain;
    this.tvHomeItemSubtitle = tvHomeItemSubtitle;
    this.tvHomeItemTitle = tvHomeItemTitle;
    this.vBottomMargin8 = vBottomMargin8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes go unused until the view is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is this layout's root and not the parent; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.layout_home_vertical_item, parent, false);
    // Setting attachToParent to true with a null parent fails at addView, so callers pairing true
    // with a parent must pass one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeVerticalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_bottom_home_item;
      ConstraintLayout clBottomHomeItem = ViewBindings.findChildViewById(rootView, id);
      if (clBottomHomeItem == null) {
        break missingId;
      }

      id = R.id.cl_home_item_container;
      ConstraintLayout clHomeItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHomeItemContainer == null) {
        break missingId;
      }

      id = R.id.group_home_item;
      Group groupHomeItem = ViewBindings.findChildViewById(rootView, id);
      if (groupHomeItem == null) {
        break missingId;
      }

      id = R.id.iv_home_healthbuy_icon;
      ImageView ivHomeHealthbuyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeHealthbuyIcon == null) {
        break missingId;
      }

      id = R.id.rv_home_item_image;
      ImageView rvHomeItemImage = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeItemImage == null) {
        break missingId;
      }

      id = R.id.tv_home_item_id;
      TextView tvHomeItemId = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeItemId == null) {
        break missingId;
      }

      id = R.id.tv_home_item_needed_coin;
      TextView tvHomeItemNeededCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeItemNeededCoin == null) {
        break missingId;
      }

      id = R.id.tv_home_item_remain;
      TextView tvHomeItemRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeItemRemain == null) {
        break missingId;
      }

      id = R.id.tv_home_item_subtitle;
      TextView tvHomeItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_home_item_title;
      TextView tvHomeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeItemTitle == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all eleven views were
      // found.
      id = R.id.v_bottom_margin_8;
      View vBottomMargin8 = ViewBindings.findChildViewById(rootView, id);
      if (vBottomMargin8 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutHomeVerticalItemBinding((ConstraintLayout) rootView, clBottomHomeItem,
          clHomeItemContainer, groupHomeItem, ivHomeHealthbuyIcon, rvHomeItemImage, tvHomeItemId,
          tvHomeItemNeededCoin, tvHomeItemRemain, tvHomeItemSubtitle, tvHomeItemTitle,
          vBottomMargin8);
    }
    // Builds the message from the first absent id only. For example, a missing rv_home_item_image
    // gives a message ending in id/rv_home_item_image, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
