/*
 * Caches the eighteen child views of the my_coupon_detail_fragment layout in final fields: eight
 * ConstraintLayout areas, three ImageViews and seven TextViews. Instances come from inflate, which
 * inflates that layout and forwards its root, or from bind on an existing tree. bind looks up the
 * children in field declaration order and returns only when all of them are present. A missing ID,
 * a child of the wrong class or a root that is not a ConstraintLayout all surface as exceptions
 * during binding, not later when a field is used.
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

/**
 * Typed access to one wallet coupon's page: its names and dates, the QR or barcode of its code,
 * copy and e-shop buttons, the copied hint, and the bottom bar that uses it.
 */
public final class MyCouponDetailFragmentBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind receives it as a plain View and casts it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clBarcode and clBarcodeCouponDetail are bound from two distinct IDs, cl_barcode and
   * cl_barcode_coupon_detail, and the layout must contain both.
   */
  @NonNull
  public final ConstraintLayout clBarcode;

  @NonNull
  public final ConstraintLayout clBarcodeCouponDetail;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCopied;

  @NonNull
  public final ConstraintLayout clEShopCopyAndGo;

  @NonNull
  public final ConstraintLayout clProfileCouponWalletBarcodeBack;

  @NonNull
  public final ConstraintLayout clQrcode;

  @NonNull
  public final ConstraintLayout clUseCoupon;

  @NonNull
  public final ImageView ivCopyToClipboard;

  /**
   * This ImageView and the TextView tvWalletCouponBarcode have similar names but are bound from
   * separate IDs, iv_wallet_coupon_barcode and tv_wallet_coupon_barcode.
   */
  @NonNull
  public final ImageView ivWalletCouponBarcode;

  @NonNull
  public final ImageView ivWalletCouponQrcode;

  @NonNull
  public final TextView tvSingleUse;

  @NonNull
  public final TextView tvUseCoupon;

  @NonNull
  public final TextView tvWalletCouponActiveTime;

  @NonNull
  public final TextView tvWalletCouponBarcode;

  @NonNull
  public final TextView tvWalletCouponBrandName;

  @NonNull
  public final TextView tvWalletCouponName;

  @NonNull
  public final TextView tvWalletCouponSkuCode;

  /**
   * Takes nineteen views, the root plus eighteen children, by position. Eight ConstraintLayout and
   * seven TextView parameters share types, so a swapped pair here or in bind would compile and
   * quietly wire the wrong views to the fields.
   */
  private MyCouponDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBarcode,
      @NonNull ConstraintLayout clBarcodeCouponDetail,
      @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clCopied,
      @NonNull ConstraintLayout clEShopCopyAndGo,
      @NonNull ConstraintLayout clProfileCouponWalletBarcodeBack,
      @NonNull ConstraintLayout clQrcode,
      @NonNull ConstraintLayout clUseCoupon,
      @NonNull ImageView ivCopyToClipboard,
      @NonNull ImageView ivWalletCouponBarcode,
      @NonNull ImageView ivWalletCouponQrcode,
      @NonNull TextView tvSingleUse,
      @NonNull TextView tvUseCoupon,
      @NonNull TextView tvWalletCouponActiveTime,
      @NonNull TextView tvWalletCouponBarcode,
      @NonNull TextView tvWalletCouponBrandName,
      @NonNull TextView tvWalletCouponName,
      @NonNull TextView tvWalletCouponSkuCode) {
    this.rootView = rootView;
    this.clBarcode = clBarcode;
    this.clBarcodeCouponDetail = clBarcodeCouponDetail;
    this.clBottom = clBottom;
    this.clCopied = clCopied;
    this.clEShopCopyAndGo = clEShopCopyAndGo;
    this.clProfileCouponWalletBarcodeBack = clProfileCouponWalletBarcodeBack;
    this.clQrcode = clQrcode;
    this.clUseCoupon = clUseCoupon;
    this.ivCopyToClipboard = ivCopyToClipboard;
    this.ivWalletCouponBarcode = ivWalletCouponBarcode;
    this.ivWalletCouponQrcode = ivWalletCouponQrcode;
    this.tvSingleUse = tvSingleUse;
    this.tvUseCoupon = tvUseCoupon;
    this.tvWalletCouponActiveTime = tvWalletCouponActiveTime;
    this.tvWalletCouponBarcode = tvWalletCouponBarcode;
    this.tvWalletCouponBrandName = tvWalletCouponBrandName;
    this.tvWalletCouponName = tvWalletCouponName;
    this.tvWalletCouponSkuCode = tvWalletCouponSkuCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCouponDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCouponDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params while still returning this
    // layout's root. The manual addView below then requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.my_coupon_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the eighteen IDs in order and stops at the first one not found below rootView. The
   * constructor is reached only after all of them are found.
   */
  @NonNull
  public static MyCouponDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so the code after this labeled block
    // always knows which view failed.
    missingId: {
      id = R.id.cl_barcode;
      ConstraintLayout clBarcode = ViewBindings.findChildViewById(rootView, id);
      if (clBarcode == null) {
        break missingId;
      }

      id = R.id.cl_barcode_coupon_detail;
      ConstraintLayout clBarcodeCouponDetail = ViewBindings.findChildViewById(rootView, id);
      if (clBarcodeCouponDetail == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      // Example: if cl_copied is the only missing ID, clBarcode, clBarcodeCouponDetail and
      // clBottom are found and the break leaves id at R.id.cl_copied. The fourteen later lookups
      // are skipped, and the message ends in id/cl_copied.
      id = R.id.cl_copied;
      ConstraintLayout clCopied = ViewBindings.findChildViewById(rootView, id);
      if (clCopied == null) {
        break missingId;
      }

      id = R.id.cl_e_shop_copy_and_go;
      ConstraintLayout clEShopCopyAndGo = ViewBindings.findChildViewById(rootView, id);
      if (clEShopCopyAndGo == null) {
        break missingId;
      }

      id = R.id.cl_profile_coupon_wallet_barcode_back;
      ConstraintLayout clProfileCouponWalletBarcodeBack = ViewBindings.findChildViewById(rootView, id);
      if (clProfileCouponWalletBarcodeBack == null) {
        break missingId;
      }

      id = R.id.cl_qrcode;
      ConstraintLayout clQrcode = ViewBindings.findChildViewById(rootView, id);
      if (clQrcode == null) {
        break missingId;
      }

      id = R.id.cl_use_coupon;
      ConstraintLayout clUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (clUseCoupon == null) {
        break missingId;
      }

      id = R.id.iv_copy_to_clipboard;
      ImageView ivCopyToClipboard = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyToClipboard == null) {
        break missingId;
      }

      id = R.id.iv_wallet_coupon_barcode;
      ImageView ivWalletCouponBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletCouponBarcode == null) {
        break missingId;
      }

      id = R.id.iv_wallet_coupon_qrcode;
      ImageView ivWalletCouponQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletCouponQrcode == null) {
        break missingId;
      }

      id = R.id.tv_single_use;
      TextView tvSingleUse = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleUse == null) {
        break missingId;
      }

      id = R.id.tv_use_coupon;
      TextView tvUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCoupon == null) {
        break missingId;
      }

      id = R.id.tv_wallet_coupon_active_time;
      TextView tvWalletCouponActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCouponActiveTime == null) {
        break missingId;
      }

      id = R.id.tv_wallet_coupon_barcode;
      TextView tvWalletCouponBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCouponBarcode == null) {
        break missingId;
      }

      id = R.id.tv_wallet_coupon_brand_name;
      TextView tvWalletCouponBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCouponBrandName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_coupon_name;
      TextView tvWalletCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCouponName == null) {
        break missingId;
      }

      id = R.id.tv_wallet_coupon_sku_code;
      TextView tvWalletCouponSkuCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletCouponSkuCode == null) {
        break missingId;
      }

      // Reached with all eighteen children found; the cast of rootView to ConstraintLayout is the
      // last check and throws ClassCastException for another root type.
      return new MyCouponDetailFragmentBinding((ConstraintLayout) rootView, clBarcode,
          clBarcodeCouponDetail, clBottom, clCopied, clEShopCopyAndGo, clProfileCouponWalletBarcodeBack,
          clQrcode, clUseCoupon, ivCopyToClipboard, ivWalletCouponBarcode, ivWalletCouponQrcode,
          tvSingleUse, tvUseCoupon, tvWalletCouponActiveTime, tvWalletCouponBarcode,
          tvWalletCouponBrandName, tvWalletCouponName, tvWalletCouponSkuCode);
    }
    // getResourceName gives the failing ID as a package:type/entry string; an ID that is not a
    // known resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
