/*
 * Shows a single-button dialog that cannot be dismissed by back press or outside touch, and
 * reports a result to its parent fragment when the button is tapped. newInstance stores two flags
 * in the arguments, and both initView and setBottomButtonByType read them back with
 * requireArguments(), so the fragment must be created with arguments before its view is built.
 * onCreateView inflates the layout, removes the window title and background, and then runs
 * initView, which picks the title and message texts and finishes by wiring the bottom button.
 */
package com.talvinor.healthbuy.ui.alert

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentUploaderDialogCircularCornerBinding
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

class HBUploaderDialogFragment : BaseDialogFragment() {
    /**
     * Assigned only in setBottomButtonByType, so reading it before initView has run throws for an
     * uninitialized lateinit.
     */
    private lateinit var bottomSingleButton: LinearLayout

    private fun initView(view: View) {
        val tvTitle = view.findViewById<TextView>(R.id.dialog_Medium_Word)
        val tvMessage = view.findViewById<TextView>(R.id.dialog_Small_Word)
        val tvMessageGreen = view.findViewById<TextView>(R.id.dialog_Small_Word_green)
        // With this off, the button click is the only path in this class that dismisses the
        // dialog.
        isCancelable = false

        val arg = requireArguments()
        // Defaults to true when the key is absent, so a fragment built without newInstance shows
        // the default-user texts.
        val isDefaultUser = arg.getBoolean("uploader_is_default_user", true)

        // Only this branch changes the green line's visibility; the other branch leaves it as the
        // layout declares.
        if (isDefaultUser) {
            tvMessageGreen.visibility = View.VISIBLE
            tvTitle.text =
                getString(R.string.alert_dialog_uploader_get_coin_title_default_user)
            tvMessage.text =
                getString(R.string.alert_dialog_uploader_get_coin_message_default_user)
        } else {
            val spannableStringBuilder =
                SpannableString(getString(R.string.alert_dialog_uploader_get_coin_title))
            val greenString =
                getString(R.string.alert_dialog_uploader_get_coin_title_green_part)
            val foregroundColorSpan = ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.green_20BEB2)
            )
            // Colors the first occurrence of the green part inside the title. For example, with
            // title "Get 10 coins now" and green part "10 coins", indexOf gives 4 and the span
            // covers indices 4 up to 12.
            spannableStringBuilder.setSpan(
                foregroundColorSpan,
                spannableStringBuilder.indexOf(greenString),
                spannableStringBuilder.indexOf(greenString) + greenString.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            tvTitle.text = spannableStringBuilder

            tvMessage.text = getString(R.string.alert_dialog_uploader_get_coin_message)

        }

        // Needs the inflated view and the same arguments, so it runs last, after the texts are
        // set.
        setBottomButtonByType(view)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentUploaderDialogCircularCornerBinding.inflate(
            inflater,
            container,
            false
        )
        val view = binding.root
        // The safe calls skip the window setup when no dialog exists.
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView(view)
        return view
    }


    private fun setBottomButtonByType(view: View) {
        val bundle = requireArguments()
        // Defaults to false, which selects the "sure" label below.
        val isMyFood = bundle.getBoolean("is_my_food", false)

        val bottomButtonText = view.findViewById<TextView>(R.id.tv_button)
        bottomSingleButton =
            view.findViewById(R.id.dialog_Bottom_Single_Button)


        bottomButtonText.text = if (isMyFood) {
            getString(R.string.alert_dialog_bottom_button_continue_record)
        } else {
            getString(R.string.alert_dialog_bottom_button_sure)
        }


        // The parent is notified before dismiss(). If the parent is null or is not an
        // HBBaseFragment, nothing is reported, but the dialog still closes.
        bottomSingleButton.setOnClickListener {
            try {
                val parentFrag = parentFragment
                if (parentFrag is HBBaseFragment) {
                    // The parent's onDialogResult override has to compare against this same
                    // literal request code to recognize the result.
                    parentFrag.onDialogResult(
                        5642,
                        Activity.RESULT_OK,
                        null
                    )
                }
            } catch (ex: IllegalStateException) {
                // The exception is recorded instead of crashing, and execution falls through to
                // dismiss().
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
            dismiss()
        }
    }

    companion object {
        /**
         * The keys written here must match the ones read in initView and setBottomButtonByType.
         */
        fun newInstance(isDefaultUser: Boolean, isMyFoodFlow: Boolean): HBUploaderDialogFragment {
            val newFragment = HBUploaderDialogFragment()
            val arg = Bundle()
            arg.putBoolean("is_my_food", isMyFoodFlow)
            arg.putBoolean("uploader_is_default_user", isDefaultUser)
            newFragment.arguments = arg
            return newFragment
        }
    }
}
