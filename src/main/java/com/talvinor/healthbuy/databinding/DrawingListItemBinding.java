/*
 * Gives typed access to one drawing list item under a ConstraintLayout root: an image, three price
 * text fields and an inner cl_drawing container. inflate creates the item view, optionally adds it
 * to a parent and hands it to bind; bind alone can also wrap a view inflated elsewhere. bind
 * resolves the five children in order and fails with a NullPointerException naming the first
 * absent id.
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

public final class DrawingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner container found by id below the root; it is a different view from rootView, which is
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clDrawing;

  @NonNull
  public final ImageView ivDrawingImage;

  @NonNull
  public final TextView tvPriceDesc;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvPriceProduct;

  private DrawingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDrawing, @NonNull ImageView ivDrawingImage,
      @NonNull TextView tvPriceDesc, @NonNull TextView tvPriceName,
      @NonNull TextView tvPriceProduct) {
    this.rootView = rootView;
    this.clDrawing = clDrawing;
    this.ivDrawingImage = ivDrawingImage;
    this.tvPriceDesc = tvPriceDesc;
    this.tvPriceName = tvPriceName;
    this.tvPriceProduct = tvPriceProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item root itself; the optional addView
    // below then attaches it, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.drawing_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawingListItemBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: any failed lookup breaks out to the code after it, where id still holds
    // the id that was not found.
    missingId: {
      id = R.id.cl_drawing;
      ConstraintLayout clDrawing = ViewBindings.findChildViewById(rootView, id);
      if (clDrawing == null) {
        break missingId;
      }

      id = R.id.iv_drawing_image;
      ImageView ivDrawingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawingImage == null) {
        break missingId;
      }

      id = R.id.tv_price_desc;
      TextView tvPriceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_name;
      TextView tvPriceName = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tv_price_product;
      TextView tvPriceProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceProduct == null) {
        break missingId;
      }

      return new DrawingListItemBinding((ConstraintLayout) rootView, clDrawing, ivDrawingImage,
          tvPriceDesc, tvPriceName, tvPriceProduct);
    }
    // For a missing tv_price_name, the message reads Missing required view with ID:
    // com.talvinor.healthbuy:id/tv_price_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
