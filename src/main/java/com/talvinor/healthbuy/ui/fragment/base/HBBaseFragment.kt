/*
 * Supplies every screen with the activity-scoped MainActivityViewModel and chooses lifecycle
 * behavior by comparing javaClass.simpleName against fixed name lists, so renaming a subclass
 * changes how it behaves. onViewCreated calls the subclass's initViewModel, then binds the shared
 * view model and sets the status bar color. It then decides whether to call reloadPage right away
 * or to wait for a token-check result delivered through LiveData, and it registers the refresh,
 * analytics, remote-config and maintenance hooks. onResume sets the deep-link and back-press
 * flags, checks connectivity and guards against a missing current user. The navigation helpers
 * proceed only when a connectivity check passes, and navigate also requires a one-second debounce.
 */
package com.talvinor.healthbuy.ui.fragment.base

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebaseEventData
import com.talvinor.healthbuy.repository.TokenExpireCheckState
import com.talvinor.healthbuy.utils.HBStatusBarView
import com.talvinor.healthbuy.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class HBBaseFragment : Fragment() {

    /**
     * Written by subclasses through setSavedScrollY and read only by isPositionNeedToClosePage.
     */
    private var savedScrollY = 0
    lateinit var mainViewModel: MainActivityViewModel
    @JvmName("requireMainViewModel")
    fun getMainViewModel(): MainActivityViewModel = mainViewModel

    /**
     * Holds the elapsedRealtime of the last accepted navigation. It starts at 0, so the first
     * navigation passes the debounce.
     */
    private var mLastClickTime: Long = 0

    /**
     * Child pages skip the token check and skip the screen-tracking and remote-config block in
     * onViewCreated.
     */
    private val childFragment = listOf(
        "TodayTabFragment", "MyHealthStatusCardFragment"
    )

    /**
     * Pages in this list call reloadPage directly instead of waiting on the token check.
     */
    private val fragmentsNoNeedTokenChecking: MutableList<String> = mutableListOf<String>().apply {
        addAll(childFragment)
        add("UserTermsFragment")
        add("LoginFragment")
    }

    /**
     * onResume sets the back-press lock to true only for these pages.
     */
    private val needLockBackPressPage = listOf(
        "HomeFragment",
        "ScanFragment",
        "FoodSearchFragment",
        "TodayFragment",
        "MyProfileFragment",
        "LaunchFragment",
        "WinnerContactDetailFragment"
    )

    /**
     * Pages exempt from the null current-user check in nonNullCurrentUserCheck.
     */
    private val nullableCurrentUserPage = listOf(
        "LaunchFragment",
        "LoginFragment",
        "VideoFragment",
        "UserTermsFragment"
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Runs before mainViewModel is assigned on the next line.
        initViewModel()

        // Scoped to the activity, so every fragment shares one instance and its LiveData.
        mainViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]


        // Runs only when the layout contains this view. HomeFragment and MyAvatarFragment,
        // FoodDetailFragment, and all other pages each get their own color.
        view.findViewById<HBStatusBarView>(R.id.hb_status_bar)?.let { bar ->
            when (javaClass.simpleName) {
                "HomeFragment", "MyAvatarFragment" -> mainViewModel.changeStatusBarColor(
                    R.color.green_EDF9F8
                )
                "FoodDetailFragment" -> mainViewModel.changeStatusBarColor(
                    R.color.green_D1EFED
                )
                else -> mainViewModel.changeStatusBarColor(R.color.white_ffffff)
            }
            // A visible bar gets a height of zero in its layout params; a hidden bar keeps its
            // params.
            if (bar.isVisible) bar.layoutParams.height = 0
        }

        Log.e("HBBaseFrag", "current HBBaseFragment onViewCreated ${javaClass.simpleName}")

        // Only LaunchFragment sets the menu cover flag to true; every other page resets it to
        // false.
        if (javaClass.simpleName == "LaunchFragment") {
            mainViewModel.setHiddenMenuCoverForLaunch(true)
        } else {
            mainViewModel.setHiddenMenuCoverForLaunch(false)
        }

        // If isLaunch is true, the page reloads and the menu is lowered. If it is false, an exempt
        // page reloads now, while a checked page starts a token check only when the state is NONE
        // and otherwise does nothing here. If it is null, the page reloads.
        mainViewModel.isLaunch().value?.let { isStillLaunch ->
            when (isStillLaunch) {
                true -> {
                    callReloadPageAction()
                    mainViewModel.setMenuDown()
                }
                else -> {
                    if (!fragmentsNoNeedTokenChecking.contains(javaClass.simpleName)) {
                        // Requiring NONE keeps a check that has already started from being
                        // launched again; the reload then comes from the observer below.
                        if (mainViewModel.getCurrentTokenHeadResult().value?.tokenExpireState == TokenExpireCheckState.NONE) {
                            mainViewModel.startLoading()
                            mainViewModel.checkTokenExpired()
                        }
                    } else {
                        callReloadPageAction()
                    }
                }
            }
        } ?: run {
            callReloadPageAction()
        }

        clearHomeBannerIfNotInHomePage()
        mainViewModel.setBackToTop(null)
        mainViewModel.setNeedSlideUpWholeView(0)

        if (!fragmentsNoNeedTokenChecking.contains(javaClass.simpleName)) {
            // When the state reaches DONE, a 200 response triggers a reload and any other code is
            // only logged. In both cases the result is cleared afterwards. Other states are only
            // logged.
            mainViewModel.getCurrentTokenHeadResult().observe(viewLifecycleOwner) {
                it?.let {
                    when (it.tokenExpireState) {
                        TokenExpireCheckState.DONE -> {
                            if (it.responseCode == 200) {
                                Log.e(
                                    "HBBaseFrag",
                                    "current is ok calling reload page for ${javaClass.simpleName}"
                                )
                                callReloadPageAction()
                            } else {
                                Log.e("HBBaseFrag", "show Token head result is $it")
                            }
                            mainViewModel.clearCurrentTokenHeadResult()
                        }
                        else -> Log.e("HBBaseFrag", "now shows token header state $it")
                    }
                }
            }
        }

        // The flag is reset right after the reload, so each time it is set to true, this page
        // reloads once.
        mainViewModel.getNeedRefreshPage().observe(viewLifecycleOwner) {
            if (it) {
                callReloadPageAction()
                mainViewModel.setNeedRefreshPage(false)
            }
        }

        if (!childFragment.contains(javaClass.simpleName)) {
            // Child pages skip this block, so they report no screen, leave the previous page
            // unchanged and trigger no remote-config fetch.
            mainViewModel.hbRepo.getAcFirebaseAnalytics()
                .setCurrentScreen(javaClass.simpleName, javaClass.name)

            mainViewModel.setPreviousPage(javaClass.simpleName)

            // call remote config update every time change stage
            mainViewModel.clearFetchRemoteConfigState()
            mainViewModel.fetchRemoteConfigNow()

            // Requires getLaunching to be exactly false, so a null value skips the device and
            // maintenance checks.
            if (mainViewModel.getLaunching().value == false) {
                mainViewModel.checkCurrentDeviceInfo() // check current device info
                // On each world-time emission, the stored maintenance config is checked against
                // that time, and the maintenance screen is shown only if a config value exists.
                mainViewModel.getCurrentWorldTime().observe(viewLifecycleOwner, { curTime ->
                    if (Utils.serverMaintenanceUp(
                            mainViewModel.getRemoteConfigServerMaintenance().value, curTime
                        )
                    ) {
                        mainViewModel.getRemoteConfigServerMaintenance().value?.let { serverMain ->
                            mainViewModel.showServerMaintenance(serverMaintenance = serverMain)
                        }
                    }
                })
            }

        }

        // Hides the slide-up alert when it is showing or when no alert value exists; an alert that
        // is present but not showing is left alone.
        mainViewModel.getBottomSlideAlert().value?.let {
            if (it.show) mainViewModel.setSlideUpAlertMessage(false, "")
        } ?: mainViewModel.setSlideUpAlertMessage(false, "")
    }

    /**
     * Does nothing by default. Subclasses override it to receive results from child dialogs such
     * as HBUploaderDialogFragment.
     */
    open fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {


    }

    fun checkIfHealthConnectAvailable() {
        if (Utils.isHealthConnectAvailable(requireActivity())) {
            mainViewModel.sendFirebaseLogEvent(
                AcFireBaseAnalytics.getHealthAPPInstallDetectedEvent()
            )
        }
    }

    fun fireBackPressed() {
        // If the dispatcher call throws IllegalStateException, the exception is recorded and the
        // app is recreated instead.
        try {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        } catch (ex: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            mainViewModel.recreateApp()
        }
    }

    /**
     * Open for subclasses. Any page outside nullableCurrentUserPage with a null current user
     * requests an app recreate.
     */
    open fun nonNullCurrentUserCheck() {
        Log.i(
            "HBBaseUI",
            "${this.javaClass.simpleName} \ntry to check currentUser ${mainViewModel.currentUser.value}"
        )
        if (!nullableCurrentUserPage.contains(this.javaClass.simpleName)) {
            if (mainViewModel.currentUser.value == null) {
                mainViewModel.setRecreateApp()
            }
        }
    }

    fun setSavedScrollY(savedScrollYVal: Int) {
        savedScrollY = savedScrollYVal
    }

    /**
     * True only when the saved value is exactly 0, which includes the case where setSavedScrollY
     * was never called.
     */
    fun isPositionNeedToClosePage(): Boolean = savedScrollY == 0

    fun sendFirebaseLogEvent(firebaseEventData: FirebaseEventData) {
        mainViewModel.sendFirebaseLogEvent(firebaseEventData)
    }

    abstract fun initViewModel()

    abstract fun reloadPage()

    private fun callReloadPageAction() {
        Log.i("HBBaseUI", "calling reload page")
        mainViewModel.stopLoading()
        reloadPage()
    }

    private fun clearHomeBannerIfNotInHomePage() {
        if (javaClass.simpleName != "HomeFragment") mainViewModel.clearHomeTopBanner()
    }

    fun navigate(@IdRes resId: Int) {
        navigate(resId, null)
    }

    fun navigate(@IdRes resId: Int, args: Bundle?, path: String) {
        // The event is logged before the debounce and connectivity checks, so it is sent even when
        // the navigation is then blocked.
        sendFirebaseLogEvent(AcFireBaseAnalytics.getNavigateEvent(path))
        navigate(resId, args)
    }

    private fun fireNavigate(): Boolean {
        // mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return false
        }

        mLastClickTime = SystemClock.elapsedRealtime()
        return true
    }

    fun navigate(@IdRes resId: Int, args: Bundle?) {
        // The && short-circuits: when the connection check fails, fireNavigate is not called and
        // the debounce timestamp stays unchanged.
        if (mainViewModel.checkInternetConnection() && fireNavigate()) {
            args?.let {
                findNavController().navigate(resId, args)
            } ?: run {
                findNavController().navigate(resId)
            }
        }
    }

    fun popBackStackTo(@IdRes resId: Int) {
        // Passing inclusive = false keeps the resId destination on the stack as the new top.
        findNavController().popBackStack(resId, false)
    }

    fun navigateUp() {
        // Gated on connectivity only, without the debounce used by navigate.
        if (mainViewModel.checkInternetConnection()) {
            findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()

        Log.d("DeepLink", "show simpleName ${javaClass.simpleName}")
        // Runs when getLaunching is false or null, unlike the exactly-false test in onViewCreated.
        if (mainViewModel.getLaunching().value != true) {
            Log.d(
                "DeepLink",
                "show previous page before start check deeplink ${mainViewModel.getPreviousPage().value}"
            )
            mainViewModel.setCheckDeepLink(true)
        }

        val isLockBackPage = needLockBackPressPage.contains(javaClass.simpleName)
        Log.i(
            "HBBaseUI",
            "pageClassName ${javaClass.simpleName} isLaunch value ${
                mainViewModel.isLaunch().value.toString()
            }"
        )

        // Written on every resume, so resuming an unlocked page clears a lock left by a locked
        // one.
        mainViewModel.setLockBackPress(isLockBackPage)

        // The connectivity check runs only when isLaunch is exactly false.
        mainViewModel.isLaunch().value?.let {
            if (!it) {
                mainViewModel.checkInternetConnection()
            }
        }

        nonNullCurrentUserCheck()
    }

}
