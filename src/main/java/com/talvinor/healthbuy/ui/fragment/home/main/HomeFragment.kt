/*
 * Runs the home screen: the food-tracker, burned-calorie and avatar cards, a collapsible top
 * banner, a topic article list, and several horizontal lists of events, coupons, products and
 * shopping cards, with each click routed to navigation, a deep link or a browser. Data comes in as
 * LiveData from the shared main view model and from an activity-scoped HomeViewModel.
 * onViewCreated registers the observers. reloadPage asks HomeViewModel for each list, and each
 * list's observer then fills its adapter, shows or hides its section and stops the pull-to-refresh
 * spinner. Location-based coupons wait on a flag until a location is known. Dialogs carry request
 * codes that onDialogResult maps back to login, avatar switching or coin-info actions.
 */
package com.talvinor.healthbuy.ui.fragment.home.main

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentHomeBinding
import com.talvinor.healthbuy.databinding.LayoutHomeArticleItemBinding
import com.talvinor.healthbuy.mainactivity.MainActivity
import com.talvinor.healthbuy.mainactivity.PopTo
import com.talvinor.healthbuy.network.model.electronic_commerce.HealthBuyShoppingCardResult
import com.talvinor.healthbuy.network.utils.location.HBLocation
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.FirebaseRule
import com.talvinor.healthbuy.repository.model.AnimationCheckingState
import com.talvinor.healthbuy.repository.model.AvatarActionType
import com.talvinor.healthbuy.repository.model.AvatarState
import com.talvinor.healthbuy.repository.model.BuyItem
import com.talvinor.healthbuy.repository.model.ClientAvatar
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.HBDialogStringBuilder
import com.talvinor.healthbuy.repository.model.HealthBuyEvent
import com.talvinor.healthbuy.repository.model.ScreenSize
import com.talvinor.healthbuy.repository.model.TodayTopicItem
import com.talvinor.healthbuy.repository.model.UrlEventType
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.home.AvatarActionAnimationListener
import com.talvinor.healthbuy.ui.fragment.home.AvatarController
import com.talvinor.healthbuy.ui.fragment.home.AvatarRoleLineListener
import com.talvinor.healthbuy.ui.fragment.home.model.HomeBanner
import com.talvinor.healthbuy.ui.fragment.home.model.HomeBannerControl
import com.talvinor.healthbuy.ui.fragment.home.model.HomeBannerState
import com.talvinor.healthbuy.ui.fragment.today.model.TodayItem
import com.talvinor.healthbuy.utils.BurnedCaloriesHolder
import com.talvinor.healthbuy.utils.DeepLinkManager
import com.talvinor.healthbuy.utils.FoodTrackerCardHolder
import com.talvinor.healthbuy.utils.FoodTrackerCardType
import com.talvinor.healthbuy.utils.OnSingleClickListener
import com.talvinor.healthbuy.utils.Utils
import com.talvinor.healthbuy.utils.WrapContentLinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso

import java.util.Calendar
import java.util.TimeZone

/**
 * onViewCreated reads homeViewModel directly, so initViewModel must have run before it. Every
 * lateinit adapter and card holder is created in onViewCreated before the observer that feeds it
 * is registered.
 */
class HomeFragment : HBBaseFragment() {

    private lateinit var binding: FragmentHomeBinding
    private lateinit var burnedCaloriesHolder: BurnedCaloriesHolder
    private lateinit var foodTrackerCardHolder: FoodTrackerCardHolder
    private lateinit var healthBuyEventsAdapter: HealthBuyEventsAdapter
    private lateinit var homeCouponHorizontalItemsAdapter: HomeHorizontalItemsAdapter
    private lateinit var homeCouponVerticalItemsAdapter: HomeHorizontalItemsAdapter
    private lateinit var homeECCouponVerticalItemsAdapter: HomeHorizontalItemsAdapter
    private lateinit var homePhysicalProductHorizontalItemsAdapter: HomeHorizontalItemsAdapter
    private lateinit var homePhysicalProductVerticalItemsAdapter: HomeHorizontalItemsAdapter
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var homeHealthBuyShoppingCardAdapter: HomeHealthBuyShoppingCardAdapter
    /**
     * Created on demand in showHideBanner and rebuilt when the banner id changes. onPause strips
     * its update listeners so it stops resizing the banner view.
     */
    private var animatorBannerScale: ValueAnimator? = null
    /**
     * Records whether showHideBanner last expanded or collapsed the banner. The delayed thread in
     * showHideBanner collapses the banner only while this is still SHOW.
     */
    private var homeBannerState: HomeBannerState = HomeBannerState.HIDE

    private lateinit var avatarController: AvatarController

    /**
     * Stops the switch-back-to-default-avatar dialog from stacking up each time currentUser emits.
     * It is set before the dialog opens and cleared when request code 1011 comes back in
     * onDialogResult.
     */
    private var avatarDialogShowing: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent; the fragment machinery attaches the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, null, false)
        return binding.root
    }

    /**
     * Every list observer calls this, so the first list result after a pull-to-refresh stops the
     * spinner. The check makes it a no-op when no refresh is running.
     */
    private fun closeRefreshingView() {
        if (binding.srlRefresh.isRefreshing) {
            binding.srlRefresh.isRefreshing = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // INVISIBLE hides the status bar view but keeps its space in the layout, unlike GONE.
        binding.hbStatusBar.visibility = View.INVISIBLE

        /* reset the rule set when the health data connectivity card was clicked */
        if (getMainViewModel().firebaseRules.value?.get(FirebaseRule.ClickedHomePageHealthDataConnectivityCard) != null) {
            // The rule is added in onDialogResult when the burned-calories login dialog (request
            // code 10002) closes. It is removed again each time this view is created.
            getMainViewModel().deleteFirebaseRule(FirebaseRule.ClickedHomePageHealthDataConnectivityCard)
        }


        binding.cvFoodTracker.root.setOnClickListener {
            val user = getMainViewModel().currentUser.value

            // Guest (default) users are sent to the login terms instead of the tracking detail. A
            // null user is not treated as a guest and goes on to the detail screen.
            if (user != null && user.isDefaultUser()) {
                getMainViewModel().popToUserTermToLogin()
                return@setOnClickListener
            }

            sendFirebaseLogEvent(AcFireBaseAnalytics.getUserInterestedInFoodTrackingEvent())
            navigate(R.id.action_navigation_home_to_foodTrackingDetailFragment)
        }


        binding.cvBurned.root.setOnClickListener(OnSingleClickListener({

            val user = getMainViewModel().currentUser.value

            // Guests get a two-button login dialog. Its answer arrives in onDialogResult under
            // request code 10002, which records the Firebase rule and opens login only for the
            // right button.
            if (user != null && user.isDefaultUser()) {
                val dialogObject = HBDialogObject(HBDialogButtonType.Double).apply {
                    mediumTextString = getString(R.string.alert_dialog_title_need_login)
                    smallTextString = getString(R.string.alert_dialog_message_login_to_link_fit_api)
                    buttonDoubleLeftTextString = getString(R.string.alert_dialog_bottom_button_cancel)
                    buttonDoubleRightTextString = getString(R.string.alert_dialog_bottom_button_login)
                    requestCode = 10002
                }
                // Showing a dialog after the fragment's state has been saved throws
                // IllegalStateException. The exception is logged and sent to Crashlytics, and the
                // dialog is simply not shown.
                try {
                    HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "")
                } catch (e: IllegalStateException) {
                    Log.e("CouponUI", "the dialog show is after save , so should not show.")
                    FirebaseCrashlytics.getInstance().recordException(e)

                    return@OnSingleClickListener

                }

                return@OnSingleClickListener
            }

            val data = getMainViewModel().hbFitData.value
            // When no calorie data exists yet, the user is sent to set up health-data
            // connectivity; once calories are present, the same card opens the food-tracking
            // detail.
            if (data?.calories == null) {
                navigate(R.id.action_navigation_home_to_healthDataConnectivityFragment)
            } else {
                navigate(R.id.action_navigation_home_to_foodTrackingDetailFragment)
            }
        }))

        // The SwipeRefreshLayout spinner is unscaled and travels from 50 px to 100 px from the
        // top.
        binding.srlRefresh.setProgressViewOffset(false, 50, 100)
        binding.srlRefresh.setOnRefreshListener {
            // When offline, the spinner is stopped at once. When online, the location is cleared
            // and the token checked, and the spinner keeps running until a list observer calls
            // closeRefreshingView.
            val internet = getMainViewModel().checkInternetConnection()
            if (internet) {
                getMainViewModel().setCurrentLocation(null)
                getMainViewModel().checkTokenExpired()
            } else {
                if (binding.srlRefresh.isRefreshing) {
                    binding.srlRefresh.isRefreshing = false
                }

            }
        }

        // Both holders wrap the included card layouts; the currentUser and hbFitData observers
        // below push their values into them.
        foodTrackerCardHolder = FoodTrackerCardHolder(requireContext(), binding.cvFoodTracker.root, FoodTrackerCardType.HomePage)
        burnedCaloriesHolder = BurnedCaloriesHolder(requireContext(), binding.cvBurned.root)

        // avatar
        avatarController = AvatarController(requireContext(), binding.lottieAvatar, object : AvatarRoleLineListener {

            override fun speakLine(line: String, show: Boolean) {
                // Dialogue lines are ignored unless the fragment is attached and is the activity's
                // top fragment, so the bubble is never changed while another screen covers home.
                if (!this@HomeFragment.isAdded) {
                    return
                }
                val mainActivity = requireActivity() as MainActivity
                if (mainActivity.getTopFragment() != this@HomeFragment) {
                    return
                }
                // show only toggles the bubble's visibility; the text is replaced in both cases.
                if (show) binding.clAvatarDialogBox.visibility = View.VISIBLE else binding.clAvatarDialogBox.visibility = View.GONE

                binding.tvAvatarDialogBox.text = line
            }
        }, object : AvatarActionAnimationListener {

            // Only the CLICK action is logged, and only once avatar data is loaded, because the
            // event needs the avatar code.
            override fun onStart(type: AvatarActionType) {
                if (type == AvatarActionType.CLICK) {
                    avatarController.getAvatarData()?.let { rtn ->
                        sendFirebaseLogEvent(AcFireBaseAnalytics.getHomeAvatarClickedEvent(avatarCode = rtn.code))
                    }
                }
            }

            override fun onFinish(type: AvatarActionType) {
                when (type) {
                    // Once any of the four traffic-light animations ends, the view model's traffic
                    // animation is cleared. Other action types finish with no effect.
                    AvatarActionType.RED, AvatarActionType.GRAY, AvatarActionType.GREEN, AvatarActionType.YELLOW -> homeViewModel.clearTrafficAnimation()
                    else -> {

                    }
                }
            }
        })

        binding.lottieAvatar.setOnClickListener { _ ->
            avatarController.changeType(AvatarActionType.CLICK)
        }

        // The controller gets new avatar data only when the code differs from the one it holds,
        // but the traffic-light animation is restarted on every emission, using the last
        // food-detail light.
        homeViewModel.avatarData.observe(viewLifecycleOwner) { data ->
            data?.let { avatarData ->
                if (avatarController.getAvatarData()?.code != avatarData.code) {
                    avatarController.setAvatarData(avatarData)
                }

                avatarController.startAnimationByLight(light = homeViewModel.lastFoodDetailTrafficLight)
            }
        }

        // Launching state is set to false on every emission, including a null user, before any
        // user-specific work.
        getMainViewModel().currentUser.observe(
            viewLifecycleOwner
        ) { data ->

            getMainViewModel().setLaunchingState(false)
            data?.also { user ->

                user.userAvatar?.also { userAvatar ->
                    if (userAvatar.checkingState == AnimationCheckingState.UnChecked) {
                        // Unchecked avatars go to checkAvatarData. Only avatars already marked
                        // Checked are turned into avatar data here.
                        homeViewModel.checkAvatarData(clientAvatar = userAvatar)

                    } else if (
                        userAvatar.checkingState == AnimationCheckingState.Checked) {

                        when (userAvatar.avatarState) {
                            AvatarState.Chosen -> {
                                homeViewModel.convertToAvatarData(userAvatar = userAvatar)

                            }
                            else -> {

                                // A checked avatar that is not Chosen falls back to the default
                                // avatar, calls setAvatarInstance(isCartActive = true, -1), and
                                // offers a switch dialog (request code 1011). The flag keeps
                                // repeated emissions from opening it again.
                                if (!avatarDialogShowing) {
                                    avatarDialogShowing = true
                                    homeViewModel.convertToAvatarData(userAvatar = ClientAvatar.default())
                                    homeViewModel.setAvatarInstance(isCartActive = true, -1)

                                    val dialogObject = HBDialogObject(HBDialogButtonType.Double).apply {
                                        mediumTextString = getString(R.string.home_check_switch_back_to_default_avatar_title, userAvatar.name)
                                        smallTextString = getString(R.string.home_check_switch_back_to_default_avatar_message, userAvatar.name)
                                        buttonDoubleLeftText = HBDialogStringBuilder(getString(R.string.alert_dialog_bottom_button_not_for_now), R.color.green_20BEB2)
                                        buttonDoubleRightTextString = getString(R.string.alert_dialog_bottom_button_go_and_switch)
                                        requestCode = 1011
                                    }
                                    try {
                                        HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "avatar")
                                    } catch (e: IllegalStateException) {
                                        Log.e("HomeUI", "the dialog show is after save , so should not show.")
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }
                                }
                            }
                        }
                    }
                }

                // Both coin labels and the food-tracker entries are refreshed on every user
                // emission, whatever the avatar state.
                binding.tvHealthbuyCoinValue.text = getMainViewModel().getCoinShowingValue()
                binding.tvHomeRealCoin.text = user.wallet.getCoinString()

                foodTrackerCardHolder.setEntries(user.isDefaultUser(), user.foodEntries, user.dietaryReferenceIntakes)

                // Only facebook and google users whose initialized is not true get first-login
                // handling. The user is marked initialized and the shown flag reset to false. The
                // 100-coin dialog then opens, and closing it (request code 1002) sets the flag
                // back to true. Other platforms skip this.
                when (user.platform) {
                    "facebook", "google" -> {
                        if (user.initialized != true) {

                            sendFirebaseLogEvent(AcFireBaseAnalytics.getUserInitializedEvent())

                            homeViewModel.initializeUser(true)
                            homeViewModel.setUserShownFirstGetCoinDialogShown(false)
                            showUserGet100CoinDialog()
                        }
                    }
                }
            }
        }

        // The calories value is passed on as is, null included; the holder decides how to show a
        // missing value.
        getMainViewModel().hbFitData.observe(viewLifecycleOwner) { value ->
            burnedCaloriesHolder.setBurnedCalories(value.calories)
        }

        // Acts as a one-shot signal: a Home value scrolls the page to the top and is reset to null
        // so it does not fire again. showHideBanner sends this signal when it expands the banner.
        getMainViewModel().getBackToTop().observe(viewLifecycleOwner) { backToTop ->
            if (backToTop != null && backToTop == PopTo.Home) {
                binding.svHome.smoothScrollTo(0, 0)
                getMainViewModel().setBackToTop(null)
            }
        }

        // If the screen size is not known yet, a default size is used; every adapter's item size
        // is derived from this value.
        val screenSize = getMainViewModel().getScreenSize().value ?: ScreenSize.default()

        initHealthBuyEventsAdapter(screenSize = screenSize)
        initHomeBuyItemsAdapter(screenSize = screenSize)
        initHomeECItemsAdapter(screenSize = screenSize)

        homeViewModel.homeTodayTopicItem.observe(viewLifecycleOwner) { data ->
            setArticles(data)
        }


        // An empty result hides the shopping section and clears the adapter. Otherwise the adapter
        // gets a new list of copied items, so it never holds the view model's own list or item
        // instances.
        homeViewModel.healthBuyShoppingCardResults.observe(viewLifecycleOwner) { value ->
            closeRefreshingView()
            if (value.isEmpty()) {
                binding.tvHomeHealthbuyShoppingTitle.visibility = View.GONE
                binding.rvHealthbuyShoppingList.visibility = View.GONE
                homeHealthBuyShoppingCardAdapter.submitList(listOf())
            } else {
                binding.tvHomeHealthbuyShoppingTitle.visibility = View.VISIBLE
                binding.rvHealthbuyShoppingList.visibility = View.VISIBLE
                homeHealthBuyShoppingCardAdapter.submitList(ArrayList<HealthBuyShoppingCardResult>().apply {
                    value.forEach {
                        add(it.copy())
                    }
                })

            }
        }

        // Events are copied into a new list the same way. Unlike the other sections, an empty
        // result does not hide the events list.
        homeViewModel.healthBuyEventsResult.observe(viewLifecycleOwner) {
            closeRefreshingView()

            val list = ArrayList<HealthBuyEvent>()
            for (x in it) {
                list.add(x.copy())
            }

            healthBuyEventsAdapter.submitList(list)
        }

        // This observer and the currentLocation observer below cover both arrival orders.
        // Whichever of "waiting" or "location known" comes second triggers the coupon fetch, but
        // only while every list is still empty.
        homeViewModel.waitingLocationPermission.observe(viewLifecycleOwner) { waiting ->
            if (waiting == true) {
                if (getMainViewModel().currentLocation.value != null) {
                    if (homeViewModel.checkAllListIsEmpty()) {
                        getLocationCouponResults(getMainViewModel().currentLocation.value!!)
                    }
                }
            }
        }

        // A new location fetches coupons only while the fragment is waiting for one.
        // getLocationCouponResults clears that flag, so later location updates do not fetch again.
        getMainViewModel().currentLocation.observe(viewLifecycleOwner) { value ->
            val waitingLocation = homeViewModel.waitingLocationPermission.value
            if (waitingLocation == true) {
                if (homeViewModel.checkAllListIsEmpty()) {
                    getLocationCouponResults(locationResult = value)
                }
            }
        }

        // A null result is ignored and the previous list stays. An empty list hides the hot-coupon
        // title and list. requestLayout after submitting makes the wrap-content RecyclerView
        // measure itself again.
        homeViewModel.couponsHorizontalResult.observe(viewLifecycleOwner) {
            it?.let { horizontalCoupons ->
                closeRefreshingView()
                if (horizontalCoupons.isNotEmpty()) {
                    binding.tvHomeHealthbuyHotCouponTitle.visibility = View.VISIBLE
                    binding.rvHotCouponList.visibility = View.VISIBLE
                    homeCouponHorizontalItemsAdapter.submitList(horizontalCoupons)
                    binding.rvHotCouponList.requestLayout()
                } else {
                    binding.tvHomeHealthbuyHotCouponTitle.visibility = View.GONE
                    binding.rvHotCouponList.visibility = View.GONE
                }
            }
        }

        // Unlike hot coupons, the spinner is stopped even for a null result; null leaves the list
        // unchanged.
        homeViewModel.productsHorizontalResult.observe(viewLifecycleOwner) {
            closeRefreshingView()
            it?.let { horizontalPhysicalProducts ->
                if (horizontalPhysicalProducts.isNotEmpty()) {
                    binding.rvHotPhysicalProductList.visibility = View.VISIBLE
                    binding.tvHomeHealthbuyHotProductTitle.visibility = View.VISIBLE
                    homePhysicalProductHorizontalItemsAdapter.submitList(horizontalPhysicalProducts)
                    binding.rvHotPhysicalProductList.requestLayout()
                } else {
                    binding.rvHotPhysicalProductList.visibility = View.GONE
                    binding.tvHomeHealthbuyHotProductTitle.visibility = View.GONE
                }
            }
        }

        // A null result becomes an empty list, so a failed or missing response hides the section.
        homeViewModel.storeCouponsVerticalResult.observe(viewLifecycleOwner) { result ->
            closeRefreshingView()
            verticalStoreCouponsUpdate(
                result?.buyItems ?: listOf()
            )
        }

        homeViewModel.ecCouponsVerticalResult.observe(viewLifecycleOwner) { result ->
            closeRefreshingView()
            verticalECCouponsUpdate(
                result?.buyItems ?: listOf()
            )
        }

        homeViewModel.physicalProductsVerticalResult.observe(viewLifecycleOwner) { result ->
            closeRefreshingView()
            verticalPhysicalProductUpdate(
                result?.buyItems ?: listOf()
            )
        }

        // Only a known, non-guest user opens the avatar screen. A guest or a null user gets the
        // login dialog with request code 10001.
        binding.ivHomeAvatarSwitchButton.setOnClickListener(OnSingleClickListener({

            val user = getMainViewModel().currentUser.value
            if (user?.isDefaultUser() == false) {
                navigate(R.id.action_navigation_home_to_myAvatarFragment)
            } else {
                showAvatarLoginDialog()
            }
        }, 1000))

        binding.ivHomeHealthbuyInfo.setOnClickListener(OnSingleClickListener({
            showHealthBuyCoinDesc()
        }, 1000))

        // Both the coin icon and the info button can lead to showHealthBuyCoinDesc, which itself
        // does nothing while healthCoinClickable is not true.
        binding.clHomeHealthbuyIcon.setOnClickListener(OnSingleClickListener({
            clickToOpenView()
        }, 1000))

        // A height of exactly 1 px is the banner animator's collapsed value (ValueAnimator.ofInt
        // starts at 1). Any other height, including 0, counts as SHOW.
        homeBannerState = if (binding.ivHomeBanner.height == 1) {
            HomeBannerState.HIDE
        } else {
            HomeBannerState.SHOW
        }

        if (homeBannerState == HomeBannerState.HIDE) {
            binding.ivHomeBanner.visibility = View.GONE
        }

        // Clicking the banner calls setHomeBannerCountToMax. A guest is then sent to login and any
        // other user follows the banner's deep link. The analytics event is sent whenever a banner
        // exists, even when the user is null.
        binding.ivHomeBanner.setOnClickListener {
            homeViewModel.homeTopBanner.value?.let { bannerObject ->
                getMainViewModel().getCurrentUser().value?.also { user ->
                    homeViewModel.setHomeBannerCountToMax()
                    if (user.isDefaultUser()) {
                        getMainViewModel().popToUserTermToLogin()
                    } else {
                        getMainViewModel().startDeepLinkWithUri(Uri.parse(bannerObject.deepLinkPath))
                    }
                }

                sendFirebaseLogEvent(AcFireBaseAnalytics.getHomeBannerEvent(itemId = bannerObject.id))
            }
        }

        // A banner with id -1 is never shown; a fixed HomeBannerControl is stored instead. Any
        // other id runs showHideBanner.
        homeViewModel.homeTopBanner.observe(viewLifecycleOwner) { banner ->

            Log.i("HomeUI", "homeTopBanner id now is ${banner?.id}")

            banner?.let {
                if (banner.id != -1) {
                    showHideBanner()
                } else {
                    homeViewModel.setHomeBannerValue(HomeBannerControl(Int.MAX_VALUE, -1, -1, 0))
                }
            }
        }

        // Handled as a one-shot trigger: the flag is cleared before the coin dialog opens, so the
        // dialog shows once per setHomeHealthCoinInfoShow call. The dialog gets the screen height.
        getMainViewModel().homeHealthCoinInfoShouldShow.observe(viewLifecycleOwner) { shouldShow ->
            shouldShow?.let {
                getMainViewModel().clearHomeHealthCoinInfo()
                HomeCoinDialogFragment(screenSize.height).show(childFragmentManager, "")
            }
        }
    }

    /**
     * Rebuilds the article rows from scratch each time. removeAllViews keeps a repeated emission
     * from adding duplicate rows. A null topic or one with no feed items hides both title and
     * container.
     */
    private fun setArticles(topicItem: TodayTopicItem?) {
        if (topicItem != null && topicItem.feedItems.isNotEmpty()) {
            binding.tvVerticalTodayArticlesTitle.visibility = View.VISIBLE
            binding.llVerticalTodayArticles.visibility = View.VISIBLE
            binding.tvVerticalTodayArticlesTitle.text = topicItem.topic
            binding.llVerticalTodayArticles.removeAllViews()
            topicItem.feedItems.forEach { todayItem ->
                binding.llVerticalTodayArticles.addView(inflateArticle(todayItem))
            }
        } else {
            binding.tvVerticalTodayArticlesTitle.visibility = View.GONE
            binding.llVerticalTodayArticles.visibility = View.GONE
        }
    }

    /**
     * The row is inflated against the container so it gets the container's layout params, but it
     * is not attached; setArticles adds it. The id label is shown only when developer UI is on.
     */
    private fun inflateArticle(todayItem: TodayItem): View {
        val articleBinding =
            LayoutHomeArticleItemBinding.inflate(LayoutInflater.from(requireContext()), binding.llVerticalTodayArticles, false)
        Picasso.get().load(todayItem.imageUrl).into(articleBinding.ivSmallImage)

        articleBinding.tvSmallImageId.text = todayItem.id.toString()
        if (getMainViewModel().getShowDeveloperUI().value == DeveloperUIStatus.SHOW) {
            articleBinding.tvSmallImageId.visibility = View.VISIBLE
        } else {
            articleBinding.tvSmallImageId.visibility = View.GONE
        }

        articleBinding.tvSmallTitleRow.text = todayItem.title

        // Rows whose deep-link type is null are not clickable in effect. Others open the today
        // detail with the item id and the type name as arguments.
        articleBinding.root.setOnClickListener {
            todayItem.todayDeepLinkType?.let { deepLinkTodayTypeOfClick ->

                val arg = Bundle().apply {
                    putInt("detail_id", todayItem.id)
                    putString("today_type", deepLinkTodayTypeOfClick.getTypeName())
                }
                navigate(R.id.action_navigation_home_to_todayDetailFragment, arg)
            }
        }

        return articleBinding.root
    }

    /**
     * A single-button dialog with request code 1002; its result records that the first-coin dialog
     * was shown and logs the authenticated event.
     */
    private fun showUserGet100CoinDialog() {
        val dialogObject = HBDialogObject(HBDialogButtonType.Single).apply {

            bigTextString = getString(R.string.home_get_coin_first_login)
            buttonSingleText = getString(R.string.home_get_coin_first_login_button_text)
            pictureId = R.drawable.ic_health_coin_icon
            requestCode = 1002
            clickedAndRefreshed = true
        }

        try {
            HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "")
        } catch (e: IllegalStateException) {
            Log.e("HomeUI", "the dialog show is after save , so should not show.")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * When coins are clickable, each tap toggles the real-coin container between visible and gone;
     * otherwise the tap goes to the coin description.
     */
    private fun clickToOpenView() {

        if (getMainViewModel().isCoinClickable()) {
            if (binding.clHomeRealCoinContainer.visibility == View.VISIBLE) {
                binding.clHomeRealCoinContainer.visibility = View.GONE
            } else {
                binding.clHomeRealCoinContainer.visibility = View.VISIBLE
            }
        } else {
            showHealthBuyCoinDesc()
        }
    }

    /**
     * Only update listeners are removed, so a running animation no longer resizes the banner. The
     * AnimatorListener added in showHideBanner stays attached and still runs onAnimationEnd.
     */
    override fun onPause() {

        animatorBannerScale?.removeAllUpdateListeners()

        super.onPause()
    }

    /**
     * Toggles the banner. Example: collapsed at 1 px, showCount 0, bitmap 300 px high, so it
     * animates 1 to 300 px over 400 ms and sets SHOW. After 3600 ms it calls itself again, now
     * sees a height over 1 and reverses 300 to 1 px, and the end handler sets GONE. Each completed
     * expansion calls addHomeBannerCount, and once showCount reaches 3 the expand branch is
     * skipped.
     */
    private fun showHideBanner() {

        homeViewModel.homeTopBanner.value?.let { bannerObject ->


            val bannerIDHasChanged = homeViewModel.checkHomeBannerChanged()

            binding.ivHomeBanner.setImageBitmap(bannerObject.scaledBitmap)

            // The animator is rebuilt when none exists or the banner id changed. The old one loses
            // its update listeners first so it cannot keep resizing the view. A null bitmap gives
            // ofInt(1, 0).
            if (animatorBannerScale == null || bannerIDHasChanged) {
                animatorBannerScale?.removeAllUpdateListeners()
                animatorBannerScale = ValueAnimator.ofInt(1, bannerObject.scaledBitmap?.height ?: 0)

                animatorBannerScale?.apply {
                    duration = 400

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            Log.e("HomeUI", "animation start show ${binding.ivHomeBanner.height}")
                        }

                        override fun onAnimationEnd(animation: Animator) {

                            // The same end handler runs after start() and after reverse().
                            // checkIfBannerIsHidden decides whether this was a collapse (hide the
                            // view) or an expansion (count it).
                            if (HomeBanner.checkIfBannerIsHidden(binding.ivHomeBanner)) {
                                binding.ivHomeBanner.visibility = View.GONE
                            } else {
                                homeViewModel.addHomeBannerCount()
                            }

                            Log.e("HomeUI", "animation end  ${binding.ivHomeBanner.height}")
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            Log.e("HomeUI", "animation cancel")
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                            Log.e("HomeUI", "animation repeat")
                        }
                    })

                    addUpdateListener { valueAnimator ->
                        val value = valueAnimator.animatedValue as Int

                        Log.i("HomeUI", "show iv home banner = ${binding.ivHomeBanner.height}" + " and new value is $value")
                        // Each frame writes the animated value straight into the layout height and
                        // asks for a new layout pass, which is what makes the banner grow or
                        // shrink.
                        binding.ivHomeBanner.layoutParams.height = value
                        binding.ivHomeBanner.requestLayout()
                    }
                }
            }

            // A height over 1 px means the banner is expanded, so this call collapses it.
            if (binding.ivHomeBanner.height > 1) {
                animatorBannerScale?.reverse()

                homeBannerState = HomeBannerState.HIDE

            } else if (homeViewModel.homeBannerControl.value?.let { it.showCount < 3 } == true) {
                animatorBannerScale?.start()

                // Fires the backToTop observer in onViewCreated, which scrolls the home scroll
                // view to the top and clears the value.
                getMainViewModel().setBackToTop(PopTo.Home)

                binding.ivHomeBanner.visibility = View.VISIBLE
                homeBannerState = HomeBannerState.SHOW
                // A background thread waits 3600 ms and then posts the auto-collapse to the UI
                // thread. If the fragment has no activity by then, nothing is posted.
                Thread {
                    try {
                        Thread.sleep(3600)
                    } catch (e: Exception) {
                        Log.e("MainUI", "error $e")
                    }


                    activity?.runOnUiThread {

                        // this is the fragment here, so the collapse happens only if the banner is
                        // still SHOW and the main view model's previous page is this class's
                        // simple name.
                        if (homeBannerState == HomeBannerState.SHOW && getMainViewModel().previousPage.value == this.javaClass.simpleName) {
                            showHideBanner()
                        }
                    }
                }.start()

            }
        }
    }

    /**
     * Cards are 77% of screen width and 84% of that high. For a 1080 px screen: 1080 × 0.77 =
     * 831.6 → 831 wide, 831 × 0.84 = 698.04 → 698 high.
     */
    private fun initHomeECItemsAdapter(screenSize: ScreenSize) {

        val width = (screenSize.width * 0.77).toInt()
        val height = (width * 0.84).toInt()

        homeHealthBuyShoppingCardAdapter = HomeHealthBuyShoppingCardAdapter(
            context = requireContext(), developerUIStatus = getMainViewModel().getShowDeveloperUI().value,
            onClickListener = OnSingleClickListener({
                // Here the clicked view's tag is a list position, used as an index into the
                // current shopping-card results, unlike the coupon and event listeners where the
                // tag is an item id.
                val position = it.tag as Int
                homeViewModel.healthBuyShoppingCardResults.value?.let { list ->
                    Utils.openOutAppBrowserWithUrl(requireActivity(), list[position].url)

                }

            }), ScreenSize(width, height)
        )

        binding.rvHealthbuyShoppingList.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
        binding.rvHealthbuyShoppingList.adapter = homeHealthBuyShoppingCardAdapter
    }

    /**
     * All five buy-item lists share one size: 77% of screen width and 51% of that high, so 1080 px
     * gives 831 × 423. Only the two hot lists get the badge, and every list scrolls horizontally.
     */
    private fun initHomeBuyItemsAdapter(screenSize: ScreenSize) {
        val width = (screenSize.width * 0.77).toInt()
        val height = (width * 0.51).toInt()


        homeCouponHorizontalItemsAdapter = HomeHorizontalItemsAdapter(requireContext(), couponClickListener, getMainViewModel().getShowDeveloperUI().value, ScreenSize(width, height), hotBadge = true)
        binding.rvHotCouponList.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
        binding.rvHotCouponList.adapter = homeCouponHorizontalItemsAdapter

        homeCouponVerticalItemsAdapter = HomeHorizontalItemsAdapter(requireContext(), couponClickListener, getMainViewModel().getShowDeveloperUI().value, ScreenSize(width, height))
        binding.rvStoreCouponsHorizontalList.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
        binding.rvStoreCouponsHorizontalList.adapter = homeCouponVerticalItemsAdapter

        homeECCouponVerticalItemsAdapter = HomeHorizontalItemsAdapter(requireContext(), couponClickListener, getMainViewModel().getShowDeveloperUI().value, ScreenSize(width, height))
        binding.rvECCouponsHorizontalList.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
        binding.rvECCouponsHorizontalList.adapter = homeECCouponVerticalItemsAdapter

        homePhysicalProductHorizontalItemsAdapter = HomeHorizontalItemsAdapter(requireContext(), physicalProductClickListener, getMainViewModel().getShowDeveloperUI().value, ScreenSize(width, height), hotBadge = true)
        binding.rvHotPhysicalProductList.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
        binding.rvHotPhysicalProductList.adapter = homePhysicalProductHorizontalItemsAdapter

        homePhysicalProductVerticalItemsAdapter = HomeHorizontalItemsAdapter(requireContext(), physicalProductClickListener, getMainViewModel().getShowDeveloperUI().value, ScreenSize(width, height))
        binding.rvPhysicalProductsHorizontalList.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
        binding.rvPhysicalProductsHorizontalList.adapter = homePhysicalProductVerticalItemsAdapter
    }

    /**
     * The tag on the clicked view is the coupon id. The detail screen opens with its buy button
     * enabled.
     */
    private val couponClickListener = View.OnClickListener {
        val itemId: Int = it.tag as Int

        val args = Bundle().apply {
            putInt("detail_id", itemId)
            putBoolean("buy_button_show", true)
        }
        navigate(R.id.action_navigation_home_to_couponFragment, args)
    }

    /**
     * Same contract as couponClickListener, but it navigates to the physical product screen.
     */
    private val physicalProductClickListener = View.OnClickListener {
        val itemId: Int = it.tag as Int

        val args = Bundle().apply {
            putInt("detail_id", itemId)
            putBoolean("buy_button_show", true)

        }
        navigate(R.id.action_navigation_home_to_physicalProductFragment, args)
    }


    /**
     * Event cards are 77% of screen width and 38% of that high; a 1080 px screen gives 831 × 315.
     */
    private fun initHealthBuyEventsAdapter(screenSize: ScreenSize) {

        val width = (screenSize.width * 0.77).toInt()
        val height = (width * 0.38).toInt()

        healthBuyEventsAdapter = HealthBuyEventsAdapter(requireContext(), ScreenSize(width, height), getMainViewModel().getShowDeveloperUI().value, View.OnClickListener {

            // The clicked view's tag holds the event id, not a list position. return@events ends only
            // the current iteration, so the remaining events are still compared.
            homeViewModel.healthBuyEventsResult.value?.forEach events@{ event ->

                if (it.tag as Int == event.id) {
                    // The event's own analytics payload is logged before any navigation, for every
                    // type.
                    sendFirebaseLogEvent(event.firebaseEventData())


                    // INAPP opens the URL as an in-app deep link and BROWSER opens it in an
                    // external browser; for either, a null URL does nothing. Any other type uses
                    // toPage(): -1 opens a custom tab (a null URL becomes an empty string), null
                    // does nothing, and any other value is a navigation destination opened with
                    // the event id.
                    when (event.getType()) {

                        UrlEventType.INAPP -> {

                            event.url?.let { url ->
                                getMainViewModel().startDeepLinkWithUri(Uri.parse(url))
                            }
                        }
                        UrlEventType.BROWSER -> {
                            event.url?.let { url ->
                                Utils.openOutAppBrowserWithUrl(requireActivity(), url)
                            }
                        }
                        else -> {

                            event.toPage()?.let { toPage ->

                                if (toPage == -1) {
                                    Utils.openCustomTabWithUrl(act = requireActivity(), url = event.url ?: "")
                                } else {
                                    val arg = Bundle().apply {
                                        putInt("detail_id", event.id)
                                    }
                                    navigate(toPage, arg)
                                }
                            }
                        }
                    }


                    return@events
                }
            }

        })

        binding.rvEventList.layoutManager = WrapContentLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL)
        binding.rvEventList.adapter = healthBuyEventsAdapter
    }

    /**
     * The app is recreated only when launch state is known, launching has finished, and there is
     * still no current user. A null launch state does nothing here.
     */
    override fun nonNullCurrentUserCheck() {
        val launchState = getMainViewModel().isLaunch().value
        if (launchState != null) {
            if (launchState.not()) {
                if (getMainViewModel().currentUser.value == null) {
                    getMainViewModel().setRecreateApp()
                }
            }
        }
    }

    /**
     * The waiting flag is cleared before the fetch, so the waiting and location observers stop
     * asking for coupons again.
     */
    private fun getLocationCouponResults(locationResult: HBLocation?) {
        homeViewModel.setWaitLocationPermission(false)
        homeViewModel.getCoupons(locationResult)
    }

    /**
     * ifEmpty is inline, so this return leaves verticalStoreCouponsUpdate itself. An empty list
     * hides the section and submits nothing.
     */
    private fun verticalStoreCouponsUpdate(verticalStoreCoupons: List<BuyItem>) {
        verticalStoreCoupons.ifEmpty {
            storeCouponVisibility(View.GONE)
            return
        }

        storeCouponVisibility(View.VISIBLE)
        homeCouponVerticalItemsAdapter.submitList(verticalStoreCoupons)
    }

    private fun storeCouponVisibility(visibility: Int) {
        binding.tvStoreCouponsHorizontalListTitle.visibility = visibility
        binding.rvStoreCouponsHorizontalList.visibility = visibility
    }

    private fun verticalECCouponsUpdate(verticalECCoupons: List<BuyItem>) {
        verticalECCoupons.ifEmpty {
            ecCouponVisibility(View.GONE)
            return
        }
        ecCouponVisibility(View.VISIBLE)
        homeECCouponVerticalItemsAdapter.submitList(verticalECCoupons)
    }

    private fun ecCouponVisibility(visibility: Int) {
        binding.tvECCouponsHorizontalListTitle.visibility = visibility
        binding.rvECCouponsHorizontalList.visibility = visibility
    }

    /**
     * Same early-return pattern, with a relayout after submitting so the wrap-content list
     * measures the new items.
     */
    private fun verticalPhysicalProductUpdate(verticalPhysicalProducts: List<BuyItem>) {
        verticalPhysicalProducts.ifEmpty {
            physicalProductVisibility(View.GONE)
            return
        }
        physicalProductVisibility(View.VISIBLE)
        homePhysicalProductVerticalItemsAdapter.submitList(verticalPhysicalProducts)
        binding.rvPhysicalProductsHorizontalList.requestLayout()
    }

    private fun physicalProductVisibility(visibility: Int) {
        binding.tvPhysicalProductsHorizontalListTitle.visibility = visibility
        binding.rvPhysicalProductsHorizontalList.visibility = visibility
    }

    /**
     * A null launch state recreates the app. A launch still running, or a missing user, sends the
     * user to the launch screen. Otherwise every home list is fetched again, and location-based
     * coupons load only when reloadAllLists is true.
     */
    override fun reloadPage() {

        val launchState = getMainViewModel().isLaunch().value
        if (launchState != null) {
            if (launchState.not() && getMainViewModel().currentUser.value != null) {

                sendFirebaseLogEvent(AcFireBaseAnalytics.getHomeViewEvent())

                getMainViewModel().getUserProfileInfo()
                homeViewModel.getHealthBuyEvents()
                homeViewModel.getHomeTopBanner()
                homeViewModel.getHotCouponList()
                homeViewModel.getHotProductsList()
                homeViewModel.getECCoupons()
                homeViewModel.getProductsList()
                homeViewModel.getHomeTodayTopicItem()
                homeViewModel.getHealthBuyShoppingCardList()
                // The fitness date becomes the current moment in the device's default time zone.
                getMainViewModel().setFitnessDate(Calendar.getInstance(TimeZone.getDefault()).time)

                if (homeViewModel.reloadAllLists.value == true) {
                    val location = getMainViewModel().currentLocation.value

                    // With a known location, coupons are fetched at once. Otherwise the fragment
                    // marks itself as waiting and asks MainActivity for a location, and the
                    // waiting and location observers finish the fetch.
                    location?.let {
                        getLocationCouponResults(locationResult = it)
                    } ?: run {
                        homeViewModel.setWaitLocationPermission(true)
                        (requireActivity() as MainActivity).startGettingLocation()
                    }
                }
            } else {
                navigate(R.id.action_navigation_home_to_launchFragment)
            }
        } else {
            getMainViewModel().setRecreateApp()
        }
    }

    /**
     * Scoped to the activity, so the HomeViewModel outlives this fragment's view and is shared by
     * any fragment of the same activity that asks for it.
     */
    override fun initViewModel() {
        val factory = HomeViewModelFactory(requireActivity().application)
        homeViewModel = ViewModelProvider(requireActivity(), factory)[HomeViewModel::class.java]
    }

    override fun onResume() {
        getMainViewModel().setMenuUp()
        // The previous main page must be read before it is overwritten with Home: reloadAllLists
        // is true only when coming back from a different main page.
        homeViewModel.setReloadAllLists(getMainViewModel().currentMainPage.value != PopTo.Home)
        getMainViewModel().setCurrentMainPage(PopTo.Home)

        homeViewModel.clearCurrentEvent()
        super.onResume()
        getMainViewModel().addOnResumeFirebasePages(FirebasePages.Home)

        // Once the first-coin dialog has been recorded as shown, the authenticated event is sent
        // on every resume.
        if (homeViewModel.getUserShownFirstGetCoinDialogShown()) {
            sendFirebaseLogEvent(AcFireBaseAnalytics.getHomeAuthenticated())
        }


        // The bottom spacer is sized to the ad's height in pixels so the ad does not cover the end
        // of the page; without an ad size it is left alone.
        getMainViewModel().adSize.value?.also { size ->

            binding.vBottomAdSize.layoutParams = binding.vBottomAdSize.layoutParams.apply {
                height = size.getHeightInPixels(requireContext())
            }
            binding.vBottomAdSize.requestLayout()
        }
    }

    /**
     * resultCode is compared with HBDialogButtonClicked ordinals; DoubleRight is the right button
     * of a two-button dialog.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)

        when (requestCode) {

            // Re-enables the coin info trigger that showHealthBuyCoinDesc turned off.
            8924 -> {

                homeViewModel.setHealthCoinClickable(true)
            }

            // Result of showUserGet100CoinDialog: logs authentication and records that the
            // first-coin dialog was shown.
            1002 -> {

                sendFirebaseLogEvent(AcFireBaseAnalytics.getHomeAuthenticated())

                homeViewModel.setUserShownFirstGetCoinDialogShown(true)

            }
            // Result of showAvatarLoginDialog: only the right (login) button leads to login.
            10001 -> {
                if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {

                    sendFirebaseLogEvent(AcFireBaseAnalytics.getHomeGuestFromAvatarLogin())

                    getMainViewModel().popToUserTermToLogin()
                }
            }
            // Result of the burned-calories login dialog. The Firebase rule is recorded whichever
            // button was pressed, and onViewCreated deletes it again.
            10002 -> {

                getMainViewModel().addFirebaseRule(
                    FirebaseRule.ClickedHomePageHealthDataConnectivityCard, this.javaClass.simpleName
                )

                if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                    getMainViewModel().popToUserTermToLogin()
                }
            }

            // The guard is cleared for every answer, so a later user emission can show the dialog
            // again. The right button opens the profile avatar deep link.
            1011 -> {
                avatarDialogShowing = false
                if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                    getMainViewModel().startDeepLinkWithUri(DeepLinkManager.getProfileAvatarUri(requireContext()))
                }
            }
        }
    }

    /**
     * Sent to guests and null users from the avatar switch button; request code 10001 routes the
     * answer.
     */
    private fun showAvatarLoginDialog() {
        val dialogObject = HBDialogObject(HBDialogButtonType.Double).apply {
            bigTextString = getString(R.string.alert_dialog_title_need_login)
            smallTextString = getString(R.string.alert_dialog_message_login_to_avatar_switch)
            buttonDoubleLeftTextString = getString(R.string.alert_dialog_bottom_button_cancel)
            buttonDoubleRightTextString = getString(R.string.alert_dialog_bottom_button_login)
            requestCode = 10001

        }
        try {
            HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "")
        } catch (e: IllegalStateException) {
            Log.e("HomeUI", "the dialog show is after save , so should not show.")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The clickable flag is turned off here and restored only by request code 8924. startLoading
     * and setHomeHealthCoinInfoShow lead to the homeHealthCoinInfoShouldShow observer, which opens
     * the coin dialog.
     */
    private fun showHealthBuyCoinDesc() {

        if (homeViewModel.healthCoinClickable.value == true) {

            sendFirebaseLogEvent(AcFireBaseAnalytics.getHomeCoinInfoClickedEvent())

            homeViewModel.setHealthCoinClickable(false)
            getMainViewModel().startLoading()
            getMainViewModel().setHomeHealthCoinInfoShow()
        }
    }
}
