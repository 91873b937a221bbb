/*
 * Holds typed references to the views of the food detail layout, so a screen can use them without
 * repeated id lookups. The static inflate methods turn the layout resource into a view tree and
 * pass its root to bind. bind looks up each required view by id and wraps the ten included
 * sub-layouts in their own binding classes. Only after all of that does it call the private
 * constructor. Because bind throws as soon as one lookup returns null, every public field of a
 * returned instance refers to a real view, and the object keeps only these final references plus
 * the root.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBFoodCardView;
import com.talvinor.healthbuy.utils.HBStatusBarView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding, so getRoot is the single entry point a host uses to reach the whole
 * tree. The class is final and holds no mutable state. Every field is fixed at construction, so
 * one instance stays tied to exactly one inflated tree for its whole life.
 */
public final class FoodDetailFragmentBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot. bind casts the view it
   * receives to CoordinatorLayout before it is stored here, so whatever tree is passed to bind
   * must have a root of that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding of an included nutrient sub-layout rather than a plain view. bind finds the included
   * root by id and hands it to NutrientsLayoutBinding.bind, so the views inside are reached
   * through this object. The same class is reused for the seven other nutrient fields, and each of
   * them wraps its own separate included root.
   */
  @NonNull
  public final NutrientsLayoutBinding calories;

  @NonNull
  public final NutrientsLayoutBinding carbohydrate;

  @NonNull
  public final HBFoodCardView cardFoodDetailKeeper;

  @NonNull
  public final ConstraintLayout clAddCoin;

  @NonNull
  public final ConstraintLayout clAddFoodTrackingCoin;

  @NonNull
  public final ConstraintLayout clBsbFoodTrackingServingSizeSelector;

  @NonNull
  public final ConstraintLayout clChosenServingSize;

  @NonNull
  public final ConstraintLayout clFoodBottomLayout;

  @NonNull
  public final ConstraintLayout clFoodComponent;

  @NonNull
  public final ConstraintLayout clFoodDetailFoodTrackingCard;

  @NonNull
  public final ConstraintLayout clFoodFoodTrackingEatingWarningSign;

  @NonNull
  public final ConstraintLayout clFoodFoodTrackingEatingWarningSignContainer;

  @NonNull
  public final ConstraintLayout clFoodReport;

  @NonNull
  public final ConstraintLayout clFoodTitleLayout;

  @NonNull
  public final ConstraintLayout clFoodTrackingServingSizeSelectorFinishContainer;

  @NonNull
  public final ConstraintLayout clKeepersMainSuggest;

  @NonNull
  public final ConstraintLayout clNutrition;

  @NonNull
  public final ConstraintLayout clSeeWhy;

  @NonNull
  public final ConstraintLayout clSeeWhyReason;

  /**
   * Typed as LinearLayoutCompat, although most neighbouring containers are ConstraintLayout. The
   * field type matches the variable bind assigns, so code using this field gets the
   * LinearLayoutCompat API and cannot treat it as a ConstraintLayout.
   */
  @NonNull
  public final LinearLayoutCompat clServingSizeValue;

  @NonNull
  public final ConstraintLayout clSuitsYou;

  @NonNull
  public final ConstraintLayout clTopMainReasonAvatar;

  @NonNull
  public final ConstraintLayout clTopMainReasonSeeWhy;

  @NonNull
  public final ConstraintLayout clTotalView;

  /**
   * A nested binding for the tracker card, not a single view. Its inner views are reached through
   * HealthbuyFoodTrackerCardBinding. Compare cvFoodDetailServing below, which is stored as a bare
   * CardView.
   */
  @NonNull
  public final HealthbuyFoodTrackerCardBinding cvFoodDetailFoodTrackerCard;

  @NonNull
  public final CardView cvFoodDetailServing;

  /**
   * Like every other field it is public and final. Callers may change the button's properties and
   * listeners, but they cannot replace the reference with another view.
   */
  @NonNull
  public final FloatingActionButton fabAddToFoodTracking;

  @NonNull
  public final NutrientsLayoutBinding fat;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDotAdultGet;

  @NonNull
  public final ImageView ivDotNoneDataWillShow;

  @NonNull
  public final ImageView ivDownArc;

  @NonNull
  public final ImageView ivFoodFoodTrackingEatingWarningSign;

  @NonNull
  public final ImageView ivFoodMainStatus;

  @NonNull
  public final ImageView ivFoodServing;

  @NonNull
  public final ImageView ivHealthbuyKeeper;

  @NonNull
  public final ImageView ivHealthbuyKeeperTalk;

  @NonNull
  public final ImageView ivSeeWhyArrow;

  /**
   * Nested binding for the report sub-layout, built in bind from the view found under
   * layout_food_detail_report. Views inside that sub-layout are reached through this object and
   * have no fields of their own in this class.
   */
  @NonNull
  public final FoodDetailReportLayoutBinding layoutFoodDetailReport;

  /**
   * A ConstraintLayout in spite of the ll prefix in its name. Callers see the type declared here,
   * which is the same type the lookup in bind assigns to.
   */
  @NonNull
  public final ConstraintLayout llFoodDetailFoodTrackingCardCloseArea;

  @NonNull
  public final LinearLayout llSeeWhyList;

  /**
   * The five Lottie views are held as plain references. Nothing in this class loads, starts or
   * stops an animation, so each one begins in whatever state its layout attributes give it.
   */
  @NonNull
  public final LottieAnimationView lottieAddFoodTrackingCoinStarBehind;

  @NonNull
  public final LottieAnimationView lottieAddFoodTrackingGetCoin;

  @NonNull
  public final LottieAnimationView lottieAnimationFavorite;

  @NonNull
  public final LottieAnimationView lottieGetCoin;

  @NonNull
  public final LottieAnimationView lottieStarBehind;

  /**
   * This field holds the NestedScrollView. nsFoodErrorDataReport, just below, shares the ns prefix
   * but is typed as a ConstraintLayout, so the two are not interchangeable.
   */
  @NonNull
  public final NestedScrollView nsFoodDetail;

  @NonNull
  public final ConstraintLayout nsFoodErrorDataReport;

  @NonNull
  public final NutrientsLayoutBinding protein;

  /**
   * Both nutrient rows are LinearLayouts in spite of the rv prefix. They hold their children
   * directly and are not list widgets.
   */
  @NonNull
  public final LinearLayout rvNutrientsFirstRow;

  @NonNull
  public final LinearLayout rvNutrientsSecondRow;

  /**
   * Only the reference is stored. Nothing in this class sets an adapter or layout manager, so the
   * list shows no items until the owning screen attaches them.
   */
  @NonNull
  public final RecyclerView rvSeeWhyList;

  @NonNull
  public final NutrientsLayoutBinding saturatedFat;

  @NonNull
  public final NutrientsLayoutBinding sodium;

  @NonNull
  public final NutrientsLayoutBinding sugar;

  @NonNull
  public final NutrientsLayoutBinding transFat;

  @NonNull
  public final TextView tvAddCoin;

  @NonNull
  public final TextView tvAddFoodTrackingCoin;

  @NonNull
  public final TextView tvAddFoodTrackingCoinValue;

  @NonNull
  public final TextView tvDeveloperId;

  @NonNull
  public final TextView tvFoodComponentDesc;

  @NonNull
  public final TextView tvFoodComponentTitle;

  @NonNull
  public final TextView tvFoodDefaultUserLoginButton;

  @NonNull
  public final TextView tvFoodDetailEachServingSizeG;

  @NonNull
  public final TextView tvFoodDetailTitle;

  @NonNull
  public final TextView tvFoodFoodTrackingEatingWarningSign;

  @NonNull
  public final TextView tvFoodMainReason;

  @NonNull
  public final TextView tvFoodMainStatus;

  @NonNull
  public final TextView tvFoodNutritionAdultGet;

  @NonNull
  public final TextView tvFoodNutritionPer;

  @NonNull
  public final TextView tvFoodNutritionTitle;

  @NonNull
  public final TextView tvFoodTrackingServingSizePreview;

  @NonNull
  public final TextView tvFoodTrackingServingSizeSelectorFinish;

  @NonNull
  public final TextView tvGetCoinValue;

  @NonNull
  public final TextView tvKeeperName;

  @NonNull
  public final TextView tvNoneDataWillShow;

  @NonNull
  public final TextView tvReportButton;

  @NonNull
  public final TextView tvSeeWhy;

  @NonNull
  public final TextView tvServingSizeText;

  @NonNull
  public final TextView tvServingSizeValue;

  @NonNull
  public final TextView tvServingSizeValueUnit;

  @NonNull
  public final TextView tvSuitsYouTitle;

  /**
   * Typed only as View, so this binding offers no widget-specific API for it. The v-prefixed
   * fields from here to vTransparentBottomSheet are all declared as View, so their lookups in bind
   * accept a view of any class and cannot fail on type.
   */
  @NonNull
  public final View vBack;

  @NonNull
  public final View vBottomAdSize;

  @NonNull
  public final View vFoodComponentLine;

  @NonNull
  public final View vKeepSpace;

  @NonNull
  public final View vKeepSpaceMainReason;

  @NonNull
  public final View vNutritionLine;

  @NonNull
  public final View vRecommendationBackground;

  @NonNull
  public final View vSuitsYouLine;

  @NonNull
  public final View vTopLayoutBackground;

  @NonNull
  public final View vTransparentBottomSheet;

  /**
   * The pager and the tab dots below are stored independently. This class does not link them, so
   * any syncing of selected tab with current page has to be set up by the caller.
   */
  @NonNull
  public final ViewPager2 vpRecommendedPager;

  @NonNull
  public final TabLayout vpRecommendedTabDots;

  /**
   * Private, so bind is the only way to get an instance, and it is called only after every lookup
   * has succeeded. That is why each parameter can be marked NonNull. Parameters follow the field
   * order and bind passes arguments by position. Many neighbouring parameters share a type, so a
   * swapped pair would still compile but would wire fields to the wrong views. Keep field,
   * parameter and argument lists in step when adding a view.
   */
  private FoodDetailFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NutrientsLayoutBinding calories, @NonNull NutrientsLayoutBinding carbohydrate,
      @NonNull HBFoodCardView cardFoodDetailKeeper, @NonNull ConstraintLayout clAddCoin,
      @NonNull ConstraintLayout clAddFoodTrackingCoin,
      @NonNull ConstraintLayout clBsbFoodTrackingServingSizeSelector,
      @NonNull ConstraintLayout clChosenServingSize, @NonNull ConstraintLayout clFoodBottomLayout,
      @NonNull ConstraintLayout clFoodComponent,
      @NonNull ConstraintLayout clFoodDetailFoodTrackingCard,
      @NonNull ConstraintLayout clFoodFoodTrackingEatingWarningSign,
      @NonNull ConstraintLayout clFoodFoodTrackingEatingWarningSignContainer,
      @NonNull ConstraintLayout clFoodReport, @NonNull ConstraintLayout clFoodTitleLayout,
      @NonNull ConstraintLayout clFoodTrackingServingSizeSelectorFinishContainer,
      @NonNull ConstraintLayout clKeepersMainSuggest, @NonNull ConstraintLayout clNutrition,
      @NonNull ConstraintLayout clSeeWhy, @NonNull ConstraintLayout clSeeWhyReason,
      @NonNull LinearLayoutCompat clServingSizeValue, @NonNull ConstraintLayout clSuitsYou,
      @NonNull ConstraintLayout clTopMainReasonAvatar,
      @NonNull ConstraintLayout clTopMainReasonSeeWhy, @NonNull ConstraintLayout clTotalView,
      @NonNull HealthbuyFoodTrackerCardBinding cvFoodDetailFoodTrackerCard,
      @NonNull CardView cvFoodDetailServing,
      @NonNull FloatingActionButton fabAddToFoodTracking, @NonNull NutrientsLayoutBinding fat,
      @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivDotAdultGet, @NonNull ImageView ivDotNoneDataWillShow,
      @NonNull ImageView ivDownArc, @NonNull ImageView ivFoodFoodTrackingEatingWarningSign,
      @NonNull ImageView ivFoodMainStatus, @NonNull ImageView ivFoodServing,
      @NonNull ImageView ivHealthbuyKeeper, @NonNull ImageView ivHealthbuyKeeperTalk,
      @NonNull ImageView ivSeeWhyArrow,
      @NonNull FoodDetailReportLayoutBinding layoutFoodDetailReport,
      @NonNull ConstraintLayout llFoodDetailFoodTrackingCardCloseArea,
      @NonNull LinearLayout llSeeWhyList,
      @NonNull LottieAnimationView lottieAddFoodTrackingCoinStarBehind,
      @NonNull LottieAnimationView lottieAddFoodTrackingGetCoin,
      @NonNull LottieAnimationView lottieAnimationFavorite,
      @NonNull LottieAnimationView lottieGetCoin, @NonNull LottieAnimationView lottieStarBehind,
      @NonNull NestedScrollView nsFoodDetail,
      @NonNull ConstraintLayout nsFoodErrorDataReport, @NonNull NutrientsLayoutBinding protein,
      @NonNull LinearLayout rvNutrientsFirstRow, @NonNull LinearLayout rvNutrientsSecondRow,
      @NonNull RecyclerView rvSeeWhyList, @NonNull NutrientsLayoutBinding saturatedFat,
      @NonNull NutrientsLayoutBinding sodium, @NonNull NutrientsLayoutBinding sugar,
      @NonNull NutrientsLayoutBinding transFat, @NonNull TextView tvAddCoin,
      @NonNull TextView tvAddFoodTrackingCoin, @NonNull TextView tvAddFoodTrackingCoinValue,
      @NonNull TextView tvDeveloperId, @NonNull TextView tvFoodComponentDesc,
      @NonNull TextView tvFoodComponentTitle, @NonNull TextView tvFoodDefaultUserLoginButton,
      @NonNull TextView tvFoodDetailEachServingSizeG, @NonNull TextView tvFoodDetailTitle,
      @NonNull TextView tvFoodFoodTrackingEatingWarningSign,
      @NonNull TextView tvFoodMainReason, @NonNull TextView tvFoodMainStatus,
      @NonNull TextView tvFoodNutritionAdultGet, @NonNull TextView tvFoodNutritionPer,
      @NonNull TextView tvFoodNutritionTitle, @NonNull TextView tvFoodTrackingServingSizePreview,
      @NonNull TextView tvFoodTrackingServingSizeSelectorFinish, @NonNull TextView tvGetCoinValue,
      @NonNull TextView tvKeeperName, @NonNull TextView tvNoneDataWillShow,
      @NonNull TextView tvReportButton, @NonNull TextView tvSeeWhy,
      @NonNull TextView tvServingSizeText, @NonNull TextView tvServingSizeValue,
      @NonNull TextView tvServingSizeValueUnit, @NonNull TextView tvSuitsYouTitle,
      @NonNull View vBack, @NonNull View vBottomAdSize, @NonNull View vFoodComponentLine,
      @NonNull View vKeepSpace, @NonNull View vKeepSpaceMainReason, @NonNull View vNutritionLine,
      @NonNull View vRecommendationBackground, @NonNull View vSuitsYouLine,
      @NonNull View vTopLayoutBackground, @NonNull View vTransparentBottomSheet,
      @NonNull ViewPager2 vpRecommendedPager, @NonNull TabLayout vpRecommendedTabDots) {
    // Plain reference copies with no checks or side effects. The non-null guarantee comes from
    // bind, not from this constructor.
    this.rootView = rootView;
    this.calories = calories;
    this.carbohydrate = carbohydrate;
    this.cardFoodDetailKeeper = cardFoodDetailKeeper;
    this.clAddCoin = clAddCoin;
    this.clAddFoodTrackingCoin = clAddFoodTrackingCoin;
    this.clBsbFoodTrackingServingSizeSelector = clBsbFoodTrackingServingSizeSelector;
    this.clChosenServingSize = clChosenServingSize;
    this.clFoodBottomLayout = clFoodBottomLayout;
    this.clFoodComponent = clFoodComponent;
    this.clFoodDetailFoodTrackingCard = clFoodDetailFoodTrackingCard;
    this.clFoodFoodTrackingEatingWarningSign = clFoodFoodTrackingEatingWarningSign;
    this.clFoodFoodTrackingEatingWarningSignContainer = clFoodFoodTrackingEatingWarningSignContainer;
    this.clFoodReport = clFoodReport;
    this.clFoodTitleLayout = clFoodTitleLayout;
    this.clFoodTrackingServingSizeSelectorFinishContainer = clFoodTrackingServingSizeSelectorFinishContainer;
    this.clKeepersMainSuggest = clKeepersMainSuggest;
    this.clNutrition = clNutrition;
    this.clSeeWhy = clSeeWhy;
    this.clSeeWhyReason = clSeeWhyReason;
    this.clServingSizeValue = clServingSizeValue;
    this.clSuitsYou = clSuitsYou;
    this.clTopMainReasonAvatar = clTopMainReasonAvatar;
    this.clTopMainReasonSeeWhy = clTopMainReasonSeeWhy;
    this.clTotalView = clTotalView;
    this.cvFoodDetailFoodTrackerCard = cvFoodDetailFoodTrackerCard;
    this.cvFoodDetailServing = cvFoodDetailServing;
    this.fabAddToFoodTracking = fabAddToFoodTracking;
    this.fat = fat;
    this.hbStatusBar = hbStatusBar;
    this.ivBack = ivBack;
    this.ivDotAdultGet = ivDotAdultGet;
    this.ivDotNoneDataWillShow = ivDotNoneDataWillShow;
    this.ivDownArc = ivDownArc;
    this.ivFoodFoodTrackingEatingWarningSign = ivFoodFoodTrackingEatingWarningSign;
    this.ivFoodMainStatus = ivFoodMainStatus;
    this.ivFoodServing = ivFoodServing;
    this.ivHealthbuyKeeper = ivHealthbuyKeeper;
    this.ivHealthbuyKeeperTalk = ivHealthbuyKeeperTalk;
    this.ivSeeWhyArrow = ivSeeWhyArrow;
    this.layoutFoodDetailReport = layoutFoodDetailReport;
    this.llFoodDetailFoodTrackingCardCloseArea = llFoodDetailFoodTrackingCardCloseArea;
    this.llSeeWhyList = llSeeWhyList;
    this.lottieAddFoodTrackingCoinStarBehind = lottieAddFoodTrackingCoinStarBehind;
    this.lottieAddFoodTrackingGetCoin = lottieAddFoodTrackingGetCoin;
    this.lottieAnimationFavorite = lottieAnimationFavorite;
    this.lottieGetCoin = lottieGetCoin;
    this.lottieStarBehind = lottieStarBehind;
    this.nsFoodDetail = nsFoodDetail;
    this.nsFoodErrorDataReport = nsFoodErrorDataReport;
    this.protein = protein;
    this.rvNutrientsFirstRow = rvNutrientsFirstRow;
    this.rvNutrientsSecondRow = rvNutrientsSecondRow;
    this.rvSeeWhyList = rvSeeWhyList;
    this.saturatedFat = saturatedFat;
    this.sodium = sodium;
    this.sugar = sugar;
    this.transFat = transFat;
    this.tvAddCoin = tvAddCoin;
    this.tvAddFoodTrackingCoin = tvAddFoodTrackingCoin;
    this.tvAddFoodTrackingCoinValue = tvAddFoodTrackingCoinValue;
    this.tvDeveloperId = tvDeveloperId;
    this.tvFoodComponentDesc = tvFoodComponentDesc;
    this.tvFoodComponentTitle = tvFoodComponentTitle;
    this.tvFoodDefaultUserLoginButton = tvFoodDefaultUserLoginButton;
    this.tvFoodDetailEachServingSizeG = tvFoodDetailEachServingSizeG;
    this.tvFoodDetailTitle = tvFoodDetailTitle;
    this.tvFoodFoodTrackingEatingWarningSign = tvFoodFoodTrackingEatingWarningSign;
    this.tvFoodMainReason = tvFoodMainReason;
    this.tvFoodMainStatus = tvFoodMainStatus;
    this.tvFoodNutritionAdultGet = tvFoodNutritionAdultGet;
    this.tvFoodNutritionPer = tvFoodNutritionPer;
    this.tvFoodNutritionTitle = tvFoodNutritionTitle;
    this.tvFoodTrackingServingSizePreview = tvFoodTrackingServingSizePreview;
    this.tvFoodTrackingServingSizeSelectorFinish = tvFoodTrackingServingSizeSelectorFinish;
    this.tvGetCoinValue = tvGetCoinValue;
    this.tvKeeperName = tvKeeperName;
    this.tvNoneDataWillShow = tvNoneDataWillShow;
    this.tvReportButton = tvReportButton;
    this.tvSeeWhy = tvSeeWhy;
    this.tvServingSizeText = tvServingSizeText;
    this.tvServingSizeValue = tvServingSizeValue;
    this.tvServingSizeValueUnit = tvServingSizeValueUnit;
    this.tvSuitsYouTitle = tvSuitsYouTitle;
    this.vBack = vBack;
    this.vBottomAdSize = vBottomAdSize;
    this.vFoodComponentLine = vFoodComponentLine;
    this.vKeepSpace = vKeepSpace;
    this.vKeepSpaceMainReason = vKeepSpaceMainReason;
    this.vNutritionLine = vNutritionLine;
    this.vRecommendationBackground = vRecommendationBackground;
    this.vSuitsYouLine = vSuitsYouLine;
    this.vTopLayoutBackground = vTopLayoutBackground;
    this.vTransparentBottomSheet = vTransparentBottomSheet;
    this.vpRecommendedPager = vpRecommendedPager;
    this.vpRecommendedTabDots = vpRecommendedTabDots;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to CoordinatorLayout, and returns
   * the same root object on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, which trivially meets
   * that form's precondition. With no parent, LayoutInflater does not resolve the root element's
   * layout params against any container. The new tree is left detached for the caller to place.
   */
  @NonNull
  public static FoodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly. When a parent is given but attachToParent is false, the parent
   * only supplies layout params for the root, and the view stays detached.
   */
  @NonNull
  public static FoodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot, even when the caller asks for attachment.
    // With true, LayoutInflater would return the parent instead of the new layout root. bind would
    // then search under the parent and cast it to CoordinatorLayout, so inflating detached keeps
    // root pointing at the layout's own top view.
    View root = inflater.inflate(R.layout.food_detail_fragment, parent, false);
    // Attachment is done by hand after inflation. The result in the parent matches inflating with
    // attachToRoot true, while root still names the layout's own view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If bind throws for a missing view, the inflated root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Wraps an already inflated tree and inflates nothing. Required ids are looked up one by one in
   * a fixed sequence. The first lookup that returns null ends the search and raises a
   * NullPointerException naming that id, so only the first absent view is reported even if several
   * are missing. A found view of the wrong class fails earlier, with a ClassCastException at its
   * typed assignment. Only when every lookup succeeds is rootView cast to CoordinatorLayout and
   * the instance built.
   */
  @NonNull
  public static FoodDetailFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the resource id of
    // the view that was not found. Each step stores its id here before its lookup for that reason.
    int id;
    // Labeled block used as one shared exit for all failed lookups. break missingId jumps past the
    // return to the error code after the block, so there is one throw instead of one per view.
    // Since the block ends in return, the code after it runs only through a break.
    missingId:
    {
      // The id must be stored before the lookup. Otherwise a break would report the id from the
      // previous step. Example: with calories present and carbohydrate absent, id holds
      // R.id.carbohydrate when the break happens, so the exception names carbohydrate.
      id = R.id.calories;
      // Looks for a view with this id among rootView's descendants and returns null when none
      // matches. That null is the only signal of a missing view in this method.
      View calories = ViewBindings.findChildViewById(rootView, id);
      // Breaking here skips every later lookup, so views further down the sequence are never
      // checked once one is absent.
      if (calories == null) {
        break missingId;
      }
      // The found view is the root of an included layout, so it is kept as a plain View and turned
      // into its own binding straight away. The constructor receives the NutrientsLayoutBinding,
      // not the raw View.
      NutrientsLayoutBinding binding_calories = NutrientsLayoutBinding.bind(calories);

      id = R.id.carbohydrate;
      View carbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrate == null) {
        break missingId;
      }
      NutrientsLayoutBinding binding_carbohydrate = NutrientsLayoutBinding.bind(carbohydrate);

      id = R.id.card_food_detail_keeper;
      // No explicit cast is written, but the generic return type is inferred from this variable,
      // so an implicit cast to HBFoodCardView runs here. A view of another class under this id
      // throws ClassCastException instead of breaking to missingId.
      HBFoodCardView cardFoodDetailKeeper = ViewBindings.findChildViewById(rootView, id);
      if (cardFoodDetailKeeper == null) {
        break missingId;
      }

      // The same three steps repeat for each required view below: store the id, look it up, break
      // on null. Lookups run in the same order as the fields, and that order decides which id is
      // reported when more than one view is absent.
      id = R.id.cl_add_coin;
      ConstraintLayout clAddCoin = ViewBindings.findChildViewById(rootView, id);
      if (clAddCoin == null) {
        break missingId;
      }

      id = R.id.clAddFoodTrackingCoin;
      ConstraintLayout clAddFoodTrackingCoin = ViewBindings.findChildViewById(rootView, id);
      if (clAddFoodTrackingCoin == null) {
        break missingId;
      }

      id = R.id.cl_bsb_food_tracking_serving_size_selector;
      ConstraintLayout clBsbFoodTrackingServingSizeSelector = ViewBindings.findChildViewById(rootView, id);
      if (clBsbFoodTrackingServingSizeSelector == null) {
        break missingId;
      }

      id = R.id.clChosenServingSize;
      ConstraintLayout clChosenServingSize = ViewBindings.findChildViewById(rootView, id);
      if (clChosenServingSize == null) {
        break missingId;
      }

      id = R.id.cl_food_bottom_layout;
      ConstraintLayout clFoodBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clFoodBottomLayout == null) {
        break missingId;
      }

      id = R.id.cl_food_component;
      ConstraintLayout clFoodComponent = ViewBindings.findChildViewById(rootView, id);
      if (clFoodComponent == null) {
        break missingId;
      }

      id = R.id.cl_food_detail_food_tracking_card;
      ConstraintLayout clFoodDetailFoodTrackingCard = ViewBindings.findChildViewById(rootView, id);
      if (clFoodDetailFoodTrackingCard == null) {
        break missingId;
      }

      id = R.id.cl_food_food_tracking_eating_warning_sign;
      ConstraintLayout clFoodFoodTrackingEatingWarningSign = ViewBindings.findChildViewById(rootView, id);
      if (clFoodFoodTrackingEatingWarningSign == null) {
        break missingId;
      }

      id = R.id.cl_food_food_tracking_eating_warning_sign_container;
      ConstraintLayout clFoodFoodTrackingEatingWarningSignContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFoodFoodTrackingEatingWarningSignContainer == null) {
        break missingId;
      }

      id = R.id.clFoodReport;
      ConstraintLayout clFoodReport = ViewBindings.findChildViewById(rootView, id);
      if (clFoodReport == null) {
        break missingId;
      }

      id = R.id.cl_food_title_layout;
      ConstraintLayout clFoodTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (clFoodTitleLayout == null) {
        break missingId;
      }

      id = R.id.cl_food_tracking_serving_size_selector_finish_container;
      ConstraintLayout clFoodTrackingServingSizeSelectorFinishContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFoodTrackingServingSizeSelectorFinishContainer == null) {
        break missingId;
      }

      id = R.id.cl_keepers_main_suggest;
      ConstraintLayout clKeepersMainSuggest = ViewBindings.findChildViewById(rootView, id);
      if (clKeepersMainSuggest == null) {
        break missingId;
      }

      id = R.id.cl_nutrition;
      ConstraintLayout clNutrition = ViewBindings.findChildViewById(rootView, id);
      if (clNutrition == null) {
        break missingId;
      }

      id = R.id.cl_see_why;
      ConstraintLayout clSeeWhy = ViewBindings.findChildViewById(rootView, id);
      if (clSeeWhy == null) {
        break missingId;
      }

      id = R.id.cl_see_why_reason;
      ConstraintLayout clSeeWhyReason = ViewBindings.findChildViewById(rootView, id);
      if (clSeeWhyReason == null) {
        break missingId;
      }

      // Uses the same generic call as its ConstraintLayout neighbours. The LinearLayoutCompat
      // target type comes only from this variable's declaration.
      id = R.id.cl_serving_size_value;
      LinearLayoutCompat clServingSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (clServingSizeValue == null) {
        break missingId;
      }

      id = R.id.cl_suits_you;
      ConstraintLayout clSuitsYou = ViewBindings.findChildViewById(rootView, id);
      if (clSuitsYou == null) {
        break missingId;
      }

      id = R.id.cl_top_main_reason_avatar;
      ConstraintLayout clTopMainReasonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clTopMainReasonAvatar == null) {
        break missingId;
      }

      id = R.id.cl_top_main_reason_see_why;
      ConstraintLayout clTopMainReasonSeeWhy = ViewBindings.findChildViewById(rootView, id);
      if (clTopMainReasonSeeWhy == null) {
        break missingId;
      }

      id = R.id.cl_total_view;
      ConstraintLayout clTotalView = ViewBindings.findChildViewById(rootView, id);
      if (clTotalView == null) {
        break missingId;
      }

      // Included card layout. The view found here is converted into a
      // HealthbuyFoodTrackerCardBinding, and only that binding is passed to the constructor.
      id = R.id.cv_food_detail_food_tracker_card;
      View cvFoodDetailFoodTrackerCard = ViewBindings.findChildViewById(rootView, id);
      if (cvFoodDetailFoodTrackerCard == null) {
        break missingId;
      }
      HealthbuyFoodTrackerCardBinding binding_cvFoodDetailFoodTrackerCard = HealthbuyFoodTrackerCardBinding.bind(cvFoodDetailFoodTrackerCard);

      // A plain CardView, unlike the tracker card above, so it is stored directly without a nested
      // binding.
      id = R.id.cv_food_detail_serving;
      CardView cvFoodDetailServing = ViewBindings.findChildViewById(rootView, id);
      if (cvFoodDetailServing == null) {
        break missingId;
      }

      id = R.id.fab_add_to_food_tracking;
      FloatingActionButton fabAddToFoodTracking = ViewBindings.findChildViewById(rootView, id);
      if (fabAddToFoodTracking == null) {
        break missingId;
      }

      id = R.id.fat;
      View fat = ViewBindings.findChildViewById(rootView, id);
      if (fat == null) {
        break missingId;
      }
      NutrientsLayoutBinding binding_fat = NutrientsLayoutBinding.bind(fat);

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

      id = R.id.iv_dot_adult_get;
      ImageView ivDotAdultGet = ViewBindings.findChildViewById(rootView, id);
      if (ivDotAdultGet == null) {
        break missingId;
      }

      id = R.id.ivDotNoneDataWillShow;
      ImageView ivDotNoneDataWillShow = ViewBindings.findChildViewById(rootView, id);
      if (ivDotNoneDataWillShow == null) {
        break missingId;
      }

      id = R.id.iv_down_arc;
      ImageView ivDownArc = ViewBindings.findChildViewById(rootView, id);
      if (ivDownArc == null) {
        break missingId;
      }

      id = R.id.iv_food_food_tracking_eating_warning_sign;
      ImageView ivFoodFoodTrackingEatingWarningSign = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodFoodTrackingEatingWarningSign == null) {
        break missingId;
      }

      id = R.id.iv_food_main_status;
      ImageView ivFoodMainStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodMainStatus == null) {
        break missingId;
      }

      id = R.id.iv_food_serving;
      ImageView ivFoodServing = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodServing == null) {
        break missingId;
      }

      id = R.id.iv_healthbuy_keeper;
      ImageView ivHealthbuyKeeper = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthbuyKeeper == null) {
        break missingId;
      }

      id = R.id.iv_healthbuy_keeper_talk;
      ImageView ivHealthbuyKeeperTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthbuyKeeperTalk == null) {
        break missingId;
      }

      id = R.id.iv_see_why_arrow;
      ImageView ivSeeWhyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeWhyArrow == null) {
        break missingId;
      }

      // This method only confirms that the report sub-layout's root exists. Any checks on views
      // inside it belong to FoodDetailReportLayoutBinding.bind.
      id = R.id.layout_food_detail_report;
      View layoutFoodDetailReport = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodDetailReport == null) {
        break missingId;
      }
      FoodDetailReportLayoutBinding binding_layoutFoodDetailReport = FoodDetailReportLayoutBinding.bind(layoutFoodDetailReport);

      id = R.id.ll_food_detail_food_tracking_card_close_area;
      ConstraintLayout llFoodDetailFoodTrackingCardCloseArea = ViewBindings.findChildViewById(rootView, id);
      if (llFoodDetailFoodTrackingCardCloseArea == null) {
        break missingId;
      }

      id = R.id.ll_see_why_list;
      LinearLayout llSeeWhyList = ViewBindings.findChildViewById(rootView, id);
      if (llSeeWhyList == null) {
        break missingId;
      }

      id = R.id.lottieAddFoodTrackingCoinStarBehind;
      LottieAnimationView lottieAddFoodTrackingCoinStarBehind = ViewBindings.findChildViewById(rootView, id);
      if (lottieAddFoodTrackingCoinStarBehind == null) {
        break missingId;
      }

      id = R.id.lottieAddFoodTrackingGetCoin;
      LottieAnimationView lottieAddFoodTrackingGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (lottieAddFoodTrackingGetCoin == null) {
        break missingId;
      }

      id = R.id.lottie_animation_favorite;
      LottieAnimationView lottieAnimationFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationFavorite == null) {
        break missingId;
      }

      id = R.id.lottie_get_coin;
      LottieAnimationView lottieGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (lottieGetCoin == null) {
        break missingId;
      }

      id = R.id.lottieStarBehind;
      LottieAnimationView lottieStarBehind = ViewBindings.findChildViewById(rootView, id);
      if (lottieStarBehind == null) {
        break missingId;
      }

      // Views nested inside this scroll view are still found by the other lookups. Each search
      // covers the whole tree under rootView, not just its direct children.
      id = R.id.ns_food_detail;
      NestedScrollView nsFoodDetail = ViewBindings.findChildViewById(rootView, id);
      if (nsFoodDetail == null) {
        break missingId;
      }

      id = R.id.ns_food_error_data_report;
      ConstraintLayout nsFoodErrorDataReport = ViewBindings.findChildViewById(rootView, id);
      if (nsFoodErrorDataReport == null) {
        break missingId;
      }

      id = R.id.protein;
      View protein = ViewBindings.findChildViewById(rootView, id);
      if (protein == null) {
        break missingId;
      }
      NutrientsLayoutBinding binding_protein = NutrientsLayoutBinding.bind(protein);

      id = R.id.rv_nutrients_first_row;
      LinearLayout rvNutrientsFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (rvNutrientsFirstRow == null) {
        break missingId;
      }

      id = R.id.rv_nutrients_second_row;
      LinearLayout rvNutrientsSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (rvNutrientsSecondRow == null) {
        break missingId;
      }

      id = R.id.rv_see_why_list;
      RecyclerView rvSeeWhyList = ViewBindings.findChildViewById(rootView, id);
      if (rvSeeWhyList == null) {
        break missingId;
      }

      // From here through transFat, four more nutrient includes follow the calories pattern. Each
      // needs its own id, because the shared NutrientsLayoutBinding type cannot tell the includes
      // apart.
      id = R.id.saturatedFat;
      View saturatedFat = ViewBindings.findChildViewById(rootView, id);
      if (saturatedFat == null) {
        break missingId;
      }
      NutrientsLayoutBinding binding_saturatedFat = NutrientsLayoutBinding.bind(saturatedFat);

      id = R.id.sodium;
      View sodium = ViewBindings.findChildViewById(rootView, id);
      if (sodium == null) {
        break missingId;
      }
      NutrientsLayoutBinding binding_sodium = NutrientsLayoutBinding.bind(sodium);

      id = R.id.sugar;
      View sugar = ViewBindings.findChildViewById(rootView, id);
      if (sugar == null) {
        break missingId;
      }
      NutrientsLayoutBinding binding_sugar = NutrientsLayoutBinding.bind(sugar);

      id = R.id.transFat;
      View transFat = ViewBindings.findChildViewById(rootView, id);
      if (transFat == null) {
        break missingId;
      }
      NutrientsLayoutBinding binding_transFat = NutrientsLayoutBinding.bind(transFat);

      id = R.id.tv_add_coin;
      TextView tvAddCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCoin == null) {
        break missingId;
      }

      id = R.id.tvAddFoodTrackingCoin;
      TextView tvAddFoodTrackingCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFoodTrackingCoin == null) {
        break missingId;
      }

      id = R.id.tvAddFoodTrackingCoinValue;
      TextView tvAddFoodTrackingCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFoodTrackingCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_developer_id;
      TextView tvDeveloperId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperId == null) {
        break missingId;
      }

      id = R.id.tvFoodComponentDesc;
      TextView tvFoodComponentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodComponentDesc == null) {
        break missingId;
      }

      id = R.id.tv_food_component_title;
      TextView tvFoodComponentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodComponentTitle == null) {
        break missingId;
      }

      id = R.id.tv_food_default_user_login_button;
      TextView tvFoodDefaultUserLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodDefaultUserLoginButton == null) {
        break missingId;
      }

      id = R.id.tv_food_detail_each_serving_size_g;
      TextView tvFoodDetailEachServingSizeG = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodDetailEachServingSizeG == null) {
        break missingId;
      }

      id = R.id.tv_food_detail_title;
      TextView tvFoodDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_food_food_tracking_eating_warning_sign;
      TextView tvFoodFoodTrackingEatingWarningSign = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodFoodTrackingEatingWarningSign == null) {
        break missingId;
      }

      id = R.id.tv_food_main_reason;
      TextView tvFoodMainReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodMainReason == null) {
        break missingId;
      }

      id = R.id.tv_food_main_status;
      TextView tvFoodMainStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodMainStatus == null) {
        break missingId;
      }

      id = R.id.tv_food_nutrition_adult_get;
      TextView tvFoodNutritionAdultGet = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNutritionAdultGet == null) {
        break missingId;
      }

      id = R.id.tv_food_nutrition_per;
      TextView tvFoodNutritionPer = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNutritionPer == null) {
        break missingId;
      }

      id = R.id.tv_food_nutrition_title;
      TextView tvFoodNutritionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodNutritionTitle == null) {
        break missingId;
      }

      id = R.id.tvFoodTrackingServingSizePreview;
      TextView tvFoodTrackingServingSizePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackingServingSizePreview == null) {
        break missingId;
      }

      id = R.id.tv_food_tracking_serving_size_selector_finish;
      TextView tvFoodTrackingServingSizeSelectorFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodTrackingServingSizeSelectorFinish == null) {
        break missingId;
      }

      id = R.id.tv_get_coin_value;
      TextView tvGetCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_keeper_name;
      TextView tvKeeperName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeeperName == null) {
        break missingId;
      }

      id = R.id.tvNoneDataWillShow;
      TextView tvNoneDataWillShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNoneDataWillShow == null) {
        break missingId;
      }

      id = R.id.tv_report_button;
      TextView tvReportButton = ViewBindings.findChildViewById(rootView, id);
      if (tvReportButton == null) {
        break missingId;
      }

      id = R.id.tv_see_why;
      TextView tvSeeWhy = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeWhy == null) {
        break missingId;
      }

      id = R.id.tv_serving_size_text;
      TextView tvServingSizeText = ViewBindings.findChildViewById(rootView, id);
      if (tvServingSizeText == null) {
        break missingId;
      }

      id = R.id.tv_serving_size_value;
      TextView tvServingSizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServingSizeValue == null) {
        break missingId;
      }

      id = R.id.tvServingSizeValueUnit;
      TextView tvServingSizeValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvServingSizeValueUnit == null) {
        break missingId;
      }

      id = R.id.tv_suits_you_title;
      TextView tvSuitsYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuitsYouTitle == null) {
        break missingId;
      }

      id = R.id.v_back;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vBottomAdSize;
      View vBottomAdSize = ViewBindings.findChildViewById(rootView, id);
      if (vBottomAdSize == null) {
        break missingId;
      }

      id = R.id.v_food_component_line;
      View vFoodComponentLine = ViewBindings.findChildViewById(rootView, id);
      if (vFoodComponentLine == null) {
        break missingId;
      }

      id = R.id.v_keep_space;
      View vKeepSpace = ViewBindings.findChildViewById(rootView, id);
      if (vKeepSpace == null) {
        break missingId;
      }

      id = R.id.v_keep_space_main_reason;
      View vKeepSpaceMainReason = ViewBindings.findChildViewById(rootView, id);
      if (vKeepSpaceMainReason == null) {
        break missingId;
      }

      id = R.id.v_nutrition_line;
      View vNutritionLine = ViewBindings.findChildViewById(rootView, id);
      if (vNutritionLine == null) {
        break missingId;
      }

      id = R.id.v_recommendation_background;
      View vRecommendationBackground = ViewBindings.findChildViewById(rootView, id);
      if (vRecommendationBackground == null) {
        break missingId;
      }

      id = R.id.v_suits_you_line;
      View vSuitsYouLine = ViewBindings.findChildViewById(rootView, id);
      if (vSuitsYouLine == null) {
        break missingId;
      }

      id = R.id.v_top_layout_background;
      View vTopLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (vTopLayoutBackground == null) {
        break missingId;
      }

      id = R.id.v_transparent_bottom_sheet;
      View vTransparentBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (vTransparentBottomSheet == null) {
        break missingId;
      }

      id = R.id.vp_recommended_pager;
      ViewPager2 vpRecommendedPager = ViewBindings.findChildViewById(rootView, id);
      if (vpRecommendedPager == null) {
        break missingId;
      }

      // Last required lookup. Getting past it means every lookup in the block found a view that
      // fit its declared type.
      id = R.id.vp_recommended_tab_dots;
      TabLayout vpRecommendedTabDots = ViewBindings.findChildViewById(rootView, id);
      if (vpRecommendedTabDots == null) {
        break missingId;
      }

      // The root cast happens only here, after every child lookup. So a root that is not a
      // CoordinatorLayout fails with ClassCastException, not the missing-view
      // NullPointerException, and only when all child ids are present. Arguments match the
      // constructor's parameters one to one, by position.
      return new FoodDetailFragmentBinding((CoordinatorLayout) rootView, binding_calories,
          binding_carbohydrate, cardFoodDetailKeeper, clAddCoin, clAddFoodTrackingCoin,
          clBsbFoodTrackingServingSizeSelector, clChosenServingSize, clFoodBottomLayout,
          clFoodComponent, clFoodDetailFoodTrackingCard, clFoodFoodTrackingEatingWarningSign,
          clFoodFoodTrackingEatingWarningSignContainer, clFoodReport, clFoodTitleLayout,
          clFoodTrackingServingSizeSelectorFinishContainer, clKeepersMainSuggest, clNutrition,
          clSeeWhy, clSeeWhyReason, clServingSizeValue, clSuitsYou, clTopMainReasonAvatar,
          clTopMainReasonSeeWhy, clTotalView, binding_cvFoodDetailFoodTrackerCard, cvFoodDetailServing,
          fabAddToFoodTracking, binding_fat, hbStatusBar, ivBack, ivDotAdultGet, ivDotNoneDataWillShow,
          ivDownArc, ivFoodFoodTrackingEatingWarningSign, ivFoodMainStatus, ivFoodServing,
          ivHealthbuyKeeper, ivHealthbuyKeeperTalk, ivSeeWhyArrow, binding_layoutFoodDetailReport,
          llFoodDetailFoodTrackingCardCloseArea, llSeeWhyList, lottieAddFoodTrackingCoinStarBehind,
          lottieAddFoodTrackingGetCoin, lottieAnimationFavorite, lottieGetCoin, lottieStarBehind,
          nsFoodDetail, nsFoodErrorDataReport, binding_protein, rvNutrientsFirstRow,
          rvNutrientsSecondRow, rvSeeWhyList, binding_saturatedFat, binding_sodium,
          binding_sugar, binding_transFat, tvAddCoin, tvAddFoodTrackingCoin,
          tvAddFoodTrackingCoinValue, tvDeveloperId, tvFoodComponentDesc, tvFoodComponentTitle,
          tvFoodDefaultUserLoginButton, tvFoodDetailEachServingSizeG, tvFoodDetailTitle,
          tvFoodFoodTrackingEatingWarningSign, tvFoodMainReason, tvFoodMainStatus,
          tvFoodNutritionAdultGet, tvFoodNutritionPer, tvFoodNutritionTitle,
          tvFoodTrackingServingSizePreview, tvFoodTrackingServingSizeSelectorFinish,
          tvGetCoinValue, tvKeeperName, tvNoneDataWillShow, tvReportButton, tvSeeWhy,
          tvServingSizeText, tvServingSizeValue, tvServingSizeValueUnit, tvSuitsYouTitle, vBack,
          vBottomAdSize, vFoodComponentLine, vKeepSpace, vKeepSpaceMainReason, vNutritionLine,
          vRecommendationBackground, vSuitsYouLine, vTopLayoutBackground, vTransparentBottomSheet,
          vpRecommendedPager, vpRecommendedTabDots);
    }
    // Reached only through break missingId. getResourceName turns the stored integer id into its
    // full resource name, in the package:type/entry form. Example: with carbohydrate absent, the
    // name ends in id/carbohydrate, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and of both inflate
    // methods. Callers that must survive an absent view have to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
