/*
 * Wraps the view tree of R.layout.my_avatar_fragment in an object with one typed, final field per
 * required child view, so callers reach those views without repeated id lookups. Both inflate
 * overloads turn the layout resource into views and pass the root to bind. bind looks up all nine
 * children beneath that root and builds the instance only when every one is found; otherwise it
 * throws, naming the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

public final class MyAvatarFragmentBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, which casts it to ConstraintLayout, so a layout
   * whose root is another view class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatarBack;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final LottieAnimationView lottieAvatar;

  @NonNull
  public final NestedScrollView nsAvatarSelection;

  @NonNull
  public final RecyclerView rvAvatarList;

  @NonNull
  public final TextView tvCurrentAvatarDesc;

  @NonNull
  public final TextView tvCurrentAvatarName;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been
   * checked for null; arguments are positional, so two same-typed views swapped here would still
   * compile.
   */
  private MyAvatarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatarBack, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ImageView ivBack, @NonNull ImageView ivFrame,
      @NonNull LottieAnimationView lottieAvatar, @NonNull NestedScrollView nsAvatarSelection,
      @NonNull RecyclerView rvAvatarList, @NonNull TextView tvCurrentAvatarDesc,
      @NonNull TextView tvCurrentAvatarName) {
    this.rootView = rootView;
    this.clAvatarBack = clAvatarBack;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.ivFrame = ivFrame;
    this.lottieAvatar = lottieAvatar;
    this.nsAvatarSelection = nsAvatarSelection;
    this.rvAvatarList = rvAvatarList;
    this.tvCurrentAvatarDesc = tvCurrentAvatarDesc;
    this.tvCurrentAvatarName = tvCurrentAvatarName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAvatarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAvatarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the result, which is what bind
    // needs, while parent still supplies its layout params; attaching is then done by addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.my_avatar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAvatarFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if lottie_avatar is absent, the first four lookups succeed and the message names
    // R.id.lottie_avatar in the form package:id/lottie_avatar.
    missingId: {
      id = R.id.cl_avatar_back;
      // The search covers the children beneath rootView, not rootView itself; a view with this id
      // but of another class throws ClassCastException at this assignment instead of being
      // reported as missing.
      ConstraintLayout clAvatarBack = ViewBindings.findChildViewById(rootView, id);
      if (clAvatarBack == null) {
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

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.lottie_avatar;
      LottieAnimationView lottieAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lottieAvatar == null) {
        break missingId;
      }

      id = R.id.ns_avatar_selection;
      NestedScrollView nsAvatarSelection = ViewBindings.findChildViewById(rootView, id);
      if (nsAvatarSelection == null) {
        break missingId;
      }

      id = R.id.rv_avatar_list;
      RecyclerView rvAvatarList = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatarList == null) {
        break missingId;
      }

      id = R.id.tv_current_avatar_desc;
      TextView tvCurrentAvatarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAvatarDesc == null) {
        break missingId;
      }

      id = R.id.tv_current_avatar_name;
      TextView tvCurrentAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAvatarName == null) {
        break missingId;
      }

      return new MyAvatarFragmentBinding((ConstraintLayout) rootView, clAvatarBack, hbStatusBar,
          ivBack, ivFrame, lottieAvatar, nsAvatarSelection, rvAvatarList, tvCurrentAvatarDesc,
          tvCurrentAvatarName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Absence surfaces as NullPointerException, so a caller that wants to recover must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
