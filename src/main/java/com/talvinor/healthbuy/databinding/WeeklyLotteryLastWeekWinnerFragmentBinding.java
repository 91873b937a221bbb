/*
 * Holds typed references to the views of the last-week winner layout, so callers reach them
 * without repeated lookups. Either inflate method builds
 * R.layout.weekly_lottery_last_week_winner_fragment and passes the root to bind. bind finds seven
 * child views by id and hands them, with the root, to the private constructor. bind can also be
 * called directly on a root that was inflated elsewhere. Every field is final and set once in the
 * constructor.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

public final class WeeklyLotteryLastWeekWinnerFragmentBinding implements ViewBinding {
  /**
   * This is the same view given to bind, cast to ConstraintLayout, and callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLastWeekBack;

  @NonNull
  public final ConstraintLayout clLastweekWinnerNameSection;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llPrize;

  @NonNull
  public final TextView tvLastweekNameSectionTitle;

  @NonNull
  public final TextView tvLastweekTitle;

  private WeeklyLotteryLastWeekWinnerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLastWeekBack,
      @NonNull ConstraintLayout clLastweekWinnerNameSection, @NonNull HBStatusBarView hbStatusBar,
      @NonNull ImageView ivBack, @NonNull LinearLayout llPrize,
      @NonNull TextView tvLastweekNameSectionTitle, @NonNull TextView tvLastweekTitle) {
    this.rootView = rootView;
    this.clLastWeekBack = clLastWeekBack;
    this.clLastweekWinnerNameSection = clLastweekWinnerNameSection;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.llPrize = llPrize;
    this.tvLastweekNameSectionTitle = tvLastweekNameSectionTitle;
    this.tvLastweekTitle = tvLastweekTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyLotteryLastWeekWinnerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyLotteryLastWeekWinnerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build the
    // root's layout params from it, and attachment happens below. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.weekly_lottery_last_week_winner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyLotteryLastWeekWinnerFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds the missing view's id.
    int id;
    // Lookups run in field order, so if both iv_back and ll_prize are absent, the exception names
    // only iv_back.
    missingId: {
      id = R.id.cl_last_week_back;
      ConstraintLayout clLastWeekBack = ViewBindings.findChildViewById(rootView, id);
      if (clLastWeekBack == null) {
        break missingId;
      }

      id = R.id.cl_lastweek_winner_name_section;
      ConstraintLayout clLastweekWinnerNameSection = ViewBindings.findChildViewById(rootView, id);
      if (clLastweekWinnerNameSection == null) {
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

      id = R.id.ll_prize;
      LinearLayout llPrize = ViewBindings.findChildViewById(rootView, id);
      if (llPrize == null) {
        break missingId;
      }

      id = R.id.tv_lastweek_name_section_title;
      TextView tvLastweekNameSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastweekNameSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_lastweek_title;
      TextView tvLastweekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastweekTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException, even after all seven lookups succeed.
      return new WeeklyLotteryLastWeekWinnerFragmentBinding((ConstraintLayout) rootView,
          clLastWeekBack, clLastweekWinnerNameSection, hbStatusBar, ivBack, llPrize,
          tvLastweekNameSectionTitle, tvLastweekTitle);
    }
    // Turns the numeric id into its resource name, so the message names the absent view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
