/*
 * Keeps typed references to every view in the horizontal home item layout, so callers can reach
 * them without their own findViewById calls. A caller either inflates the layout through one of
 * the inflate methods or passes an existing root to bind. Both routes end in bind, which looks up
 * each required child in a fixed order. If a child is absent, bind throws a NullPointerException
 * naming the first one it could not find; otherwise it hands all of them to the private
 * constructor. The object only stores these final references and holds no other state.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class LayoutHomeHorizontalItemBinding implements ViewBinding {
  /**
   * Top view of the layout, kept for getRoot. bind fills it by casting the passed view, so the
   * layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomHomeItem;

  @NonNull
  public final ConstraintLayout clHomeItemContainer;

  @NonNull
  public final ConstraintLayout clLeftMarginContainer;

  @NonNull
  public final ConstraintLayout clRightMarginContainer;

  @NonNull
  public final CardView cvHomeItemContainer;

  /**
   * This is a ConstraintLayout Group, so setting its visibility also sets the visibility of each
   * view the layout lists as a member.
   */
  @NonNull
  public final Group groupHomeItem;

  @NonNull
  public final ImageView ivHomeHealthbuyIcon;

  @NonNull
  public final ImageView ivHomeItemCrown;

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
   * The four margin fields are typed as plain View, so their lookups accept any view class found
   * at those ids.
   */
  @NonNull
  public final View vFirstMarginLeft;

  @NonNull
  public final View vLastMarginRight;

  @NonNull
  public final View vMarginLeft;

  @NonNull
  public final View vMarginRight;

  /**
   * The constructor is private, so only bind creates instances, and bind calls it only after all
   * eighteen lookups returned non-null. Every public field is therefore set.
   */
  private LayoutHomeHorizontalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomHomeItem, @NonNull ConstraintLayout clHomeItemContainer,
      @NonNull ConstraintLayout clLeftMarginContainer,
      @NonNull ConstraintLayout clRightMarginContainer, @NonNull CardView cvHomeItemContainer,
      @NonNull Group groupHomeItem, @NonNull ImageView ivHomeHealthbuyIcon,
      @NonNull ImageView ivHomeItemCrown, @NonNull ImageView rvHomeItemImage,
      @NonNull TextView tvHomeItemId, @NonNull TextView tvHomeItemNeededCoin,
      @NonNull TextView tvHomeItemRemain, @NonNull TextView tvHomeItemSubtitle,
      @NonNull TextView tvHomeItemTitle, @NonNull View vFirstMarginLeft,
      @NonNull View vLastMarginRight, @NonNull View vMarginLeft, @NonNull View vMarginRight) {
    this.rootView = rootView;
    this.clBottomHomeItem = clBottomHomeItem;
    this.clHomeItemContainer = clHomeItemContainer;
    this.clLeftMarginContainer = clLeftMarginContainer;
    this.clRightMarginContainer = clRightMarginContainer;
    this.cvHomeItemContainer = cvHomeItemContainer;
    this.groupHomeItem = groupHomeItem;
    this.ivHomeHealthbuyIcon = ivHomeHealthbuyIcon;
    this.ivHomeItemCrown = ivHomeItemCrown;
    this.rvHomeItemImage = rvHomeItemImage;
    this.tvHomeItemId = tvHomeItemId;
    this.tvHomeItemNeededCoin = tvHomeItemNeededCoin;
    this.tvHomeItemRemain = tvHomeItemRemain;
    this.tvHomeItemSubtitle = tvHomeItemSubtitle;
    this.tvHomeItemTitle = tvHomeItemTitle;
    this.vFirstMarginLeft = vFirstMarginLeft;
    this.vLastMarginRight = vLastMarginRight;
    this.vMarginLeft = vMarginLeft;
    this.vMarginRight = vMarginRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. With a null parent, LayoutInflater cannot build layout params for
   * the root, so the root's layout_ attributes are not applied until a container gives it new
   * ones.
   */
  @NonNull
  public static LayoutHomeHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so LayoutInflater returns this layout's root rather than the parent.
    // The parent still supplies the root's layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.layout_home_horizontal_item, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree, for example one that a list reuses. id is declared outside the
   * labeled block so the failure path after it can still name the lookup that broke out.
   */
  @NonNull
  public static LayoutHomeHorizontalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records its id before the lookup, so a break from any step leaves id pointing at
      // the view that was not found.
      id = R.id.cl_bottom_home_item;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing has the id. The result is cast to the declared type on assignment, so a view of
      // another class here raises ClassCastException instead of the exception below.
      ConstraintLayout clBottomHomeItem = ViewBindings.findChildViewById(rootView, id);
      if (clBottomHomeItem == null) {
        break missingId;
      }

      id = R.id.cl_home_item_container;
      ConstraintLayout clHomeItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHomeItemContainer == null) {
        break missingId;
      }

      id = R.id.cl_left_margin_container;
      ConstraintLayout clLeftMarginContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLeftMarginContainer == null) {
        break missingId;
      }

      id = R.id.cl_right_margin_container;
      ConstraintLayout clRightMarginContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRightMarginContainer == null) {
        break missingId;
      }

      id = R.id.cv_home_item_container;
      CardView cvHomeItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvHomeItemContainer == null) {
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

      id = R.id.iv_home_item_crown;
      ImageView ivHomeItemCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeItemCrown == null) {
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

      id = R.id.v_first_margin_left;
      View vFirstMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (vFirstMarginLeft == null) {
        break missingId;
      }

      id = R.id.v_last_margin_right;
      View vLastMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (vLastMarginRight == null) {
        break missingId;
      }

      id = R.id.v_margin_left;
      View vMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (vMarginLeft == null) {
        break missingId;
      }

      id = R.id.v_margin_right;
      View vMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (vMarginRight == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new LayoutHomeHorizontalItemBinding((ConstraintLayout) rootView, clBottomHomeItem,
          clHomeItemContainer, clLeftMarginContainer, clRightMarginContainer, cvHomeItemContainer,
          groupHomeItem, ivHomeHealthbuyIcon, ivHomeItemCrown, rvHomeItemImage, tvHomeItemId,
          tvHomeItemNeededCoin, tvHomeItemRemain, tvHomeItemSubtitle, tvHomeItemTitle,
          vFirstMarginLeft, vLastMarginRight, vMarginLeft, vMarginRight);
    }
    // id still holds the failing lookup, and getResourceName gives it in package:type/entry form.
    // For example, if tv_home_item_title were the first absent view, the message would end in
    // id/tv_home_item_title. Later lookups are skipped, so only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
