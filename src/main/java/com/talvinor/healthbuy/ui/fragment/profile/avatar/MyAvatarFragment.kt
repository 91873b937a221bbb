/*
 * Shows the user's avatar list, previews the selected avatar with a looping Lottie animation, and
 * turns list button taps into equip, buy or download requests on MyAvatarViewModel. Two LiveData
 * streams drive the screen: presentIndex picks which entry is previewed and highlighted, while
 * avatarObjectList refreshes the adapter, makes the Chosen avatar the preview and acts on any
 * pending buy result. A purchase takes two dialog rounds: a confirm dialog with request code 1012
 * leads to buyAvatar, and a 200 result opens a dialog with request code 1013 that can equip the
 * avatar at once. Both dialogs store the avatar code under avatar_chosen_code, the key
 * onDialogResult reads back.
 */
package com.talvinor.healthbuy.ui.fragment.profile.avatar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieDrawable
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.MyAvatarFragmentBinding
import com.talvinor.healthbuy.mainactivity.ERROR_DIALOG_SHOWING_SECONDS
import com.talvinor.healthbuy.network.utils.CurrentResultMethod
import com.talvinor.healthbuy.repository.model.AnimationCheckingState
import com.talvinor.healthbuy.repository.model.AvatarState
import com.talvinor.healthbuy.repository.model.ClientAvatar
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.HBDialogStringBuilder
import com.talvinor.healthbuy.repository.model.ScreenSize
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MyAvatarFragment : HBBaseFragment() {

    private lateinit var myAvatarAdapter: MyAvatarAdapter
    private lateinit var binding: MyAvatarFragmentBinding
    private lateinit var viewModel: MyAvatarViewModel
    /**
     * Index into avatarObjectList of the avatar in the preview, or -1 for none; each presentIndex
     * value is compared with it to tell a repeated tap from a new choice.
     */
    private var nowPresentingIndex: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = MyAvatarFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Only refetches the list; the avatarObjectList observer then redraws the adapter and the
     * preview.
     */
    override fun reloadPage() {
        viewModel.getAvatarList()
    }

    override fun initViewModel() {
        val application = requireActivity().application
        val viewModelFactory = MyAvatarViewModelFactory(application)
        // Scoped to the fragment, so the view model and its lists outlive a recreated view, while
        // nowPresentingIndex is reset in onViewCreated.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MyAvatarViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel?.setMenuDown()

        // A new view shows no preview yet, even if the fragment kept an index from an earlier view.
        nowPresentingIndex = -1

        viewModel.presentIndex.observe(viewLifecycleOwner, {
            // An index of -1, such as indexOfFirst gives when no entry is Chosen, leaves the
            // current preview unchanged.
            if (it != -1) {
                // 同一個按下兩次時, 動畫從頭開始.
                if (it == nowPresentingIndex) {
                    binding.lottieAvatar.setFrame(0)
                } else {
                    nowPresentingIndex = it

                    // Moves the list highlight to the new entry before the name, text and
                    // animation change.
                    myAvatarAdapter.showShadow(nowPresentingIndex)

                    // get needs an index inside the current list; a null list skips the text and
                    // animation update but keeps the new highlight and index.
                    val avatar = viewModel.avatarObjectList.value?.get(nowPresentingIndex)

                    if (avatar != null) {

                        binding.tvCurrentAvatarName.text = avatar.name
                        binding.tvCurrentAvatarDesc.text = avatar.introduction

                        binding.lottieAvatar.setAnimation(avatar.avatar.normalIdleJsonPath)
                        binding.lottieAvatar.playAnimation()
                        // INFINITE keeps the idle animation looping until another avatar replaces
                        // it or a repeated tap sends it back to frame 0.
                        binding.lottieAvatar.repeatCount = LottieDrawable.INFINITE
                    }
                }
            }

        })

        // Runs on each new list: makes the Chosen avatar the preview, refreshes the adapter, then
        // handles a buy result only when no entry is still Checking.
        viewModel.avatarObjectList.observe(viewLifecycleOwner, Observer {


            // Example: states Owned, Chosen, NeedToBuy give 1; a list with no Chosen entry gives
            // -1.
            val startPosition =
                it.indexOfFirst { avatarObject -> avatarObject.avatarState == AvatarState.Chosen }

            viewModel.switchAvatarPresent(startPosition)

            mainViewModel?.stopLoading()

            // submitList gets new item objects copied from the view model's list rather than the
            // same instances.
            val updatingList = mutableListOf<ClientAvatar>()
            for (item in it) {
                updatingList.add(item.copy())
            }

            myAvatarAdapter.submitList(updatingList)

            mainViewModel?.stopLoading()

            // While any entry is Checking, the result is neither shown nor cleared here, so it
            // waits for a later list update.
            viewModel.currentResult.value?.let { currentResult ->
                val checkingIndex = it.indexOfFirst { avatarObject ->
                    (avatarObject.checkingState == AnimationCheckingState.Checking)
                }
                if (checkingIndex == -1) {

                    when (currentResult.method) {
                        CurrentResultMethod.BuyAvatar -> {
                            // For BuyAvatar results resultMessage holds the bought avatar's code,
                            // matched against avatar.code in the current list.
                            currentResult.resultMessage?.let { avatarCode ->

                                val currentAvatar =
                                    viewModel.avatarObjectList.value?.firstOrNull { it.avatar.code == avatarCode }

                                currentAvatar?.let { avatar ->
                                    when (currentResult.resultCode) {
                                        200 -> {
                                            successBoughtAvatar(avatar)
                                        }
                                        400 -> {
                                            failedBoughtAvatar()
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                        }
                    }
                    // Cleared for every method, including those this screen does not act on.
                    mainViewModel?.clearCurrentResult()
                }
            }
        })

        binding.nsAvatarSelection.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            setSavedScrollY(scrollY)
        }

        // Create Listener Function & ClickListener Function
        val switchAvatarListener = View.OnClickListener {
            // Both listeners need each clicked view's tag to be its list index as an Int, set by
            // the adapter.
            val index = it.tag as Int
            viewModel.switchAvatarPresent(index)
        }

        val avatarButtonPressed = View.OnClickListener {
            clickedButton(it.tag as Int)
        }

        // LiveData delivers to the observers above only once the view lifecycle is started, after
        // onViewCreated returns, so the adapter is assigned before they first use it.
        myAvatarAdapter =
            MyAvatarAdapter(
                requireContext(),
                switchAvatarListener,
                avatarButtonPressed,
                mainViewModel?.showDeveloperUI?.value,
                mainViewModel?.screenSize?.value ?: ScreenSize.default()
            )

        binding.rvAvatarList.adapter = myAvatarAdapter

        binding.clAvatarBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Picks the action from the tapped avatar's state; the loading indicator started here is
     * stopped in the avatarObjectList observer.
     */
    private fun clickedButton(index: Int) {
        val avatarObject = viewModel.avatarObjectList.value?.get(index)
        avatarObject?.let {
            when (avatarObject.avatarState) {
                AvatarState.Owned -> {

                    mainViewModel?.startLoading()

                    viewModel.setAvatarInstance(it)
                }
                AvatarState.NeedToBuy -> {
                    // 判斷錢
                    mainViewModel?.currentUser?.value?.wallet?.let { wallet ->
                        val haveEnoughMoney: Boolean = wallet.coinQuantity >= it.coinValue

                        // Example: 120 coins against a coinValue of 100 opens the buy dialog, 80
                        // coins shows the warning; with no user or wallet nothing happens.
                        if (haveEnoughMoney)
                            startBuyDialog(it)
                        else {
                            startShowingPoorMessage()
                        }
                    }
                }
                AvatarState.NeedDownload -> {

                    mainViewModel?.startLoading()

                    viewModel.avatarDataDownload(it)
                }
                AvatarState.Chosen, AvatarState.Unknown -> {
                    // None
                }
            }
        }
    }

    /**
     * Error dialog with no buttons, given a countdown of ERROR_DIALOG_SHOWING_SECONDS and the
     * exchange failed message.
     */
    private fun failedBoughtAvatar() {
        val dialogObject = HBDialogObject(HBDialogButtonType.None).apply {
            pictureId = R.drawable.ic_error
            countSecondsToDismiss = ERROR_DIALOG_SHOWING_SECONDS
            mediumTextString =
                getString(R.string.alert_dialog_exchange_failed_message)
        }
        // show throws IllegalStateException once the fragment manager has saved its state; the
        // dialog is then dropped and the exception recorded in Crashlytics.
        try {
            val dialogFragment = HBAlertDialogFragment.newInstance(dialogObject)
            dialogFragment.show(childFragmentManager, "")
        } catch (exception: IllegalStateException) {
            Log.e("CouponUI", "the dialog show is after save , so should not show.")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Request code 1013 sends the button answer to the matching branch of onDialogResult, where
     * the right button equips this avatar.
     */
    private fun successBoughtAvatar(clientAvatar: ClientAvatar) {
        val dialogObject =
            HBDialogObject(HBDialogButtonType.Double).apply {
                requestCode = 1013
                buttonDoubleLeftText =
                    HBDialogStringBuilder(
                        getString(R.string.alert_dialog_bottom_button_i_see),
                        R.color.green_20BEB2
                    )

                buttonDoubleRightTextString =
                    getString(R.string.alert_dialog_bottom_button_switch_now)

                lottieFileName = getString(R.string.check_mark_json_file_name)

                bigTextString =
                    getString(R.string.alert_dialog_exchange_success_message)

                this.mapData =
                    hashMapOf(
                        "avatar_chosen_code" to clientAvatar.avatar.code
                    )
            }
        try {
            val dialogFragment = HBAlertDialogFragment.newInstance(dialogObject)
            dialogFragment.show(childFragmentManager, "")
        } catch (exception: IllegalStateException) {
            Log.e("CouponUI", "the dialog show is after save , so should not show.")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Request code 1012 routes the answer to onDialogResult; the avatar code in mapData lets the
     * buy go to this exact avatar.
     */
    private fun startBuyDialog(clientAvatar: ClientAvatar) {
        val dialogObject = HBDialogObject(HBDialogButtonType.Double).apply {
            requestCode = 1012
            buttonDoubleRightTextString =
                getString(R.string.alert_dialog_bottom_button_exchange)

            buttonDoubleLeftTextString =
                getString(R.string.alert_dialog_bottom_button_cancel)
            mediumTextString =
                getString(
                    R.string.alert_dialog_avatar_exchange_message,
                    clientAvatar.name
                )

            this.mapData =
                hashMapOf(
                    "avatar_chosen_code" to clientAvatar.avatar.code
                )
        }
        try {
            val dialogFragment = HBAlertDialogFragment.newInstance(dialogObject)
            dialogFragment.show(childFragmentManager, "")
        } catch (exception: IllegalStateException) {
            Log.e("CouponUI", "the dialog show is after save , so should not show.")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    private fun startShowingPoorMessage() {
        mainViewModel?.setCoinNotEnoughWarningShow()
    }

    /**
     * resultCode is the ordinal of the HBDialogButtonClicked value for the pressed button.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)
        when (requestCode) {
            1012 -> {
                when (resultCode) {
                    HBDialogButtonClicked.DoubleLeft.ordinal -> {
                        // do nothing.
                    }

                    // The avatar is looked up again by code in the current list, so if the list
                    // changed while the dialog was open and the code is gone, nothing is bought.
                    HBDialogButtonClicked.DoubleRight.ordinal -> {
                        data?.let { resultData ->

                            val avatarCode = resultData.getStringExtra("avatar_chosen_code")

                            avatarCode?.let { code ->

                                val currentAvatar =
                                    viewModel.avatarObjectList.value?.firstOrNull { it.avatar.code == code }

                                currentAvatar?.let {

                                    mainViewModel?.startLoading()

                                    viewModel.buyAvatar(it)
                                }
                            }
                        }
                    }
                }
            }

            1013 -> {
                when (resultCode) {
                    HBDialogButtonClicked.DoubleRight.ordinal -> {
                        data?.let { resultData ->

                            val avatarCode = resultData.getStringExtra("avatar_chosen_code")

                            avatarCode?.let { code ->

                                val currentAvatar =
                                    viewModel.avatarObjectList.value?.firstOrNull { it.avatar.code == code }

                                currentAvatar?.let {

                                    mainViewModel?.startLoading()

                                    viewModel.setAvatarInstance(it)
                                }
                            }
                        }
                    }

                    else -> {
                        mainViewModel?.startLoading()
                        viewModel.getAvatarList()
                    }
                }
            }

        }
    }
}
