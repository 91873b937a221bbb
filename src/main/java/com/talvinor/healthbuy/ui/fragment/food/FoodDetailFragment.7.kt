package com.talvinor.healthbuy.ui.fragment.food

import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FoodDetailFragmentBinding
import com.talvinor.healthbuy.databinding.NutrientsLayoutBinding
import com.talvinor.healthbuy.mainactivity.MainActivity
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.FoodReportPicture
import com.talvinor.healthbuy.repository.model.Nutrient
import com.talvinor.healthbuy.repository.model.ReportPictureStatus
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.HBPhotoUploadUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FoodDetailFragment : HBBaseFragment() {
    private lateinit var binding: FoodDetailFragmentBinding
    private lateinit var foodDetailReportAdapter: FoodReportPictureAdapter
    private lateinit var foodReportBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private var fromMyFoodCreation = false
    private lateinit var viewModel: FoodViewModel
    private var title = ""
    private var message = ""

    /**
     * The limit counter turns red when the warning is shown and gray otherwise.
     */
    private fun showErrorBackMessageTextLimitWarning(show:Boolean) = when(show){
        true -> {
            binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvErrorBackMessageLimit.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_E3614B))
        }
        false -> {
            binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvErrorBackMessageLimit.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_808080))
        }
    }

    companion object {
        val mLogKey = "FoodDetailUI"

        /**
         * Clears the focus of the error-back message when the background is clicked.
         */
        private fun onBackgroundClick(instance: FoodDetailFragment, view: View?) {
            Log.i(mLogKey, "I clicked on the background , and let's do nothing")
            // The cursor is hidden as well as focus being cleared, and only when the field had
            // focus.
            if (instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.isFocused) {
                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.clearFocus()
                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.isCursorVisible = false
            }
        }

        /**
         * Moves the focus away from the error-back message once the slide-up offset is reset to 0.
         */
        private fun onSlideUpChanged(instance: FoodDetailFragment, integer: Int?) {
            // When the offset drops to 0 while the message field still has focus, focus moves to
            // the report scroll view. The field then loses focus, which runs the false branch of
            // onReportFocusChanged.
            if (integer != null && integer == 0 && instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.isFocused) {
                instance.binding.nsFoodErrorDataReport.requestFocus()
            }
        }

        /**
         * on click of a report picture, its add icon or its close button
         */
        private fun onReportButtonClick(instance: FoodDetailFragment, view: View?) {
            // The list is read once and changed in place. It is always handed back at the end,
            // even when the view is null or its tag is not a FoodReportClicked.
            val list = instance.mainViewModel.currentReportPictures_2
            view?.let {
                if (view.tag != null && view.tag is FoodReportClicked) {
                    when ((view.tag as FoodReportClicked).clickedObject) {
                        FoodReportButton.AddIcon, FoodReportButton.Picture -> {
                            // Adding or replacing a picture requires a connection. If no item
                            // exists at the tagged index, nothing happens.
                            if (instance.mainViewModel.checkInternetConnection()) {
                                HBPhotoUploadUtils.getFoodResultFromList(list, (view.tag as FoodReportClicked).index)?.let {
                                    it.startTakingPicture()
                                    // The changed item is stored back before the gallery opens.
                                    list.set((view.tag as FoodReportClicked).index, it)
                                    (instance.requireActivity() as MainActivity).getPictureFromGallery()
                                }
                            }
                        }
                        FoodReportButton.CloseBtn -> {
                            HBPhotoUploadUtils.getFoodResultFromList(list, (view.tag as FoodReportClicked).index)?.let {
                                it.clickedCloseButton()
                                list.set((view.tag as FoodReportClicked).index, it)
                            }
                        }
                    }
                }
            }
            instance.mainViewModel.setReportObjectList(list)

        }

        /**
         * on set the title for food report message data
         */
        private fun onRadioChecked(instance: FoodDetailFragment, v: RadioGroup, i: Int) {
            instance.title = instance.selectedRadioButtonAction(i, v)
            instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvFirstQuestionTitle.text =
                instance.title
            // The next button is made clickable only for a non-empty title. An empty title leaves
            // the background as it was.
            if (instance.title.isNotEmpty()) {
                instance.binding.layoutFoodDetailReport.llFoodReportNextButton.setBackgroundResource(R.drawable.default_full_button_clickable)
            }
        }
        /**
         * Moves the focus to the error data report view, resets the slide-up and hides the keyboard.
         */
        private fun onErrorDataReportClick(instance: FoodDetailFragment, it: View?) {
                instance.binding.nsFoodErrorDataReport.requestFocus()
                // Resetting the offset to 0 also triggers onSlideUpChanged. That call moves focus
                // only if the message field still has it.
                instance.mainViewModel.setNeedSlideUpWholeView(0)
                instance.mainViewModel.hideKeyboard()
        }

        /**
         * Slides the whole view up while the error-back message has the focus.
         */
        private fun onReportFocusChanged(instance: FoodDetailFragment, v: View?, b: Boolean) {
            Log.i(mLogKey, "et is focus $b")
            when (b) {
                true -> {
                    // A null offset counts as 0. The view slides only when no slide is active and
                    // the sheet is not collapsed. The offset is half the screen height, for
                    // example 1920 gives 960. screenSize must already hold a value, or the !!
                    // throws.
                    if ((instance.mainViewModel.needSlideUpWholeView.value
                            ?: 0) == 0) {
                        if (instance.foodReportBottomSheetBehavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                            instance.mainViewModel.setNeedSlideUpWholeView(
                                (instance.mainViewModel.screenSize.value!!).height / 2)
                        }
                    }
                }
                // Losing focus always resets the slide to 0 and hides the keyboard, whatever the
                // sheet state.
                false -> {
                    instance.mainViewModel.setNeedSlideUpWholeView(0)
                    instance.mainViewModel.hideKeyboard()
                }
            }
        }
        /**
         * on back message click action
         */
        private fun onErrorBackMessageClick(instance: FoodDetailFragment, view: View?) {
            instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.requestFocus()
        }
        /**
         * on the food report observe
         */
        private fun onReportUpdated(instance: FoodDetailFragment, it: MutableList<FoodReportPicture>) {
            Log.i(mLogKey, "Report Picture update $it")
            // The adapter gets copies of the items, so later in-place changes to the originals,
            // such as startTakingPicture in onReportButtonClick, do not reach items the adapter
            // already holds.
            val list = mutableListOf<FoodReportPicture>().apply {
                for (item in it) {
                    this.add(
                        item.copy()
                    )
                }
            }
            instance.foodDetailReportAdapter.submitList(
                list
            )
            // This loops over the observed list, not the copies. Every item still in the Resized
            // state is sent again on each update that contains it.
            for (item in it) {
                when (item.pictureStatus) {
                    ReportPictureStatus.Resized -> {
                        Log.d(mLogKey, "the picture is resized and ready to upload")
                        instance.viewModel.sendResizedPicture(item)
                    }
                    else -> {
                        // nothing to do
                    }
                }
            }
            // Ordering uses the same observed list, after the adapter has been given its copies.
            instance.orderThePictureList(it)
        }
        /**
         * on dismiss the report food dialog
         */
        private fun onReportDismissClick(instance: FoodDetailFragment, view: View?) {
            // This collapses the sheet and hides the report scroll view. It keeps its space
            // because it is INVISIBLE, not GONE.
            instance.foodReportBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            instance.binding.nsFoodErrorDataReport.visibility = INVISIBLE
        }
        /**
         * Shows the next field layout for the report, or sends the report from the second layout.
         */
        private fun onReportNextClick(instance: FoodDetailFragment, view: View?) {
            // This is a two-tap flow. The first tap needs a chosen title, an empty message and the
            // second view gone, and it swaps to the second view. If a message already exists while
            // the second view is gone, the tap does nothing.
            if (instance.message.isEmpty() && instance.title.isNotEmpty() && instance.binding
                    .layoutFoodDetailReport
                    .layoutFoodDetailReportSecondView.root.visibility == GONE) {
                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.root.visibility =
                    GONE
                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.root.visibility =
                    VISIBLE
                instance.binding.layoutFoodDetailReport.tvFoodReportButtonText.text =
                    instance.getString(R.string.alert_dialog_send_button)

                instance.binding.layoutFoodDetailReport.llFoodReportNextButton.setBackgroundResource(R.drawable.default_full_button_clickable)

                // Entering the second view resets the warning text and underline to their normal
                // colors. This undoes any red left by an earlier empty-message attempt.
                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvFoodReportWarningMessage.setTextColor(
                    ContextCompat.getColor(
                        instance.requireContext(),
                        R.color.gray_808080))
                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.vErrorBackMessageUnderline.setBackgroundColor(
                    ContextCompat.getColor(
                        instance.requireContext(),
                        R.color.gray_f2f2f2))
            } else if (instance.title.isNotEmpty() && instance.binding
                    .layoutFoodDetailReport
                    .layoutFoodDetailReportSecondView.root.visibility == VISIBLE) {
                // then call the report Api
                (instance.viewModel.currentFood.value)?.data?.let { food ->
                    if (food.id != "-1" &&
                        instance.title.isNotEmpty() &&
                        instance.mainViewModel.checkInternetConnection()) {
                        // With a non-empty message the report is sent. With an empty one, the
                        // warning text and underline turn red instead.
                        when (instance.message.length > 0) {
                            true -> {
                                instance.mainViewModel.sendFoodReport(food.id,
                                    instance.title,
                                    instance.message)
                            }
                            false -> {
                                instance.binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvFoodReportWarningMessage.setTextColor(
                                    ContextCompat.getColor(
                                        instance.requireContext(),
                                        R.color.red_E3614B))
                                instance.binding.layoutFoodDetailReport
                                    .layoutFoodDetailReportSecondView
                                    .vErrorBackMessageUnderline
                                    .setBackgroundColor(
                                        ContextCompat.getColor(
                                        instance.requireContext(), R.color.red_E3614B))
                            }
                        }
                    }
                }
            }
        }
        /**
         * Expands the report bottom sheet and moves the menu down.
         */
        private fun onMenuUpClick(it: FoodDetailFragment, view: View?) {
            // This expands the report sheet and moves the menu down in the same tap.
            it.foodReportBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            it.mainViewModel.setMenuDown()
        }
    }

    private fun bindNutrientsViewWithData(
        nutrientViewBinding: NutrientsLayoutBinding,
        nutrient: Nutrient
    ) {
        val iv_nutrient_background =
            nutrientViewBinding.root.findViewById<ImageView>(R.id.iv_nutrient_background)
        val v_default_user_percent =
            nutrientViewBinding.root.findViewById<View>(R.id.v_default_user_percent)
        val tv_percent_overload =
            nutrientViewBinding.root.findViewById<TextView>(R.id.tv_percent_overload)
        val cl_nutrient_percent =
            nutrientViewBinding.root.findViewById<ConstraintLayout>(R.id.cl_nutrient_percent)
        val cl_nutrient_percent_dash =
            nutrientViewBinding.root.findViewById<ConstraintLayout>(R.id.clNutrientPercentDash)
        val tv_nutrient_percent_name =
            nutrientViewBinding.root.findViewById<TextView>(R.id.tv_nutrient_percent)
        val tv_nutrient_percent_value =
            nutrientViewBinding.root.findViewById<TextView>(R.id.tv_nutrient_percent_value)
        val tv_nutrient_value_unit =
            nutrientViewBinding.root.findViewById<TextView>(R.id.tv_nutrient_value_unit)
        val tv_nutrient_value =
            nutrientViewBinding.root.findViewById<TextView>(R.id.tv_nutrient_value)
        val tv_nutrient_name =
            nutrientViewBinding.root.findViewById<TextView>(R.id.tv_nutrient_name)

        tv_nutrient_percent_value.text = nutrient.percent
        tv_nutrient_value.text = nutrient.value
        tv_nutrient_name.text = nutrient.name
        tv_nutrient_value_unit.text = nutrient.unit

        // This sets the base background and the percent colors. The overload branch below may
        // replace the background, so this block has to run first.
        nutrient.lightUp.let {
            when (it) {
                true -> {
                    iv_nutrient_background
                        .setImageResource(R.drawable.ic_nutrient_bg_on)
                    tv_nutrient_percent_value.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.orange_F19F4C)
                    )
                    tv_nutrient_percent_name.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.orange_F19F4C)
                    )
                }
                false -> {
                    iv_nutrient_background
                        .setImageResource(R.drawable.ic_nutrient_bg_off)
                    tv_nutrient_percent_value.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.black_494b4c)
                    )
                    tv_nutrient_percent_name.setTextColor(
                        ContextCompat.getColor(requireContext(),
                            R.color.black_494b4c)
                    )
                }
            }
        }
        // The empty check must come before toInt(), because "".toInt() throws. An empty percent
        // shows only the default user percent view.
        when (nutrient.percent.isEmpty()) {
            true -> {
                v_default_user_percent.visibility = VISIBLE
                tv_percent_overload.visibility = GONE
                cl_nutrient_percent.visibility = GONE
            }
            false -> {
                // Values of 100 and above show the overload label and the warning background,
                // replacing the background chosen from lightUp above. toInt() throws
                // NumberFormatException on any non-integer text. For example, "120" shows
                // overload, "-1" shows the dash layout and "45" shows the percent layout.
                when (nutrient.percent.toInt() > 99) {
                    true -> {
                        iv_nutrient_background
                            .setImageResource(R.drawable.ic_nutrient_bg_on_warning)
                        v_default_user_percent.visibility = GONE
                        tv_percent_overload.visibility = VISIBLE
                        cl_nutrient_percent.visibility = GONE
                    }
                    false -> {
                        v_default_user_percent.visibility = GONE
                        tv_percent_overload.visibility = GONE
                        when (nutrient.percent.toInt() < 0) {
                            true -> {
                                cl_nutrient_percent_dash.visibility = VISIBLE
                                cl_nutrient_percent.visibility = GONE
                            }
                            false -> {
                                cl_nutrient_percent_dash.visibility = GONE
                                cl_nutrient_percent.visibility = VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }
    private fun checkPreviousPageIsFromFoodTracking() {
        mainViewModel.onResumeFirebasePages.value?.let {
            // The flag is true only when the last recorded page is MyFoodCreation. An empty list
            // gives false. If no page list is set yet, neither the flag nor the view model is
            // updated.
            fromMyFoodCreation = it.lastOrNull() == FirebasePages.MyFoodCreation
            mainViewModel.setIsMyFoodCreationFlowFromFoodTracking(fromMyFoodCreation)
        }
    }
}
