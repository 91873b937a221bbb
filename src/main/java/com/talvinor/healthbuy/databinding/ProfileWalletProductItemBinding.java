/*
 * Binds the profile_wallet_product_item layout to typed view references. The inflate overloads
 * build the view tree and pass its root to bind, which looks up each required child by id and
 * hands them all to the private constructor. The resulting object holds the root and six child
 * views, all fixed at construction, so callers read and update the item only through these fields.
 * If any required child is absent, bind throws rather than returning a partial binding.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

/**
 * A view binding class for the {@code profile_wallet_product_item.xml} layout.
 */
public final class ProfileWalletProductItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(); bind stores the same object here and in
   * clWalletProductItemContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself to this type, so this field and getRoot()
   * return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clWalletProductItemContainer;

  @NonNull
  public final ConstraintLayout clWalletProductItemImageContainer;

  @NonNull
  public final ImageView ivWalletProductItemImage;

  @NonNull
  public final TextView tvDeveloperId;

  @NonNull
  public final TextView tvWalletProductItemBuyDay;

  @NonNull
  public final AppCompatTextView tvWalletProductItemName;

  @NonNull
  public final TextView tvWalletProductItemSerialNumber;

  private ProfileWalletProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWalletProductItemContainer,
      @NonNull ConstraintLayout clWalletProductItemImageContainer,
      @NonNull ImageView ivWalletProductItemImage, @NonNull TextView tvDeveloperId,
      @NonNull TextView tvWalletProductItemBuyDay, @NonNull AppCompatTextView tvWalletProductItemName,
      @NonNull TextView tvWalletProductItemSerialNumber) {
    this.rootView = rootView;
    this.clWalletProductItemContainer = clWalletProductItemContainer;
    this.clWalletProductItemImageContainer = clWalletProductItemImageContainer;
    this.ivWalletProductItemImage = ivWalletProductItemImage;
    this.tvDeveloperId = tvDeveloperId;
    this.tvWalletProductItemBuyDay = tvWalletProductItemBuyDay;
    this.tvWalletProductItemName = tvWalletProductItemName;
    this.tvWalletProductItemSerialNumber = tvWalletProductItemSerialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileWalletProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileWalletProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is always false here. That way
    // bind receives the layout's own root, not the parent. When attachToParent is true, parent
    // must be non-null, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.profile_wallet_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileWalletProductItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only below the root, never the root itself, so the
      // root's container is taken by a cast. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout clWalletProductItemContainer = (ConstraintLayout) rootView;

      id = R.id.cl_wallet_product_item_image_container;
      ConstraintLayout clWalletProductItemImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clWalletProductItemImageContainer == null) {
        // Leaving the labeled block skips the return and falls through to the throw, with id still
        // naming this view.
        break missingId;
      }

      id = R.id.iv_wallet_product_item_image;
      ImageView ivWalletProductItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletProductItemImage == null) {
        break missingId;
      }

      id = R.id.tv_developer_id;
      TextView tvDeveloperId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperId == null) {
        break missingId;
      }

      id = R.id.tv_wallet_product_item_buy_day;
      TextView tvWalletProductItemBuyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletProductItemBuyDay == null) {
        break missingId;
      }

      id = R.id.tv_wallet_product_item_name;
      AppCompatTextView tvWalletProductItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletProductItemName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_product_item_serial_number;
      TextView tvWalletProductItemSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletProductItemSerialNumber == null) {
        break missingId;
      }

      return new ProfileWalletProductItemBinding((ConstraintLayout) rootView,
          clWalletProductItemContainer, clWalletProductItemImageContainer, ivWalletProductItemImage,
          tvDeveloperId, tvWalletProductItemBuyDay, tvWalletProductItemName,
          tvWalletProductItemSerialNumber);
    }
    // Example: if tv_developer_id is missing, the two lookups before it succeed and id is
    // R.id.tv_developer_id. getResourceName then turns that id into a "package:id/tv_developer_id"
    // string, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
