/*
 * Shows a bottom sheet dialog built from the coin description layout, opened with a peek height
 * equal to the window height given at construction. Creating the view stops the loading state in
 * MainActivityViewModel and makes the health coin clickable again in HomeViewModel. Both view
 * models are scoped to the activity. Tapping the close icon reports a result to the parent
 * fragment when the parent is an HBBaseFragment, then dismisses the sheet.
 */
package com.talvinor.healthbuy.ui.fragment.home.main

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentDialogHomeCoinDescBinding
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class HomeCoinDialogFragment() : BottomSheetDialogFragment() {

    // Kept in the arguments, so that a dialog the system makes again has it too.
    constructor(windowHeight: Int) : this() {
        arguments = Bundle().apply { putInt("window_height", windowHeight) }
    }

    /**
     * Read from the arguments on each access. requireArguments throws when no arguments were set,
     * and a missing key reads as 0.
     */
    private val windowHeight: Int get() = requireArguments().getInt("window_height")

    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // Called from the show listener, once the dialog's views are in place; the !! throws if
        // the sheet container is not found.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // With skipCollapsed and isHideable both set, dragging the sheet down hides it instead of
        // stopping at a collapsed state. The peek height set to the window height lets the sheet
        // open at the full window height.
        behavior.skipCollapsed = true
        behavior.isHideable = true
        behavior.peekHeight = windowHeight
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { setupFullHeight(it as BottomSheetDialog) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val coinDialogBinding =
            FragmentDialogHomeCoinDescBinding.inflate(inflater, container, false)
        val ivClose = coinDialogBinding.root.findViewById<ImageView>(R.id.iv_close)

        // Both view models use the activity as their owner, so these calls reach the instances
        // that the activity and its other fragments share.
        ViewModelProvider(
            requireActivity()
        ).get(MainActivityViewModel::class.java).stopLoading()
        ViewModelProvider(
            requireActivity(),
            HomeViewModelFactory(requireActivity().application)
        ).get(HomeViewModel::class.java).setHealthCoinClickable(clickable = true)
        // Passes request code 8924 and RESULT_OK with no data to the parent. If the parent is not
        // an HBBaseFragment, the sheet is only dismissed.
        ivClose.setOnClickListener {
            ((parentFragment as? HBBaseFragment))?.onDialogResult(8924, Activity.RESULT_OK, null)
            dismiss()
        }
        return coinDialogBinding.root
    }
}
