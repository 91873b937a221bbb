/*
 * Wraps the leaderboard tab layout, whose root is a LinearLayout holding another LinearLayout, a
 * label and two margin views. inflate and bind both end in bind. bind checks the four children in
 * order and throws on the first absent one, naming its id. Otherwise it builds the object that
 * getRoot and the public fields expose.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class LayoutLeaderboardTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by searching below the root, so this is a separate inner LinearLayout and never the root
   * itself, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final TextView tvTab;

  /**
   * Both margin views are typed as plain View, so any view class at these ids is accepted.
   */
  @NonNull
  public final View vEndMargin32;

  @NonNull
  public final View vStartMargin32;

  private LayoutLeaderboardTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTab,
      @NonNull TextView tvTab, @NonNull View vEndMargin32, @NonNull View vStartMargin32) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.tvTab = tvTab;
    this.vEndMargin32 = vEndMargin32;
    this.vStartMargin32 = vStartMargin32;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeaderboardTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeaderboardTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Passing false keeps the returned view as this
    // layout's root, and attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_leaderboard_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeaderboardTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets a break report exactly the view that was absent. A view
      // of the wrong class throws ClassCastException at the assignment instead.
      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.tvTab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.vEndMargin32;
      View vEndMargin32 = ViewBindings.findChildViewById(rootView, id);
      if (vEndMargin32 == null) {
        break missingId;
      }

      id = R.id.vStartMargin32;
      View vStartMargin32 = ViewBindings.findChildViewById(rootView, id);
      if (vStartMargin32 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here.
      return new LayoutLeaderboardTabBinding((LinearLayout) rootView, llTab, tvTab, vEndMargin32,
          vStartMargin32);
    }
    // Only the first missing id is named. For example, an absent tvTab yields a message ending in
    // id/tvTab, and the margin lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
