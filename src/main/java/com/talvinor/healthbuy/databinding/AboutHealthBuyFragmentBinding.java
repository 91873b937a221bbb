/*
 * Holds direct references to the two children of the about_health_buy_fragment layout, so callers
 * avoid repeated lookups. Callers either call inflate, which inflates the layout and hands its
 * root to bind, or call bind on a tree that is already inflated. Both paths fail at once with a
 * NullPointerException naming the first child ID that is not found.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

/**
 * Typed access to the About HealthBuy page: the back area and the web view.
 */
public final class AboutHealthBuyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAboutHealthbuyBack;

  @NonNull
  public final WebView webviewHealthbuyAbout;

  private AboutHealthBuyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAboutHealthbuyBack, @NonNull WebView webviewHealthbuyAbout) {
    this.rootView = rootView;
    this.clAboutHealthbuyBack = clAboutHealthbuyBack;
    this.webviewHealthbuyAbout = webviewHealthbuyAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutHealthBuyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutHealthBuyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it.
    // The inflater therefore returns the root itself rather than the parent. Attaching happens
    // just below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.about_health_buy_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutHealthBuyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource ID in id before searching, so a break leaves id naming the
    // first missing child. For example, if the WebView is absent, the back area is found, id stays
    // at R.id.webview_healthbuy_about and the message ends in id/webview_healthbuy_about.
    missingId: {
      id = R.id.cl_about_healthbuy_back;
      ConstraintLayout clAboutHealthbuyBack = ViewBindings.findChildViewById(rootView, id);
      if (clAboutHealthbuyBack == null) {
        break missingId;
      }

      id = R.id.webview_healthbuy_about;
      WebView webviewHealthbuyAbout = ViewBindings.findChildViewById(rootView, id);
      if (webviewHealthbuyAbout == null) {
        break missingId;
      }

      return new AboutHealthBuyFragmentBinding((ConstraintLayout) rootView, clAboutHealthbuyBack,
          webviewHealthbuyAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
