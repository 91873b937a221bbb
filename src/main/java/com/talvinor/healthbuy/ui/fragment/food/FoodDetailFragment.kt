package com.talvinor.healthbuy.ui.fragment.food

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.databinding.FoodDetailFragmentBinding
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.ReportPictureStatus
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.food.utils.FoodDetailServingSizeSelector
import com.talvinor.healthbuy.ui.fragment.home.foodtracking.EatenSection
import com.talvinor.healthbuy.utils.ConstraintLayoutHidingMenu
import com.talvinor.healthbuy.utils.FoodTrackerCardHolder
import com.talvinor.healthbuy.utils.HBPhotoUploadUtils
import com.talvinor.healthbuy.utils.Utils
import com.google.android.gms.ads.AdSize
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FoodDetailFragment : HBBaseFragment() {
    private lateinit var foodTrackerCardHolder: FoodTrackerCardHolder
    private lateinit var binding: FoodDetailFragmentBinding
    private lateinit var viewModel: FoodViewModel

    private lateinit var foodDetailServingSizeSelector: FoodDetailServingSizeSelector
    private lateinit var foodDetailTrackingCardView: ConstraintLayoutHidingMenu
    private lateinit var foodDetailTrackingWarningSign: ConstraintLayoutHidingMenu

    private lateinit var textToSpeech: TextToSpeech

    private var title = ""
    private var message = ""
    private var isFromScan = false
    private var fromMyFoodCreation = false
    private var startServingSelection = false
    private var isMyFood = false
    private var favoriteLottieRunning = false
    private var favoriteResultBack = true

    private lateinit var foodDetailReportAdapter: FoodReportPictureAdapter
    private lateinit var foodReportBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>


    override fun reloadPage() {
        // Re-fetches with the flags read from the arguments in initViewModel, so a reload keeps
        // the same food source.
        viewModel.getFoodById(isMyFood = isMyFood, isFromScan = isFromScan)
    }

    override fun initViewModel() {
        val application = requireActivity().application
        val viewModelFactory = FoodViewModelFactory(application)
        viewModel = ViewModelProvider(this, viewModelFactory)[FoodViewModel::class.java]

        arguments?.let {
            isFromScan = it.getBoolean("from_scan", false)
            isMyFood = it.getBoolean("from_my_food", false)
        }

        // Unlike the lookup above, requireArguments throws IllegalStateException when the fragment
        // was created without arguments.
        viewModel.setArgument(requireArguments(), isFromScan)
    }


    override fun onResume() {
        super.onResume()
        // This is logged on every resume, not just on first display.
        getMainViewModel().addOnResumeFirebasePages(FirebasePages.FoodDataDetail)
        val size: AdSize? = getMainViewModel().adSize.value
        // The spacer is sized to the bottom ad so that content is not hidden behind it. While the
        // ad size is unknown, it keeps its layout height.
        size?.let {
            binding.vBottomAdSize.layoutParams = binding.vBottomAdSize.layoutParams.apply {
                height = size.getHeightInPixels(requireContext())
            }
            binding.vBottomAdSize.requestLayout()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FoodDetailFragmentBinding.inflate(inflater, null, false)
        return binding.root
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)
        if (requestCode == 1009) {
            // Track the food in the chosen meal and store its light
            if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                viewModel.recordFoodWithServings(
                    EatenSection.get(data).mealName,
                    isMyFood
                )
                // The light is stored only when the current food data has one; the servings are
                // recorded either way.
                viewModel.currentFood.value?.data?.light?.let { viewModel.saveFoodLight(it) }

            }
        } else if (requestCode == 20) {
            // This dialog reports Activity.RESULT_OK, unlike the others, which report
            // HBDialogButtonClicked ordinals.
            resultCode.takeIf { it == Activity.RESULT_OK }?.also {
                Utils.startToPlayStore(requireActivity())
            }
        } else if (requestCode == 91111) {
            // Retry: reset the failed report picture so it can be uploaded again
            if (resultCode == Activity.RESULT_OK) {
                val list = getMainViewModel().currentReportPictures_2
                val failedItem =
                    HBPhotoUploadUtils.getFoodResultFromList(list, ReportPictureStatus.Failed)
                // Nothing happens when no picture has Failed status. Otherwise the reset item goes
                // back at its own index and the whole list is republished.
                failedItem?.takeIf { it != null }?.also {
                    it.resetToInit()
                    list[it.index] = it
                    getMainViewModel().setReportObjectList(list)
                }

            }
        } else if (requestCode == 10001) {
            if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                // Both 10001 and 100044 lead to the same login flow.
                getMainViewModel().popToUserTermToLogin()
            }
        } else if (requestCode == 100044) {
            if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                getMainViewModel().popToUserTermToLogin()
            }
        }
    }

}
