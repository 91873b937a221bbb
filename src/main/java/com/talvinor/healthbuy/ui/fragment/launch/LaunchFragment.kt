/*
 * Controls app start-up in two gated stages. First it checks for internet, then waits up to 30
 * seconds on a background thread until the maintenance config and the world time have both
 * reported. It then either starts login or shows maintenance: a screen for most users, a
 * dismissible dialog for developers. launchInit opens a second two-count wait, with one count from
 * a four-second minimum timer and one from login progress. When that wait ends, launchToPages
 * routes to Home, the health status survey or the video page. Error dialogs set stopInLaunch to
 * block that routing, and request code 1003 retries.
 */
package com.talvinor.healthbuy.ui.fragment.launch

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentLaunchPageBinding
import com.talvinor.healthbuy.mainactivity.MainActivity
import com.talvinor.healthbuy.mainactivity.PopTo
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.NON_LOGIN
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.ServerMaintenance
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.profile.detail.MyHealthStatusInput
import com.talvinor.healthbuy.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class LaunchFragment : HBBaseFragment() {

    private lateinit var binding: FragmentLaunchPageBinding
    private lateinit var launchViewModel: LaunchViewModel
    /**
     * Counts login readiness: one count from the four-second timer, the other from login progress.
     * countDownNow replaces it each time it runs.
     */
    private lateinit var countDownLatch: CountDownLatch
    /**
     * Opened by emissions from the maintenance config and world time observers.
     */
    private lateinit var serverMaintenanceCountDownLatch: CountDownLatch

    /**
     * Set when launchToPages begins a guarded navigation, so later latch releases or observer
     * updates do not navigate a second time.
     */
    private var navigated = false
    /**
     * True while maintenance is up or an error dialog is open. When a wait ends with this true, no
     * navigation happens.
     */
    private var stopInLaunch = false

    /**
     * Without internet the launch stops here. Request code 1003 returns to this method while no
     * login wait has begun.
     */
    override fun reloadPage() {
        mainViewModel.changeStatusBarColor(R.color.white_ffffff)
        if (launchViewModel.checkInternetConnection()) {
            mainViewModel.checkCurrentDeviceInfo()
            serverMaintenanceCountDownControl()
        }
    }

    override fun initViewModel() {
        launchViewModel = ViewModelProvider(this,
            LaunchViewModelFactory(requireActivity().application)).get(LaunchViewModel::class.java)
    }

    /**
     * Lets a developer past maintenance. It shows a dialog with request code 1234, whose result
     * runs launchInit. If a dialog is already showing, or the showing state is null, it runs
     * launchInit at once. An empty title with the message "Back soon" shows the default title and
     * "Back soon".
     */
    private fun showMaintenanceDialogForDeveloper(serverMaintenance: ServerMaintenance?) {
        // Cleared so the maintenance flag does not block the login wait that follows.
        stopInLaunch = false
        var title =  getString(R.string.server_maintenance_default_title)
        var message= getString(R.string.server_maintenance_default_message)
        serverMaintenance?.let {
            title = it.title.ifEmpty { getString(R.string.server_maintenance_default_title) }
            message = it.message.ifEmpty { getString(R.string.server_maintenance_default_message) }
        }

        mainViewModel.isDialogShowing().value?.let {
            if (!it) {
                HBDialogObject(HBDialogButtonType.None).apply {
                    this.mediumTextString = title
                    this.smallTextString = message
                    this.requestCode = 1234
                }.also {
                    HBAlertDialogFragment.newInstance(it).show(childFragmentManager, "hb_maintenance_up")
                }
            } else {
                launchInit()
            }
        }?:run{
            launchInit()
        }
    }

    private fun serverMaintenanceCountDownControl() {
        // Two counts, one per emission. The wait opens after both sources report, after two
        // emissions from one source, or after 30 seconds.
        serverMaintenanceCountDownLatch = CountDownLatch(2)

        mainViewModel.remoteConfigServerMaintenance.observe(viewLifecycleOwner) {
            // Each observer pairs its new value with the other source's latest value, so the flag
            // follows whichever arrived last.
            stopInLaunch =
                Utils.serverMaintenanceUp(it,
                    mainViewModel.currentWorldTime.value,
                )

            serverMaintenanceCountDownLatch.countDown()
        }

        mainViewModel.currentWorldTime.observe(viewLifecycleOwner) {
            stopInLaunch = Utils.serverMaintenanceUp(
                mainViewModel.remoteConfigServerMaintenance.value,
                it
            )

            serverMaintenanceCountDownLatch.countDown()
        }

        // Waits off the main thread, then returns to it through the activity. If no activity is
        // attached, the app is recreated.
        val thread = Thread {
            serverMaintenanceCountDownLatch.await(30L, TimeUnit.SECONDS)
            (activity)?.apply {
                runOnUiThread {
                    // Non-developers get the maintenance screen; developers get the dismissible
                    // dialog.
                    if (!stopInLaunch) {
                        launchInit()
                    } else {
                        // if a develop user, and the server maintenance is going , still .
                        if (mainViewModel.showDeveloperUI.value == DeveloperUIStatus.SHOW) {
                            showMaintenanceDialogForDeveloper(mainViewModel.remoteConfigServerMaintenance.value)
                        } else {
                            mainViewModel.showServerMaintenance(mainViewModel.remoteConfigServerMaintenance.value)
                        }
                    }
                }
            }?:run {
                mainViewModel.recreateApp()
            }
        }
        thread.start()
    }

    private fun countDownNow() {
        countDownLatch = CountDownLatch(2)
        // Kept locally so this wait can tell whether a retry has since replaced the field.
        val latch = countDownLatch
        val minimumWaitThread = Thread {
            // Minimum splash time: this count arrives only after 4000 ms.
            Thread.sleep(4000)
            countDownLatch.countDown()
        }
        minimumWaitThread.start()

        val launchWaitThread = Thread {
            // Any stopInLaunch set before the wait ends, such as by the error dialog, blocks
            // navigation here; retrying through requestCode 1003 clears it and starts a new wait.
            latch.await(30L, TimeUnit.SECONDS)
            // A wait that a retry has replaced does nothing.
            if (!stopInLaunch && latch === countDownLatch) {
                (activity)?.apply {
                    runOnUiThread {
                        //four seconds and login success .
                        launchToPages()
                    }
                }?:run {
                    mainViewModel.recreateApp()
                }
            }
        }
        launchWaitThread.start()
    }

    private fun launchToPages() {
        // The permission check and all navigation need MainActivity; with any other host, nothing
        // happens.
        val mainActivity = activity as? MainActivity ?: return
        mainActivity.checkLocationPermission()

        // Default users go to Home without the navigated check. Users with a platform go to Home
        // when initialized, or to the survey otherwise. A user with an empty platform stays here.
        mainViewModel.currentUser.value?.let {
            if (it.isDefaultUser()) {
                mainViewModel.popToMainPage(PopTo.Home)
            } else if (!it.platform.isNullOrEmpty()) {
                if (it.initialized) {
                    if (!navigated) {
                        checkIfHealthConnectAvailable()
                        navigated = true
                        mainViewModel.popToMainPage(PopTo.Home) // pop to home.
                    }
                } else {
                    val bundle = Bundle().apply {
                        putInt("my_health_status_input_from", MyHealthStatusInput.Survey.ordinal)
                    }

                    if (!navigated) {
                        checkIfHealthConnectAvailable()
                        navigated = true
                        navigate(R.id.action_launchFragment_to_myHealthStatus, bundle)
                    }
                }
            }
        }?:run {
            //not normal will not be happen.
            Log.e("LaunchUI", "something went wrong while login in the user on Launch")
            // With no user, the video page opens only when there is internet and nothing has
            // navigated yet.
            if (launchViewModel.checkInternetConnection() && !navigated) {
                navigated = true
                navigate(R.id.action_launchFragment_to_videoFragment)
            }

        }
    }

    private fun fireLoginAction() {
        // Google and NON_LOGIN count down at once. Facebook and Guest start a login step here
        // without counting down, and any other type does nothing.
        when (launchViewModel.userType) {
            "facebook" -> {
                mainViewModel.startActivityForResultEvent.sendEvent {
                    it?.startActivityForFacebookLogin()
                }
            }
            "google" -> {
                countDownLatch.countDown()
            }
            NON_LOGIN -> {
                countDownLatch.countDown()
            }
            "Guest" -> {
                launchViewModel.getGuestUser()
            }
        }
    }

    private fun launchInit() {
        // Returns when there is no view, since the observers below need viewLifecycleOwner.
        view ?: return

        mainViewModel.setLaunchingState(true)
        // The latch must exist before fireLoginAction, which may count it down at once.
        countDownNow()

        fireLoginAction()

        // Each emission of a default user with a platform counts down once.
        mainViewModel.currentUser.observe(viewLifecycleOwner) {
            // A signed-out user is null.
            if (it != null && !it.platform.isNullOrEmpty() &&
                it.isDefaultUser()) {
                countDownLatch.countDown()
            }
        }

        launchViewModel.bodyInfoMenuLists.observe(viewLifecycleOwner) {
            val user = mainViewModel.currentUser.value
            // The body info lists count as login progress only for a user with a platform.
            if (user != null && user.platform.isNullOrEmpty().not()) {
                countDownLatch.countDown()
            }
        }
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)

        when (requestCode) {
            1234 -> {
                // The developer dismissed the maintenance dialog, so the launch continues despite
                // maintenance.
                launchInit()
            }

            // 1003 is the retry button of both error dialogs: it repeats the login step, or the
            // whole check when the launch never got past the internet check.
            1003 -> {
                if (::countDownLatch.isInitialized) {
                    stopInLaunch = false
                    countDownNow()
                    fireLoginAction()
                } else reloadPage()
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()

        // Registers the Launch page with mainViewModel on every resume.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.Launch)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.errorMessage.observe(viewLifecycleOwner) {
            // Only messages with a button are shown. Empty messages and those without a button are
            // ignored.
            if (it.errorMessage != "") {
                if (it.withButton) {
                    // Set before showing, so a wait that ends while the dialog is open does not
                    // navigate behind it.
                    stopInLaunch = true
                    val dialogObject = HBDialogObject(HBDialogButtonType.Single)
                    dialogObject.bigTextString = it.errorMessage
                    dialogObject.pictureId = R.drawable.ic_error
                    dialogObject.requestCode = 1003
                    dialogObject.buttonSingleText =
                        getString(R.string.alert_dialog_message_internet_please_retry_button)

                    try {
                        HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "")
                    } catch (e: IllegalStateException) {
                        Log.e("LaunchUI", "the dialog show is after save , so should not show.")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    // Reset to empty, which this observer ignores, so the same message is not
                    // shown again.
                    mainViewModel.setErrorMessage("")
                }
            }
        }

        launchViewModel.internetConnectionErrorShow.observe(viewLifecycleOwner) {
            if (it) {
                // No dialog appears when issueText is null.
                launchViewModel.issueText.value?.let { issueText ->
                    val dialogObject = HBDialogObject(HBDialogButtonType.Single)
                    dialogObject.pictureId = R.drawable.ic_error
                    dialogObject.bigTextString = issueText
                    dialogObject.buttonSingleText =
                        getString(R.string.alert_dialog_message_internet_please_retry_button)
                    dialogObject.requestCode = 1003

                    try {
                        HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "")
                    } catch (e: IllegalStateException) {
                        Log.e("LaunchUI", "the dialog show is after save , so should not show.")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }

        // Runs on a later main-thread turn, after onViewCreated returns.
        view.post {
            mainViewModel.setMenuDown()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        binding =
            FragmentLaunchPageBinding.inflate(inflater, container, false)
        return binding.root
    }
}
