/*
 * Drives the account deletion settings screen. The user picks a deletion reason from a radio group
 * or types one into a free-text field, confirms it through a two-button dialog, and can later
 * cancel a pending request. The fragment keeps no deletion state of its own: it pushes the chosen
 * reason into AccountDeletionViewModel through setInputReason and renders what the view model's
 * LiveData report. accountDeletionPageStatus selects one of three layouts (Idle, Processing,
 * Deleting), and each layout rewrites the same shared views so that switching leaves no stale
 * colors or visibility behind. Dialogs carry request codes 40003 and 40004, and onDialogResult
 * maps the pressed button back to sendRequest or cancelAccountDeletion.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.accountdeletion

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.os.Bundle
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.AccountDeletionFragmentBinding
import com.talvinor.healthbuy.repository.DeveloperUIStatus
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.AccountDeletion
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.HBDialogStringBuilder
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit

/**
 * viewModel is lateinit, so initViewModel must have assigned it before onViewCreated, onResume or
 * reloadPage read it; an unset lateinit access throws.
 */
class AccountDeletionFragment : HBBaseFragment() {
    private val TAG = "AccountDeletionUI"

    /**
     * Assigned in onCreateView; every view access below goes through it, so nothing that touches
     * binding may run before the view is created.
     */
    private lateinit var binding: AccountDeletionFragmentBinding

    private lateinit var viewModel: AccountDeletionViewModel


    /**
     * Only triggers a fetch; the result arrives through the accountDeletion LiveData, whose
     * observer in onViewCreated hands each new value to parseAccountDeletion.
     */
    override fun reloadPage() {
        viewModel.getAccountDeletion()
    }

    override fun initViewModel() {
        val application = requireActivity().application

        // Scoped to this fragment, so the same view model instance is returned for this fragment's
        // lifetime rather than shared with the activity; the Android factory builds it with the
        // Application passed in.
        viewModel = ViewModelProvider(

            this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(AccountDeletionViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        getMainViewModel().addOnResumeFirebasePages(FirebasePages.ProfileSettingAccountDeletion)
        // Paired with stopTimer in onPause so accountDeleteCountDownSecond only ticks while the
        // page is in the foreground.
        viewModel.startTimer()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopTimer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = AccountDeletionFragmentBinding.inflate(inflater, container, false)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return binding.root

    }

    /**
     * Builds a two-color sentence: the first string is colored black_313233 and the second
     * red_E3614B, each span covering its whole piece before the append. If the pieces were "AB"
     * and "C", the result would be black on [0,2) and red on [2,3).
     */
    private fun warningMessage(): SpannableStringBuilder {
        val str = SpannableStringBuilder()

        val firstStr = SpannableString(getString(R.string.account_deletion_page_warning_middle))
        val secondStr =
            SpannableString(getString(R.string.account_deletion_page_warning_middle_red))
        firstStr.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black_313233
                )
            ), 0, firstStr.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        str.append(firstStr)
        secondStr.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_E3614B
                )
            ), 0, secondStr.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        str.append(secondStr)
        return str
    }

    /**
     * Paints the reason underline green only while the page status is Processing, gray for Idle,
     * Deleting or null. It is called from the text watcher only when Other is checked and the
     * field is non-empty.
     */
    private fun setEditUnderLineLightUpWithStatus() {
        val isClickable =
            viewModel.accountDeletionPageStatus.value == AccountDeletionPageStatus.Processing

        val color = if (isClickable) {
            R.color.green_20BEB2
        } else {
            R.color.gray_f2f2f2
        }
        binding.vUnderlineQuestion.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvAccountDeletionPageWarningMiddle.text = warningMessage()

        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Any platform value other than the two literals leaves the label empty rather than
        // showing a fallback.
        binding.tvAccountPlatform.text = when (viewModel.accountPlatform) {
            "google" -> {
                getString(R.string.account_deletion_account_platform_google)
            }
            "facebook" -> {
                getString(R.string.account_deletion_account_platform_facebook)
            }
            else -> {
                ""
            }
        }


        binding.tvAccountEmail.text = viewModel.accountEmail

        // Every edit, including programmatic setText calls made elsewhere in this fragment, passes
        // through onTextChanged. It writes the text into the view model as the current reason and
        // refreshes the character counter.
        binding.etOtherReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Because setText also lands here, clearing the field elsewhere resets the stored
                // reason to an empty string as a side effect.
                viewModel.setInputReason(s.toString())

                // The counter shows the current length, so for 12 typed characters the string is
                // formatted with 12; a null sequence counts as 0.
                binding.tvQuestionLimit.text =
                    getString(R.string.account_deletion_other_limit, s?.length ?: 0)

                // With Other unchecked the counter is grayed out. With Other checked and text
                // present, it is red only at exactly 80 characters and black at any other length.
                // With Other checked and the field empty, the color is left as it was.
                if (!binding.rbReasonOther.isChecked) {
                    binding.tvQuestionLimit.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_f2f2f2
                        )
                    )

                } else {
                    if (s.toString().isNotEmpty()) {
                        if (s.toString().length == 80) {
                            binding.tvQuestionLimit.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.red_E3614B
                                )
                            )
                        } else {
                            binding.tvQuestionLimit.setTextColor(

                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.black_313233
                                )
                            )
                        }
                        setEditUnderLineLightUpWithStatus()
                        // Typing any character hides the required warning that the confirm button
                        // may have shown.
                        binding.tvQuestionWarning.visibility = View.GONE
                    }
                }
            }

        })

        binding.radioGroupDeletionReason.setOnCheckedChangeListener { group, checkedId ->

            userChooseDeletionReason(checkedId)
        }

        // Confirm is ignored when the stored reason is null. A blank reason produces a warning
        // instead of a dialog. Only a non-blank reason opens the delete confirmation.
        binding.clAccountDeletionConfirm.setOnClickListener {

            val inputReason = viewModel.inputReason.value ?: return@setOnClickListener

            if (inputReason.isBlank()) {
                // With Other checked, the required warning appears when the field is empty. With a
                // listed option, the question sign below is painted red instead.
                if (binding.rbReasonOther.isChecked) {
                    val inputString = binding.etOtherReason.text?.toString() ?: ""
                    showEditTextWarning((inputString == ""))
                } else {
                    binding.tvAccountDeletionQuestionLimitSign.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.red_E3614B
                        )
                    )
                }
            } else {
                val bottomButtonsDialog = HBDialogObject(HBDialogButtonType.Double)
                bottomButtonsDialog.setMediumTextString(getString(R.string.account_deletion_dialog_title))
                // The message is formatted with the number of days until deletion, falling back to
                // 1 when the record or the field is missing; afterDaysBeDeleted of 30 formats the
                // message with 30.
                val afterDay = viewModel.accountDeletion.value?.afterDaysBeDeleted?:1
                bottomButtonsDialog.setSmallTextString(
                    HBDialogStringBuilder(
                        getString(R.string.account_deletion_dialog_message, afterDay),
                        R.color.black_494b4c
                    )
                )
                bottomButtonsDialog.setButtonDoubleLeftTextString(
                    getString(R.string.account_deletion_sure_to_delete)
                )
                bottomButtonsDialog.setButtonDoubleRightTextString(
                    getString(R.string.account_deletion_need_to_think_more)
                )
                // onDialogResult matches 40003 and calls sendRequest only for DoubleLeft, the
                // button labelled here as sure to delete.
                bottomButtonsDialog.setRequestCode(40003)

                // Showing a dialog after the fragment state is saved throws IllegalStateException.
                // The dialog is then skipped, and the exception is logged and recorded in
                // Crashlytics instead of crashing.
                try {
                    HBAlertDialogFragment.newInstance(bottomButtonsDialog)
                        .show(
                            childFragmentManager,
                            ""
                        )
                } catch (e: IllegalStateException) {
                    Log.e(
                        TAG,
                        "the dialog show is after save , so should not show."
                    )
                    e.apply { FirebaseCrashlytics.getInstance().recordException(e) }
                }
            }

        }

        // The developer countdown line appears only when a tick is present and developer UI is
        // SHOW; a null tick or any other developer status hides it.
        viewModel.accountDeleteCountDownSecond.observe(viewLifecycleOwner) { tick ->

            if (tick != null && getMainViewModel().showDeveloperUI.value == DeveloperUIStatus.SHOW) {
                // Falls back to "-1" when no current user is loaded, so the formatted string
                // always gets an id argument.
                val userId = getMainViewModel().currentUser.value?.let { it.id.toString() } ?: "-1"

                binding.tvDeveloperMessageCountDown.visibility = View.VISIBLE
                binding.tvDeveloperMessageCountDown.text =
                    getString(
                        R.string.developer_mode_message_account_deletion,
                        userId, tick.toString()
                    )
            } else {

                binding.tvDeveloperMessageCountDown.visibility = View.GONE
            }
        }

        // A true value shows a single-button success dialog with a check-mark animation; false
        // values are ignored.
        viewModel.sendAccountDeletionSuccess.observe(viewLifecycleOwner) {
            if (it) {
                val bottomOneButtonDialog = HBDialogObject(HBDialogButtonType.Single)
                bottomOneButtonDialog.setButtonSingleText(getString(R.string.alert_dialog_bottom_button_sure))
                bottomOneButtonDialog.setMediumTextString(getString(R.string.account_deletion_send_request_success_dialog_title))

                bottomOneButtonDialog.setLottieFileName(getString(R.string.check_mark_json_file_name))

                try {
                    HBAlertDialogFragment.newInstance(bottomOneButtonDialog)
                        .show(childFragmentManager, "")
                } catch (e: IllegalStateException) {
                    Log.e(
                        TAG,
                        "the dialog show is after save , so should not show."
                    )
                    e.apply { FirebaseCrashlytics.getInstance().recordException(e) }
                }

            }
        }

        viewModel.accountDeletionPageStatus.observe(viewLifecycleOwner) {
            // Each status change re-renders the whole page through updatePageStatus, so the status
            // value must never be null.
            updatePageStatus(it!!)
        }

        viewModel.accountDeletion.observe(viewLifecycleOwner) {
            // The record is not rendered here; each new value is only handed to the view model to
            // parse.
            viewModel.parseAccountDeletion()
        }


        // Focusing the free-text field opens the keyboard and checks Other. Checking Other fires
        // the radio listener and userChooseDeletionReason. It also shifts the whole view up by
        // half the screen height so the field stays visible; screenSize must already hold a value.
        binding.etOtherReason.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                getMainViewModel().apply {

                    showKeyboard(binding.etOtherReason)

                    binding.radioGroupDeletionReason.check(binding.rbReasonOther.id)

                    setNeedSlideUpWholeView(screenSize.value!!.height / 2)
                }
            }
        }

        // Cancel acts only in Processing. In Deleting the button is drawn gray and a click only
        // logs.
        binding.clAccountDeletionCancel.setOnClickListener {
            if (viewModel.accountDeletionPageStatus.value == AccountDeletionPageStatus.Processing) {
                val bottomButtonsDialog = HBDialogObject(HBDialogButtonType.Double)
                bottomButtonsDialog.setMediumTextString(getString(R.string.account_deletion_cancel_dialog_title))
                bottomButtonsDialog.setButtonDoubleLeftTextString(getString(R.string.account_deletion_need_to_think_more))
                // Button roles are mirrored against the delete dialog: here the right button
                // confirms. onDialogResult checks DoubleRight for 40004 to call
                // cancelAccountDeletion.
                bottomButtonsDialog.setButtonDoubleRightTextString(getString(R.string.account_deletion_sure_to_cancel))
                bottomButtonsDialog.setRequestCode(40004)
                try {
                    HBAlertDialogFragment.newInstance(bottomButtonsDialog)
                        .show(childFragmentManager, "")
                } catch (e: IllegalStateException) {
                    Log.e(
                        TAG,
                        "the dialog show is after save , so should not show."
                    )
                    e.apply { FirebaseCrashlytics.getInstance().recordException(e) }
                }
            } else {
                Log.e(TAG, "just Clicked on the cancel, we do nothing")
            }
        }

        // Giving the mask a click listener makes it clickable, so it consumes taps that land on it
        // while it is visible in Processing and Deleting.
        binding.vMaskWholeView.setOnClickListener {
            Log.i(TAG, "user clicked on mask view")
        }


    }

    /**
     * The when covers all three statuses, so adding a status requires adding a layout branch here.
     */
    private fun updatePageStatus(status: AccountDeletionPageStatus) {
        when (status) {
            AccountDeletionPageStatus.Processing -> {
                showProcessingView()
            }
            AccountDeletionPageStatus.Idle -> {
                showIdleView()
            }
            AccountDeletionPageStatus.Deleting -> {
                showDeletingView()
            }
        }
    }

    /**
     * True shows the required text and paints both text and underline red. False hides the text
     * and returns the underline to gray. The text is reassigned on every call.
     */
    private fun showEditTextWarning(isShowWarning: Boolean) {
        val redColor = ContextCompat.getColor(requireContext(), R.color.red_E3614B)

        val color =
            if (isShowWarning) redColor else ContextCompat.getColor(requireContext(), R.color.gray_f2f2f2)

        val visible = if(isShowWarning) View.VISIBLE else View.GONE

        binding.tvQuestionWarning.visibility = visible
        binding.tvQuestionWarning.setTextColor(color)
        binding.tvQuestionWarning.text=getString(R.string.personal_profile_info_required)
        binding.vUnderlineQuestion.setBackgroundColor(color)
    }

    /**
     * Two radio groups hold the same options. The editable one is shown only in Idle; otherwise a
     * read-only copy is shown, filled by unClickableDataInsert.
     */
    private fun changeRadioButtonByStatus(isIdle: Boolean) {
        if (isIdle) {
            binding.radioGroupDeletionReason.visibility = View.VISIBLE
            binding.radioGroupDeletionReasonUnClickable.visibility = View.GONE
        } else {
            binding.radioGroupDeletionReasonUnClickable.visibility = View.VISIBLE
            binding.radioGroupDeletionReason.visibility = View.GONE
        }
    }

    /**
     * Resets everything Processing and Deleting changed: full opacity, no mask, only the confirm
     * button, and the status line kept INVISIBLE so its space stays reserved.
     */
    private fun showIdleView() {
        allInfoAlphaChange(1.0f)
        binding.vMaskWholeView.visibility = View.GONE
        binding.clAccountDeletionConfirm.visibility = View.VISIBLE
        binding.clAccountDeletionProcessingButton.visibility = View.GONE
        binding.clAccountDeletionCancel.visibility = View.GONE
        binding.tvAccountDeletionStatusInfo.visibility = View.INVISIBLE

        binding.tvAccountDeletionQuestionLimitSign.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_a4a4a0
            )
        )

        changeRadioButtonByStatus(true)

        binding.etOtherReason.clearFocus()
        // Through the text watcher, this clear also resets the stored reason to an empty string.
        binding.etOtherReason.setText("")
        binding.etOtherReason.clearFocus()

    }

    /**
     * Only the editable group is cleared; the read-only group keeps whatever unClickableDataInsert
     * checked.
     */
    private fun clearRadioButtonSelection() {
        binding.radioGroupDeletionReason.children.forEach {
            if (it is RadioButton) {
                if (it.isChecked) {
                    it.isChecked = false
                }
            }
        }
    }

    /**
     * The same list of views is dimmed for both radio groups and the field: 1.0 in Idle, 0.5 in
     * Processing and Deleting.
     */
    private fun allInfoAlphaChange(alpha: Float) {
        binding.tvAccountInfoTitle.alpha = alpha
        binding.tvAccountPlatform.alpha = alpha
        binding.tvAccountPlatformTitle.alpha = alpha
        binding.tvAccountEmailTitle.alpha = alpha
        binding.tvAccountEmail.alpha = alpha
        binding.tvAccountDeletionPageWarningMiddle.alpha = alpha
        binding.tvAccountDeletionQuestion.alpha = alpha

        binding.rbReasonFirst.alpha = alpha
        binding.rbReasonSecond.alpha = alpha
        binding.rbReasonThird.alpha = alpha
        binding.rbReasonFourth.alpha = alpha
        binding.rbReasonOther.alpha = alpha
        binding.rbReasonFirstUnClickable.alpha = alpha
        binding.rbReasonSecondUnClickable.alpha = alpha
        binding.rbReasonThirdUnClickable.alpha = alpha
        binding.rbReasonFourthUnClickable.alpha = alpha
        binding.rbReasonOtherUnClickable.alpha = alpha
        binding.etOtherReason.alpha = alpha

    }


    /**
     * Dims the form, swaps to the read-only reasons and shows the cancel button in its active
     * style. It also turns off every warning color that Idle input may have left behind.
     */
    private fun showProcessingView() {
        allInfoAlphaChange(0.5f)

        clearRadioButtonSelection()
        changeRadioButtonByStatus(false)

        binding.vMaskWholeView.visibility = View.VISIBLE
        binding.clAccountDeletionConfirm.visibility = View.GONE
        binding.clAccountDeletionProcessingButton.visibility = View.VISIBLE

        binding.clAccountDeletionCancel.setBackgroundResource(R.drawable.default_full_button_clickable)
        binding.tvCancelAccountDeletion.setTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.white_ffffff
            )
        )
        showEditTextWarning(false)
        binding.tvQuestionLimit.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_f2f2f2))

        binding.tvAccountDeletionQuestionLimitSign.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_a4a4a0
            )
        )
        binding.vUnderlineQuestion.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.gray_f2f2f2))


        binding.clAccountDeletionCancel.visibility = View.VISIBLE

        viewModel.accountDeletion.value?.let {
            // show futureDeletedTime only when accountDelete status is Processing
            it.futureDeletedTime?.let {
                val futureCalendar = Utils.toCalendar(it)
                val todayCalendar = Utils.getTodayCal()

                // Milliseconds between the scheduled deletion time and the calendar from
                // getTodayCal.
                val diff = futureCalendar.time.time - todayCalendar.time.time

                // add plus one day, as today count also include
                val remainDay =
                    TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt() + 1
                val stringRemainDay =
                    getString(
                        R.string.account_deletion_account_info_cancel_deletion_time,
                        remainDay
                    )
                binding.tvAccountDeletionStatusInfo.text = stringRemainDay
                binding.tvAccountDeletionStatusInfo.visibility = View.VISIBLE
            }

            // Runs whether or not a deletion time is present, so the chosen reason is always
            // restored into the read-only group.
            unClickableDataInsert(it)
        }
    }

    /**
     * Same dimmed layout as Processing, but the cancel button is grayed and the status line shows
     * the times-up text instead of a remaining-day count.
     */
    private fun showDeletingView() {
        allInfoAlphaChange(0.5f)

        binding.vMaskWholeView.visibility = View.VISIBLE
        binding.clAccountDeletionConfirm.visibility = View.GONE
        binding.clAccountDeletionProcessingButton.visibility = View.VISIBLE
        binding.clAccountDeletionCancel.visibility = View.VISIBLE
        binding.clAccountDeletionCancel.setBackgroundResource(R.drawable.gray_rounded_button_f5f5f5)
        clearRadioButtonSelection()
        showEditTextWarning(false)
        binding.tvQuestionLimit.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_f2f2f2))

        binding.tvCancelAccountDeletion.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_a4a4a4))

        binding.tvAccountDeletionQuestionLimitSign.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_a4a4a0
            )
        )

        binding.vUnderlineQuestion.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.gray_f2f2f2))

        changeRadioButtonByStatus(false)

        binding.tvAccountDeletionStatusInfo.text =
            getString(R.string.account_deletion_account_info_cancel_deletion_times_up)
        binding.tvAccountDeletionStatusInfo.visibility = View.VISIBLE

        viewModel.accountDeletion.value?.let {
            unClickableDataInsert(it)
        }
    }

    /**
     * checks the read-only radio button whose text equals the saved reason.
     *
     * if there is no match the text - meaning other is selected,
     * then we should insert into OtherET.setText(reason) and check the last option - Other.
     */
    private fun unClickableDataInsert(accountDeletion: AccountDeletion) {
        // A null reason leaves the read-only group untouched.
        accountDeletion.reason?.let { reason ->
            var isMatchOnList = false

            binding.radioGroupDeletionReasonUnClickable.let {
                for (view in it.children) {
                    if (view is RadioButton) {
                        if (view.text == reason) {
                            view.isChecked = true
                            isMatchOnList = true
                        }
                    }
                }
            }
            if (!isMatchOnList) {
                // Filling the field also goes through the text watcher, so the stored reason
                // becomes this saved text.
                binding.etOtherReason.setText(reason)
                binding.rbReasonOtherUnClickable.isChecked = true
            }
        }
    }

    /**
     * First recolors every editable option so only the checked one uses the accent color. Then it
     * branches on whether Other was chosen.
     */
    private fun userChooseDeletionReason(chosenId: Int) {


        // highlight the checked RadioButton's text
        binding.radioGroupDeletionReason.children.forEach { view ->
            if (view is RadioButton) {
                val color = if (view.isChecked) {
                    R.color.default_button_able_color_31d3c7
                } else {
                    R.color.black_313233
                }
                view.setTextColor(ContextCompat.getColor(requireContext(), color))
            }
        }


        binding.radioGroupDeletionReason.children.firstOrNull { it.id == chosenId }.let {
            val radioButton = it as RadioButton
            if (chosenId == binding.rbReasonOther.id) {
                if (binding.rbReasonOther.isChecked) {
                    // only focus the input (and open the keyboard) while the page is Idle
                    if (this@AccountDeletionFragment.viewModel.accountDeletionPageStatus.value == AccountDeletionPageStatus.Idle) {
                        binding.etOtherReason.requestFocus()
                    }

                    // The stored reason is reset, so confirm stays blocked until the user types
                    // something. This clears any listed option chosen before.
                    viewModel.setInputReason("")
                    binding.tvQuestionLimit.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.black_313233
                        )
                    )



                    binding.vUnderlineQuestion.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.green_20BEB2))


                } else {
                    // Reached when the Other id arrives unchecked; the field just loses focus.
                    binding.etOtherReason.clearFocus()
                }
            } else {
                showEditTextWarning(false)
                // The clear runs through the text watcher and stores an empty reason first. The
                // next line then replaces it with the option's label, so this order must be kept.
                binding.etOtherReason.setText("")

                viewModel.setInputReason(radioButton.text.toString())
                // Undoes the slide-up applied when the field gained focus.
                getMainViewModel().setNeedSlideUpWholeView(0)
                binding.etOtherReason.clearFocus()
                binding.tvQuestionLimit.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_f2f2f2))


                getMainViewModel().hideKeyboard()

            }
        }


    }


    /**
     * resultCode is compared with the ordinal of the pressed button. Any other request code or
     * button does nothing.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)
        when (requestCode) {
            40003 -> {
                if (resultCode == HBDialogButtonClicked.DoubleLeft.ordinal) {
                    viewModel.sendRequest()
                }
            }
            40004 -> {
                if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                    viewModel.cancelAccountDeletion()
                }
            }
        }
    }

}
