/*
 * Gives typed access to the views of the user-terms fragment layout, so callers read fields
 * instead of searching the tree. Both inflate overloads build the tree from
 * R.layout.fragment_user_terms and pass its root to bind. bind resolves sixteen children by ID in
 * a fixed order and builds the instance through the private constructor. Every field is final and
 * set once, so a binding always matches the single tree it was built from; a fresh inflation needs
 * a fresh binding.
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

public final class FragmentUserTermsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; bind casts the inflated root to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view bind found under the matching layout ID, and none can
   * be null once an instance exists, because bind throws before the constructor whenever a lookup
   * fails.
   */
  @NonNull
  public final ConstraintLayout agreedTermsButton;

  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final View bottomSectionLine;

  @NonNull
  public final ConstraintLayout clTopUserTerm;

  @NonNull
  public final ConstraintLayout clTopUserTermBack;

  @NonNull
  public final ConstraintLayout clTopUserTermParent;

  @NonNull
  public final ConstraintLayout clTopUserTermWithBack;

  @NonNull
  public final ConstraintLayout clUsertermWebviewContainer;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout tryoutButton;

  @NonNull
  public final TextView tvAgreedterm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryout;

  @NonNull
  public final TextView tvUserTermTitle;

  @NonNull
  public final WebView webviewUserterm;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed
   * its null check there.
   */
  private FragmentUserTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreedTermsButton, @NonNull ConstraintLayout bottomSection,
      @NonNull View bottomSectionLine, @NonNull ConstraintLayout clTopUserTerm,
      @NonNull ConstraintLayout clTopUserTermBack, @NonNull ConstraintLayout clTopUserTermParent,
      @NonNull ConstraintLayout clTopUserTermWithBack,
      @NonNull ConstraintLayout clUsertermWebviewContainer, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout tryoutButton,
      @NonNull TextView tvAgreedterm, @NonNull TextView tvTitle, @NonNull TextView tvTryout,
      @NonNull TextView tvUserTermTitle, @NonNull WebView webviewUserterm) {
    this.rootView = rootView;
    this.agreedTermsButton = agreedTermsButton;
    this.bottomSection = bottomSection;
    this.bottomSectionLine = bottomSectionLine;
    this.clTopUserTerm = clTopUserTerm;
    this.clTopUserTermBack = clTopUserTermBack;
    this.clTopUserTermParent = clTopUserTermParent;
    this.clTopUserTermWithBack = clTopUserTermWithBack;
    this.clUsertermWebviewContainer = clUsertermWebviewContainer;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.tryoutButton = tryoutButton;
    this.tvAgreedterm = tvAgreedterm;
    this.tvTitle = tvTitle;
    this.tvTryout = tvTryout;
    this.tvUserTermTitle = tvUserTermTitle;
    this.webviewUserterm = webviewUserterm;
  }

  /**
   * Returns the same object bind received, so a caller can hand it to the framework as the
   * fragment's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without layout params from a parent and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentUserTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentUserTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and the parent
    // only supplies layout params. Passing true would make inflate return the parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_user_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup the ID is stored in id, so after a break id names the view that was not
   * found. Lookups run in declaration order, so only the first absent view is reported even when
   * several are absent.
   */
  @NonNull
  public static FragmentUserTermsBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and lands on the throw below; a block that completes
    // normally always exits through its return, so the throw runs only after a failed lookup.
    missingId: {
      id = R.id.agreedTermsButton;
      // findChildViewById infers its result type from this variable, so a view of another class
      // under this ID fails with ClassCastException here rather than being reported as absent.
      ConstraintLayout agreedTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (agreedTermsButton == null) {
        break missingId;
      }

      id = R.id.bottom_section;
      ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = R.id.bottom_section_line;
      View bottomSectionLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSectionLine == null) {
        break missingId;
      }

      id = R.id.cl_top_user_term;
      ConstraintLayout clTopUserTerm = ViewBindings.findChildViewById(rootView, id);
      if (clTopUserTerm == null) {
        break missingId;
      }

      id = R.id.cl_top_user_term_back;
      ConstraintLayout clTopUserTermBack = ViewBindings.findChildViewById(rootView, id);
      if (clTopUserTermBack == null) {
        break missingId;
      }

      id = R.id.cl_top_user_term_parent;
      ConstraintLayout clTopUserTermParent = ViewBindings.findChildViewById(rootView, id);
      if (clTopUserTermParent == null) {
        break missingId;
      }

      id = R.id.cl_top_user_term_with_back;
      ConstraintLayout clTopUserTermWithBack = ViewBindings.findChildViewById(rootView, id);
      if (clTopUserTermWithBack == null) {
        break missingId;
      }

      id = R.id.cl_userterm_webview_container;
      ConstraintLayout clUsertermWebviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (clUsertermWebviewContainer == null) {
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

      id = R.id.tryoutButton;
      ConstraintLayout tryoutButton = ViewBindings.findChildViewById(rootView, id);
      if (tryoutButton == null) {
        break missingId;
      }

      id = R.id.tv_agreedterm;
      TextView tvAgreedterm = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreedterm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tryout;
      TextView tvTryout = ViewBindings.findChildViewById(rootView, id);
      if (tvTryout == null) {
        break missingId;
      }

      id = R.id.tv_user_term_title;
      TextView tvUserTermTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTermTitle == null) {
        break missingId;
      }

      id = R.id.webview_userterm;
      WebView webviewUserterm = ViewBindings.findChildViewById(rootView, id);
      if (webviewUserterm == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast, so a layout whose top element is not a
      // ConstraintLayout fails here, after every child lookup has succeeded.
      return new FragmentUserTermsBinding((ConstraintLayout) rootView, agreedTermsButton,
          bottomSection, bottomSectionLine, clTopUserTerm, clTopUserTermBack, clTopUserTermParent,
          clTopUserTermWithBack, clUsertermWebviewContainer, hbStatusBar, ivBack, tryoutButton,
          tvAgreedterm, tvTitle, tvTryout, tvUserTermTitle, webviewUserterm);
    }
    // Turns the numeric ID into a readable "package:id/name" string; if tv_title were absent, the
    // message would end in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
