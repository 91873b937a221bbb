/*
 * Home screen view model that hands the repository's LiveData streams (coupons, products, events,
 * top banner, today topic) straight to the UI and forwards each load request to hbRepo. It also
 * keeps its own UI flags (list reload, waiting for location permission, health coin clickability)
 * in private MutableLiveData, exposed as read-only LiveData. Home banner display is tracked by a
 * HomeBannerControl that is saved to preferences and then published. checkHomeBannerChanged should
 * therefore run once homeTopBanner and the current user have values. Until it publishes a control,
 * addHomeBannerCount and setHomeBannerCountToMax do nothing.
 */
package com.talvinor.healthbuy.ui.fragment.home.main

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.talvinor.healthbuy.network.utils.location.HBLocation
import com.talvinor.healthbuy.repository.model.AvatarData
import com.talvinor.healthbuy.repository.model.BuyItems
import com.talvinor.healthbuy.repository.model.ClientAvatar
import com.talvinor.healthbuy.repository.utils.Light
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel
import com.talvinor.healthbuy.ui.fragment.home.model.HomeBannerControl

class HomeViewModel(application: Application) : HBBaseViewModel(application) {

    var id: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    var name: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    /**
     * These hold the repository's own LiveData objects; the get/load methods below only call
     * hbRepo and return nothing.
     */
    val healthBuyEventsResult = hbRepo.getHealthBuyEventsResult()
    val healthBuyShoppingCardResults = hbRepo.getHealthBuyShoppingCardResults()

    val homeTodayTopicItem = hbRepo.getHomeTodayTopicItem()
    val reloadAllLists: LiveData<Boolean>
        get() = mReloadAllLists
    /**
     * Starts true; only setReloadAllLists changes it afterwards.
     */
    private val mReloadAllLists = MutableLiveData<Boolean>().apply { value = true }
    val storeCouponsVerticalResult: LiveData<BuyItems> = hbRepo.getStoreCouponsVerticalResult()
    val ecCouponsVerticalResult: LiveData<BuyItems> = hbRepo.getEcCouponsVerticalResult()
    val physicalProductsVerticalResult = hbRepo.getPhysicalProductsVerticalResult()
    val productsHorizontalResult = hbRepo.getProductsHorizontalResult()
    val couponsHorizontalResult = hbRepo.getCouponsHorizontalResult()
    val homeTopBanner = hbRepo.getHomeTopBanner()
    val waitingLocationPermission: LiveData<Boolean>
        get() = mWaitingLocationPermission
    private val mWaitingLocationPermission = MutableLiveData<Boolean>().apply {
        value = false
    }
    val homeBannerControl: LiveData<HomeBannerControl>
        get() = mHomeBannerControl
    private val mHomeBannerControl = MutableLiveData<HomeBannerControl>()
    /**
     * Starts true; it is exposed read-only through healthCoinClickable.
     */
    private val homeCoinClickable = MutableLiveData<Boolean>().apply { value = true }
    /**
     * Empty override, so a finished count-down changes no state on this screen.
     */
    override fun countDownFinished(countDownMethod: CountDownMethod) {

    }


    fun getHomeTodayTopicItem() {
        hbRepo.loadHomeTodayTopicItem()
    }

    val lastFoodDetailTrafficLight: Light?
        get() = hbRepo.preferences.getFoodDetailLastTrafficLight()

    fun clearTrafficAnimation() {
        // Setting this to null makes lastFoodDetailTrafficLight return whatever the preferences
        // give for a cleared value.
        hbRepo.preferences.setFoodDetailLastTrafficLight(null)
    }

    fun setUserShownFirstGetCoinDialogShown(shown: Boolean) = hbRepo.preferences.saveUserShownFirstGetCoinDialog(shown)
    fun getUserShownFirstGetCoinDialogShown() = hbRepo.preferences.getUserShownFirstGetCoinDialog()

    val avatarData: LiveData<AvatarData>
        get() = mAvatarData
    private val mAvatarData = MutableLiveData<AvatarData>()

    /**
     * Passes the avatar code and animation list with a fixed true flag; nothing is returned or
     * published here.
     */
    fun checkAvatarData(clientAvatar: ClientAvatar) {
        hbRepo.checkAvatarAnimations(clientAvatar.avatar.code, clientAvatar.animations, true)
    }

    /**
     * Builds AvatarData from the avatar and the Application context and publishes it with value,
     * which LiveData only allows on the main thread; the other setters here follow the same rule.
     */
    fun convertToAvatarData(userAvatar: ClientAvatar) {
        mAvatarData.value = AvatarData.getAvatarDataByActions(
            userAvatar,
            getApplication()
        )
    }

    fun setAvatarInstance(isCartActive: Boolean, userAvatarId: Int) {
        hbRepo.setAvatarInstance(isCartActive, userAvatarId, true)
    }

    fun setWaitLocationPermission(waiting: Boolean) {
       mWaitingLocationPermission.value = waiting
    }

    fun setReloadAllLists(reload: Boolean) {
        mReloadAllLists.value = reload
    }


    /**
     * A list counts as empty when its LiveData has no value yet or its buyItems is null. For
     * example, store list with 0 items, EC list not loaded and products with 0 items gives true.
     * Only the three vertical lists are checked; the horizontal results are ignored.
     */
    fun checkAllListIsEmpty(): Boolean {
        val sizeStore = storeCouponsVerticalResult.value?.buyItems?.size ?: 0
        val sizeEC = ecCouponsVerticalResult.value?.buyItems?.size ?: 0
        val sizeProduct = physicalProductsVerticalResult.value?.buyItems?.size ?: 0
        return sizeStore == 0 && sizeEC == 0 && sizeProduct == 0
    }


    /**
     * Returns false only when the user, the banner and a stored control all exist and the stored
     * control matches both the banner id and the user id; the stored count is then kept and
     * republished. A mismatch or a missing stored control resets showCount to 0, using the
     * banner's scaled bitmap height (0 without a bitmap), and returns true. With no user or no
     * banner it returns true and publishes nothing.
     */
    fun checkHomeBannerChanged(): Boolean {
        val user = hbRepo.currentUser.value
        if (user != null) {
            val homeBanner = homeTopBanner.value
            if (homeBanner != null) {
                val storedControl = hbRepo.preferences.getHomeBannerControl()
                if (storedControl != null) {
                    //not changed
                    return if (storedControl.id == homeBanner.id && storedControl.userId == user.id) {
                        setHomeBannerValue(storedControl)
                        false
                    } else {
                        setHomeBannerValue(HomeBannerControl(
                            showCount = 0,
                            id = homeBanner.id,
                            userId = user.id,
                            bannerHeight = homeTopBanner.value?.scaledBitmap?.height?:0
                        ))
                        true
                    }
                } else {
                    setHomeBannerValue(HomeBannerControl(
                        showCount = 0,
                        id = homeBanner.id,
                        userId = user.id,
                        bannerHeight = homeTopBanner.value?.scaledBitmap?.height?:0
                    ))
                    return true
                }
            }
        }
        return true
    }
    // 0 ,1 ,2 ,3 >3
    //show by max is three times
    fun setHomeBannerValue(control: HomeBannerControl) {
        hbRepo.preferences.setHomeBannerControl(control)
        mHomeBannerControl.value = control
    }

    fun setHomeBannerCountToMax() {

        val homeBanner = mHomeBannerControl.value
        // Int.MAX_VALUE marks the banner as finished; any count of 3 or more is left untouched
        // here.
        if (homeBanner != null && homeBanner.showCount < 3) {
            homeBanner.showCount = Int.MAX_VALUE
            setHomeBannerValue(homeBanner)
        }
    }

    fun addHomeBannerCount() {
        val homeBanner = mHomeBannerControl.value
        // Example: a count of 2 becomes 3 and is then replaced by Int.MAX_VALUE, so this path
        // never leaves a count of exactly 3. The increment cannot overflow because it only runs
        // below 3.
        if (homeBanner != null && homeBanner.showCount < 3) {
            homeBanner.showCount++
            if (homeBanner.showCount == 3) {
                homeBanner.showCount = Int.MAX_VALUE
            }
            setHomeBannerValue(homeBanner)
        }

    }

    fun clearCurrentEvent() {
        hbRepo.clearCurrentEvent()
    }

    fun initializeUser(initialOrUpdateVersion: Boolean) {
        hbRepo.initializeUser(initialOrUpdateVersion)
    }

    fun getProductsList() {
        hbRepo.getPhysicalProductsList()
    }

    fun getHotProductsList() {
        hbRepo.getHotPhysicalProductList()
    }

    fun getHealthBuyShoppingCardList() {
        hbRepo.getHealthBuyShoppingCardList()
    }

    fun getHomeTopBanner() {
        hbRepo.loadHomeTopBanner()
    }

    fun getHealthBuyEvents() {
        hbRepo.getHealthBuyEvents()
    }

    private var tempLocation: HBLocation?=null

    fun getCoupons(currentLocation: HBLocation?) {
        tempLocation = currentLocation
        // The real location is sent only when one is given and its locationSwitch is on; otherwise
        // null is sent. The second argument is always 0.
        if (currentLocation!=null&&currentLocation.locationSwitch) {
            hbRepo.getStoreCoupons(currentLocation.location,0)
        }else{
            hbRepo.getStoreCoupons(null,0)
        }
    }


    fun getHotCouponList() {
        hbRepo.getHotCouponList()
    }

    fun getECCoupons() {
        // Always passes 0, the same second value used for store coupons.
        hbRepo.getECCouponList(0)
    }

    fun setHealthCoinClickable(clickable: Boolean) {
        homeCoinClickable.value = clickable
    }

    val healthCoinClickable: LiveData<Boolean>
        get() = homeCoinClickable

}
