/*
 * Builds the profile settings screen: it inflates the binding, fills the row titles, shows or
 * hides account-only rows depending on whether the current user is the default user, and wires
 * each row to a navigation action. It also creates an adaptive anchored banner sized to its
 * container and shows the ad section only after an ad loads. Logout is handed to
 * ProfileSettingsViewModel, and the currentUser observer shows a success dialog once the user id
 * is no longer positive while the view model's loggingOut flag is set. Closing that dialog with
 * its request code navigates back. The binding is lateinit, so onCreateView must run before
 * onViewCreated and the ad code that reads it.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.ProfileSettingFragmentBinding
import com.talvinor.healthbuy.mainactivity.AdmobType
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MyProfileSettingsFragment : HBBaseFragment() {
    private lateinit var binding: ProfileSettingFragmentBinding
    private lateinit var adView: AdView
    private lateinit var profileSettingsViewModel: ProfileSettingsViewModel

    /**
     * Converts the container width from pixels to dp for the anchored adaptive banner. Before
     * layout the container width is still 0, so the screen width is used instead; for example 1080
     * px at density 2.75 gives 392 dp after truncation.
     */
    private fun getAdSize(): AdSize {
        val density = requireContext().resources.displayMetrics.density
        val adWidthPixels = binding.llAdView.width.toFloat()
        val adWidth = if (adWidthPixels == 0f) {
            requireContext().resources.displayMetrics.widthPixels.toFloat()
        } else {
            adWidthPixels
        }
        val adSizeWidth = (adWidth / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireActivity(), adSizeWidth)
    }

    /**
     * A new AdView is created on every call, and loadBanner removes whatever view the container
     * held before, so only the latest banner is attached.
     */
    private fun reloadFullWidthBanner() {
        mainViewModel.reloadAdmob(AdmobType.None)
        adView = AdView(requireActivity())
        adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        loadBanner()
    }

    /**
     * The ad section stays in whatever visibility the layout gives it until a callback fires: a
     * failed load hides it and a successful load shows it.
     */
    private fun loadBanner() {
        adView.adSize = getAdSize()
        mainViewModel.setAdSize(getAdSize())
        binding.llAdView.removeAllViews()
        binding.llAdView.addView(adView)
        binding.llAdView.requestLayout()
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
        adView.adListener = object : AdListener() {
            override fun onAdClicked() {}
            override fun onAdClosed() {}
            override fun onAdFailedToLoad(adError: LoadAdError) { binding.clBottomContainerAdSection.visibility = View.GONE }
            override fun onAdImpression() {}
            override fun onAdLoaded() {
                binding.clBottomContainerAdSection.visibility = View.VISIBLE
            }
            override fun onAdOpened() {}
        }
    }

    /**
     * Counts version-row taps for a non-default user during this fragment instance's lifetime;
     * nothing persists it.
     */
    private var copyDeveloperTextCount: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileSettingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The factory needs the Application, so this must run while the fragment is attached to an
     * activity.
     */
    override fun initViewModel() {
        val application = requireActivity().application
        val viewModelFactory = ProfileSettingsViewModelFactory(application)
        profileSettingsViewModel = ViewModelProvider(this, viewModelFactory).get(ProfileSettingsViewModel::class.java)
    }

    /**
     * Registers the page with the main view model again on every resume, not just on first
     * display.
     */
    override fun onResume() {
        super.onResume()
        mainViewModel.addOnResumeFirebasePages(FirebasePages.ProfileSetting)
    }

    /**
     * Only the logout dialog's request code is handled. Posting defers the back navigation until
     * after the dialog callback returns, and nothing happens if the view is already gone.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LOGOUT_SUCCESS_REQUEST_CODE) {
            view?.post { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setMenuDown()
        reloadFullWidthBanner()
        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.myContactInfo.tvProfileSettingCellTitle.text = getString(R.string.profile_setting_personal_info)
        binding.healthDataConnectivity.tvProfileSettingCellTitle.text = getString(R.string.profile_setting_health_data_connection)
        binding.contactUs.tvProfileSettingCellTitle.text = getString(R.string.profile_setting_contact_us)
        binding.userTerm.tvProfileSettingCellTitle.text = getString(R.string.profile_setting_user_term)
        binding.privacyPolicy.tvProfileSettingCellTitle.text = getString(R.string.profile_setting_privacy_policy)
        binding.appOnBoardingInfoRow.tvProfileSettingCellTitle.text = getString(R.string.profile_setting_app_on_boarding_info)
        binding.faqRow.tvProfileSettingCellTitle.text = getString(R.string.faq_title)
        binding.accountDeletion.tvProfileSettingCellTitle.text = getString(R.string.account_deletion_title)

        // Emissions with a positive user id are ignored. The flag is cleared before the dialog
        // opens, so a second emission without a user does not open it again.
        mainViewModel.currentUser.observe(viewLifecycleOwner) { currentUser ->
            if ((currentUser?.id ?: 0) > 0) return@observe
            if (profileSettingsViewModel.loggingOut) {
                profileSettingsViewModel.loggingOut = false
                showLogoutSuccessDialog()
            }
        }
        // This reads the user once, when the view is created. If the value is null, the rows keep
        // their inflated visibility and the logout button keeps its inflated style.
        val currentUser = mainViewModel.currentUser.value
        if (currentUser != null) {
            // A default user has no contact info, health connection or account deletion rows, and
            // the logout button is restyled as a filled login button.
            if (currentUser.isDefaultUser()) {
                binding.clHealthDataConnectivity.visibility = View.GONE
                binding.clMyContactInfo.visibility = View.GONE
                binding.accountDeletion.root.visibility = View.GONE
                binding.vAccountDeletionTopLine.visibility = View.GONE
                binding.clLogout.setBackgroundResource(R.drawable.default_full_button_clickable)
                binding.logout.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_ffffff))
                binding.logout.text = getString(R.string.profile_setting_login)
            } else {
                binding.clHealthDataConnectivity.visibility = View.VISIBLE
                binding.clMyContactInfo.visibility = View.VISIBLE
                binding.accountDeletion.root.visibility = View.VISIBLE
                binding.vAccountDeletionTopLine.visibility = View.VISIBLE
                binding.clLogout.setBackgroundResource(R.drawable.gray_line_rounded_botton)
                binding.logout.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_a4a4a4))
                binding.logout.text = getString(R.string.profile_setting_logout)
            }
        }
        // A null user makes the tap do nothing. A default user is sent to the user terms screen
        // with isLoginFlow true to start login. Any other user is logged out through the view
        // model, and the observer above reports success.
        binding.clLogout.setOnClickListener {
            val user = mainViewModel.currentUser.value ?: return@setOnClickListener
            if (user.isDefaultUser()) {
                val bundle = Bundle()
                bundle.putBoolean("isLoginFlow", true)
                navigate(R.id.action_profileSettingFragment_to_userTermFragment, bundle)
                return@setOnClickListener
            }
            profileSettingsViewModel.logout()
        }
        // Developers go straight to the developer screen and their taps are not counted.
        binding.clVersionName.setOnClickListener {
            if (mainViewModel.isDeveloper().value == true) {
                navigate(R.id.action_profileSettingFragment_to_developerFragment)
                return@setOnClickListener
            }
            if (mainViewModel.currentUser.value?.isDefaultUser() == false) {
                // Every 7th tap copies the hashed user id for support
                if (copyDeveloperTextCount != 0 && copyDeveloperTextCount % 7 == 0) {
                    mainViewModel.currentUser.value?.userIdMD5()?.let {
                        Utils.copyTextToClipboard(requireContext(), it)
                        Log.i("MyProfileSettingUI", it)
                        Toast.makeText(requireContext(), "$it copied to clipboard", Toast.LENGTH_SHORT).show()
                    }
                }
                copyDeveloperTextCount++
            }
        }
        // The version text joins a fixed version string with a suffix from
        // Utils.getVersionDisplaySuffix.
        binding.tvVersionName.text = getString(R.string.profile_setting_version_number, "1.18.0" + Utils.getVersionDisplaySuffix(requireContext()))

        binding.myContactInfo.root.setOnClickListener {
            navigate(R.id.action_profileSettingFragment_to_myContactInfoFragment)
        }
        binding.healthDataConnectivity.root.setOnClickListener {
            navigate(R.id.action_profileSettingFragment_to_healthDataConnectivityFragment)
        }
        binding.contactUs.root.setOnClickListener {
            navigate(R.id.action_profileSettingFragment_to_contactUsFragment)
        }
        // Opening user terms from here passes isLoginFlow false. The logout button passes true for
        // a default user.
        binding.userTerm.root.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isLoginFlow", false)
            navigate(R.id.action_profileSettingFragment_to_userTermFragment, bundle)
        }
        binding.privacyPolicy.root.setOnClickListener {
            navigate(R.id.action_profileSettingFragment_to_privacyPolicyFragment)
        }
        // This row is hidden for the default user, so only a signed-in user can reach account
        // deletion.
        binding.accountDeletion.root.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isLoginFlow", false)
            navigate(R.id.action_profileSettingFragment_to_accountDeletionFragment, bundle)
        }
        binding.appOnBoardingInfoRow.root.setOnClickListener {
            navigate(R.id.action_profileSettingFragment_to_appOnBoardingInfoFragment)
        }
        binding.faqRow.root.setOnClickListener {
            navigate(R.id.action_profileSettingFragment_to_FAQFragment)
        }
    }

    /**
     * The request code set here is what onDialogResult matches to navigate back.
     */
    private fun showLogoutSuccessDialog() {
        val hbDialogObject = HBDialogObject(HBDialogButtonType.Single)
        hbDialogObject.setMediumTextString(getString(R.string.alert_dialog_message_logout_success))
        hbDialogObject.setButtonSingleText(getString(R.string.server_maintenance_sure))
        hbDialogObject.setRequestCode(LOGOUT_SUCCESS_REQUEST_CODE)
        hbDialogObject.setRequestToParentFragment(false)
        // Showing a dialog can throw IllegalStateException, for example after the fragment's state
        // has been saved. The error is logged and sent to Crashlytics instead of crashing the app.
        try {
            HBAlertDialogFragment.newInstance(hbDialogObject).show(childFragmentManager, "")
        } catch (e: IllegalStateException) {
            Log.e("MyProfileSettings", "logout success dialog show failed: ${e.message}")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun reloadPage() {}

    companion object {
        /**
         * Links the logout success dialog to the result handled in onDialogResult.
         */
        private const val LOGOUT_SUCCESS_REQUEST_CODE = 99001
    }
}

private const val RC_LOGOUT_SUCCESS = 99001
