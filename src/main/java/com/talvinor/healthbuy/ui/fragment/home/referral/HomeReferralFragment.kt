/*
 * Runs the referral page: two share buttons send the ViewModel's shareUrl, and three social
 * buttons open an outside page and record the action through HomeReferralViewModel. A click first
 * checks the connection, then branches on the current user from mainViewModel. A signed-in user
 * acts at once, and the ViewModel's dialogShowing is set to the pending ClickedType. A guest
 * instead gets a two-button dialog whose mapData holds the action's parameters, and onDialogResult
 * replays the action when the right button is pressed. On a later onResume, such as after
 * returning from the opened app, showDialogView turns the pending type into a short
 * auto-dismissing dialog and resets it to None.
 */
package com.talvinor.healthbuy.ui.fragment.home.referral

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.HomeReferralFragmentBinding
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.HBDialogStringBuilder
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.Sharing
import com.talvinor.healthbuy.utils.SharingType
import com.talvinor.healthbuy.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics

class HomeReferralFragment : HBBaseFragment() {


    /**
     * Assigned only in onCreateView, so every listener, observer and helper below needs the view
     * to exist before it touches binding.
     */
    private lateinit var binding: HomeReferralFragmentBinding
    /**
     * Scoped to this fragment rather than the activity, so the pending dialog type in
     * dialogShowing lasts only as long as this fragment's ViewModelStore.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(
            HomeReferralViewModel::class.java)
    }
    private lateinit var viewModel: HomeReferralViewModel
    /**
     * A plain field, not saved in the Bundle. Because the first onResume only sets it, a pending
     * dialog is shown only on later resumes.
     */
    private var firstResumeFired = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeReferralFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // Registers the page for analytics on every resume, not just the first one.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.Referral)
        if (firstResumeFired){
            showDialogView(viewModel.dialogShowing.value)
        } else {
            firstResumeFired = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clReferralBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.ivReferralLine.setOnClickListener(sharingClickListener)
        binding.ivReferralFacebook.setOnClickListener(sharingClickListener)
        binding.ivFacebookLike.setOnClickListener(sharingClickListener)
        binding.ivInstagramFollow.setOnClickListener(sharingClickListener)
        binding.ivYoutubeSubscribe.setOnClickListener(sharingClickListener)
        // useScreenWidthCountScaledHeight is given 16 and 9; when it returns null, the animation
        // keeps the height set in the layout.
        mainViewModel.screenSize.observe(viewLifecycleOwner) {
            val height = it.useScreenWidthCountScaledHeight(16, 9)
            if (height != null) {
                binding.lottieReferral.layoutParams.height = height
            }
        }

        // Guest (default) users never update the marks, so they stay as the layout set them. For
        // signed-in users these marks also decide whether a click sets a pending reward dialog.
        mainViewModel.currentUser.observe(viewLifecycleOwner) {
            it?.let { currentUser ->
                if (!currentUser.isDefaultUser){
                    currentUser.wallet.apply {
                        showButtonMarked(this.likeFB, binding.ivFacebookLikeMarked)
                        showButtonMarked(this.likeIG, binding.ivInstagramFollowMarked)
                        showButtonMarked(this.likeYT, binding.ivYoutubeSubscribeMarked)
                        // The share mark is animated in once any referral is counted; at zero it
                        // is hidden straight away without animation.
                        if (this.referralCount > 0){
                            showButtonMarked(true, binding.ivShareMark)
                        } else {
                            binding.ivShareMark.visibility = View.GONE
                        }
                    }
                }


            }
        }
    }
    /**
     * One listener serves all five buttons and picks the action by view id; with no connection the
     * click does nothing here.
     */
    private val sharingClickListener = View.OnClickListener {
        if (mainViewModel.checkInternetConnection()) {
            when (it.id) {
                binding.ivReferralLine.id -> {
                    sendFirebaseLogEvent(AcFireBaseAnalytics.lineShareEvent)
                    // The ViewModel's shareUrl is shared as the text for both Line and Facebook.
                    clickedToCallShareText(SharingType.Line, viewModel.shareUrl.toString())
                }
                binding.ivReferralFacebook.id -> {
                    sendFirebaseLogEvent(AcFireBaseAnalytics.facebookShareEvent)
                    clickedToCallShareText(SharingType.Facebook, viewModel.shareUrl.toString())
                }
                binding.ivFacebookLike.id -> {
                    sendFirebaseLogEvent(AcFireBaseAnalytics.facebookLikeEvent)
                    checkFacebookAppExistForAction()
                }
                binding.ivYoutubeSubscribe.id -> {
                    sendFirebaseLogEvent(AcFireBaseAnalytics.youtubeSubscribeEvent)
                    // The link is passed along so that it can also be placed in the guest dialog's
                    // map and reopened from onDialogResult.
                    clickedToCallOpenOutAppBrowser(ClickedType.SubscribeYT, "https://www.youtube.com/c/sample-channel/featured")
                }
                binding.ivInstagramFollow.id -> {
                    sendFirebaseLogEvent(AcFireBaseAnalytics.instagramFollowEvent)
                    clickedToCallOpenOutAppBrowser(ClickedType.FollowIG, "https://www.instagram.com/sample.shop/")
                }
            }
        }

    }

    /**
     * For a signed-in user, the pending dialog is set only while the like mark is hidden, but
     * recordCreate runs on every click. A guest's map carries no link, because the replay in
     * onDialogResult opens the page through Utils.getOpenFacebookIntent, which needs none.
     */
    private fun checkFacebookAppExistForAction() {
        mainViewModel.currentUser.value?.let { currentUser ->
            if (!currentUser.isDefaultUser){
                if (binding.ivFacebookLikeMarked.isVisible){

                } else {
                    viewModel.setDialogShow(ClickedType.LikeFB)
                }
                viewModel.recordCreate(ClickedType.LikeFB)
                Utils.getOpenFacebookIntent(requireActivity())
            } else {
                val parameter = hashMapOf<String, String>()
                parameter["clickedType"] = ClickedType.LikeFB.name
                showGuestDialog(ClickedType.LikeFB, parameter)
            }
        } ?: run {
            // A null current user asks mainViewModel to recreate the app instead of acting.
            mainViewModel.setRecreateApp()
        }
    }

    /**
     * The browser is opened before the pending dialog is set. The dialog itself only appears on
     * the next onResume, so this order does not block the page from opening.
     */
    private fun clickedToCallOpenOutAppBrowser(type: ClickedType, link: String) {
        mainViewModel.currentUser.value?.let { currentUser ->
            if (!currentUser.isDefaultUser) {
                Utils.openOutAppBrowserWithUrl(requireActivity(), link)
                when (type) {
                    ClickedType.SubscribeYT -> {
                        if (binding.ivYoutubeSubscribeMarked.isVisible) {

                        } else {
                            viewModel.setDialogShow(type)
                        }
                    }
                    ClickedType.FollowIG -> {
                        if (binding.ivInstagramFollowMarked.isVisible) {

                        } else {
                            viewModel.setDialogShow(type)
                        }
                    }
                    else -> {
                        Log.e("ReferralUI","something is wrong function called clickedToCallOpenOutAppBrowser with $type")
                    }
                }
                // Runs even when the mark is already visible, so repeat clicks are recorded as
                // well.
                viewModel.recordCreate(type)
            } else {
                val parameter = hashMapOf<String, String>()
                parameter["clickedType"] = type.name
                parameter["link"] = link
                showGuestDialog(type, parameter)
            }
        } ?: run {
            mainViewModel.setRecreateApp()
        }

    }

    /**
     * setDialogShow runs before the guest check, so guests get a pending Referral too. In
     * showDialogView a guest then always takes the check-mark branch, because the first-time
     * branch requires a signed-in user.
     */
    private fun clickedToCallShareText(type: SharingType, link: String) {
        mainViewModel.currentUser.value?.let {
            viewModel.setDialogShow(ClickedType.Referral)
            if (!it.isDefaultUser) {
                Sharing.shareText(requireActivity(), type, link)
            } else {
                val parameter = hashMapOf<String, String>()
                parameter["clickedType"] = ClickedType.Referral.name
                parameter["link"] = link
                parameter["shareType"] = type.name
                showGuestDialog(ClickedType.Referral, parameter)
            }
        } ?: run {
            mainViewModel.setRecreateApp()
        }

    }

    override fun reloadPage() {

    }

    /**
     * For a signed-in user, any dialog result refreshes the wallet, whatever its requestCode or
     * resultCode, including the closing of the auto-dismiss reward dialogs.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)
        mainViewModel.currentUser.value?.let { currentUser ->
            if (!currentUser.isDefaultUser) {
                viewModel.refreshUserWallet()
            } else {
                // resultCode is compared with the enum ordinal, so it must match how
                // HBAlertDialogFragment reports its buttons.
                if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                    // 954 is the request code of the guest dialog
                    if (requestCode == 954) {
                        // The extras are read under the same keys that showGuestDialog puts into
                        // mapData. A missing extra becomes an empty string through orEmpty.
                        data?.let { intentData ->
                            val link = intentData.getStringExtra("link").orEmpty()
                            val clickedType = ClickedType.getTypeByName(
                                intentData.getStringExtra("clickedType").orEmpty())
                            val shareType =
                                SharingType.getShareTypeByName(
                                    intentData.getStringExtra("shareType").orEmpty())
                            // The replay only performs the outside action. It calls neither
                            // recordCreate nor setDialogShow, so a guest gets no reward dialog
                            // from it.
                            when (clickedType) {
                                ClickedType.Referral -> {
                                    // A null shareType from getShareTypeByName skips the share
                                    // silently.
                                    shareType?.let {
                                        Sharing.shareText(requireActivity(), it, link)
                                    }
                                }
                                ClickedType.SubscribeYT -> {
                                    Utils.openOutAppBrowserWithUrl(requireActivity(), link)
                                }
                                ClickedType.LikeFB -> {
                                    Utils.getOpenFacebookIntent(requireActivity())
                                }
                                ClickedType.FollowIG -> {
                                    Utils.openOutAppBrowserWithUrl(requireActivity(), link)
                                }
                                else -> {}
                            }
                        }
                    } else {
                        Log.e("ReferralUI", "not guest dialog callback")
                    }
                } else {
                    Log.e("ReferralUI", "Do nothing while clicked on the result Cancel")
                }
            }
        }
    }

    /**
     * Builds the guest prompt for one action; linkMap becomes the dialog's mapData so that
     * onDialogResult can get the action back.
     */
    private fun showGuestDialog(clickedType: ClickedType, linkMap: HashMap<String, String>) {
        val rightButtonText = when (clickedType) {
            ClickedType.Referral -> {
                getString(R.string.home_referral_default_go_referral_button)
            }
            ClickedType.LikeFB -> {
                getString(R.string.home_referral_default_go_like_button)
            }
            ClickedType.SubscribeYT -> {
                getString(R.string.home_referral_default_go_subscribe_button)
            }
            ClickedType.FollowIG -> {
                getString(R.string.home_referral_default_go_follow_button)
            }
            else -> ""
        }
        // Types without button text, such as None, return here without showing any dialog.
        if (rightButtonText.isEmpty()) return
        val dialogObj = HBDialogObject(HBDialogButtonType.Double).apply {
            this.mediumTextString = getString(R.string.home_referral_default_user_text)
            this.buttonDoubleRightTextString = rightButtonText
            this.buttonDoubleLeftText = HBDialogStringBuilder(
                getString(R.string.home_referral_default_user_dialog_button),
                R.color.green_20BEB2)
            this.mapData = linkMap
            this.requestCode = 954
        }
        // show throws IllegalStateException once the fragment's state is saved; the dialog is then
        // dropped, and the exception is logged and sent to Crashlytics.
        try {
            HBAlertDialogFragment.newInstance(dialogObj).show(childFragmentManager, "")
        } catch (e: IllegalStateException) {
            Log.e("ReferralUI", "the dialog show is after save , so should not show.")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * A null isComplete is treated as false. The one-shot animation plays only when the view goes
     * from gone to visible, so repeated wallet emissions with the same flags do not replay it.
     */
    private fun showButtonMarked(isComplete: Boolean?, view: LottieAnimationView) {
        val shouldVisibility = if (isComplete == true) View.VISIBLE else View.GONE
        if (shouldVisibility == View.VISIBLE && view.isGone) {
            view.repeatMode = LottieDrawable.RESTART
            view.repeatCount = 0
            view.playAnimation()
        }
        view.visibility = shouldVisibility
    }

    /**
     * requestCode starts as the ordinal of the pending type, or of None when the type is null.
     * Branches that find the action already marked reset it to None to suppress the dialog. For
     * example, a pending LikeFB with a hidden mark keeps LikeFB.ordinal, shows the coin animation
     * for 3 seconds, and resets the pending type to None.
     */
    private fun showDialogView(pendingAction: ClickedType?) {
        mainViewModel.currentUser.value?.let { currentUser ->
            val dialog = HBDialogObject(HBDialogButtonType.None).apply {
                this.requestCode = pendingAction?.ordinal ?: ClickedType.None.ordinal
                this.countSecondsToDismiss = 3
            }
            when (pendingAction){
                ClickedType.Referral -> {
                    // A signed-in user's first referral gets the coin dialog, and recordCreate for
                    // Referral runs only on this path, unlike the social types, which are recorded
                    // when clicked.
                    if (currentUser.wallet.referralCount == 0 && !currentUser.isDefaultUser){
                        dialog.apply {
                            this.mediumTextString = getString(R.string.home_referral_first_time_text)
                            this.lottieFileName = getString(R.string.get_coin_json_file_name)
                        }
                        viewModel.recordCreate(ClickedType.Referral)
                    } else {
                        dialog.apply {
                            this.lottieFileName = getString(R.string.check_mark_json_file_name)
                            this.mediumTextString = getString(R.string.home_referral_after_first_time_text)
                        }
                    }
                }
                ClickedType.LikeFB -> {
                    if (binding.ivFacebookLikeMarked.isVisible){
                        dialog.apply {
                            this.requestCode = ClickedType.None.ordinal
                        }
                    } else {
                        dialog.apply {
                            this.mediumTextString = getString(R.string.home_facebook_like_first_time_text)
                            this.lottieFileName = getString(R.string.get_coin_json_file_name)
                        }
                    }
                }
                ClickedType.SubscribeYT -> {
                    if (binding.ivYoutubeSubscribeMarked.isVisible){
                        dialog.apply {
                            this.requestCode = ClickedType.None.ordinal
                        }
                    } else {
                        dialog.apply {
                            this.mediumTextString = getString(R.string.home_youtube_like_first_time_text)
                            this.lottieFileName = getString(R.string.get_coin_json_file_name)
                        }
                    }
                }
                ClickedType.FollowIG -> {
                    if (binding.ivInstagramFollowMarked.isVisible){
                        dialog.apply {
                            this.requestCode = ClickedType.None.ordinal
                        }
                    } else {
                        dialog.apply {
                            this.mediumTextString = getString(R.string.home_instagram_like_first_time_text)
                            this.lottieFileName = getString(R.string.get_coin_json_file_name)
                        }
                    }
                }
                else -> {
                    Log.e("ReferralUI","No Need To update anything in this")
                }
            }

            // When nothing is shown, for a null, None or already-marked type, dialogShowing is
            // left as it is. The same check then runs again on the next resume.
            if (dialog.requestCode != ClickedType.None.ordinal){
                viewModel.setDialogShow(ClickedType.None)
                try {
                    HBAlertDialogFragment.newInstance(dialog).show(childFragmentManager, "")
                } catch (e: IllegalStateException){
                    Log.e("ReferralUI", "the dialog show is after save , so should not show.")
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

        } ?: run {
            // With no current user, no dialog is built and the app is recreated instead.
            mainViewModel.setRecreateApp()
        }

    }

}
