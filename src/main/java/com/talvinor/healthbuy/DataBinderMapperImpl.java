/*
 * Maps Android layout resource ids and view tags to the binding classes for seventeen layouts, and
 * maps binding variable ids to their names. getDataBinder first turns a resource id into a local
 * number from 1 to 17 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag
 * equals that layout's expected string before it constructs the matching binding. getLayoutId runs
 * the reverse path, from tag string to resource id, through InnerLayoutIdLookup, while
 * convertBrIdToString reads InnerBrLookup. All three tables are static and filled once in static
 * initializers, so every instance shares them, and they must be kept in step when a layout is
 * added or removed.
 */
package com.talvinor.healthbuy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvinor.healthbuy.databinding.CouponFragmentBindingImpl;
import com.talvinor.healthbuy.databinding.FoodDetailFragmentBindingImpl;
import com.talvinor.healthbuy.databinding.FoodReasonListItemBindingImpl;
import com.talvinor.healthbuy.databinding.FoodResultsItemLayoutBindingImpl;
import com.talvinor.healthbuy.databinding.FragmentHomeBindingImpl;
import com.talvinor.healthbuy.databinding.HealthBuyEventFragmentBindingImpl;
import com.talvinor.healthbuy.databinding.HomeWeeklyPrizeItemLayoutBindingImpl;
import com.talvinor.healthbuy.databinding.LayoutHomeHorizontalItemBindingImpl;
import com.talvinor.healthbuy.databinding.LayoutHomeVerticalItemBindingImpl;
import com.talvinor.healthbuy.databinding.MyCouponsTicketItemBindingImpl;
import com.talvinor.healthbuy.databinding.MyHealthStatusCardItemSelectionWithDataBindingImpl;
import com.talvinor.healthbuy.databinding.MyPhysicalProductDescFragmentBindingImpl;
import com.talvinor.healthbuy.databinding.NutrientsLayoutBindingImpl;
import com.talvinor.healthbuy.databinding.PhysicalProductCartFragmentBindingImpl;
import com.talvinor.healthbuy.databinding.PhysicalProductFragmentBindingImpl;
import com.talvinor.healthbuy.databinding.ProfileWalletProductItemBindingImpl;
import com.talvinor.healthbuy.databinding.TodayItemSelectionWithDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so data binding can ask it for bindings, layout ids and
 * variable names; it holds no instance state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because getDataBinder treats 0 as the not-found value
   * that SparseIntArray returns for an absent key; each number must be unique and have a matching
   * case in the switch.
   */
  private static final int LAYOUT_COUPONFRAGMENT = 1;

  private static final int LAYOUT_FOODDETAILFRAGMENT = 2;

  private static final int LAYOUT_FOODREASONLISTITEM = 3;

  private static final int LAYOUT_FOODRESULTSITEMLAYOUT = 4;

  private static final int LAYOUT_FRAGMENTHOME = 5;

  private static final int LAYOUT_HEALTHBUYEVENTFRAGMENT = 6;

  private static final int LAYOUT_HOMEWEEKLYPRIZEITEMLAYOUT = 7;

  private static final int LAYOUT_LAYOUTHOMEHORIZONTALITEM = 8;

  private static final int LAYOUT_LAYOUTHOMEVERTICALITEM = 9;

  private static final int LAYOUT_MYCOUPONSTICKETITEM = 10;

  private static final int LAYOUT_MYHEALTHSTATUSCARDITEMSELECTIONWITHDATA = 11;

  private static final int LAYOUT_MYPHYSICALPRODUCTDESCFRAGMENT = 12;

  private static final int LAYOUT_NUTRIENTSLAYOUT = 13;

  private static final int LAYOUT_PHYSICALPRODUCTCARTFRAGMENT = 14;

  private static final int LAYOUT_PHYSICALPRODUCTFRAGMENT = 15;

  private static final int LAYOUT_PROFILEWALLETPRODUCTITEM = 16;

  private static final int LAYOUT_TODAYITEMSELECTIONWITHDATA = 17;

  /**
   * Keys are R.layout ids and values are the local numbers above; the initial capacity of 17
   * matches the entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each put pairs one layout resource with its local number; a layout missing here makes
    // getDataBinder return null for it even if the switch has a case for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_fragment, LAYOUT_COUPONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_detail_fragment, LAYOUT_FOODDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_reason_list_item, LAYOUT_FOODREASONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.food_results_item_layout, LAYOUT_FOODRESULTSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.health_buy_event_fragment, LAYOUT_HEALTHBUYEVENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_weekly_prize_item_layout, LAYOUT_HOMEWEEKLYPRIZEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_horizontal_item, LAYOUT_LAYOUTHOMEHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_vertical_item, LAYOUT_LAYOUTHOMEVERTICALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_coupons_ticket_item, LAYOUT_MYCOUPONSTICKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_health_status_card_item_selection_with_data, LAYOUT_MYHEALTHSTATUSCARDITEMSELECTIONWITHDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_physical_product_desc_fragment, LAYOUT_MYPHYSICALPRODUCTDESCFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nutrients_layout, LAYOUT_NUTRIENTSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.physical_product_cart_fragment, LAYOUT_PHYSICALPRODUCTCARTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.physical_product_fragment, LAYOUT_PHYSICALPRODUCTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_wallet_product_item, LAYOUT_PROFILEWALLETPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.today_item_selection_with_data, LAYOUT_TODAYITEMSELECTIONWITHDATA);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.coupon_fragment gives
   * local number 1, the view's tag must be exactly "layout/coupon_fragment_0", and a
   * CouponFragmentBindingImpl wrapping component and view is returned. An unknown layoutId yields
   * null without the tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is absent, and the next test uses that 0 as the
    // not-found signal.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required because it is compared to an expected string below; a null tag stops
      // here with a RuntimeException and never reaches a case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern and differs only in the expected tag and the binding class
      // it builds.
      switch(localizedLayoutId) {
        case  LAYOUT_COUPONFRAGMENT: {
          // The literal is the receiver of equals, so a non-String tag just compares unequal; a
          // tag from another layout or of another type falls through to the
          // IllegalArgumentException, whose message includes the received tag.
          if("layout/coupon_fragment_0".equals(tag)) {
            return new CouponFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coupon_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODDETAILFRAGMENT: {
          if("layout/food_detail_fragment_0".equals(tag)) {
            return new FoodDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODREASONLISTITEM: {
          if("layout/food_reason_list_item_0".equals(tag)) {
            return new FoodReasonListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_reason_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOODRESULTSITEMLAYOUT: {
          if("layout/food_results_item_layout_0".equals(tag)) {
            return new FoodResultsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for food_results_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HEALTHBUYEVENTFRAGMENT: {
          if("layout/health_buy_event_fragment_0".equals(tag)) {
            return new HealthBuyEventFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for health_buy_event_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEWEEKLYPRIZEITEMLAYOUT: {
          if("layout/home_weekly_prize_item_layout_0".equals(tag)) {
            return new HomeWeeklyPrizeItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_weekly_prize_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEHORIZONTALITEM: {
          if("layout/layout_home_horizontal_item_0".equals(tag)) {
            return new LayoutHomeHorizontalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_horizontal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEVERTICALITEM: {
          if("layout/layout_home_vertical_item_0".equals(tag)) {
            return new LayoutHomeVerticalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_vertical_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCOUPONSTICKETITEM: {
          if("layout/my_coupons_ticket_item_0".equals(tag)) {
            return new MyCouponsTicketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_coupons_ticket_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYHEALTHSTATUSCARDITEMSELECTIONWITHDATA: {
          if("layout/my_health_status_card_item_selection_with_data_0".equals(tag)) {
            return new MyHealthStatusCardItemSelectionWithDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_health_status_card_item_selection_with_data is invalid. Received: " + tag);
        }
        case  LAYOUT_MYPHYSICALPRODUCTDESCFRAGMENT: {
          if("layout/my_physical_product_desc_fragment_0".equals(tag)) {
            return new MyPhysicalProductDescFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_physical_product_desc_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NUTRIENTSLAYOUT: {
          if("layout/nutrients_layout_0".equals(tag)) {
            return new NutrientsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nutrients_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PHYSICALPRODUCTCARTFRAGMENT: {
          if("layout/physical_product_cart_fragment_0".equals(tag)) {
            return new PhysicalProductCartFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for physical_product_cart_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PHYSICALPRODUCTFRAGMENT: {
          if("layout/physical_product_fragment_0".equals(tag)) {
            return new PhysicalProductFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for physical_product_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEWALLETPRODUCTITEM: {
          if("layout/profile_wallet_product_item_0".equals(tag)) {
            return new ProfileWalletProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_wallet_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TODAYITEMSELECTIONWITHDATA: {
          if("layout/today_item_selection_with_data_0".equals(tag)) {
            return new TodayItemSelectionWithDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for today_item_selection_with_data is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every local number
    // listed has a case that either returns or throws.
    return null;
  }

  /**
   * Multi-root variant: null or empty views gives null; for a known layoutId it requires the first
   * view to carry a tag and throws if it does not, but every path that does not throw returns
   * null, since no layout here has a case for several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of the other roots are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/nutrients_layout_0" gives
   * R.layout.nutrients_layout. Null or unknown tags give 0, the same not-found value used above.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, since unboxing null would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding variable id, for example 4 gives "buyItem"; ids outside
   * 0 to 14 give null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding one fresh instance of the androidx base adapters mapper,
   * listed as this mapper's dependency; the capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: under Java's class-initialization rules its static map is built the first time
   * getLayoutId touches it, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder compares against; each entry must match
     * both a tag literal in the switch and a resource in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/coupon_fragment_0", R.layout.coupon_fragment);
      sKeys.put("layout/food_detail_fragment_0", R.layout.food_detail_fragment);
      sKeys.put("layout/food_reason_list_item_0", R.layout.food_reason_list_item);
      sKeys.put("layout/food_results_item_layout_0", R.layout.food_results_item_layout);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/health_buy_event_fragment_0", R.layout.health_buy_event_fragment);
      sKeys.put("layout/home_weekly_prize_item_layout_0", R.layout.home_weekly_prize_item_layout);
      sKeys.put("layout/layout_home_horizontal_item_0", R.layout.layout_home_horizontal_item);
      sKeys.put("layout/layout_home_vertical_item_0", R.layout.layout_home_vertical_item);
      sKeys.put("layout/my_coupons_ticket_item_0", R.layout.my_coupons_ticket_item);
      sKeys.put("layout/my_health_status_card_item_selection_with_data_0", R.layout.my_health_status_card_item_selection_with_data);
      sKeys.put("layout/my_physical_product_desc_fragment_0", R.layout.my_physical_product_desc_fragment);
      sKeys.put("layout/nutrients_layout_0", R.layout.nutrients_layout);
      sKeys.put("layout/physical_product_cart_fragment_0", R.layout.physical_product_cart_fragment);
      sKeys.put("layout/physical_product_fragment_0", R.layout.physical_product_fragment);
      sKeys.put("layout/profile_wallet_product_item_0", R.layout.profile_wallet_product_item);
      sKeys.put("layout/today_item_selection_with_data_0", R.layout.today_item_selection_with_data);
    }
  }
  /**
   * Holder for the variable id to name table; like InnerLayoutIdLookup, it is initialised on first
   * use, here by convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 15 matches the ids 0 to 14 stored below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Names are case-sensitive, so 1 "Food" and 7 "food" are separate ids.
      sKeys.put(1, "Food");
      sKeys.put(2, "Nutrient");
      sKeys.put(3, "User");
      // Id 0 maps to "_all"; ids need not be put in ascending order, since SparseArray keeps its
      // keys sorted itself.
      sKeys.put(0, "_all");
      sKeys.put(4, "buyItem");
      sKeys.put(5, "coupon");
      sKeys.put(6, "event");
      sKeys.put(7, "food");
      sKeys.put(8, "healthStatus");
      sKeys.put(9, "physicalProduct");
      sKeys.put(10, "prize");
      sKeys.put(11, "reason");
      sKeys.put(12, "todayItem");
      sKeys.put(13, "walletCoupon");
      sKeys.put(14, "walletProduct");
    }
  }
}
