/*
 * Maps the layout_analytics_leaderboard_row layout onto typed fields: a LinearLayout, five text
 * views and two plain Views, below a ConstraintLayout root. Inflation always goes through bind,
 * which finds all eight views by their camelCase ids. It throws with the first absent id's
 * resource name, or else passes every view to the private constructor. As a result, every field of
 * a constructed binding is set and non-null.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;

public final class LayoutAnalyticsLeaderboardRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final TextView tvContainAndUnit;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvLeaderboardItemTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as a plain View, so the lookup in bind accepts a view of any class under this id.
   */
  @NonNull
  public final View vEndRowMargin47;

  @NonNull
  public final View vLeaderboardItemTopLine;

  private LayoutAnalyticsLeaderboardRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llIndex, @NonNull TextView tvContainAndUnit, @NonNull TextView tvIndex,
      @NonNull TextView tvLeaderboardItemTitle, @NonNull TextView tvUnit, @NonNull TextView tvValue,
      @NonNull View vEndRowMargin47, @NonNull View vLeaderboardItemTopLine) {
    this.rootView = rootView;
    this.llIndex = llIndex;
    this.tvContainAndUnit = tvContainAndUnit;
    this.tvIndex = tvIndex;
    this.tvLeaderboardItemTitle = tvLeaderboardItemTitle;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
    this.vEndRowMargin47 = vEndRowMargin47;
    this.vLeaderboardItemTopLine = vLeaderboardItemTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnalyticsLeaderboardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnalyticsLeaderboardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout parameters but never attaches during inflation, leaving the
    // single attach to the addView below.
    View root = inflater.inflate(R.layout.layout_analytics_leaderboard_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnalyticsLeaderboardRowBinding bind(@NonNull View rootView) {
    int id;
    // Ids here are camelCase, unlike the other layouts, and are checked in alphabetical order; if
    // llIndex is present and tvContainAndUnit absent, the exception names tvContainAndUnit and the
    // six later ids go unchecked.
    missingId: {
      id = R.id.llIndex;
      // A null result here also covers a view with this id that sits outside the root's subtree,
      // since only descendants are searched.
      LinearLayout llIndex = ViewBindings.findChildViewById(rootView, id);
      if (llIndex == null) {
        break missingId;
      }

      id = R.id.tvContainAndUnit;
      TextView tvContainAndUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvContainAndUnit == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvLeaderboardItemTitle;
      TextView tvLeaderboardItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardItemTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vEndRowMargin47;
      View vEndRowMargin47 = ViewBindings.findChildViewById(rootView, id);
      if (vEndRowMargin47 == null) {
        break missingId;
      }

      id = R.id.vLeaderboardItemTopLine;
      View vLeaderboardItemTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vLeaderboardItemTopLine == null) {
        break missingId;
      }

      // All eight views were found; the cast of rootView fails with ClassCastException unless the
      // root is a ConstraintLayout.
      return new LayoutAnalyticsLeaderboardRowBinding((ConstraintLayout) rootView, llIndex,
          tvContainAndUnit, tvIndex, tvLeaderboardItemTitle, tvUnit, tvValue, vEndRowMargin47,
          vLeaderboardItemTopLine);
    }
    // getResourceName turns the stored id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
