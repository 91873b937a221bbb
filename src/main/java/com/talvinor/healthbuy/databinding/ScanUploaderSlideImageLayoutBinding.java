/*
 * Binds the scan_uploader_slide_image_layout layout, whose ConstraintLayout root holds one
 * required ImageView. inflate builds the tree and passes the detached root to bind. bind checks
 * for slider_image and returns a binding with the root and that image.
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

/**
 * A view binding class for the {@code scan_uploader_slide_image_layout.xml} layout.
 */
public final class ScanUploaderSlideImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sliderImage;

  private ScanUploaderSlideImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sliderImage) {
    this.rootView = rootView;
    this.sliderImage = sliderImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanUploaderSlideImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanUploaderSlideImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below attaches it only on request, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.scan_uploader_slide_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanUploaderSlideImageLayoutBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: a single null check either throws
    // with that id's resource name or goes on to construct the binding.
    int id = R.id.slider_image;
    ImageView sliderImage = ViewBindings.findChildViewById(rootView, id);
    if (sliderImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a ConstraintLayout, or bind throws
    // ClassCastException.
    return new ScanUploaderSlideImageLayoutBinding((ConstraintLayout) rootView, sliderImage);
  }
}
