/*
 * Presents a MyHealthStatusDescriptionModel in a bottom sheet with a title, a description and two
 * icon rows, one for items to avoid and one for items needed. newInstance stores the model in the
 * arguments under "model", and onCreateView reads it back from that key. onCreateView then
 * resolves images and texts through the model's getters and fills each row with setRowData.
 * Separately, onCreateDialog registers a show listener that expands the sheet to the full window
 * height and gives it a rounded-top background.
 */
package com.talvinor.healthbuy.ui.fragment.profile.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentDialogMyHealthStatusDescBinding
import com.talvinor.healthbuy.ui.fragment.profile.detail.MyHealthStatusDescriptionModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class MyHealthStatusFragment : BottomSheetDialogFragment(){
    /**
     * The sheet container is looked up through the Material id and asserted non-null. This runs
     * from the show listener, when the dialog's content exists. The sheet is forced into the
     * expanded state and its height is set to the window height.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        val layoutParams = bottomSheet.layoutParams
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        val windowHeight = getWindowHeight()
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams
        bottomSheet.setBackgroundResource(R.drawable.dialog_circular_top_title)
    }

    private fun getWindowHeight(): Int {
        // The bounds cover the whole window, including areas behind the system bars, so the sheet
        // fills the screen height.
        return requireActivity().windowManager.currentWindowMetrics.bounds.height()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Sizing is deferred until the dialog is shown, because the bottom sheet view cannot be
        // found earlier.
        dialog.setOnShowListener {
            setupFullHeight((it as BottomSheetDialog))
        }
        return dialog
    }

    /**
     * Only three item slots exist, so resList must hold at most three entries. Slots beyond
     * resList.size keep their layout visibility. For example, with two images and one label, items
     * 1 and 2 become visible with icons, and neither label is written.
     */
    private fun setRowData(clContainer : ConstraintLayout, resList : List<Int>, stringList: List<String>, layoutTitle: String) {
        val tvClTitle = clContainer.findViewById<TextView>(R.id.tv_profile_body_status_row_title)
        tvClTitle.text = layoutTitle

        val rowID = listOf(
            R.id.ll_profile_body_status_row_item_1,
            R.id.ll_profile_body_status_row_item_2,
            R.id.ll_profile_body_status_row_item_3
        )
        val size = resList.size
        for (i in 0 until size) {
            val llBody = clContainer.findViewById<ConstraintLayout>(rowID[i])
            llBody.visibility = View.VISIBLE
            val ivDrawable = llBody.findViewById<ImageView>(R.id.iv_profile_body_status_row_item)
            val tvContent = llBody.findViewById<TextView>(R.id.tv_profile_body_status_row_item)

            ivDrawable.setImageResource(resList[i])
            // Only set the text when every image has a matching label
            if (stringList.size == resList.size) {
                tvContent.text = stringList[i]
            }
        }
    }

    companion object {
        fun newInstance(model: MyHealthStatusDescriptionModel): MyHealthStatusFragment {
            val fragment = MyHealthStatusFragment()
            val args = Bundle()
            // The key must match the one read with BundleCompat in onCreateView.
            args.putParcelable("model", model)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is not used; the view returned is the one inflated below.
        super.onCreateView(inflater, container, savedInstanceState)
        // A transparent window background lets the rounded drawable set on the sheet show its
        // corners.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val binding = FragmentDialogMyHealthStatusDescBinding.inflate(inflater, container, false)

        val view = binding.root
        val close = view.findViewById<ImageView>(R.id.iv_close)
        val title = view.findViewById<TextView>(R.id.tv_title)
        val clAvoid = view.findViewById<ConstraintLayout>(R.id.cl_profile_body_status_avoid_row)
        val clNeeded = view.findViewById<ConstraintLayout>(R.id.cl_profile_body_status_needed_row)
        val describeText = view.findViewById<TextView>(R.id.tv_profile_body_status_desc)


        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))

        // If the argument is missing, model is null and nothing is populated; only the close
        // button is wired.
        val model = BundleCompat.getParcelable(requireArguments(), "model", MyHealthStatusDescriptionModel::class.java)
        model?.let {
            val application = requireActivity().application
            val avoidDrawables = it.getResourcesAvoidRowImageResource(application)
            val needDrawables = it.getResourcesNeededRowImageResource(application)
            val avoidStrings = it.getResourcesAvoidRowText(application)
            val needStrings = it.getResourcesNeededRowText(application)
            val descriptionText = it.getResourcesDescText(application)
            // When the model resolves to no images, no texts and no description, dismiss is
            // requested. Execution still continues through the row setup below on the view already
            // inflated.
            if (avoidDrawables.isEmpty() && needDrawables.isEmpty()
                    && avoidStrings.isEmpty() && needStrings.isEmpty() && descriptionText.isEmpty()) {
                this.dismiss()
            }

            setRowData(
                clAvoid, avoidDrawables, avoidStrings, getString(R.string.profile_health_status_detail_info_should_avoid)
            )

            setRowData(
                clNeeded, needDrawables, needStrings, getString(R.string.profile_health_status_detail_info_needed)
            )

            describeText.text = descriptionText
            title.text = it.name
        }

        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        // Closing dismisses the sheet in the same way as the empty-model case above.
        close.setOnClickListener {
            dismiss()
        }

        return view
    }
}
