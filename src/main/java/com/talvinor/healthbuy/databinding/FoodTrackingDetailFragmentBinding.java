/*
 * Holds direct references to the views of the food tracking detail screen, so callers reach them
 * without repeated id lookups. inflate builds the view tree from
 * R.layout.food_tracking_detail_fragment, can add it to a parent, and hands the root to bind. bind
 * walks a fixed list of ids inside that root and throws at the first one it cannot find; otherwise
 * it passes every found view to the private constructor. Each included nutrition row is wrapped in
 * its own FoodTrackingDetailNutritionRowBinding, so those fields expose nested bindings rather
 * than plain views. Once built, an instance only hands out these references and keeps no other
 * state.
 */
package com.talvinor.healthbuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;
import com.talvinor.healthbuy.utils.calendar.customviews.DateRangeCalendarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Besides getRoot, callers use the public final fields and the static inflate and bind factories.
 * The constructor is private and inflate ends in bind, so bind is the single path that creates
 * instances, and no field changes after that.
 */
public final class FoodTrackingDetailFragmentBinding implements ViewBinding {
  /**
   * The root ConstraintLayout given to bind, kept private and exposed through getRoot as the
   * ViewBinding interface requires. It is the same object as the View that bind received, only
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills each field from the id that matches its name, whether that id is written in camel
   * case as here or in snake case, as cl_calendar_icon_click_area is for the next field. Adding or
   * removing a view means changing the field, the constructor parameter, the lookup in bind and
   * the argument in bind's return together.
   */
  @NonNull
  public final ConstraintLayout clBurnedFitnessContainer;

  @NonNull
  public final ConstraintLayout clCalendarIconClickArea;

  @NonNull
  public final ConstraintLayout clFoodTrackingAnalytics;

  @NonNull
  public final ConstraintLayout clFoodTrackingBack;

  @NonNull
  public final ConstraintLayout clFoodTrackingEatInfoDetail;

  @NonNull
  public final ConstraintLayout clFoodTrackingTopContainer;

  @NonNull
  public final ConstraintLayout clGoToday;

  @NonNull
  public final ConstraintLayout clOtherEatenTitle;

  @NonNull
  public final ConstraintLayout clThreeLightCountContainer;

  @NonNull
  public final CardView cvEmptyListCard;

  /**
   * The declared type is the project's DateRangeCalendarView. bind's lookup assigns whatever view
   * has this id to that type, so the layout must put that class or a subclass at this id, or
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final DateRangeCalendarView cvFoodTrackingSelectDate;

  @NonNull
  public final FloatingActionButton fabAddMyFood;

  /**
   * A ConstraintLayout Group is a View subclass, so it is found and stored like the other views.
   * Its visibility setting applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupEaten;

  /**
   * Another project view class. bind checks only that a view of this type exists at the id; it
   * does no setup on it.
   */
  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBurnCardLink;

  @NonNull
  public final ImageView ivBurnIcon;

  @NonNull
  public final ImageView ivFoodTrackingGreenLightCount;

  @NonNull
  public final ImageView ivFoodTrackingGreyLightCount;

  @NonNull
  public final ImageView ivFoodTrackingInfo;

  @NonNull
  public final ImageView ivFoodTrackingRedLightCount;

  @NonNull
  public final ImageView ivFoodTrackingYellowLightCount;

  @NonNull
  public final ImageView ivGoMyFood;

  @NonNull
  public final ImageView ivGoScan;

  @NonNull
  public final ImageView ivGoSearch;

  @NonNull
  public final ImageView ivOtherEatenTitle;

  /**
   * Unlike the other fields, the nutrition rows hold nested bindings. bind finds each row's root
   * view by id and passes it to FoodTrackingDetailNutritionRowBinding.bind, so a row's inner views
   * are reached through these objects, not through this class.
   */
  @NonNull
  public final FoodTrackingDetailNutritionRowBinding nutritionRowCalories;

  @NonNull
  public final FoodTrackingDetailNutritionRowBinding nutritionRowCarbohydrate;

  @NonNull
  public final FoodTrackingDetailNutritionRowBinding nutritionRowFat;

  @NonNull
  public final FoodTrackingDetailNutritionRowBinding nutritionRowProtein;

  @NonNull
  public final FoodTrackingDetailNutritionRowBinding nutritionRowSaturatedFat;

  @NonNull
  public final FoodTrackingDetailNutritionRowBinding nutritionRowSodium;

  @NonNull
  public final FoodTrackingDetailNutritionRowBinding nutritionRowSugar;

  @NonNull
  public final FoodTrackingDetailNutritionRowBinding nutritionRowTransFat;

  /**
   * This class sets no adapter on any of the seven RecyclerView fields, calories rows aside; it
   * only stores them, and whoever uses the binding must supply adapters before the lists show
   * items.
   */
  @NonNull
  public final RecyclerView rvAfternoonTeaEatenFoodList;

  @NonNull
  public final RecyclerView rvBreakfastEatenFoodList;

  @NonNull
  public final RecyclerView rvDinnerEatenFoodList;

  @NonNull
  public final RecyclerView rvLunchEatenFoodList;

  @NonNull
  public final RecyclerView rvMorningSnackEatenFoodList;

  @NonNull
  public final RecyclerView rvNightSnackEatenFoodList;

  @NonNull
  public final RecyclerView rvOtherEatenFoodList;

  @NonNull
  public final TextView tvAfternoonTeaEatenTitle;

  @NonNull
  public final TextView tvBreakfastEatenTitle;

  @NonNull
  public final TextView tvBurnTitle;

  @NonNull
  public final TextView tvBurnUnit;

  @NonNull
  public final TextView tvBurnValue;

  @NonNull
  public final TextView tvDinnerEatenTitle;

  @NonNull
  public final TextView tvFoodTrackingGreenLightCount;

  @NonNull
  public final TextView tvFoodTrackingGreyLightCount;

  @NonNull
  public final TextView tvFoodTrackingRedLightCount;

  @NonNull
  public final TextView tvFoodTrackingTopLayoutCurrentDate;

  @NonNull
  public final TextView tvFoodTrackingTopLayoutTitle;

  @NonNull
  public final TextView tvFoodTrackingYellowLightCount;

  @NonNull
  public final TextView tvGoMyFood;

  @NonNull
  public final TextView tvGoScan;

  @NonNull
  public final TextView tvGoSearch;

  @NonNull
  public final TextView tvLightTotalCount;

  @NonNull
  public final TextView tvLunchEatenTitle;

  @NonNull
  public final TextView tvMorningSnackEatenTitle;

  @NonNull
  public final TextView tvNightSnackEatenTitle;

  @NonNull
  public final TextView tvSuperHeroRespect;

  @NonNull
  public final TextView tvWhatYouEatTitle;

  /**
   * Plain View fields are typed View, so bind accepts any view class at these ids, and callers get
   * only the View API unless they cast.
   */
  @NonNull
  public final View vFoodTrackingAlphaBackground;

  @NonNull
  public final View vFoodTrackingEatInfoClickArea;

  @NonNull
  public final View vListBottom;

  @NonNull
  public final View vMidVerticalLineFoodTracking;

  @NonNull
  public final View vOtherOnlySpace;

  @NonNull
  public final View vTransparentBackground;

  @NonNull
  public final ViewPager2 vpFoodTrackingDateSlider;

  /**
   * Called only from bind after every lookup has succeeded, so no field of a built instance is
   * null. Each parameter is stored unchanged in the field of the same name.
   */
  private FoodTrackingDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBurnedFitnessContainer,
      @NonNull ConstraintLayout clCalendarIconClickArea,
      @NonNull ConstraintLayout clFoodTrackingAnalytics,
      @NonNull ConstraintLayout clFoodTrackingBack,
      @NonNull ConstraintLayout clFoodTrackingEatInfoDetail,
      @NonNull ConstraintLayout clFoodTrackingTopContainer, @NonNull ConstraintLayout clGoToday,
      @NonNull ConstraintLayout clOtherEatenTitle,
      @NonNull ConstraintLayout clThreeLightCountContainer, @NonNull CardView cvEmptyListCard,
      @NonNull DateRangeCalendarView cvFoodTrackingSelectDate,
      @NonNull FloatingActionButton fabAddMyFood, @NonNull Group groupEaten,
      @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBurnCardLink, @NonNull ImageView ivBurnIcon,
      @NonNull ImageView ivFoodTrackingGreenLightCount,
      @NonNull ImageView ivFoodTrackingGreyLightCount, @NonNull ImageView ivFoodTrackingInfo,
      @NonNull ImageView ivFoodTrackingRedLightCount,
      @NonNull ImageView ivFoodTrackingYellowLightCount, @NonNull ImageView ivGoMyFood,
      @NonNull ImageView ivGoScan, @NonNull ImageView ivGoSearch,
      @NonNull ImageView ivOtherEatenTitle,
      @NonNull FoodTrackingDetailNutritionRowBinding nutritionRowCalories,
      @NonNull FoodTrackingDetailNutritionRowBinding nutritionRowCarbohydrate,
      @NonNull FoodTrackingDetailNutritionRowBinding nutritionRowFat,
      @NonNull FoodTrackingDetailNutritionRowBinding nutritionRowProtein,
      @NonNull FoodTrackingDetailNutritionRowBinding nutritionRowSaturatedFat,
      @NonNull FoodTrackingDetailNutritionRowBinding nutritionRowSodium,
      @NonNull FoodTrackingDetailNutritionRowBinding nutritionRowSugar,
      @NonNull FoodTrackingDetailNutritionRowBinding nutritionRowTransFat,
      @NonNull RecyclerView rvAfternoonTeaEatenFoodList,
      @NonNull RecyclerView rvBreakfastEatenFoodList,
      @NonNull RecyclerView rvDinnerEatenFoodList, @NonNull RecyclerView rvLunchEatenFoodList,
      @NonNull RecyclerView rvMorningSnackEatenFoodList,
      @NonNull RecyclerView rvNightSnackEatenFoodList,
      @NonNull RecyclerView rvOtherEatenFoodList, @NonNull TextView tvAfternoonTeaEatenTitle,
      @NonNull TextView tvBreakfastEatenTitle, @NonNull TextView tvBurnTitle,
      @NonNull TextView tvBurnUnit, @NonNull TextView tvBurnValue,
      @NonNull TextView tvDinnerEatenTitle, @NonNull TextView tvFoodTrackingGreenLightCount,
      @NonNull TextView tvFoodTrackingGreyLightCount, @NonNull TextView tvFoodTrackingRedLightCount,
      @NonNull TextView tvFoodTrackingTopLayoutCurrentDate,
      @NonNull TextView tvFoodTrackingTopLayoutTitle,
      @NonNull TextView tvFoodTrackingYellowLightCount, @NonNull TextView tvGoMyFood,
      @NonNull TextView tvGoScan, @NonNull TextView tvGoSearch, @NonNull TextView tvLightTotalCount,
      @NonNull TextView tvLunchEatenTitle, @NonNull TextView tvMorningSnackEatenTitle,
      @NonNull TextView tvNightSnackEatenTitle, @NonNull TextView tvSuperHeroRespect,
      @NonNull TextView tvWhatYouEatTitle, @NonNull View vFoodTrackingAlphaBackground,
      @NonNull View vFoodTrackingEatInfoClickArea, @NonNull View vListBottom,
      @NonNull View vMidVerticalLineFoodTracking, @NonNull View vOtherOnlySpace,
      @NonNull View vTransparentBackground, @NonNull ViewPager2 vpFoodTrackingDateSlider) {
    // Many parameters share a type; for example, twenty-one are TextView. bind's argument list
    // must therefore follow this exact parameter order, because swapping two same-typed arguments
    // still compiles and binds the wrong view to a field.
    this.rootView = rootView;
    this.clBurnedFitnessContainer = clBurnedFitnessContainer;
    this.clCalendarIconClickArea = clCalendarIconClickArea;
    this.clFoodTrackingAnalytics = clFoodTrackingAnalytics;
    this.clFoodTrackingBack = clFoodTrackingBack;
    this.clFoodTrackingEatInfoDetail = clFoodTrackingEatInfoDetail;
    this.clFoodTrackingTopContainer = clFoodTrackingTopContainer;
    this.clGoToday = clGoToday;
    this.clOtherEatenTitle = clOtherEatenTitle;
    this.clThreeLightCountContainer = clThreeLightCountContainer;
    this.cvEmptyListCard = cvEmptyListCard;
    this.cvFoodTrackingSelectDate = cvFoodTrackingSelectDate;
    this.fabAddMyFood = fabAddMyFood;
    this.groupEaten = groupEaten;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.ivBurnCardLink = ivBurnCardLink;
    this.ivBurnIcon = ivBurnIcon;
    this.ivFoodTrackingGreenLightCount = ivFoodTrackingGreenLightCount;
    this.ivFoodTrackingGreyLightCount = ivFoodTrackingGreyLightCount;
    this.ivFoodTrackingInfo = ivFoodTrackingInfo;
    this.ivFoodTrackingRedLightCount = ivFoodTrackingRedLightCount;
    this.ivFoodTrackingYellowLightCount = ivFoodTrackingYellowLightCount;
    this.ivGoMyFood = ivGoMyFood;
    this.ivGoScan = ivGoScan;
    this.ivGoSearch = ivGoSearch;
    this.ivOtherEatenTitle = ivOtherEatenTitle;
    this.nutritionRowCalories = nutritionRowCalories;
    this.nutritionRowCarbohydrate = nutritionRowCarbohydrate;
    this.nutritionRowFat = nutritionRowFat;
    this.nutritionRowProtein = nutritionRowProtein;
    this.nutritionRowSaturatedFat = nutritionRowSaturatedFat;
    this.nutritionRowSodium = nutritionRowSodium;
    this.nutritionRowSugar = nutritionRowSugar;
    this.nutritionRowTransFat = nutritionRowTransFat;
    this.rvAfternoonTeaEatenFoodList = rvAfternoonTeaEatenFoodList;
    this.rvBreakfastEatenFoodList = rvBreakfastEatenFoodList;
    this.rvDinnerEatenFoodList = rvDinnerEatenFoodList;
    this.rvLunchEatenFoodList = rvLunchEatenFoodList;
    this.rvMorningSnackEatenFoodList = rvMorningSnackEatenFoodList;
    this.rvNightSnackEatenFoodList = rvNightSnackEatenFoodList;
    this.rvOtherEatenFoodList = rvOtherEatenFoodList;
    this.tvAfternoonTeaEatenTitle = tvAfternoonTeaEatenTitle;
    this.tvBreakfastEatenTitle = tvBreakfastEatenTitle;
    this.tvBurnTitle = tvBurnTitle;
    this.tvBurnUnit = tvBurnUnit;
    this.tvBurnValue = tvBurnValue;
    this.tvDinnerEatenTitle = tvDinnerEatenTitle;
    this.tvFoodTrackingGreenLightCount = tvFoodTrackingGreenLightCount;
    this.tvFoodTrackingGreyLightCount = tvFoodTrackingGreyLightCount;
    this.tvFoodTrackingRedLightCount = tvFoodTrackingRedLightCount;
    this.tvFoodTrackingTopLayoutCurrentDate = tvFoodTrackingTopLayoutCurrentDate;
    this.tvFoodTrackingTopLayoutTitle = tvFoodTrackingTopLayoutTitle;
    this.tvFoodTrackingYellowLightCount = tvFoodTrackingYellowLightCount;
    this.tvGoMyFood = tvGoMyFood;
    this.tvGoScan = tvGoScan;
    this.tvGoSearch = tvGoSearch;
    this.tvLightTotalCount = tvLightTotalCount;
    this.tvLunchEatenTitle = tvLunchEatenTitle;
    this.tvMorningSnackEatenTitle = tvMorningSnackEatenTitle;
    this.tvNightSnackEatenTitle = tvNightSnackEatenTitle;
    this.tvSuperHeroRespect = tvSuperHeroRespect;
    this.tvWhatYouEatTitle = tvWhatYouEatTitle;
    this.vFoodTrackingAlphaBackground = vFoodTrackingAlphaBackground;
    this.vFoodTrackingEatInfoClickArea = vFoodTrackingEatInfoClickArea;
    this.vListBottom = vListBottom;
    this.vMidVerticalLineFoodTracking = vMidVerticalLineFoodTracking;
    this.vOtherOnlySpace = vOtherOnlySpace;
    this.vTransparentBackground = vTransparentBackground;
    this.vpFoodTrackingDateSlider = vpFoodTrackingDateSlider;
  }

  /**
   * Returns the ConstraintLayout cast from the view passed to bind. When it came from inflate
   * without attaching, it has no parent yet, and the caller must add it somewhere before it is
   * shown.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With a null parent the inflater has no
   * ViewGroup to build layout params for the root, so the root's XML width and height are not
   * applied as layout params until the view is added to a parent.
   */
  @NonNull
  public static FoodTrackingDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. A null parent with true reaches
   * parent.addView and throws a NullPointerException before bind runs.
   */
  @NonNull
  public static FoodTrackingDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // and cast the wrong view. The parent is still passed so the root gets layout params generated
    // from it.
    View root = inflater.inflate(R.layout.food_tracking_detail_fragment, parent, false);
    if (attachToParent) {
      // Adding the root here, after inflation, keeps root pointing at the layout's own top view.
      // addView with one argument puts it after the parent's existing children.
      parent.addView(root);
    }
    // Any missing id makes bind throw. When attachToParent is true, the root has already been
    // added to parent by then and stays there after the exception.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate. Precondition: rootView must be a
   * ConstraintLayout whose descendants carry every id below, each with a view of the declared
   * type. The cast to ConstraintLayout is checked only at the end, after all lookups succeed.
   */
  @NonNull
  public static FoodTrackingDetailFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed, which the error message below reads.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it, and reaching
    // the block's return means every view was found. The label shares its name with the String
    // declared after the block; Java allows this because labels and variables live in separate
    // namespaces.
    missingId: {
      id = R.id.clBurnedFitnessContainer;
      // findChildViewById searches the views inside rootView and returns null when none has the
      // id. Its generic result type is inferred from this assignment, so a view of another class
      // at the id fails with a ClassCastException rather than returning null.
      ConstraintLayout clBurnedFitnessContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBurnedFitnessContainer == null) {
        break missingId;
      }

      id = R.id.cl_calendar_icon_click_area;
      ConstraintLayout clCalendarIconClickArea = ViewBindings.findChildViewById(rootView, id);
      if (clCalendarIconClickArea == null) {
        break missingId;
      }

      id = R.id.clFoodTrackingAnalytics;
      ConstraintLayout clFoodTrackingAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (clFoodTrackingAnalytics == null) {
        break missingId;
      }

      id = R.id.cl_food_tracking_back;
      ConstraintLayout clFoodTrackingBack = ViewBindings.findChildViewById(rootView, id);
      if (clFoodTrackingBack == null) {
        break missingId;
      }

      id = R.id.cl_food_tracking_eat_info_detail;
      ConstraintLayout clFoodTrackingEatInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (clFoodTrackingEatInfoDetail == null) {
        break missingId;
      }

      id = R.id.cl_food_tracking_top_container;
      ConstraintLayout clFoodTrackingTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFoodTrackingTopContainer == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and the first absent id ends the search. If cl_go_today
      // were missing, the six lookups above would succeed, this one would return null, id would
      // keep R.id.cl_go_today, and no later id would be checked. Only one missing id is reported
      // per call.
      id = R.id.cl_go_today;
      ConstraintLayout clGoToday = ViewBindings.findChildViewById(rootView, id);
      if (clGoToday == null) {
        break missingId;
      }

      id = R.id.clOtherEatenTitle;
      ConstraintLayout clOtherEatenTitle = ViewBindings.findChildViewById(rootView, id);
      if (clOtherEatenTitle == null) {
        break missingId;
      }

      id = R.id.cl_three_light_count_container;
      ConstraintLayout clThreeLightCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (clThreeLightCountContainer == null) {
        break missingId;
      }

      id = R.id.cv_empty_list_card;
      CardView cvEmptyListCard = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyListCard == null) {
        break missingId;
      }

      // The cv prefix here matches the CardView above, but this view is a DateRangeCalendarView.
      // The declared local type, not the prefix, decides what the lookup must find.
      id = R.id.cvFoodTrackingSelectDate;
      DateRangeCalendarView cvFoodTrackingSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (cvFoodTrackingSelectDate == null) {
        break missingId;
      }

      id = R.id.fabAddMyFood;
      FloatingActionButton fabAddMyFood = ViewBindings.findChildViewById(rootView, id);
      if (fabAddMyFood == null) {
        break missingId;
      }

      // Found like any other child: a Group is a View, so the lookup returns it when it sits
      // inside rootView.
      id = R.id.groupEaten;
      Group groupEaten = ViewBindings.findChildViewById(rootView, id);
      if (groupEaten == null) {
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

      id = R.id.iv_burn_card_link;
      ImageView ivBurnCardLink = ViewBindings.findChildViewById(rootView, id);
      if (ivBurnCardLink == null) {
        break missingId;
      }

      id = R.id.iv_burn_icon;
      ImageView ivBurnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBurnIcon == null) {
        break missingId;
      }

      id = R.id.iv_food_tracking_green_light_count;
      ImageView ivFoodTrackingGreenLightCount = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTrackingGreenLightCount == null) {
        break missingId;
      }

      id = R.id.ivFoodTrackingGreyLightCount;
      ImageView ivFoodTrackingGreyLightCount = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTrackingGreyLightCount == null) {
        break missingId;
      }

      id = R.id.iv_food_tracking_info;
      ImageView ivFoodTrackingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTrackingInfo == null) {
        break missingId;
      }

      id = R.id.iv_food_tracking_red_light_count;
      ImageView ivFoodTrackingRedLightCount = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTrackingRedLightCount == null) {
        break missingId;
      }

      id = R.id.iv_food_tracking_yellow_light_count;
      ImageView ivFoodTrackingYellowLightCount = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodTrackingYellowLightCount == null) {
        break missingId;
      }

      id = R.id.ivGoMyFood;
      ImageView ivGoMyFood = ViewBindings.findChildViewById(rootView, id);
      if (ivGoMyFood == null) {
        break missingId;
      }

      id = R.id.ivGoScan;
      ImageView ivGoScan = ViewBindings.findChildViewById(rootView, id);
      if (ivGoScan == null) {
        break missingId;
      }

      id = R.id.ivGoSearch;
      ImageView ivGoSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSearch == null) {
        break missingId;
      }

      id = R.id.ivOtherEatenTitle;
      ImageView ivOtherEatenTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherEatenTitle == null) {
        break missingId;
      }

      id = R.id.nutrition_row_calories;
      // The included row is first found as a plain View, because it is only needed as the root
      // handed to the nested binding below.
      View nutritionRowCalories = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRowCalories == null) {
        break missingId;
      }
      // The nested bind call sits outside the null checks that break to missingId, so any
      // exception it throws passes straight out of this method instead of producing the missing-id
      // message.
      FoodTrackingDetailNutritionRowBinding binding_nutritionRowCalories = FoodTrackingDetailNutritionRowBinding.bind(nutritionRowCalories);

      id = R.id.nutrition_row_carbohydrate;
      View nutritionRowCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRowCarbohydrate == null) {
        break missingId;
      }
      FoodTrackingDetailNutritionRowBinding binding_nutritionRowCarbohydrate = FoodTrackingDetailNutritionRowBinding.bind(nutritionRowCarbohydrate);

      id = R.id.nutrition_row_fat;
      View nutritionRowFat = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRowFat == null) {
        break missingId;
      }
      FoodTrackingDetailNutritionRowBinding binding_nutritionRowFat = FoodTrackingDetailNutritionRowBinding.bind(nutritionRowFat);

      id = R.id.nutrition_row_protein;
      View nutritionRowProtein = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRowProtein == null) {
        break missingId;
      }
      FoodTrackingDetailNutritionRowBinding binding_nutritionRowProtein = FoodTrackingDetailNutritionRowBinding.bind(nutritionRowProtein);

      // The R.id constants must match the layout's ids exactly, mixed case included, as in
      // nutrition_row_saturatedFat, or this file does not compile.
      id = R.id.nutrition_row_saturatedFat;
      View nutritionRowSaturatedFat = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRowSaturatedFat == null) {
        break missingId;
      }
      FoodTrackingDetailNutritionRowBinding binding_nutritionRowSaturatedFat = FoodTrackingDetailNutritionRowBinding.bind(nutritionRowSaturatedFat);

      id = R.id.nutrition_row_sodium;
      View nutritionRowSodium = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRowSodium == null) {
        break missingId;
      }
      FoodTrackingDetailNutritionRowBinding binding_nutritionRowSodium = FoodTrackingDetailNutritionRowBinding.bind(nutritionRowSodium);

      id = R.id.nutrition_row_sugar;
      View nutritionRowSugar = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRowSugar == null) {
        break missingId;
      }
      FoodTrackingDetailNutritionRowBinding binding_nutritionRowSugar = FoodTrackingDetailNutritionRowBinding.bind(nutritionRowSugar);

      id = R.id.nutrition_row_transFat;
      View nutritionRowTransFat = ViewBindings.findChildViewById(rootView, id);
      if (nutritionRowTransFat == null) {
        break missingId;
      }
      FoodTrackingDetailNutritionRowBinding binding_nutritionRowTransFat = FoodTrackingDetailNutritionRowBinding.bind(nutritionRowTransFat);

      // The seven meal lists are looked up in alphabetical order of their names, like the rest of
      // this method. The order only decides which id is named when several are missing.
      id = R.id.rvAfternoonTeaEatenFoodList;
      RecyclerView rvAfternoonTeaEatenFoodList = ViewBindings.findChildViewById(rootView, id);
      if (rvAfternoonTeaEatenFoodList == null) {
        break missingId;
      }

      id = R.id.rvBreakfastEatenFoodList;
      RecyclerView rvBreakfastEatenFoodList = ViewBindings.findChildViewById(rootView, id);
      if (rvBreakfastEatenFoodList == null) {
        break missingId;
      }

      id = R.id.rvDinnerEatenFoodList;
      RecyclerView rvDinnerEatenFoodList = ViewBindings.findChildViewById(rootView, id);
      if (rvDinnerEatenFoodList == null) {
        break missingId;
      }

      id = R.id.rvLunchEatenFoodList;
      RecyclerView rvLunchEatenFoodList = ViewBindings.findChildViewById(rootView, id);
      if (rvLunchEatenFoodList == null) {
        break missingId;
      }

      id = R.id.rvMorningSnackEatenFoodList;
      RecyclerView rvMorningSnackEatenFoodList = ViewBindings.findChildViewById(rootView, id);
      if (rvMorningSnackEatenFoodList == null) {
        break missingId;
      }

      id = R.id.rvNightSnackEatenFoodList;
      RecyclerView rvNightSnackEatenFoodList = ViewBindings.findChildViewById(rootView, id);
      if (rvNightSnackEatenFoodList == null) {
        break missingId;
      }

      id = R.id.rvOtherEatenFoodList;
      RecyclerView rvOtherEatenFoodList = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherEatenFoodList == null) {
        break missingId;
      }

      id = R.id.tvAfternoonTeaEatenTitle;
      TextView tvAfternoonTeaEatenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAfternoonTeaEatenTitle == null) {
        break missingId;
      }

      id = R.id.tvBreakfastEatenTitle;
      TextView tvBreakfastEatenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBreakfastEatenTitle == null) {
        break missingId;
      }

      id = R.id.tv_burn_title;
      TextView tvBurnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnTitle == null) {
        break missingId;
      }

      id = R.id.tv_burn_unit;
      TextView tvBurnUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnUnit == null) {
        break missingId;
      }

      id = R.id.tv_burn_value;
      TextView tvBurnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBurnValue == null) {
        break missingId;
      }

      id = R.id.tvDinnerEatenTitle;
      TextView tvDinnerEatenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDinnerEatenTitle == null) {
        break missingId;
      }

      id = R.id.tv_food_tracking_green_light_count;
      TextView tvFoodTrackingGreenLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackingGreenLightCount == null) {
        break missingId;
      }

      // The grey count uses a camel case id while its green, red and yellow siblings use snake
      // case ids, so a line copied from a sibling needs its id spelling changed.
      id = R.id.tvFoodTrackingGreyLightCount;
      TextView tvFoodTrackingGreyLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackingGreyLightCount == null) {
        break missingId;
      }

      id = R.id.tv_food_tracking_red_light_count;
      TextView tvFoodTrackingRedLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackingRedLightCount == null) {
        break missingId;
      }

      id = R.id.tvFoodTrackingTopLayoutCurrentDate;
      TextView tvFoodTrackingTopLayoutCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackingTopLayoutCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_food_tracking_top_layout_title;
      TextView tvFoodTrackingTopLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackingTopLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_food_tracking_yellow_light_count;
      TextView tvFoodTrackingYellowLightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackingYellowLightCount == null) {
        break missingId;
      }

      id = R.id.tvGoMyFood;
      TextView tvGoMyFood = ViewBindings.findChildViewById(rootView, id);
      if (tvGoMyFood == null) {
        break missingId;
      }

      id = R.id.tvGoScan;
      TextView tvGoScan = ViewBindings.findChildViewById(rootView, id);
      if (tvGoScan == null) {
        break missingId;
      }

      id = R.id.tvGoSearch;
      TextView tvGoSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSearch == null) {
        break missingId;
      }

      id = R.id.tv_light_total_count;
      TextView tvLightTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLightTotalCount == null) {
        break missingId;
      }

      id = R.id.tvLunchEatenTitle;
      TextView tvLunchEatenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLunchEatenTitle == null) {
        break missingId;
      }

      id = R.id.tvMorningSnackEatenTitle;
      TextView tvMorningSnackEatenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningSnackEatenTitle == null) {
        break missingId;
      }

      id = R.id.tvNightSnackEatenTitle;
      TextView tvNightSnackEatenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNightSnackEatenTitle == null) {
        break missingId;
      }

      id = R.id.tv_super_hero_respect;
      TextView tvSuperHeroRespect = ViewBindings.findChildViewById(rootView, id);
      if (tvSuperHeroRespect == null) {
        break missingId;
      }

      id = R.id.tv_what_you_eat_title;
      TextView tvWhatYouEatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatYouEatTitle == null) {
        break missingId;
      }

      // These locals are typed View, so these lookups fail only when the id is absent, never on
      // the view's class.
      id = R.id.vFoodTrackingAlphaBackground;
      View vFoodTrackingAlphaBackground = ViewBindings.findChildViewById(rootView, id);
      if (vFoodTrackingAlphaBackground == null) {
        break missingId;
      }

      id = R.id.v_food_tracking_eat_info_click_area;
      View vFoodTrackingEatInfoClickArea = ViewBindings.findChildViewById(rootView, id);
      if (vFoodTrackingEatInfoClickArea == null) {
        break missingId;
      }

      id = R.id.vListBottom;
      View vListBottom = ViewBindings.findChildViewById(rootView, id);
      if (vListBottom == null) {
        break missingId;
      }

      id = R.id.vMidVerticalLineFoodTracking;
      View vMidVerticalLineFoodTracking = ViewBindings.findChildViewById(rootView, id);
      if (vMidVerticalLineFoodTracking == null) {
        break missingId;
      }

      id = R.id.vOtherOnlySpace;
      View vOtherOnlySpace = ViewBindings.findChildViewById(rootView, id);
      if (vOtherOnlySpace == null) {
        break missingId;
      }

      id = R.id.v_transparent_background;
      View vTransparentBackground = ViewBindings.findChildViewById(rootView, id);
      if (vTransparentBackground == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every required view has been found and none of the locals
      // above is null.
      id = R.id.vp_food_tracking_date_slider;
      ViewPager2 vpFoodTrackingDateSlider = ViewBindings.findChildViewById(rootView, id);
      if (vpFoodTrackingDateSlider == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here. A root of another type that still holds
      // every id fails with a ClassCastException rather than the missing-id error. Arguments
      // follow the constructor's parameter order, with the nested row bindings in place of the row
      // views.
      return new FoodTrackingDetailFragmentBinding((ConstraintLayout) rootView,
          clBurnedFitnessContainer, clCalendarIconClickArea, clFoodTrackingAnalytics,
          clFoodTrackingBack, clFoodTrackingEatInfoDetail, clFoodTrackingTopContainer, clGoToday,
          clOtherEatenTitle, clThreeLightCountContainer, cvEmptyListCard, cvFoodTrackingSelectDate,
          fabAddMyFood, groupEaten, hbStatusBar, ivBack, ivBurnCardLink, ivBurnIcon,
          ivFoodTrackingGreenLightCount, ivFoodTrackingGreyLightCount, ivFoodTrackingInfo,
          ivFoodTrackingRedLightCount, ivFoodTrackingYellowLightCount, ivGoMyFood, ivGoScan,
          ivGoSearch, ivOtherEatenTitle, binding_nutritionRowCalories, binding_nutritionRowCarbohydrate,
          binding_nutritionRowFat, binding_nutritionRowProtein, binding_nutritionRowSaturatedFat,
          binding_nutritionRowSodium, binding_nutritionRowSugar, binding_nutritionRowTransFat,
          rvAfternoonTeaEatenFoodList, rvBreakfastEatenFoodList, rvDinnerEatenFoodList,
          rvLunchEatenFoodList, rvMorningSnackEatenFoodList, rvNightSnackEatenFoodList,
          rvOtherEatenFoodList, tvAfternoonTeaEatenTitle, tvBreakfastEatenTitle, tvBurnTitle,
          tvBurnUnit, tvBurnValue, tvDinnerEatenTitle, tvFoodTrackingGreenLightCount,
          tvFoodTrackingGreyLightCount, tvFoodTrackingRedLightCount,
          tvFoodTrackingTopLayoutCurrentDate, tvFoodTrackingTopLayoutTitle,
          tvFoodTrackingYellowLightCount, tvGoMyFood, tvGoScan, tvGoSearch, tvLightTotalCount,
          tvLunchEatenTitle, tvMorningSnackEatenTitle, tvNightSnackEatenTitle, tvSuperHeroRespect,
          tvWhatYouEatTitle, vFoodTrackingAlphaBackground, vFoodTrackingEatInfoClickArea,
          vListBottom, vMidVerticalLineFoodTracking, vOtherOnlySpace, vTransparentBackground,
          vpFoodTrackingDateSlider);
    }
    // Reached only through a break, because the block always ends in a return otherwise.
    // getResourceName returns the full name of the id with package, type and entry together, for
    // example ending in id/cl_go_today. It throws Resources.NotFoundException if rootView's
    // resources have no entry for the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it, and
    // inflate lets it escape unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
