/*
 * Holds typed references to the views in the fragment_home layout that have the IDs listed here,
 * so callers use fields instead of repeated lookups. Instances come only from bind, and both
 * inflate overloads end there. bind looks up each view under the root in a fixed order and, if
 * every one is present, passes them all to the private constructor. The two included cards are
 * wrapped in their own binding types rather than kept as plain views. A missing view stops binding
 * with a NullPointerException that names the first ID not found, so a binding that is returned
 * never has null fields.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.talvinor.healthbuy.R;
import com.talvinor.healthbuy.utils.HBStatusBarView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the root it is given to ConstraintLayout, so the
   * layout's root element must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAvatarDialogBox;

  @NonNull
  public final ConstraintLayout clHomeHealthbuyIcon;

  @NonNull
  public final ConstraintLayout clHomeRealCoinContainer;

  @NonNull
  public final ConstraintLayout clHomeView;

  /**
   * Not the card view itself but a nested binding, built by passing the view found at cv_burned to
   * HealthbuyFitCardBinding.bind.
   */
  @NonNull
  public final HealthbuyFitCardBinding cvBurned;

  /**
   * A nested binding made from the view at cv_food_tracker by
   * HealthbuyFoodTrackerCardBinding.bind, in the same way as cvBurned.
   */
  @NonNull
  public final HealthbuyFoodTrackerCardBinding cvFoodTracker;

  @NonNull
  public final HBStatusBarView hbStatusBar;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivHomeAvatarSwitchButton;

  @NonNull
  public final ImageView ivHomeBanner;

  @NonNull
  public final ImageView ivHomeHealthbuyIcon;

  @NonNull
  public final ImageView ivHomeHealthbuyInfo;

  @NonNull
  public final ImageView ivHomePageLogo;

  @NonNull
  public final LinearLayout llVerticalTodayArticles;

  @NonNull
  public final LottieAnimationView lottieAvatar;

  @NonNull
  public final RecyclerView rvECCouponsHorizontalList;

  @NonNull
  public final RecyclerView rvEventList;

  @NonNull
  public final RecyclerView rvHealthbuyShoppingList;

  @NonNull
  public final RecyclerView rvHotCouponList;

  @NonNull
  public final RecyclerView rvHotPhysicalProductList;

  @NonNull
  public final RecyclerView rvPhysicalProductsHorizontalList;

  @NonNull
  public final RecyclerView rvStoreCouponsHorizontalList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final NestedScrollView svHome;

  @NonNull
  public final TextView tvAvatarDialogBox;

  @NonNull
  public final TextView tvECCouponsHorizontalListTitle;

  @NonNull
  public final TextView tvHealthbuyCoinValue;

  @NonNull
  public final TextView tvHomeHealthbuyEventTitle;

  @NonNull
  public final TextView tvHomeHealthbuyHotCouponTitle;

  @NonNull
  public final TextView tvHomeHealthbuyHotProductTitle;

  @NonNull
  public final TextView tvHomeHealthbuyShoppingTitle;

  @NonNull
  public final TextView tvHomeRealCoin;

  @NonNull
  public final TextView tvPhysicalProductsHorizontalListTitle;

  @NonNull
  public final TextView tvStoreCouponsHorizontalListTitle;

  @NonNull
  public final TextView tvVerticalTodayArticlesTitle;

  /**
   * Typed as plain View, so whatever view class sits at vBottomAdSize is accepted without a cast
   * failure.
   */
  @NonNull
  public final View vBottomAdSize;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * The constructor only stores them in the matching fields.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAvatarDialogBox, @NonNull ConstraintLayout clHomeHealthbuyIcon,
      @NonNull ConstraintLayout clHomeRealCoinContainer, @NonNull ConstraintLayout clHomeView,
      @NonNull HealthbuyFitCardBinding cvBurned,
      @NonNull HealthbuyFoodTrackerCardBinding cvFoodTracker,
      @NonNull HBStatusBarView hbStatusBar, @NonNull ImageView ivFrame,
      @NonNull ImageView ivHomeAvatarSwitchButton, @NonNull ImageView ivHomeBanner,
      @NonNull ImageView ivHomeHealthbuyIcon, @NonNull ImageView ivHomeHealthbuyInfo,
      @NonNull ImageView ivHomePageLogo, @NonNull LinearLayout llVerticalTodayArticles,
      @NonNull LottieAnimationView lottieAvatar, @NonNull RecyclerView rvECCouponsHorizontalList,
      @NonNull RecyclerView rvEventList, @NonNull RecyclerView rvHealthbuyShoppingList,
      @NonNull RecyclerView rvHotCouponList, @NonNull RecyclerView rvHotPhysicalProductList,
      @NonNull RecyclerView rvPhysicalProductsHorizontalList,
      @NonNull RecyclerView rvStoreCouponsHorizontalList, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull NestedScrollView svHome, @NonNull TextView tvAvatarDialogBox,
      @NonNull TextView tvECCouponsHorizontalListTitle, @NonNull TextView tvHealthbuyCoinValue,
      @NonNull TextView tvHomeHealthbuyEventTitle, @NonNull TextView tvHomeHealthbuyHotCouponTitle,
      @NonNull TextView tvHomeHealthbuyHotProductTitle,
      @NonNull TextView tvHomeHealthbuyShoppingTitle, @NonNull TextView tvHomeRealCoin,
      @NonNull TextView tvPhysicalProductsHorizontalListTitle,
      @NonNull TextView tvStoreCouponsHorizontalListTitle,
      @NonNull TextView tvVerticalTodayArticlesTitle, @NonNull View vBottomAdSize) {
    this.rootView = rootView;
    this.clAvatarDialogBox = clAvatarDialogBox;
    this.clHomeHealthbuyIcon = clHomeHealthbuyIcon;
    this.clHomeRealCoinContainer = clHomeRealCoinContainer;
    this.clHomeView = clHomeView;
    this.cvBurned = cvBurned;
    this.cvFoodTracker = cvFoodTracker;
    this.hbStatusBar = hbStatusBar;
    this.ivFrame = ivFrame;
    this.ivHomeAvatarSwitchButton = ivHomeAvatarSwitchButton;
    this.ivHomeBanner = ivHomeBanner;
    this.ivHomeHealthbuyIcon = ivHomeHealthbuyIcon;
    this.ivHomeHealthbuyInfo = ivHomeHealthbuyInfo;
    this.ivHomePageLogo = ivHomePageLogo;
    this.llVerticalTodayArticles = llVerticalTodayArticles;
    this.lottieAvatar = lottieAvatar;
    this.rvECCouponsHorizontalList = rvECCouponsHorizontalList;
    this.rvEventList = rvEventList;
    this.rvHealthbuyShoppingList = rvHealthbuyShoppingList;
    this.rvHotCouponList = rvHotCouponList;
    this.rvHotPhysicalProductList = rvHotPhysicalProductList;
    this.rvPhysicalProductsHorizontalList = rvPhysicalProductsHorizontalList;
    this.rvStoreCouponsHorizontalList = rvStoreCouponsHorizontalList;
    this.srlRefresh = srlRefresh;
    this.svHome = svHome;
    this.tvAvatarDialogBox = tvAvatarDialogBox;
    this.tvECCouponsHorizontalListTitle = tvECCouponsHorizontalListTitle;
    this.tvHealthbuyCoinValue = tvHealthbuyCoinValue;
    this.tvHomeHealthbuyEventTitle = tvHomeHealthbuyEventTitle;
    this.tvHomeHealthbuyHotCouponTitle = tvHomeHealthbuyHotCouponTitle;
    this.tvHomeHealthbuyHotProductTitle = tvHomeHealthbuyHotProductTitle;
    this.tvHomeHealthbuyShoppingTitle = tvHomeHealthbuyShoppingTitle;
    this.tvHomeRealCoin = tvHomeRealCoin;
    this.tvPhysicalProductsHorizontalListTitle = tvPhysicalProductsHorizontalListTitle;
    this.tvStoreCouponsHorizontalListTitle = tvStoreCouponsHorizontalListTitle;
    this.tvVerticalTodayArticlesTitle = tvVerticalTodayArticlesTitle;
    this.vBottomAdSize = vBottomAdSize;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-layout APIs on the root without a cast. It returns the same object that was passed
   * to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater has no
   * container to build layout parameters for, so the root's layout_ attributes take effect only
   * once something adds it to a container with its own parameters.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. The parent
    // is still passed so the root gets layout parameters that suit that container. Attaching is
    // done by hand below, because inflate would return the parent instead of the inflated layout
    // if it did the attaching itself.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, using the layout parameters built during
      // inflation.
      parent.addView(root);
    }
    // Lookups run on the freshly inflated tree whether or not it was attached, so attaching does
    // not change which views bind finds.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches fragment_home, including one inflated elsewhere. Each ID
   * is searched for under rootView, which is then cast to ConstraintLayout. It throws
   * NullPointerException when a required ID is absent, and ClassCastException when a found view is
   * not the declared type, since the generic lookup result is cast on assignment.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the single failure exit. Any null lookup breaks out of it and skips the
    // return, and id still holds the ID that was just searched for. Lookups run in this order and
    // stop at the first miss, so the message names only the first missing view: if both iv_frame
    // and sv_home are absent, it names iv_frame.
    missingId: {
      id = R.id.cl_avatar_dialog_box;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when the ID is not in that tree.
      ConstraintLayout clAvatarDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (clAvatarDialogBox == null) {
        break missingId;
      }

      id = R.id.cl_home_healthbuy_icon;
      ConstraintLayout clHomeHealthbuyIcon = ViewBindings.findChildViewById(rootView, id);
      if (clHomeHealthbuyIcon == null) {
        break missingId;
      }

      id = R.id.cl_home_real_coin_container;
      ConstraintLayout clHomeRealCoinContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHomeRealCoinContainer == null) {
        break missingId;
      }

      id = R.id.cl_home_view;
      ConstraintLayout clHomeView = ViewBindings.findChildViewById(rootView, id);
      if (clHomeView == null) {
        break missingId;
      }

      id = R.id.cv_burned;
      // Looked up as a plain View because only its binding is kept; the nested bind below does the
      // typed work inside the card.
      View cvBurned = ViewBindings.findChildViewById(rootView, id);
      if (cvBurned == null) {
        break missingId;
      }
      // Wrapped right after its null check, so the card binding is built before later IDs are
      // checked. If a later view is missing, this binding is simply discarded with the rest.
      HealthbuyFitCardBinding binding_cvBurned = HealthbuyFitCardBinding.bind(cvBurned);

      id = R.id.cv_food_tracker;
      View cvFoodTracker = ViewBindings.findChildViewById(rootView, id);
      if (cvFoodTracker == null) {
        break missingId;
      }
      // Same pattern for the food tracker card: the view is wrapped and its binding is stored in
      // place of the raw view.
      HealthbuyFoodTrackerCardBinding binding_cvFoodTracker = HealthbuyFoodTrackerCardBinding.bind(cvFoodTracker);

      id = R.id.hb_status_bar;
      // The result is cast to HBStatusBarView on assignment, so a view of another class at
      // hb_status_bar fails with ClassCastException instead of producing null.
      HBStatusBarView hbStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (hbStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_home_avatar_switch_button;
      ImageView ivHomeAvatarSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeAvatarSwitchButton == null) {
        break missingId;
      }

      id = R.id.iv_home_banner;
      ImageView ivHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeBanner == null) {
        break missingId;
      }

      id = R.id.iv_home_healthbuy_icon;
      ImageView ivHomeHealthbuyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeHealthbuyIcon == null) {
        break missingId;
      }

      id = R.id.iv_home_healthbuy_info;
      ImageView ivHomeHealthbuyInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeHealthbuyInfo == null) {
        break missingId;
      }

      id = R.id.iv_home_page_logo;
      ImageView ivHomePageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePageLogo == null) {
        break missingId;
      }

      // IDs in this layout mix snake_case and camelCase, and each local and field name follows its
      // ID's spelling. For example, cl_home_view becomes clHomeView, while llVerticalTodayArticles
      // keeps its form.
      id = R.id.llVerticalTodayArticles;
      LinearLayout llVerticalTodayArticles = ViewBindings.findChildViewById(rootView, id);
      if (llVerticalTodayArticles == null) {
        break missingId;
      }

      id = R.id.lottie_avatar;
      LottieAnimationView lottieAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lottieAvatar == null) {
        break missingId;
      }

      id = R.id.rvECCouponsHorizontalList;
      RecyclerView rvECCouponsHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (rvECCouponsHorizontalList == null) {
        break missingId;
      }

      id = R.id.rv_event_list;
      RecyclerView rvEventList = ViewBindings.findChildViewById(rootView, id);
      if (rvEventList == null) {
        break missingId;
      }

      id = R.id.rv_healthbuy_shopping_list;
      RecyclerView rvHealthbuyShoppingList = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthbuyShoppingList == null) {
        break missingId;
      }

      id = R.id.rv_hot_coupon_list;
      RecyclerView rvHotCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCouponList == null) {
        break missingId;
      }

      id = R.id.rv_hot_physical_product_list;
      RecyclerView rvHotPhysicalProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvHotPhysicalProductList == null) {
        break missingId;
      }

      id = R.id.rvPhysicalProductsHorizontalList;
      RecyclerView rvPhysicalProductsHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhysicalProductsHorizontalList == null) {
        break missingId;
      }

      id = R.id.rvStoreCouponsHorizontalList;
      RecyclerView rvStoreCouponsHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreCouponsHorizontalList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.sv_home;
      NestedScrollView svHome = ViewBindings.findChildViewById(rootView, id);
      if (svHome == null) {
        break missingId;
      }

      id = R.id.tv_avatar_dialog_box;
      TextView tvAvatarDialogBox = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarDialogBox == null) {
        break missingId;
      }

      id = R.id.tvECCouponsHorizontalListTitle;
      TextView tvECCouponsHorizontalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvECCouponsHorizontalListTitle == null) {
        break missingId;
      }

      id = R.id.tv_healthbuy_coin_value;
      TextView tvHealthbuyCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthbuyCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_home_healthbuy_event_title;
      TextView tvHomeHealthbuyEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHealthbuyEventTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_healthbuy_hot_coupon_title;
      TextView tvHomeHealthbuyHotCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHealthbuyHotCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_healthbuy_hot_product_title;
      TextView tvHomeHealthbuyHotProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHealthbuyHotProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_healthbuy_shopping_title;
      TextView tvHomeHealthbuyShoppingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeHealthbuyShoppingTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_real_coin;
      TextView tvHomeRealCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRealCoin == null) {
        break missingId;
      }

      id = R.id.tvPhysicalProductsHorizontalListTitle;
      TextView tvPhysicalProductsHorizontalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalProductsHorizontalListTitle == null) {
        break missingId;
      }

      id = R.id.tvStoreCouponsHorizontalListTitle;
      TextView tvStoreCouponsHorizontalListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCouponsHorizontalListTitle == null) {
        break missingId;
      }

      id = R.id.tvVerticalTodayArticlesTitle;
      TextView tvVerticalTodayArticlesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalTodayArticlesTitle == null) {
        break missingId;
      }

      id = R.id.vBottomAdSize;
      // The last of 36 lookups. Reaching the return below means every one of them found a view.
      View vBottomAdSize = ViewBindings.findChildViewById(rootView, id);
      if (vBottomAdSize == null) {
        break missingId;
      }

      // The only type check on rootView itself happens here. Arguments must follow the
      // constructor's parameter order exactly: several neighbours share a type (seven
      // RecyclerViews, eleven TextViews, six ImageViews), so a swap would still compile but leave
      // fields pointing at the wrong views.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clAvatarDialogBox,
          clHomeHealthbuyIcon, clHomeRealCoinContainer, clHomeView, binding_cvBurned,
          binding_cvFoodTracker, hbStatusBar, ivFrame, ivHomeAvatarSwitchButton, ivHomeBanner,
          ivHomeHealthbuyIcon, ivHomeHealthbuyInfo, ivHomePageLogo, llVerticalTodayArticles,
          lottieAvatar, rvECCouponsHorizontalList, rvEventList, rvHealthbuyShoppingList,
          rvHotCouponList, rvHotPhysicalProductList, rvPhysicalProductsHorizontalList,
          rvStoreCouponsHorizontalList, srlRefresh, svHome, tvAvatarDialogBox,
          tvECCouponsHorizontalListTitle, tvHealthbuyCoinValue, tvHomeHealthbuyEventTitle,
          tvHomeHealthbuyHotCouponTitle, tvHomeHealthbuyHotProductTitle,
          tvHomeHealthbuyShoppingTitle, tvHomeRealCoin, tvPhysicalProductsHorizontalListTitle,
          tvStoreCouponsHorizontalListTitle, tvVerticalTodayArticlesTitle, vBottomAdSize);
    }
    // Turns the numeric ID into its "package:id/name" form for the message. For example, a missing
    // sv_home reads "Missing required view with ID: com.talvinor.healthbuy:id/sv_home".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break out of the labeled block reaches this line, because the successful path returns
    // inside it. Callers therefore see a missing layout view as a NullPointerException raised
    // during binding, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
