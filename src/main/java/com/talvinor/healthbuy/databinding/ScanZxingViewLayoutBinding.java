/*
 * Binds the scan_zxing_view_layout layout, holding its ConstraintLayout root, a
 * DecoratedBarcodeView, a ConstraintLayout container and an ImageView. inflate builds the tree and
 * passes the root to bind. bind resolves the three children in order and builds the binding only
 * when all are present; otherwise it throws with the first missing view's resource name.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * A view binding class for the {@code scan_zxing_view_layout.xml} layout.
 */
public final class ScanZxingViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * DecoratedBarcodeView comes from the journeyapps barcode scanner library. bind requires it, so
   * a layout without it fails before any caller receives the binding.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final ConstraintLayout clIvScannerLight;

  @NonNull
  public final ImageView ivScannerLight;

  private ScanZxingViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner,
      @NonNull ConstraintLayout clIvScannerLight, @NonNull ImageView ivScannerLight) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.clIvScannerLight = clIvScannerLight;
    this.ivScannerLight = ivScannerLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanZxingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanZxingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets bind receive the layout's own root. The separate addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scan_zxing_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanZxingViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // Checked first, so a missing scanner view is reported even if the light views are also
      // missing.
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.cl_iv_scanner_light;
      ConstraintLayout clIvScannerLight = ViewBindings.findChildViewById(rootView, id);
      if (clIvScannerLight == null) {
        break missingId;
      }

      id = R.id.iv_scanner_light;
      ImageView ivScannerLight = ViewBindings.findChildViewById(rootView, id);
      if (ivScannerLight == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ScanZxingViewLayoutBinding((ConstraintLayout) rootView, barcodeScanner,
          clIvScannerLight, ivScannerLight);
    }
    // Example: if only iv_scanner_light is absent, the first two lookups pass and the message
    // names iv_scanner_light's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
