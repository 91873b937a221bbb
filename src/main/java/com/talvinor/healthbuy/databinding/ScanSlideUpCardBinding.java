/*
 * Binds the scan_slide_up_card layout, holding its ConstraintLayout root and twenty required
 * descendant views: five ConstraintLayouts, three ConstraintLayout Group helpers, two ImageViews
 * and ten TextViews. inflate creates the tree from R.layout.scan_slide_up_card and hands the root
 * to bind. bind resolves every view by id in a fixed order and passes them to the private
 * constructor in that same order. One missing view is enough for bind to throw, so callers never
 * get a binding with null fields.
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

/**
 * A view binding class for the {@code scan_slide_up_card.xml} layout.
 */
public final class ScanSlideUpCardBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It differs from scanSlideUpView, which bind finds as a descendant
   * rather than taking from the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoneDataSave;

  @NonNull
  public final ConstraintLayout clNoneDataToUpload;

  @NonNull
  public final ConstraintLayout clNoneDataToUploadAndSave;

  @NonNull
  public final ConstraintLayout clNoneMessage;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references. Toggling one of
   * these three groups therefore shows or hides a whole set of views in the card at once.
   */
  @NonNull
  public final Group groupScanFirst;

  @NonNull
  public final Group groupScanNone;

  @NonNull
  public final Group groupScanNormal;

  @NonNull
  public final ImageView ivBarcodeStatus;

  @NonNull
  public final ImageView ivFirstBarcode;

  /**
   * Found by id under the root, so it is a separate object from getRoot() even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout scanSlideUpView;

  /**
   * The id tv_developer_id is also bound in ProfileWalletProductItemBinding. Each binding searches
   * only under its own root, so the shared id never mixes views between the two layouts.
   */
  @NonNull
  public final TextView tvDeveloperId;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvGoDetail;

  @NonNull
  public final TextView tvNoneData;

  @NonNull
  public final TextView tvNoneDataGoSave;

  @NonNull
  public final TextView tvNoneDataSave;

  @NonNull
  public final TextView tvNoneEan;

  @NonNull
  public final TextView tvNoneMessageProcessing;

  @NonNull
  public final TextView tvNoneTitle;

  @NonNull
  public final TextView tvProductName;

  private ScanSlideUpCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoneDataSave, @NonNull ConstraintLayout clNoneDataToUpload,
      @NonNull ConstraintLayout clNoneDataToUploadAndSave,
      @NonNull ConstraintLayout clNoneMessage, @NonNull Group groupScanFirst,
      @NonNull Group groupScanNone, @NonNull Group groupScanNormal,
      @NonNull ImageView ivBarcodeStatus, @NonNull ImageView ivFirstBarcode,
      @NonNull ConstraintLayout scanSlideUpView, @NonNull TextView tvDeveloperId,
      @NonNull TextView tvFirstTitle, @NonNull TextView tvGoDetail, @NonNull TextView tvNoneData,
      @NonNull TextView tvNoneDataGoSave, @NonNull TextView tvNoneDataSave,
      @NonNull TextView tvNoneEan, @NonNull TextView tvNoneMessageProcessing,
      @NonNull TextView tvNoneTitle, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.clNoneDataSave = clNoneDataSave;
    this.clNoneDataToUpload = clNoneDataToUpload;
    this.clNoneDataToUploadAndSave = clNoneDataToUploadAndSave;
    this.clNoneMessage = clNoneMessage;
    this.groupScanFirst = groupScanFirst;
    this.groupScanNone = groupScanNone;
    this.groupScanNormal = groupScanNormal;
    this.ivBarcodeStatus = ivBarcodeStatus;
    this.ivFirstBarcode = ivFirstBarcode;
    this.scanSlideUpView = scanSlideUpView;
    this.tvDeveloperId = tvDeveloperId;
    this.tvFirstTitle = tvFirstTitle;
    this.tvGoDetail = tvGoDetail;
    this.tvNoneData = tvNoneData;
    this.tvNoneDataGoSave = tvNoneDataGoSave;
    this.tvNoneDataSave = tvNoneDataSave;
    this.tvNoneEan = tvNoneEan;
    this.tvNoneMessageProcessing = tvNoneMessageProcessing;
    this.tvNoneTitle = tvNoneTitle;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanSlideUpCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanSlideUpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next lines so that bind always receives the card's own root. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_slide_up_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanSlideUpCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // The seventeen checks run in a fixed order, and the first failing one breaks out with id set
    // to that view. Views checked later are not looked up at all in that case.
    missingId: {
      id = R.id.clNoneDataSave;
      ConstraintLayout clNoneDataSave = ViewBindings.findChildViewById(rootView, id);
      if (clNoneDataSave == null) {
        break missingId;
      }

      id = R.id.clNoneDataToUpload;
      ConstraintLayout clNoneDataToUpload = ViewBindings.findChildViewById(rootView, id);
      if (clNoneDataToUpload == null) {
        break missingId;
      }

      id = R.id.clNoneDataToUploadAndSave;
      ConstraintLayout clNoneDataToUploadAndSave = ViewBindings.findChildViewById(rootView, id);
      if (clNoneDataToUploadAndSave == null) {
        break missingId;
      }

      id = R.id.cl_none_message;
      ConstraintLayout clNoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (clNoneMessage == null) {
        break missingId;
      }

      id = R.id.group_scan_first;
      // Group is a View subclass placed in the tree, so findChildViewById locates it like any
      // other child even though it draws nothing itself.
      Group groupScanFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupScanFirst == null) {
        break missingId;
      }

      id = R.id.group_scan_none;
      Group groupScanNone = ViewBindings.findChildViewById(rootView, id);
      if (groupScanNone == null) {
        break missingId;
      }

      id = R.id.group_scan_normal;
      Group groupScanNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupScanNormal == null) {
        break missingId;
      }

      id = R.id.iv_barcode_status;
      ImageView ivBarcodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcodeStatus == null) {
        break missingId;
      }

      id = R.id.iv_first_barcode;
      ImageView ivFirstBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstBarcode == null) {
        break missingId;
      }

      id = R.id.scan_slide_up_view;
      ConstraintLayout scanSlideUpView = ViewBindings.findChildViewById(rootView, id);
      if (scanSlideUpView == null) {
        break missingId;
      }

      id = R.id.tv_developer_id;
      TextView tvDeveloperId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperId == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_go_detail;
      TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tvNoneData;
      TextView tvNoneData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneData == null) {
        break missingId;
      }

      id = R.id.tvNoneDataGoSave;
      TextView tvNoneDataGoSave = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneDataGoSave == null) {
        break missingId;
      }

      id = R.id.tvNoneDataSave;
      TextView tvNoneDataSave = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneDataSave == null) {
        break missingId;
      }

      id = R.id.tv_none_ean;
      TextView tvNoneEan = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneEan == null) {
        break missingId;
      }

      id = R.id.tv_none_message_processing;
      TextView tvNoneMessageProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneMessageProcessing == null) {
        break missingId;
      }

      id = R.id.tv_none_title;
      TextView tvNoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order. Views of the same type, such
      // as the ten TextViews, would be silently swapped if two arguments traded places.
      return new ScanSlideUpCardBinding((ConstraintLayout) rootView, clNoneDataSave,
          clNoneDataToUpload, clNoneDataToUploadAndSave, clNoneMessage, groupScanFirst,
          groupScanNone, groupScanNormal, ivBarcodeStatus, ivFirstBarcode, scanSlideUpView,
          tvDeveloperId, tvFirstTitle, tvGoDetail, tvNoneData, tvNoneDataGoSave, tvNoneDataSave,
          tvNoneEan, tvNoneMessageProcessing, tvNoneTitle, tvProductName);
    }
    // Example: if tv_go_detail is absent, the twelve lookups before it succeed and id holds
    // R.id.tv_go_detail. The exception message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
