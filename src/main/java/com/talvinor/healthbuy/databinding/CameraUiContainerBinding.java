/*
 * Binds camera_ui_container: a ConstraintLayout root holding a capture button, a step message, a
 * tab indicator and a scroll view with a linear layout. inflate creates the layout detached,
 * attaches it only on request, and passes the root to bind. bind resolves five children by id in a
 * fixed order and takes cameraUiContainer from the root itself. If a lookup fails, it throws with
 * the name of the first absent id.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.google.android.material.tabs.TabLayout;

public final class CameraUiContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cameraCaptureButton;

  @NonNull
  public final TextView cameraCaptureStepMessage;

  /**
   * Same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final ConstraintLayout cameraUiContainer;

  @NonNull
  public final LinearLayout llGallery;

  @NonNull
  public final ScrollView svGallery;

  /**
   * Typed as TabLayout, so a view with this id but of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TabLayout vpCameraStepTabDots;

  private CameraUiContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cameraCaptureButton, @NonNull TextView cameraCaptureStepMessage,
      @NonNull ConstraintLayout cameraUiContainer, @NonNull LinearLayout llGallery,
      @NonNull ScrollView svGallery, @NonNull TabLayout vpCameraStepTabDots) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.cameraCaptureStepMessage = cameraCaptureStepMessage;
    this.cameraUiContainer = cameraUiContainer;
    this.llGallery = llGallery;
    this.svGallery = svGallery;
    this.vpCameraStepTabDots = vpCameraStepTabDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraUiContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind sees the layout root rather than the parent.
    View root = inflater.inflate(R.layout.camera_ui_container, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraUiContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set just before each lookup. For example, if camera_capture_step_message is absent,
    // the block is left with id holding it, so the message names it and ll_gallery onward are
    // never tried.
    missingId: {
      id = R.id.camera_capture_button;
      ImageButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.camera_capture_step_message;
      TextView cameraCaptureStepMessage = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureStepMessage == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is the container. Its place between
      // the lookups does not change which id is reported.
      ConstraintLayout cameraUiContainer = (ConstraintLayout) rootView;

      id = R.id.ll_gallery;
      LinearLayout llGallery = ViewBindings.findChildViewById(rootView, id);
      if (llGallery == null) {
        break missingId;
      }

      // sv_gallery and ll_gallery are each looked up from the root; bind does not check how they
      // are nested.
      id = R.id.sv_gallery;
      ScrollView svGallery = ViewBindings.findChildViewById(rootView, id);
      if (svGallery == null) {
        break missingId;
      }

      id = R.id.vp_camera_step_tab_dots;
      TabLayout vpCameraStepTabDots = ViewBindings.findChildViewById(rootView, id);
      if (vpCameraStepTabDots == null) {
        break missingId;
      }

      return new CameraUiContainerBinding((ConstraintLayout) rootView, cameraCaptureButton,
          cameraCaptureStepMessage, cameraUiContainer, llGallery, svGallery, vpCameraStepTabDots);
    }
    // Reached only after a break, so id is the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
