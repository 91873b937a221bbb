/*
 * Holds typed references to the views of the health_buy_event_web_view_fragment layout, whose root
 * is a LinearLayout. Either inflate method builds the view tree and hands it to bind, which finds
 * five children by id in a fixed order. If any is missing, bind throws with the resource name of
 * the first one absent; an instance is built only once all five are found, so every public field
 * is non-null.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

public final class HealthBuyEventWebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clEventWebviewBack;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vBottomAdSize;

  @NonNull
  public final WebView wvEvent;

  private HealthBuyEventWebViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clEventWebviewBack, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ImageView ivBack, @NonNull View vBottomAdSize, @NonNull WebView wvEvent) {
    this.rootView = rootView;
    this.clEventWebviewBack = clEventWebviewBack;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.vBottomAdSize = vBottomAdSize;
    this.wvEvent = wvEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthBuyEventWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthBuyEventWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params while attaching stays
    // with the explicit addView below, which fails with a NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.health_buy_event_web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthBuyEventWebViewFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported after the block.
    int id;
    // Each break below exits this block with id still holding the lookup that returned null, which
    // the code after the block reports.
    missingId: {
      id = R.id.cl_event_webview_back;
      FrameLayout clEventWebviewBack = ViewBindings.findChildViewById(rootView, id);
      if (clEventWebviewBack == null) {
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

      id = R.id.vBottomAdSize;
      View vBottomAdSize = ViewBindings.findChildViewById(rootView, id);
      if (vBottomAdSize == null) {
        break missingId;
      }

      id = R.id.wv_event;
      WebView wvEvent = ViewBindings.findChildViewById(rootView, id);
      if (wvEvent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new HealthBuyEventWebViewFragmentBinding((LinearLayout) rootView, clEventWebviewBack,
          hbStatusBar, ivBack, vBottomAdSize, wvEvent);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
