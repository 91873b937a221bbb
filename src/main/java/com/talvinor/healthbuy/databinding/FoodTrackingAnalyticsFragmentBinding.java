/*
 * Holds a typed reference to each named view in the food tracking analytics layout, so screen code
 * can reach them without repeated id lookups. A caller gets an instance from inflate, which
 * inflates the layout resource and passes its root to bind, or by calling bind on a view that is
 * already inflated. bind looks up every child by id in a fixed order, wraps each of the seven
 * included meal rows in its own row binding, and then either builds the object from all the
 * results or throws, naming the first id it could not find. Every field is final, so a built
 * binding points at the same views for its whole lifetime.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvinor.healthbuy.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Implements ViewBinding through getRoot. The constructor is private and every field is final, so
 * an instance can only come from inflate or bind, and only after each lookup in bind has
 * succeeded.
 */
public final class FoodTrackingAnalyticsFragmentBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to ConstraintLayout. If a caller passes a root of another
   * type, the cast on return throws ClassCastException, but only after every child lookup has
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFoodAnalyticsBack;

  @NonNull
  public final ConstraintLayout clFoodAnalyticsTopContainer;

  @NonNull
  public final ConstraintLayout clLeaderboardEmptyView;

  @NonNull
  public final ConstraintLayout clLeaderboardUnLockAdmobButton;

  @NonNull
  public final ConstraintLayout clLeaderboardUnLockCoinButton;

  @NonNull
  public final ConstraintLayout clLeaderboardUnLockContainer;

  @NonNull
  public final ConstraintLayout clMealSectionUnLockAdmobButton;

  @NonNull
  public final ConstraintLayout clMealSectionUnLockCoinButton;

  @NonNull
  public final ConstraintLayout clMealSectionUnLockContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeaderboardEmpty;

  @NonNull
  public final ImageView ivLeaderboardUnLockCoinValue;

  @NonNull
  public final ImageView ivMealSectionUnLockCoinValue;

  /**
   * The three Lottie fields keep the LottieAnimationView type, so callers can drive animation
   * methods on them without casting.
   */
  @NonNull
  public final LottieAnimationView lottieAnalyticsAvatar;

  @NonNull
  public final LottieAnimationView lottieLeaderboardLock;

  @NonNull
  public final LottieAnimationView lottieMealSectionLock;

  /**
   * Typed as the charting library's PieChart, so chart data and styling calls can be made on it
   * directly.
   */
  @NonNull
  public final PieChart pcMeal;

  /**
   * Each row field is a nested FoodAnalyticsMealSectionRowBinding built from the included view,
   * not the raw view. Reach a row's own children through this object, and get the row view itself
   * through its root.
   */
  @NonNull
  public final FoodAnalyticsMealSectionRowBinding rowAfternoonTea;

  @NonNull
  public final FoodAnalyticsMealSectionRowBinding rowBreakFast;

  @NonNull
  public final FoodAnalyticsMealSectionRowBinding rowDinner;

  @NonNull
  public final FoodAnalyticsMealSectionRowBinding rowLunch;

  @NonNull
  public final FoodAnalyticsMealSectionRowBinding rowMorningSnack;

  @NonNull
  public final FoodAnalyticsMealSectionRowBinding rowNightSnack;

  @NonNull
  public final FoodAnalyticsMealSectionRowBinding rowOther;

  /**
   * Both RecyclerViews come back with no adapter or layout manager set here. Whatever code shows
   * their contents has to attach those itself.
   */
  @NonNull
  public final RecyclerView rvAnalyticsLeaderboardTab;

  @NonNull
  public final RecyclerView rvLeaderboard;

  @NonNull
  public final NestedScrollView svAnalytics;

  @NonNull
  public final TextView tvAvatarMessageEnd;

  @NonNull
  public final TextView tvAvatarMessageMiddle;

  @NonNull
  public final TextView tvAvatarMessageStart;

  @NonNull
  public final TextView tvFoodAnalyticsTopLayoutCurrentDate;

  @NonNull
  public final TextView tvFoodAnalyticsTopLayoutTitle;

  @NonNull
  public final TextView tvLeaderboardEmpty;

  @NonNull
  public final TextView tvLeaderboardUnLockCoinValue;

  @NonNull
  public final TextView tvLeaderboardUnLockMessage;

  @NonNull
  public final TextView tvMealSectionUnLockCoinValue;

  @NonNull
  public final TextView tvMealSectionUnLockMessage;

  @NonNull
  public final TextView tvOtherMealOnlyMessage;

  @NonNull
  public final TextView tvOtherWarningMessage;

  @NonNull
  public final TextView tvTotalCalUnit;

  @NonNull
  public final TextView tvTotalCalValue;

  /**
   * Kept as a plain View, so calls beyond the View API need a cast by the caller.
   */
  @NonNull
  public final View vRowOtherView;

  /**
   * Only stores the views it is given and checks nothing. Non-null arguments are guaranteed
   * because bind calls it only after every lookup has succeeded.
   */
  private FoodTrackingAnalyticsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFoodAnalyticsBack,
      @NonNull ConstraintLayout clFoodAnalyticsTopContainer,
      @NonNull ConstraintLayout clLeaderboardEmptyView,
      @NonNull ConstraintLayout clLeaderboardUnLockAdmobButton,
      @NonNull ConstraintLayout clLeaderboardUnLockCoinButton,
      @NonNull ConstraintLayout clLeaderboardUnLockContainer,
      @NonNull ConstraintLayout clMealSectionUnLockAdmobButton,
      @NonNull ConstraintLayout clMealSectionUnLockCoinButton,
      @NonNull ConstraintLayout clMealSectionUnLockContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivLeaderboardEmpty, @NonNull ImageView ivLeaderboardUnLockCoinValue,
      @NonNull ImageView ivMealSectionUnLockCoinValue,
      @NonNull LottieAnimationView lottieAnalyticsAvatar,
      @NonNull LottieAnimationView lottieLeaderboardLock,
      @NonNull LottieAnimationView lottieMealSectionLock, @NonNull PieChart pcMeal,
      @NonNull FoodAnalyticsMealSectionRowBinding rowAfternoonTea,
      @NonNull FoodAnalyticsMealSectionRowBinding rowBreakFast,
      @NonNull FoodAnalyticsMealSectionRowBinding rowDinner,
      @NonNull FoodAnalyticsMealSectionRowBinding rowLunch,
      @NonNull FoodAnalyticsMealSectionRowBinding rowMorningSnack,
      @NonNull FoodAnalyticsMealSectionRowBinding rowNightSnack,
      @NonNull FoodAnalyticsMealSectionRowBinding rowOther,
      @NonNull RecyclerView rvAnalyticsLeaderboardTab, @NonNull RecyclerView rvLeaderboard,
      @NonNull NestedScrollView svAnalytics, @NonNull TextView tvAvatarMessageEnd,
      @NonNull TextView tvAvatarMessageMiddle, @NonNull TextView tvAvatarMessageStart,
      @NonNull TextView tvFoodAnalyticsTopLayoutCurrentDate,
      @NonNull TextView tvFoodAnalyticsTopLayoutTitle, @NonNull TextView tvLeaderboardEmpty,
      @NonNull TextView tvLeaderboardUnLockCoinValue,
      @NonNull TextView tvLeaderboardUnLockMessage, @NonNull TextView tvMealSectionUnLockCoinValue,
      @NonNull TextView tvMealSectionUnLockMessage, @NonNull TextView tvOtherMealOnlyMessage,
      @NonNull TextView tvOtherWarningMessage, @NonNull TextView tvTotalCalUnit,
      @NonNull TextView tvTotalCalValue, @NonNull View vRowOtherView) {
    // Many parameters share a type, so swapping two ConstraintLayout or TextView arguments still
    // compiles but wires the wrong view to a field. When adding or removing a view, keep the
    // field, this parameter list, these assignments and the argument list in bind's return all in
    // the same order.
    this.rootView = rootView;
    this.clFoodAnalyticsBack = clFoodAnalyticsBack;
    this.clFoodAnalyticsTopContainer = clFoodAnalyticsTopContainer;
    this.clLeaderboardEmptyView = clLeaderboardEmptyView;
    this.clLeaderboardUnLockAdmobButton = clLeaderboardUnLockAdmobButton;
    this.clLeaderboardUnLockCoinButton = clLeaderboardUnLockCoinButton;
    this.clLeaderboardUnLockContainer = clLeaderboardUnLockContainer;
    this.clMealSectionUnLockAdmobButton = clMealSectionUnLockAdmobButton;
    this.clMealSectionUnLockCoinButton = clMealSectionUnLockCoinButton;
    this.clMealSectionUnLockContainer = clMealSectionUnLockContainer;
    this.ivBack = ivBack;
    this.ivLeaderboardEmpty = ivLeaderboardEmpty;
    this.ivLeaderboardUnLockCoinValue = ivLeaderboardUnLockCoinValue;
    this.ivMealSectionUnLockCoinValue = ivMealSectionUnLockCoinValue;
    this.lottieAnalyticsAvatar = lottieAnalyticsAvatar;
    this.lottieLeaderboardLock = lottieLeaderboardLock;
    this.lottieMealSectionLock = lottieMealSectionLock;
    this.pcMeal = pcMeal;
    this.rowAfternoonTea = rowAfternoonTea;
    this.rowBreakFast = rowBreakFast;
    this.rowDinner = rowDinner;
    this.rowLunch = rowLunch;
    this.rowMorningSnack = rowMorningSnack;
    this.rowNightSnack = rowNightSnack;
    this.rowOther = rowOther;
    this.rvAnalyticsLeaderboardTab = rvAnalyticsLeaderboardTab;
    this.rvLeaderboard = rvLeaderboard;
    this.svAnalytics = svAnalytics;
    this.tvAvatarMessageEnd = tvAvatarMessageEnd;
    this.tvAvatarMessageMiddle = tvAvatarMessageMiddle;
    this.tvAvatarMessageStart = tvAvatarMessageStart;
    this.tvFoodAnalyticsTopLayoutCurrentDate = tvFoodAnalyticsTopLayoutCurrentDate;
    this.tvFoodAnalyticsTopLayoutTitle = tvFoodAnalyticsTopLayoutTitle;
    this.tvLeaderboardEmpty = tvLeaderboardEmpty;
    this.tvLeaderboardUnLockCoinValue = tvLeaderboardUnLockCoinValue;
    this.tvLeaderboardUnLockMessage = tvLeaderboardUnLockMessage;
    this.tvMealSectionUnLockCoinValue = tvMealSectionUnLockCoinValue;
    this.tvMealSectionUnLockMessage = tvMealSectionUnLockMessage;
    this.tvOtherMealOnlyMessage = tvOtherMealOnlyMessage;
    this.tvOtherWarningMessage = tvOtherWarningMessage;
    this.tvTotalCalUnit = tvTotalCalUnit;
    this.tvTotalCalValue = tvTotalCalValue;
    this.vRowOtherView = vRowOtherView;
  }

  /**
   * Satisfies ViewBinding and returns the narrower ConstraintLayout type. It is the same object
   * bind received, so it is the top view of the inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The inflater then has no parent to build layout
   * parameters from, so the root's layout_ attributes take effect only once some container adds
   * the view.
   */
  @NonNull
  public static FoodTrackingAnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because addView is called on
   * it directly and would throw NullPointerException.
   */
  @NonNull
  public static FoodTrackingAnalyticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. inflate then
    // returns the layout's own root instead of the parent, and that root is what bind must
    // receive. Passing parent still lets the inflater build the right layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.food_tracking_analytics_fragment, parent, false);
    if (attachToParent) {
      // Attaches by hand after inflating, so the parent gets the same root view that bind is about
      // to wrap.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the ids below, whether it came from inflate or was
   * inflated elsewhere. The result is all or nothing: either every field is filled or the method
   * throws.
   */
  @NonNull
  public static FoodTrackingAnalyticsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for use in the error message.
    int id;
    // Every failed lookup breaks out of this block, which skips the return and falls through to
    // the throw. The lookups run top to bottom, so if both ivBack and pcMeal are missing, only
    // ivBack is reported, because it is checked first.
    missingId: {
      id = R.id.clFoodAnalyticsBack;
      // ViewBindings.findChildViewById searches the views under rootView for this id and returns
      // null when none is found. That null is the only signal the checks below act on.
      ConstraintLayout clFoodAnalyticsBack = ViewBindings.findChildViewById(rootView, id);
      if (clFoodAnalyticsBack == null) {
        break missingId;
      }

      id = R.id.clFoodAnalyticsTopContainer;
      ConstraintLayout clFoodAnalyticsTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFoodAnalyticsTopContainer == null) {
        break missingId;
      }

      id = R.id.clLeaderboardEmptyView;
      ConstraintLayout clLeaderboardEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (clLeaderboardEmptyView == null) {
        break missingId;
      }

      id = R.id.clLeaderboardUnLockAdmobButton;
      ConstraintLayout clLeaderboardUnLockAdmobButton = ViewBindings.findChildViewById(rootView, id);
      if (clLeaderboardUnLockAdmobButton == null) {
        break missingId;
      }

      id = R.id.clLeaderboardUnLockCoinButton;
      ConstraintLayout clLeaderboardUnLockCoinButton = ViewBindings.findChildViewById(rootView, id);
      if (clLeaderboardUnLockCoinButton == null) {
        break missingId;
      }

      id = R.id.clLeaderboardUnLockContainer;
      ConstraintLayout clLeaderboardUnLockContainer = ViewBindings.findChildViewById(rootView, id);
      if (clLeaderboardUnLockContainer == null) {
        break missingId;
      }

      id = R.id.clMealSectionUnLockAdmobButton;
      ConstraintLayout clMealSectionUnLockAdmobButton = ViewBindings.findChildViewById(rootView, id);
      if (clMealSectionUnLockAdmobButton == null) {
        break missingId;
      }

      id = R.id.clMealSectionUnLockCoinButton;
      ConstraintLayout clMealSectionUnLockCoinButton = ViewBindings.findChildViewById(rootView, id);
      if (clMealSectionUnLockCoinButton == null) {
        break missingId;
      }

      id = R.id.clMealSectionUnLockContainer;
      ConstraintLayout clMealSectionUnLockContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMealSectionUnLockContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLeaderboardEmpty;
      ImageView ivLeaderboardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderboardEmpty == null) {
        break missingId;
      }

      id = R.id.ivLeaderboardUnLockCoinValue;
      ImageView ivLeaderboardUnLockCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaderboardUnLockCoinValue == null) {
        break missingId;
      }

      id = R.id.ivMealSectionUnLockCoinValue;
      ImageView ivMealSectionUnLockCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (ivMealSectionUnLockCoinValue == null) {
        break missingId;
      }

      id = R.id.lottieAnalyticsAvatar;
      LottieAnimationView lottieAnalyticsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnalyticsAvatar == null) {
        break missingId;
      }

      id = R.id.lottieLeaderboardLock;
      LottieAnimationView lottieLeaderboardLock = ViewBindings.findChildViewById(rootView, id);
      if (lottieLeaderboardLock == null) {
        break missingId;
      }

      id = R.id.lottieMealSectionLock;
      LottieAnimationView lottieMealSectionLock = ViewBindings.findChildViewById(rootView, id);
      if (lottieMealSectionLock == null) {
        break missingId;
      }

      // The generic lookup infers PieChart from the variable's type. If the layout had a different
      // view class under this id, a ClassCastException would surface here instead of the
      // missing-id message.
      id = R.id.pcMeal;
      PieChart pcMeal = ViewBindings.findChildViewById(rootView, id);
      if (pcMeal == null) {
        break missingId;
      }

      // Included rows are found as plain Views first, so a missing include is reported through the
      // same missing-id path as every other view.
      id = R.id.rowAfternoonTea;
      View rowAfternoonTea = ViewBindings.findChildViewById(rootView, id);
      if (rowAfternoonTea == null) {
        break missingId;
      }
      // Binding the row checks the row's own children, so a failure inside a row's layout surfaces
      // from that row binding's bind, not from this method's message.
      FoodAnalyticsMealSectionRowBinding binding_rowAfternoonTea = FoodAnalyticsMealSectionRowBinding.bind(rowAfternoonTea);

      id = R.id.rowBreakFast;
      View rowBreakFast = ViewBindings.findChildViewById(rootView, id);
      if (rowBreakFast == null) {
        break missingId;
      }
      FoodAnalyticsMealSectionRowBinding binding_rowBreakFast = FoodAnalyticsMealSectionRowBinding.bind(rowBreakFast);

      id = R.id.rowDinner;
      View rowDinner = ViewBindings.findChildViewById(rootView, id);
      if (rowDinner == null) {
        break missingId;
      }
      FoodAnalyticsMealSectionRowBinding binding_rowDinner = FoodAnalyticsMealSectionRowBinding.bind(rowDinner);

      id = R.id.rowLunch;
      View rowLunch = ViewBindings.findChildViewById(rootView, id);
      if (rowLunch == null) {
        break missingId;
      }
      FoodAnalyticsMealSectionRowBinding binding_rowLunch = FoodAnalyticsMealSectionRowBinding.bind(rowLunch);

      id = R.id.rowMorningSnack;
      View rowMorningSnack = ViewBindings.findChildViewById(rootView, id);
      if (rowMorningSnack == null) {
        break missingId;
      }
      FoodAnalyticsMealSectionRowBinding binding_rowMorningSnack = FoodAnalyticsMealSectionRowBinding.bind(rowMorningSnack);

      id = R.id.rowNightSnack;
      View rowNightSnack = ViewBindings.findChildViewById(rootView, id);
      if (rowNightSnack == null) {
        break missingId;
      }
      FoodAnalyticsMealSectionRowBinding binding_rowNightSnack = FoodAnalyticsMealSectionRowBinding.bind(rowNightSnack);

      // rowOther is bound the same way as the six other meal rows. vRowOtherView, checked last, is
      // a separate view under its own id and not part of this row's binding.
      id = R.id.rowOther;
      View rowOther = ViewBindings.findChildViewById(rootView, id);
      if (rowOther == null) {
        break missingId;
      }
      FoodAnalyticsMealSectionRowBinding binding_rowOther = FoodAnalyticsMealSectionRowBinding.bind(rowOther);

      // From here on the remaining views are checked one after another. Each one that is missing
      // stops the walk at that point, so the order of these blocks decides which id an error
      // names.
      id = R.id.rvAnalyticsLeaderboardTab;
      RecyclerView rvAnalyticsLeaderboardTab = ViewBindings.findChildViewById(rootView, id);
      if (rvAnalyticsLeaderboardTab == null) {
        break missingId;
      }

      id = R.id.rvLeaderboard;
      RecyclerView rvLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboard == null) {
        break missingId;
      }

      // svAnalytics is found by id like any child. getRoot still returns the outer
      // ConstraintLayout, not this scroll view.
      id = R.id.svAnalytics;
      NestedScrollView svAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (svAnalytics == null) {
        break missingId;
      }

      id = R.id.tvAvatarMessageEnd;
      TextView tvAvatarMessageEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarMessageEnd == null) {
        break missingId;
      }

      id = R.id.tvAvatarMessageMiddle;
      TextView tvAvatarMessageMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarMessageMiddle == null) {
        break missingId;
      }

      id = R.id.tvAvatarMessageStart;
      TextView tvAvatarMessageStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarMessageStart == null) {
        break missingId;
      }

      id = R.id.tvFoodAnalyticsTopLayoutCurrentDate;
      TextView tvFoodAnalyticsTopLayoutCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodAnalyticsTopLayoutCurrentDate == null) {
        break missingId;
      }

      id = R.id.tvFoodAnalyticsTopLayoutTitle;
      TextView tvFoodAnalyticsTopLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodAnalyticsTopLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tvLeaderboardEmpty;
      TextView tvLeaderboardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardEmpty == null) {
        break missingId;
      }

      id = R.id.tvLeaderboardUnLockCoinValue;
      TextView tvLeaderboardUnLockCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardUnLockCoinValue == null) {
        break missingId;
      }

      id = R.id.tvLeaderboardUnLockMessage;
      TextView tvLeaderboardUnLockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderboardUnLockMessage == null) {
        break missingId;
      }

      id = R.id.tvMealSectionUnLockCoinValue;
      TextView tvMealSectionUnLockCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMealSectionUnLockCoinValue == null) {
        break missingId;
      }

      id = R.id.tvMealSectionUnLockMessage;
      TextView tvMealSectionUnLockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMealSectionUnLockMessage == null) {
        break missingId;
      }

      id = R.id.tvOtherMealOnlyMessage;
      TextView tvOtherMealOnlyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMealOnlyMessage == null) {
        break missingId;
      }

      id = R.id.tvOtherWarningMessage;
      TextView tvOtherWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherWarningMessage == null) {
        break missingId;
      }

      id = R.id.tvTotalCalUnit;
      TextView tvTotalCalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalUnit == null) {
        break missingId;
      }

      id = R.id.tvTotalCalValue;
      TextView tvTotalCalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalValue == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every one of the forty-two child views
      // was found.
      id = R.id.vRowOtherView;
      View vRowOtherView = ViewBindings.findChildViewById(rootView, id);
      if (vRowOtherView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. The cast of rootView
      // comes only here, after every child lookup has passed.
      return new FoodTrackingAnalyticsFragmentBinding((ConstraintLayout) rootView,
          clFoodAnalyticsBack, clFoodAnalyticsTopContainer, clLeaderboardEmptyView,
          clLeaderboardUnLockAdmobButton, clLeaderboardUnLockCoinButton, clLeaderboardUnLockContainer,
          clMealSectionUnLockAdmobButton, clMealSectionUnLockCoinButton, clMealSectionUnLockContainer,
          ivBack, ivLeaderboardEmpty, ivLeaderboardUnLockCoinValue, ivMealSectionUnLockCoinValue,
          lottieAnalyticsAvatar, lottieLeaderboardLock, lottieMealSectionLock, pcMeal,
          binding_rowAfternoonTea, binding_rowBreakFast, binding_rowDinner, binding_rowLunch,
          binding_rowMorningSnack, binding_rowNightSnack, binding_rowOther, rvAnalyticsLeaderboardTab,
          rvLeaderboard, svAnalytics, tvAvatarMessageEnd, tvAvatarMessageMiddle, tvAvatarMessageStart,
          tvFoodAnalyticsTopLayoutCurrentDate, tvFoodAnalyticsTopLayoutTitle, tvLeaderboardEmpty,
          tvLeaderboardUnLockCoinValue, tvLeaderboardUnLockMessage, tvMealSectionUnLockCoinValue,
          tvMealSectionUnLockMessage, tvOtherMealOnlyMessage, tvOtherWarningMessage, tvTotalCalUnit,
          tvTotalCalValue, vRowOtherView);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // int into its full resource name of the form package:type/entry, which identifies the missing
    // view far better than a raw number. It throws NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller ever gets a partly filled binding. The
    // message is the fixed prefix joined to the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
