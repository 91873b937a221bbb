/*
 * Binds the scan_fragment layout, holding its ConstraintLayout root plus four children: two
 * ConstraintLayouts and two TextViews. inflate builds the tree from R.layout.scan_fragment and
 * passes the detached root to bind. bind resolves each child by id in a fixed order and constructs
 * the binding only when all four are found; otherwise it throws with the missing view's resource
 * name.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

/**
 * A view binding class for the {@code scan_fragment.xml} layout.
 */
public final class ScanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoPermissionSetting;

  @NonNull
  public final ConstraintLayout clNoneCameraPermissionScreen;

  @NonNull
  public final TextView tvNoneCameraPermissionMessage;

  @NonNull
  public final TextView tvNoneCameraPermissionTitle;

  private ScanFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoPermissionSetting,
      @NonNull ConstraintLayout clNoneCameraPermissionScreen,
      @NonNull TextView tvNoneCameraPermissionMessage,
      @NonNull TextView tvNoneCameraPermissionTitle) {
    this.rootView = rootView;
    this.clGoPermissionSetting = clGoPermissionSetting;
    this.clNoneCameraPermissionScreen = clNoneCameraPermissionScreen;
    this.tvNoneCameraPermissionMessage = tvNoneCameraPermissionMessage;
    this.tvNoneCameraPermissionTitle = tvNoneCameraPermissionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout's own root. The optional attach
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.scan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Lookups run in declaration order and stop at the first null, so only the earliest missing
    // view is reported, even when several are absent.
    missingId: {
      id = R.id.cl_go_permission_setting;
      ConstraintLayout clGoPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (clGoPermissionSetting == null) {
        break missingId;
      }

      id = R.id.cl_none_camera_permission_screen;
      ConstraintLayout clNoneCameraPermissionScreen = ViewBindings.findChildViewById(rootView, id);
      if (clNoneCameraPermissionScreen == null) {
        break missingId;
      }

      id = R.id.tv_none_camera_permission_message;
      TextView tvNoneCameraPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneCameraPermissionMessage == null) {
        break missingId;
      }

      id = R.id.tv_none_camera_permission_title;
      TextView tvNoneCameraPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneCameraPermissionTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type makes
      // bind throw ClassCastException after all four children were found.
      return new ScanFragmentBinding((ConstraintLayout) rootView, clGoPermissionSetting,
          clNoneCameraPermissionScreen, tvNoneCameraPermissionMessage, tvNoneCameraPermissionTitle);
    }
    // Reached only through a break. For example, a layout without tv_none_camera_permission_title
    // passes three lookups, and the message then ends with that id's name in "package:type/entry"
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
