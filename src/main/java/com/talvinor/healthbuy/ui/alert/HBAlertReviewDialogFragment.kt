/*
 * Shows a review prompt dialog with two buttons. The review button reports request code 20 with
 * RESULT_OK to the parent fragment, but only when that parent is an HBBaseFragment, and then
 * closes the dialog. The single button only closes it. The title bar is removed and the window
 * background is made transparent, so only the inflated layout is visible.
 */
package com.talvinor.healthbuy.ui.alert

import android.app.Activity.RESULT_OK
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentDialogReviewCircularCornerBinding
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.food.FoodViewModelFactory

class HBAlertReviewDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): HBAlertReviewDialogFragment {
            return HBAlertReviewDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding =
            FragmentDialogReviewCircularCornerBinding.inflate(inflater, container, false)
        val reviewButton = binding.root.findViewById<LinearLayout>(R.id.dialog_Bottom_Review_Button)
        val singleButton = binding.root.findViewById<LinearLayout>(R.id.dialog_Bottom_Single_Button)

        val application = requireActivity().application
        val viewModelFactory = FoodViewModelFactory(application)

        // The result goes only to a parent fragment of type HBBaseFragment. When the dialog is
        // shown from an activity or from another fragment type, nothing is reported, but the
        // dialog still closes.
        reviewButton.setOnClickListener {
            val parentFragment = parentFragment
            if (parentFragment != null) {
                if (parentFragment is HBBaseFragment) {
                    parentFragment.onDialogResult(
                        20,
                        RESULT_OK,
                        null
                    )
                }
            }
            dismiss()
        }

        singleButton.setOnClickListener { dismiss() }

        // The null checks cover the case where the fragment has no dialog, for example when it is
        // shown as a plain fragment; then only the inflated view is returned.
        if (dialog != null) {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return binding.root
    }

}
