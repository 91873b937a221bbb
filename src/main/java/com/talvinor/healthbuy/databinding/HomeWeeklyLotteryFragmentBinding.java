/*
 * Wraps the views of the home_weekly_lottery_fragment layout so callers reach each one through a
 * typed final field instead of repeated lookups. Both inflate overloads end in bind, which finds
 * sixteen child views by id. It throws an exception naming the first id it cannot find, or else
 * hands the root and all sixteen views to the private constructor. The root must itself be a
 * ConstraintLayout, because bind casts it and getRoot returns it with that type. A binding holds
 * only these references and never reassigns them after construction.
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

import com.airbnb.lottie.LottieAnimationView;
import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;
import com.talvinor.healthbuy.utils.NonScrollingWebView;

public final class HomeWeeklyLotteryFragmentBinding implements ViewBinding {
  /**
   * Kept private so callers reach the layout root only through getRoot, the accessor the
   * ViewBinding interface defines.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDrawingGo;

  @NonNull
  public final ConstraintLayout clLastWeekWinnerContainer;

  /**
   * Typed as TextView despite its prefix, so the view with this id in the layout must be a
   * TextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView clThisWeekPriceInfo;

  @NonNull
  public final ConstraintLayout clWeeklyLotteryBack;

  @NonNull
  public final TextView debugId;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDrawingLeftMan;

  @NonNull
  public final ImageView ivDrawingRightWoman;

  @NonNull
  public final ImageView ivDrawingTitle;

  @NonNull
  public final ImageView ivSpendCoin;

  @NonNull
  public final LinearLayout llDrawingList;

  @NonNull
  public final LottieAnimationView lottieDrawing;

  @NonNull
  public final TextView tvDrawingLeft;

  @NonNull
  public final TextView tvSpendCoin;

  @NonNull
  public final NonScrollingWebView webviewDrawingRule;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private HomeWeeklyLotteryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDrawingGo, @NonNull ConstraintLayout clLastWeekWinnerContainer,
      @NonNull TextView clThisWeekPriceInfo, @NonNull ConstraintLayout clWeeklyLotteryBack,
      @NonNull TextView debugId, @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivDrawingLeftMan, @NonNull ImageView ivDrawingRightWoman,
      @NonNull ImageView ivDrawingTitle, @NonNull ImageView ivSpendCoin,
      @NonNull LinearLayout llDrawingList, @NonNull LottieAnimationView lottieDrawing,
      @NonNull TextView tvDrawingLeft, @NonNull TextView tvSpendCoin,
      @NonNull NonScrollingWebView webviewDrawingRule) {
    this.rootView = rootView;
    this.clDrawingGo = clDrawingGo;
    this.clLastWeekWinnerContainer = clLastWeekWinnerContainer;
    this.clThisWeekPriceInfo = clThisWeekPriceInfo;
    this.clWeeklyLotteryBack = clWeeklyLotteryBack;
    this.debugId = debugId;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.ivDrawingLeftMan = ivDrawingLeftMan;
    this.ivDrawingRightWoman = ivDrawingRightWoman;
    this.ivDrawingTitle = ivDrawingTitle;
    this.ivSpendCoin = ivSpendCoin;
    this.llDrawingList = llDrawingList;
    this.lottieDrawing = lottieDrawing;
    this.tvDrawingLeft = tvDrawingLeft;
    this.tvSpendCoin = tvSpendCoin;
    this.webviewDrawingRule = webviewDrawingRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWeeklyLotteryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not built for any container and
    // the result stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWeeklyLotteryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are built for it, but always with attach set
    // to false, so attaching happens only through the explicit addView below and at most once.
    View root = inflater.inflate(R.layout.home_weekly_lottery_fragment, parent, false);
    if (attachToParent) {
      // An attachToParent of true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWeeklyLotteryFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that when a lookup breaks out of the block below it still
    // names the view that was missing.
    int id;
    // Lookups run in alphabetical order of id name and stop at the first null; for example, if
    // cl_drawing_go is present but cl_last_week_winner_container is not, the exception names the
    // latter and the remaining fourteen ids are never checked.
    missingId: {
      id = R.id.cl_drawing_go;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when none carries the id.
      ConstraintLayout clDrawingGo = ViewBindings.findChildViewById(rootView, id);
      if (clDrawingGo == null) {
        break missingId;
      }

      id = R.id.cl_last_week_winner_container;
      ConstraintLayout clLastWeekWinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLastWeekWinnerContainer == null) {
        break missingId;
      }

      id = R.id.cl_this_week_price_info;
      TextView clThisWeekPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (clThisWeekPriceInfo == null) {
        break missingId;
      }

      id = R.id.cl_weekly_lottery_back;
      ConstraintLayout clWeeklyLotteryBack = ViewBindings.findChildViewById(rootView, id);
      if (clWeeklyLotteryBack == null) {
        break missingId;
      }

      id = R.id.debug_id;
      TextView debugId = ViewBindings.findChildViewById(rootView, id);
      if (debugId == null) {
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

      id = R.id.iv_drawing_left_man;
      ImageView ivDrawingLeftMan = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawingLeftMan == null) {
        break missingId;
      }

      id = R.id.iv_drawing_right_woman;
      ImageView ivDrawingRightWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawingRightWoman == null) {
        break missingId;
      }

      id = R.id.iv_drawing_title;
      ImageView ivDrawingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawingTitle == null) {
        break missingId;
      }

      id = R.id.iv_spend_coin;
      ImageView ivSpendCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivSpendCoin == null) {
        break missingId;
      }

      id = R.id.ll_drawing_list;
      LinearLayout llDrawingList = ViewBindings.findChildViewById(rootView, id);
      if (llDrawingList == null) {
        break missingId;
      }

      id = R.id.lottie_drawing;
      LottieAnimationView lottieDrawing = ViewBindings.findChildViewById(rootView, id);
      if (lottieDrawing == null) {
        break missingId;
      }

      id = R.id.tv_drawing_left;
      TextView tvDrawingLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingLeft == null) {
        break missingId;
      }

      id = R.id.tv_spend_coin;
      TextView tvSpendCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendCoin == null) {
        break missingId;
      }

      id = R.id.webview_drawing_rule;
      NonScrollingWebView webviewDrawingRule = ViewBindings.findChildViewById(rootView, id);
      if (webviewDrawingRule == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the inflated root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new HomeWeeklyLotteryFragmentBinding((ConstraintLayout) rootView, clDrawingGo,
          clLastWeekWinnerContainer, clThisWeekPriceInfo, clWeeklyLotteryBack, debugId, hbStatusBar,
          ivBack, ivDrawingLeftMan, ivDrawingRightWoman, ivDrawingTitle, ivSpendCoin, llDrawingList,
          lottieDrawing, tvDrawingLeft, tvSpendCoin, webviewDrawingRule);
    }
    // Converts the numeric id into its resource name so the message identifies the missing view by
    // its layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
