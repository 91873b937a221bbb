/*
 * Gives login-screen code typed, non-null access to ten views of the fragment_login layout so they
 * need not be looked up again. Both inflate overloads build the view tree and pass its root to
 * bind. bind can also be called directly on a tree that already exists. bind looks each child up
 * by id in a fixed order and throws at the first one it cannot find. As a result, an instance only
 * ever exists with every public field set. The binding only holds references and changes no view
 * state.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOrLayout;

  @NonNull
  public final ConstraintLayout facebookLogin;

  @NonNull
  public final ConstraintLayout googleLogin;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivLaunchLogo;

  @NonNull
  public final ConstraintLayout tryoutButton;

  @NonNull
  public final TextView tvLogoSlogan;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvTryout;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been looked up and null-checked.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOrLayout, @NonNull ConstraintLayout facebookLogin,
      @NonNull ConstraintLayout googleLogin, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ImageView ivLaunchLogo, @NonNull ConstraintLayout tryoutButton,
      @NonNull TextView tvLogoSlogan, @NonNull TextView tvOr, @NonNull TextView tvTryout,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.clOrLayout = clOrLayout;
    this.facebookLogin = facebookLogin;
    this.googleLogin = googleLogin;
    this.hbStatusBar = hbStatusBar;
    this.ivLaunchLogo = ivLaunchLogo;
    this.tryoutButton = tryoutButton;
    this.tvLogoSlogan = tvLogoSlogan;
    this.tvOr = tvOr;
    this.tvTryout = tvTryout;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root element's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it holding the id
    // that failed. Example: if cl_or_layout and facebook_login are found but google_login is not,
    // the block exits with id equal to R.id.google_login, and the exception below names that view
    // rather than any later one.
    missingId: {
      id = R.id.cl_or_layout;
      ConstraintLayout clOrLayout = ViewBindings.findChildViewById(rootView, id);
      if (clOrLayout == null) {
        break missingId;
      }

      id = R.id.facebook_login;
      ConstraintLayout facebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (facebookLogin == null) {
        break missingId;
      }

      id = R.id.google_login;
      ConstraintLayout googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_launch_logo;
      ImageView ivLaunchLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLaunchLogo == null) {
        break missingId;
      }

      id = R.id.tryoutButton;
      ConstraintLayout tryoutButton = ViewBindings.findChildViewById(rootView, id);
      if (tryoutButton == null) {
        break missingId;
      }

      id = R.id.tv_logo_slogan;
      TextView tvLogoSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoSlogan == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_tryout;
      TextView tvTryout = ViewBindings.findChildViewById(rootView, id);
      if (tvTryout == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The cast requires rootView itself to
      // be a ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentLoginBinding((ConstraintLayout) rootView, clOrLayout, facebookLogin,
          googleLogin, hbStatusBar, ivLaunchLogo, tryoutButton, tvLogoSlogan, tvOr, tvTryout,
          tvVersionName);
    }
    // Converts the numeric id that failed into its resource name so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
