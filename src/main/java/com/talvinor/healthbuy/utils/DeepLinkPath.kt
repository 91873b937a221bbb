package com.talvinor.healthbuy.utils

import androidx.annotation.IdRes
import com.talvinor.healthbuy.R

/**
 * The segments of the app's links ("/Home/Coupon?detail=3"): each names the page it opens
 * (pathId, -1 when the shell handles it), whether it needs a signed-in user and how its detail
 * value is passed on.
 */
enum class DeepLinkPath(
    val pathName: String,
    @IdRes val pathId: Int,
    val isPersonalLink: Boolean,
    val deepLinkDetailType: DeepLinkDetailType,
    private val pageName: String?
) {
    Home("/Home", R.id.navigation_home, false, DeepLinkDetailType.NONE, "HomeFragment"),
    Today("/Today", R.id.navigation_today, false, DeepLinkDetailType.NONE, "TodayFragment"),
    Scan("/Scan", R.id.navigation_scan, false, DeepLinkDetailType.NONE, "ScanFragment"),
    Search("/Search", R.id.navigation_search, false, DeepLinkDetailType.NONE, "FoodSearchFragment"),
    Profile("/Profile", R.id.navigation_profile, false, DeepLinkDetailType.NONE, "MyProfileFragment"),
    Login("/Login", R.id.userTermFragment, false, DeepLinkDetailType.NONE, "UserTermsFragment"),
    Youtube("/Youtube", -1, false, DeepLinkDetailType.STRING, null),
    FoodTrackingDetail("/FoodTrackingDetail", R.id.foodTrackingFragment, true, DeepLinkDetailType.NONE, "FoodTrackingDetailFragment"),
    Coupon("/Coupon", R.id.couponFragment, false, DeepLinkDetailType.INT, "CouponFragment"),
    PhysicalProduct("/PhysicalProduct", R.id.physicalProductFragment, false, DeepLinkDetailType.INT, "PhysicalProductFragment"),
    ProfileCouponWallet("/ProfileCouponWallet", R.id.myCouponsFragment, true, DeepLinkDetailType.NONE, "MyCouponsFragment"),
    ProfilePhysicalProductWallet("/ProfilePhysicalProductWallet", R.id.myPhysicalProductsFragment, true, DeepLinkDetailType.NONE, "MyPhysicalProductsFragment"),
    MyAvatar("/MyAvatar", R.id.myAvatarFragment, true, DeepLinkDetailType.NONE, "MyAvatarFragment"),
    DietaryIntakes("/DietaryIntakes", R.id.myDietaryReferenceIntakesDetailsFragment, true, DeepLinkDetailType.NONE, "MyDietaryReferenceIntakesDetailsFragment"),
    TodayArticle("/Article", R.id.todayDetailFragment, false, DeepLinkDetailType.INT, null),
    TodayNews("/News", R.id.todayDetailFragment, false, DeepLinkDetailType.INT, null),
    TodayVideo("/Video", -1, false, DeepLinkDetailType.INT, null),
    TodayEvent("/Event", R.id.todayDetailFragment, false, DeepLinkDetailType.INT, null),
    HealthCoinInfo("/HealthCoinInfo", -1, false, DeepLinkDetailType.NONE, null);

    companion object {
        fun getDeepLinkByPathName(pathName: String): DeepLinkPath? = entries.firstOrNull { it.pathName == pathName }

        /** The path of the page with this class name. */
        fun getDeepLinkBySimpleName(simpleName: String): DeepLinkPath? = entries.firstOrNull { it.pageName == simpleName }
    }
}
