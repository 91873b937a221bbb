/*
 * Binds the privacy policy layout, exposing its top bar, status bar view, back image, title text
 * and web view as typed fields. Callers obtain an instance through inflate or bind. bind checks
 * all five children before construction, so none of the fields can be null. Views are resolved
 * once, and later access is a plain field read.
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

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  /**
   * Stays private and is returned by getRoot, so callers can reach the tree's root but cannot
   * replace it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopPrivacyPolicy;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webviewPrivacyPolicy;

  private FragmentPrivacyPolicyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopPrivacyPolicy, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle,
      @NonNull WebView webviewPrivacyPolicy) {
    this.rootView = rootView;
    this.clTopPrivacyPolicy = clTopPrivacyPolicy;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webviewPrivacyPolicy = webviewPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters suited to that container.
    // attachToRoot stays false so attachment is decided by attachToParent below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, and the first null one ends the block with id still naming
    // that view.
    missingId: {
      id = R.id.cl_top_privacy_policy;
      ConstraintLayout clTopPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clTopPrivacyPolicy == null) {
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

      id = R.id.webview_privacy_policy;
      WebView webviewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (webviewPrivacyPolicy == null) {
        break missingId;
      }

      // Only runs after all five lookups succeed. rootView must itself be a ConstraintLayout for
      // the cast to pass.
      return new FragmentPrivacyPolicyBinding((ConstraintLayout) rootView, clTopPrivacyPolicy,
          hbStatusBar, ivBack, tvTitle, webviewPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
