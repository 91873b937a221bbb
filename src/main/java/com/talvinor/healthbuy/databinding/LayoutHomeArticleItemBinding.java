/*
 * Keeps typed references to the seven child views of a home article item layout, which include two
 * nested ConstraintLayouts, a RoundedImageView and three TextViews. Both inflate overloads create
 * the tree and pass its root to bind, and bind also works on a tree inflated elsewhere. bind finds
 * each child by id in a fixed order and returns a binding only if every one is found. Otherwise it
 * throws a NullPointerException naming the first missing id. The root is held separately and is
 * not one of the seven children.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutHomeArticleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the binding was inflated unattached, the caller must add this view
   * to a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTodaySmallCardRow;

  @NonNull
  public final ConstraintLayout clTodaySmallContainer;

  @NonNull
  public final ImageView ivPhysicalProductsHorizontalListTitle;

  /**
   * The type comes from the makeramen roundedimageview library, so the layout must declare that
   * class under this id.
   */
  @NonNull
  public final RoundedImageView ivSmallImage;

  @NonNull
  public final TextView tvGoAndSee;

  @NonNull
  public final TextView tvSmallImageId;

  @NonNull
  public final TextView tvSmallTitleRow;

  /**
   * The constructor is private, so every instance is made by bind after all seven lookups have
   * returned non-null views.
   */
  private LayoutHomeArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTodaySmallCardRow,
      @NonNull ConstraintLayout clTodaySmallContainer,
      @NonNull ImageView ivPhysicalProductsHorizontalListTitle,
      @NonNull RoundedImageView ivSmallImage, @NonNull TextView tvGoAndSee,
      @NonNull TextView tvSmallImageId, @NonNull TextView tvSmallTitleRow) {
    this.rootView = rootView;
    this.clTodaySmallCardRow = clTodaySmallCardRow;
    this.clTodaySmallContainer = clTodaySmallContainer;
    this.ivPhysicalProductsHorizontalListTitle = ivPhysicalProductsHorizontalListTitle;
    this.ivSmallImage = ivSmallImage;
    this.tvGoAndSee = tvGoAndSee;
    this.tvSmallImageId = tvSmallImageId;
    this.tvSmallTitleRow = tvSmallTitleRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root has no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create layout params for the root. The root is
    // attached by hand below because an attaching inflate would return the parent, not the root
    // that bind needs. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_article_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeArticleItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves in it the view that was not found. The
      // lookups search the views under rootView.
      id = R.id.clTodaySmallCardRow;
      ConstraintLayout clTodaySmallCardRow = ViewBindings.findChildViewById(rootView, id);
      if (clTodaySmallCardRow == null) {
        break missingId;
      }

      id = R.id.clTodaySmallContainer;
      ConstraintLayout clTodaySmallContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTodaySmallContainer == null) {
        break missingId;
      }

      id = R.id.ivPhysicalProductsHorizontalListTitle;
      ImageView ivPhysicalProductsHorizontalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysicalProductsHorizontalListTitle == null) {
        break missingId;
      }

      id = R.id.ivSmallImage;
      RoundedImageView ivSmallImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallImage == null) {
        break missingId;
      }

      id = R.id.tvGoAndSee;
      TextView tvGoAndSee = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAndSee == null) {
        break missingId;
      }

      id = R.id.tvSmallImageId;
      TextView tvSmallImageId = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallImageId == null) {
        break missingId;
      }

      id = R.id.tvSmallTitleRow;
      TextView tvSmallTitleRow = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTitleRow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type fails with
      // ClassCastException after all seven children have already been found.
      return new LayoutHomeArticleItemBinding((ConstraintLayout) rootView, clTodaySmallCardRow,
          clTodaySmallContainer, ivPhysicalProductsHorizontalListTitle, ivSmallImage, tvGoAndSee,
          tvSmallImageId, tvSmallTitleRow);
    }
    // For example, if the first four children are present but tvGoAndSee is absent, id is
    // R.id.tvGoAndSee and the message ends with that resource name. tvSmallImageId and
    // tvSmallTitleRow are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
