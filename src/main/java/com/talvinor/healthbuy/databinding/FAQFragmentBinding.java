/*
 * Binds the views of the f_a_q_fragment layout, among them a WebView, a back image, a title and
 * the app's HBStatusBarView, to typed final fields. Both inflate overloads inflate the layout
 * unattached, optionally add the root to a parent, then call bind. bind finds the six required
 * children by id and builds the binding only when all are present; otherwise it throws with the
 * name of the first absent id.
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

public final class FAQFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFAQBack;

  @NonNull
  public final ConstraintLayout clWebViewFAQTop;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a reference is kept; nothing here sets WebView options or loads content, so that is left
   * to the caller.
   */
  @NonNull
  public final WebView webViewFAQ;

  private FAQFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFAQBack, @NonNull ConstraintLayout clWebViewFAQTop,
      @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
      @NonNull WebView webViewFAQ) {
    this.rootView = rootView;
    this.clFAQBack = clFAQBack;
    this.clWebViewFAQTop = clWebViewFAQTop;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webViewFAQ = webViewFAQ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FAQFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FAQFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the root is returned rather than the parent; a given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.f_a_q_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FAQFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clFAQBack;
      ConstraintLayout clFAQBack = ViewBindings.findChildViewById(rootView, id);
      if (clFAQBack == null) {
        break missingId;
      }

      id = R.id.clWebViewFAQTop;
      ConstraintLayout clWebViewFAQTop = ViewBindings.findChildViewById(rootView, id);
      if (clWebViewFAQTop == null) {
        break missingId;
      }

      id = R.id.hb_status_bar;
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      // This layout uses iv_back, while DeveloperFragmentBinding looks up ivBack; each binding
      // depends on the id as spelled in its own layout.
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

      id = R.id.webViewFAQ;
      WebView webViewFAQ = ViewBindings.findChildViewById(rootView, id);
      if (webViewFAQ == null) {
        break missingId;
      }

      // The root cast comes last, after the six lookups, so a root that is not a ConstraintLayout
      // passes every lookup and only then throws ClassCastException.
      return new FAQFragmentBinding((ConstraintLayout) rootView, clFAQBack, clWebViewFAQTop,
          hbStatusBar, ivBack, tvTitle, webViewFAQ);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
