/*
 * Holds typed references to the ten views of the health_data_connectivity_fragment layout, whose
 * root is a ConstraintLayout. The inflate overloads build the view tree and pass it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind checks each id in turn, stops at the
 * first one with no matching view and throws an exception carrying that id's resource name. A
 * layout that matches only in part therefore never yields an instance, and a returned instance has
 * every field set.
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
import com.talvinor.healthbuy.utils.HBStatusBarView;

public final class HealthDataConnectivityFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGoogleFitConnection;

  @NonNull
  public final ConstraintLayout clGoogleFitRow;

  @NonNull
  public final ConstraintLayout clHealthDataConnectivityBack;

  @NonNull
  public final ConstraintLayout clHealthDataConnectivityTop;

  /**
   * Declared as an ImageView despite its cv prefix, so the view with this id must be an ImageView
   * or a subclass for the assignment in bind to pass.
   */
  @NonNull
  public final ImageView cvGoogleFit;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvGoogleFitConnection;

  @NonNull
  public final TextView tvGoogleFitConnectionEmail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after all ten views have been
   * found.
   */
  private HealthDataConnectivityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGoogleFitConnection,
      @NonNull ConstraintLayout clGoogleFitRow,
      @NonNull ConstraintLayout clHealthDataConnectivityBack,
      @NonNull ConstraintLayout clHealthDataConnectivityTop, @NonNull ImageView cvGoogleFit,
      @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivBack,
      @NonNull TextView tvGoogleFitConnection, @NonNull TextView tvGoogleFitConnectionEmail,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGoogleFitConnection = clGoogleFitConnection;
    this.clGoogleFitRow = clGoogleFitRow;
    this.clHealthDataConnectivityBack = clHealthDataConnectivityBack;
    this.clHealthDataConnectivityTop = clHealthDataConnectivityTop;
    this.cvGoogleFit = cvGoogleFit;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.tvGoogleFitConnection = tvGoogleFitConnection;
    this.tvGoogleFitConnectionEmail = tvGoogleFitConnectionEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object passed to bind, which the fields' views all sit under.
    return rootView;
  }

  @NonNull
  public static HealthDataConnectivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no container layout params and is not attached, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthDataConnectivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params; when
    // attachToParent is true the explicit addView below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.health_data_connectivity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With the ten lookups in this order, a layout lacking both cv_google_fit and tv_title reports
   * only cv_google_fit, because the fifth lookup breaks out before the tenth runs.
   */
  @NonNull
  public static HealthDataConnectivityFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported after the block.
    int id;
    // A break from any lookup skips the return at the end of this block and falls through to the
    // error path after it.
    missingId: {
      id = R.id.cl_google_fit_connection;
      ConstraintLayout clGoogleFitConnection = ViewBindings.findChildViewById(rootView, id);
      if (clGoogleFitConnection == null) {
        break missingId;
      }

      id = R.id.cl_google_fit_row;
      ConstraintLayout clGoogleFitRow = ViewBindings.findChildViewById(rootView, id);
      if (clGoogleFitRow == null) {
        break missingId;
      }

      id = R.id.cl_health_data_connectivity_back;
      ConstraintLayout clHealthDataConnectivityBack = ViewBindings.findChildViewById(rootView, id);
      if (clHealthDataConnectivityBack == null) {
        break missingId;
      }

      id = R.id.cl_health_data_connectivity_top;
      ConstraintLayout clHealthDataConnectivityTop = ViewBindings.findChildViewById(rootView, id);
      if (clHealthDataConnectivityTop == null) {
        break missingId;
      }

      id = R.id.cv_google_fit;
      ImageView cvGoogleFit = ViewBindings.findChildViewById(rootView, id);
      if (cvGoogleFit == null) {
        break missingId;
      }

      // Lookups only search views under rootView, so a view with the same id elsewhere in the
      // window is not returned.
      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_google_fit_connection;
      TextView tvGoogleFitConnection = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleFitConnection == null) {
        break missingId;
      }

      id = R.id.tv_google_fit_connection_email;
      TextView tvGoogleFitConnectionEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleFitConnectionEmail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws a
      // ClassCastException here, after every lookup has passed.
      return new HealthDataConnectivityFragmentBinding((ConstraintLayout) rootView,
          clGoogleFitConnection, clGoogleFitRow, clHealthDataConnectivityBack,
          clHealthDataConnectivityTop, cvGoogleFit, hbStatusBar, ivBack, tvGoogleFitConnection,
          tvGoogleFitConnectionEmail, tvTitle);
    }
    // id still holds the failed lookup, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
