/*
 * Binds twelve child views of an inflated detail screen layout to typed, final fields, so callers
 * can set texts and handlers directly. These are two ConstraintLayout sections, a status bar view,
 * a back image and eight text views. The inflate overloads create
 * R.layout.fragment_health_data_connectivity_detail and pass its root to bind. bind looks the
 * views up by id and either returns a complete binding or throws NullPointerException naming the
 * first id it could not find. Each field is assigned once in the private constructor and never
 * changes afterward.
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

public final class FragmentHealthDataConnectivityDetailBinding implements ViewBinding {
  /**
   * The inflated root, held privately and returned by getRoot. bind casts it to ConstraintLayout,
   * so any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHealthDataConnectivityDetalTop;

  @NonNull
  public final ConstraintLayout clHealthDataConnectivityGoogleFitBack;

  /**
   * The generic lookup casts to HBStatusBarView at assignment. The view under hb_status_bar must
   * therefore be of that type or a subclass, or bind throws ClassCastException instead of
   * returning.
   */
  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  /**
   * The first point uses two separate text views, front and back. Each has its own id and its own
   * null check, so both must exist in the layout.
   */
  @NonNull
  public final TextView tvHealthDataDetailFirstPointBack;

  @NonNull
  public final TextView tvHealthDataDetailFirstPointFront;

  @NonNull
  public final TextView tvHealthDataDetailFirstTitle;

  @NonNull
  public final TextView tvHealthDataDetailFourthPoint;

  @NonNull
  public final TextView tvHealthDataDetailSecondPoint;

  @NonNull
  public final TextView tvHealthDataDetailSecondTitle;

  @NonNull
  public final TextView tvHealthDataDetailThirdPoint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private because instances come only from bind, which passes every argument non-null.
   */
  private FragmentHealthDataConnectivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHealthDataConnectivityDetalTop,
      @NonNull ConstraintLayout clHealthDataConnectivityGoogleFitBack,
      @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivBack,
      @NonNull TextView tvHealthDataDetailFirstPointBack,
      @NonNull TextView tvHealthDataDetailFirstPointFront,
      @NonNull TextView tvHealthDataDetailFirstTitle,
      @NonNull TextView tvHealthDataDetailFourthPoint,
      @NonNull TextView tvHealthDataDetailSecondPoint,
      @NonNull TextView tvHealthDataDetailSecondTitle,
      @NonNull TextView tvHealthDataDetailThirdPoint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clHealthDataConnectivityDetalTop = clHealthDataConnectivityDetalTop;
    this.clHealthDataConnectivityGoogleFitBack = clHealthDataConnectivityGoogleFitBack;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.tvHealthDataDetailFirstPointBack = tvHealthDataDetailFirstPointBack;
    this.tvHealthDataDetailFirstPointFront = tvHealthDataDetailFirstPointFront;
    this.tvHealthDataDetailFirstTitle = tvHealthDataDetailFirstTitle;
    this.tvHealthDataDetailFourthPoint = tvHealthDataDetailFourthPoint;
    this.tvHealthDataDetailSecondPoint = tvHealthDataDetailSecondPoint;
    this.tvHealthDataDetailSecondTitle = tvHealthDataDetailSecondTitle;
    this.tvHealthDataDetailThirdPoint = tvHealthDataDetailThirdPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received from the inflater.
    return rootView;
  }

  @NonNull
  public static FragmentHealthDataConnectivityDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthDataConnectivityDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root rather than the parent.
    // bind must receive that root, and the optional attach is done by hand afterward.
    View root = inflater.inflate(R.layout.fragment_health_data_connectivity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthDataConnectivityDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The lookups follow the ids' alphabetical order, not the screen's visual order. If
      // tv_health_data_detail_fourth_point and tv_health_data_detail_second_title are both
      // missing, the fourth point is reported, because it is checked first.
      id = R.id.cl_health_data_connectivity_detal_top;
      ConstraintLayout clHealthDataConnectivityDetalTop = ViewBindings.findChildViewById(rootView, id);
      if (clHealthDataConnectivityDetalTop == null) {
        break missingId;
      }

      id = R.id.cl_health_data_connectivity_google_fit_back;
      ConstraintLayout clHealthDataConnectivityGoogleFitBack = ViewBindings.findChildViewById(rootView, id);
      if (clHealthDataConnectivityGoogleFitBack == null) {
        break missingId;
      }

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

      id = R.id.tv_health_data_detail_first_point_back;
      TextView tvHealthDataDetailFirstPointBack = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDataDetailFirstPointBack == null) {
        break missingId;
      }

      id = R.id.tv_health_data_detail_first_point_front;
      TextView tvHealthDataDetailFirstPointFront = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDataDetailFirstPointFront == null) {
        break missingId;
      }

      // The view types here must match the layout. A view with this id that is not a TextView
      // would throw ClassCastException at the assignment instead of reaching the null check.
      id = R.id.tv_health_data_detail_first_title;
      TextView tvHealthDataDetailFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDataDetailFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_health_data_detail_fourth_point;
      TextView tvHealthDataDetailFourthPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDataDetailFourthPoint == null) {
        break missingId;
      }

      id = R.id.tv_health_data_detail_second_point;
      TextView tvHealthDataDetailSecondPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDataDetailSecondPoint == null) {
        break missingId;
      }

      id = R.id.tv_health_data_detail_second_title;
      TextView tvHealthDataDetailSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDataDetailSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_health_data_detail_third_point;
      TextView tvHealthDataDetailThirdPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDataDetailThirdPoint == null) {
        break missingId;
      }

      // tv_title is checked last, so it is reported only when all eleven earlier lookups
      // succeeded.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The constructor arguments follow the same
      // order as the lookups.
      return new FragmentHealthDataConnectivityDetailBinding((ConstraintLayout) rootView,
          clHealthDataConnectivityDetalTop, clHealthDataConnectivityGoogleFitBack, hbStatusBar,
          ivBack, tvHealthDataDetailFirstPointBack, tvHealthDataDetailFirstPointFront,
          tvHealthDataDetailFirstTitle, tvHealthDataDetailFourthPoint, tvHealthDataDetailSecondPoint,
          tvHealthDataDetailSecondTitle, tvHealthDataDetailThirdPoint, tvTitle);
    }
    // id still holds the lookup that failed, because the block exits at the first null. The
    // message therefore names exactly one missing view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
