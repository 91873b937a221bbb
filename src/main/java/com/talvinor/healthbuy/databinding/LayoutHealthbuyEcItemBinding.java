/*
 * Keeps typed references to the views of a shop item layout: a card holding a RoundedImageView, a
 * title section, and spacer views on both sides. Either inflate overload creates the tree and
 * passes its root to bind, which can also wrap a tree built elsewhere. bind first treats the root
 * as the item container and then finds nine children by id in a fixed order. It builds a binding
 * only when all nine exist; otherwise it throws on the first missing id. Two fields, rootView and
 * clHomeHealthbuyShoppingItemContainer, always refer to the same view.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutHealthbuyEcItemBinding implements ViewBinding {
  /**
   * This is the same object as clHomeHealthbuyShoppingItemContainer, because bind assigns both
   * from the one root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeHealthbuyShoppingItemContainer;

  @NonNull
  public final LinearLayoutCompat containerLeftSpace;

  @NonNull
  public final LinearLayoutCompat containerRightSpace;

  @NonNull
  public final CardView cvHomeHealthbuyShoppingItemCard;

  @NonNull
  public final TextView developerDebugId;

  /**
   * The type comes from the makeramen roundedimageview library, so the layout must declare that
   * same class for the lookup result to be typed correctly.
   */
  @NonNull
  public final RoundedImageView ivHealthbuyShoppingItem;

  @NonNull
  public final LinearLayout llHealthbuyShoppingBottomTitleSection;

  @NonNull
  public final TextView tvHealthbuyShoppingBottomTitle;

  @NonNull
  public final View vLeftSpace24;

  @NonNull
  public final View vRightSpace24;

  /**
   * The constructor is private, so every instance comes through bind with all eleven references
   * already checked for null.
   */
  private LayoutHealthbuyEcItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeHealthbuyShoppingItemContainer,
      @NonNull LinearLayoutCompat containerLeftSpace,
      @NonNull LinearLayoutCompat containerRightSpace,
      @NonNull CardView cvHomeHealthbuyShoppingItemCard, @NonNull TextView developerDebugId,
      @NonNull RoundedImageView ivHealthbuyShoppingItem,
      @NonNull LinearLayout llHealthbuyShoppingBottomTitleSection,
      @NonNull TextView tvHealthbuyShoppingBottomTitle, @NonNull View vLeftSpace24,
      @NonNull View vRightSpace24) {
    this.rootView = rootView;
    this.clHomeHealthbuyShoppingItemContainer = clHomeHealthbuyShoppingItemContainer;
    this.containerLeftSpace = containerLeftSpace;
    this.containerRightSpace = containerRightSpace;
    this.cvHomeHealthbuyShoppingItemCard = cvHomeHealthbuyShoppingItemCard;
    this.developerDebugId = developerDebugId;
    this.ivHealthbuyShoppingItem = ivHealthbuyShoppingItem;
    this.llHealthbuyShoppingBottomTitleSection = llHealthbuyShoppingBottomTitleSection;
    this.tvHealthbuyShoppingBottomTitle = tvHealthbuyShoppingBottomTitle;
    this.vLeftSpace24 = vLeftSpace24;
    this.vRightSpace24 = vRightSpace24;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthbuyEcItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthbuyEcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Attaching is done below,
    // because inflating with attach set to true would return the parent rather than this layout's
    // root, and bind must get the root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_healthbuy_ec_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthbuyEcItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException at
      // once, not the missing-view error.
      ConstraintLayout clHomeHealthbuyShoppingItemContainer = (ConstraintLayout) rootView;

      // From here on, id is set before each search so that a break reports the view that was
      // missing. The searches look only at views under the root.
      id = R.id.container_left_space;
      LinearLayoutCompat containerLeftSpace = ViewBindings.findChildViewById(rootView, id);
      if (containerLeftSpace == null) {
        break missingId;
      }

      id = R.id.container_right_space;
      LinearLayoutCompat containerRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (containerRightSpace == null) {
        break missingId;
      }

      id = R.id.cv_home_healthbuy_shopping_item_card;
      CardView cvHomeHealthbuyShoppingItemCard = ViewBindings.findChildViewById(rootView, id);
      if (cvHomeHealthbuyShoppingItemCard == null) {
        break missingId;
      }

      id = R.id.developer_debug_id;
      TextView developerDebugId = ViewBindings.findChildViewById(rootView, id);
      if (developerDebugId == null) {
        break missingId;
      }

      id = R.id.iv_healthbuy_shopping_item;
      RoundedImageView ivHealthbuyShoppingItem = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthbuyShoppingItem == null) {
        break missingId;
      }

      id = R.id.ll_healthbuy_shopping_bottom_title_section;
      LinearLayout llHealthbuyShoppingBottomTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (llHealthbuyShoppingBottomTitleSection == null) {
        break missingId;
      }

      id = R.id.tv_healthbuy_shopping_bottom_title;
      TextView tvHealthbuyShoppingBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthbuyShoppingBottomTitle == null) {
        break missingId;
      }

      id = R.id.v_left_space_24;
      View vLeftSpace24 = ViewBindings.findChildViewById(rootView, id);
      if (vLeftSpace24 == null) {
        break missingId;
      }

      id = R.id.v_right_space_24;
      View vRightSpace24 = ViewBindings.findChildViewById(rootView, id);
      if (vRightSpace24 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the container field, so changes
      // through either reference affect the same view.
      return new LayoutHealthbuyEcItemBinding((ConstraintLayout) rootView,
          clHomeHealthbuyShoppingItemContainer, containerLeftSpace, containerRightSpace,
          cvHomeHealthbuyShoppingItemCard, developerDebugId, ivHealthbuyShoppingItem,
          llHealthbuyShoppingBottomTitleSection, tvHealthbuyShoppingBottomTitle, vLeftSpace24,
          vRightSpace24);
    }
    // For example, if the first six children are found but tv_healthbuy_shopping_bottom_title is
    // absent, id is R.id.tv_healthbuy_shopping_bottom_title. The message names it, and
    // v_left_space_24 and v_right_space_24 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
