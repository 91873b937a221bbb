/*
 * Binds the on_boarding_fragment layout and exposes its six named child views, among them a
 * WebView, as final fields beside a ConstraintLayout root. inflate builds the hierarchy and hands
 * it to bind. bind checks the six ids in order and either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

public final class OnBoardingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOnBoardingBack;

  @NonNull
  public final ConstraintLayout clWebViewOnBoardingTop;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webViewOnBoarding;

  /**
   * Reachable only from bind, so every field is set to a view that was actually found.
   */
  private OnBoardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOnBoardingBack,
      @NonNull ConstraintLayout clWebViewOnBoardingTop, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull WebView webViewOnBoarding) {
    this.rootView = rootView;
    this.clOnBoardingBack = clOnBoardingBack;
    this.clWebViewOnBoardingTop = clWebViewOnBoardingTop;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webViewOnBoarding = webViewOnBoarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.on_boarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id always holds the view being sought, so a break reports that one. For example, if iv_back
    // is missing, hb_status_bar and everything before it were found, and tv_title and
    // webViewOnBoarding are never searched.
    missingId: {
      id = R.id.clOnBoardingBack;
      ConstraintLayout clOnBoardingBack = ViewBindings.findChildViewById(rootView, id);
      if (clOnBoardingBack == null) {
        break missingId;
      }

      id = R.id.clWebViewOnBoardingTop;
      ConstraintLayout clWebViewOnBoardingTop = ViewBindings.findChildViewById(rootView, id);
      if (clWebViewOnBoardingTop == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webViewOnBoarding;
      // The view under this id must be a WebView or a subclass, or the assignment throws a
      // ClassCastException.
      WebView webViewOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (webViewOnBoarding == null) {
        break missingId;
      }

      // Reached only with all six views found. The root must itself be a ConstraintLayout for this
      // cast to succeed.
      return new OnBoardingFragmentBinding((ConstraintLayout) rootView, clOnBoardingBack,
          clWebViewOnBoardingTop, hbStatusBar, ivBack, tvTitle, webViewOnBoarding);
    }
    // The id is converted to its full resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
