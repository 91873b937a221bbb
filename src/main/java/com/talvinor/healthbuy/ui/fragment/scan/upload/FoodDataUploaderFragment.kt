/*
 * Shows the three captured photos of a product in a ViewPager and uploads them for the EAN passed
 * in the fragment arguments. The photos are nutrition, ingredient and name, at pages 0, 1 and 2.
 * The captures come from the view model's captureList. If the list is missing, or does not hold
 * exactly three items at upload time, the screen pops back to scan and clears the list. Tapping an
 * image toggles messageViewVisibility, which switches between the upload message overlay and
 * animated left/right arrow hints; the arrows only appear while the overlay is hidden. The upload
 * button stays locked while a request is pending. The result observer unlocks it and shows the
 * reward dialog, and the dialog's result leads back to scan.
 */
package com.talvinor.healthbuy.ui.fragment.scan.upload

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FoodDataUploaderFragmentBinding
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.alert.HBUploaderDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.HBPhotoUploadUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * An upload needs exactly this many captures.
 */
private const val UPLOADER_PICTURE_SIZE = 3
/**
 * Page indices match the order of captureList: nutrition 0, ingredient 1, name 2.
 */
private const val UPLOADER_INGREDIENT_INDEX = 1
private const val UPLOADER_NAME_INDEX = 2
private const val UPLOADER_NUTRITION_INDEX = 0
private const val UPLOADER_ARROW_TRANSLATION_DURATION_MILLISECOND = 2000L
/**
 * Form field names given to the multipart parts built from each capture.
 */
private const val UPLOADER_MAP_NAME_KEY = "name"
private const val UPLOADER_MAP_INGREDIENT_KEY = "ingredient"
private const val UPLOADER_MAP_NUTRITION_KEY = "nutrition"
/**
 * translationX offsets in pixels used to nudge the arrows outward and back.
 */
private const val UPLOADER_ARROW_TRANSLATION_DISTANCE_RIGHT_X = 50f
private const val UPLOADER_ARROW_TRANSLATION_DISTANCE_LEFT_X = -50f
/**
 * ObjectAnimator looks up the property by this name.
 */
private const val UPLOADER_ARROW_ANIMATION_TRANSLATION_X_NAME = "translationX"

class FoodDataUploaderFragment : HBBaseFragment() {

    private lateinit var binding: FoodDataUploaderFragmentBinding
    private lateinit var viewModel: FoodDataUploaderViewModel

    // Create the view model with its factory.
    override fun initViewModel() {
        val application = requireActivity().application
        val viewModelFactory = FoodDataUploaderViewModelFactory(application)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(FoodDataUploaderViewModel::class.java)
    }

    // Update Firebase page when fragment is showing.
    override fun onResume() {
        super.onResume()
        mainViewModel.addOnResumeFirebasePages(FirebasePages.FoodUploaderUpload)
    }

    // Inflate the layout XML file and return a binding object instance.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FoodDataUploaderFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Go back to scan page and clear the captures list from view model.
    private fun goBackToScanAndClearList() {
        viewModel.clearCaptureList()
        findNavController().popBackStack(R.id.navigation_scan, false)
    }

    // Go back to scan page
    private fun goBackToScan() {
        findNavController().popBackStack(R.id.navigation_scan, false)
    }

    // Set animation on the left or right arrow
    private fun arrowAnimation(view: View, translateFloat: Float) {
        // Animates 0 → offset → 0 over 2000 ms. For example, the right arrow moves 50 px to the
        // right and returns to its place.
        ObjectAnimator.ofFloat(view, UPLOADER_ARROW_ANIMATION_TRANSLATION_X_NAME, 0f, translateFloat, 0f).apply {
            duration = UPLOADER_ARROW_TRANSLATION_DURATION_MILLISECOND
            start()
        }
    }

    // Show arrows by position of the captured image
    private fun showArrowByPosition(position: Int) {
        // The first page shows only the right arrow, the last page only the left, and the middle
        // page both. Any other position leaves visibility unchanged.
        when (position) {
            UPLOADER_NUTRITION_INDEX -> {
                arrowAnimation(binding.clRightContainer, UPLOADER_ARROW_TRANSLATION_DISTANCE_RIGHT_X)
                binding.clRightContainer.visibility = View.VISIBLE
                binding.clLeftContainer.visibility = View.GONE
            }
            UPLOADER_INGREDIENT_INDEX -> {
                arrowAnimation(binding.clRightContainer, UPLOADER_ARROW_TRANSLATION_DISTANCE_RIGHT_X)
                arrowAnimation(binding.clLeftContainer, UPLOADER_ARROW_TRANSLATION_DISTANCE_LEFT_X)
                binding.clRightContainer.visibility = View.VISIBLE
                binding.clLeftContainer.visibility = View.VISIBLE
            }
            UPLOADER_NAME_INDEX -> {
                arrowAnimation(binding.clLeftContainer, UPLOADER_ARROW_TRANSLATION_DISTANCE_LEFT_X)
                binding.clRightContainer.visibility = View.GONE
                binding.clLeftContainer.visibility = View.VISIBLE
            }
            else -> return
        }
    }

    // Show uploader reward dialog
    private fun showRewardUploaderDialog() {
        // If the user or the food-tracking flag is missing, both dialog arguments default to true.
        HBUploaderDialogFragment.newInstance(
            mainViewModel.currentUser.value?.isDefaultUser ?: true,
            mainViewModel.isFDUNeedToFoodTracking().value ?: true
        ).show(childFragmentManager, "hb_uploader_dialog")
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only this request code is handled. It logs the click with the product id and EAN,
            // falling back to -1 and an empty EAN when no result is held, then returns to scan
            // without clearing the captures.
            5642 -> {
                viewModel.sendFirebaseLogEvent(
                    AcFireBaseAnalytics.getSCANFDUAlertClickEvent(
                        viewModel.productUploaderResult.value?.id ?: -1,
                        viewModel.productUploaderResult.value?.ean ?: ""
                    )
                )
                goBackToScan()
            }
        }
    }

    // Initialize data, set up views and start observing that data.
    @Suppress("NON_EXHAUSTIVE_WHEN")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // requireArguments throws IllegalStateException when no arguments are set; the error
            // goes to Crashlytics and the shared model is asked to recreate the app. A missing EAN
            // string is passed on as null.
            viewModel.setEan(requireArguments().getString("product_ean_key"))
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            mainViewModel.recreateApp()
        }


        // Create an observer to show or hide the text upload message container.
        viewModel.messageViewVisibility.observe(viewLifecycleOwner, { needToShow ->
            when (needToShow) {
                false -> {
                    binding.clUploadMessageContainer.visibility = View.GONE
                    // Hiding the overlay brings back the arrows for the page currently shown.
                    showArrowByPosition(binding.vpFoodUploaderCheckImage.currentItem)
                }
                true -> {
                    binding.clUploadMessageContainer.visibility = View.VISIBLE
                    binding.clRightContainer.visibility = View.GONE
                    binding.clLeftContainer.visibility = View.GONE
                }
            }
        })

        // Set event after scroll view pager.
        binding.vpFoodUploaderCheckImage.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // Do nothing after scrolling.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionPixels: Int) {
            }

            // Show arrows for the selected page when the upload message is hidden.
            override fun onPageSelected(position: Int) {
                // While the overlay is visible, changing pages does not bring the arrows back.
                if (binding.clUploadMessageContainer.visibility == View.GONE ||
                    binding.clUploadMessageContainer.visibility == View.INVISIBLE
                ) {
                    showArrowByPosition(position)
                }
            }

            // Hide both arrows when starting to scroll captures.
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_IDLE -> {
                        // Dragging and then settling back on the same page fires no
                        // onPageSelected, so this restores the arrows when both are hidden and the
                        // overlay is not requested.
                        val shouldShowMessage = viewModel.messageViewVisibility.value ?: false
                        if (binding.clRightContainer.visibility == View.GONE &&
                            binding.clLeftContainer.visibility == View.GONE &&
                            !shouldShowMessage
                        ) {
                            showArrowByPosition(binding.vpFoodUploaderCheckImage.currentItem)
                        }
                    }
                    // Both arrows stay hidden while the pager is being dragged or is settling.
                    ViewPager.SCROLL_STATE_DRAGGING -> {
                        binding.clRightContainer.visibility = View.GONE
                        binding.clLeftContainer.visibility = View.GONE
                    }
                    ViewPager.SCROLL_STATE_SETTLING -> {
                        binding.clRightContainer.visibility = View.GONE
                        binding.clLeftContainer.visibility = View.GONE
                    }
                }
            }
        })

        // Set the fragment image adapter to view pager when get captures are received.
        viewModel.captureList.value.let { captures ->
            if (captures != null) {
                binding.vpFoodUploaderCheckImage.adapter =
                    FoodDataUploaderSlidingImageAdapter(
                        requireContext(),
                        captures,
                        imageClickedListener
                    )
                binding.vpCameraUploadTabDots.setupWithViewPager(
                    binding.vpFoodUploaderCheckImage,
                    true
                )
            } else {
                // With no captures there is nothing to review, so the screen goes back to scan.
                goBackToScanAndClearList()
            }
        }

        // Set onclick event on the close capture button.
        binding.clCloseCaptureContainer.setOnClickListener {
            // Closing ends the whole flow: it logs the event, resets the three shared my-food and
            // food-tracking values, then returns to scan and clears the captures.
            viewModel.sendFirebaseLogEvent(
                AcFireBaseAnalytics.getScanFDUGalleryCloseEvent(
                    mainViewModel.currentUser.value?.isDefaultUser ?: true
                )
            )
            mainViewModel.setIsMyFoodCreationFlowFromFoodTracking(false)
            mainViewModel.setTempFDUToMyFoodAdditionEAN(null)
            mainViewModel.setIsFDUNeedToFoodTracking(false)
            goBackToScanAndClearList()
        }

        // Unlock the upload button and show the reward dialog when an upload result arrives.
        viewModel.productUploaderResult.observe(viewLifecycleOwner, { result ->
            viewModel.setUploadButtonLockerStatus(false)
            if (result != null) {
                showRewardUploaderDialog()
                viewModel.clearProductUploaderResult()
            }
        })

        // Set click event for upload data button
        binding.clUploadData.post {
            binding.clUploadData.setOnClickListener {

                // While an upload is pending, taps are ignored.
                if (viewModel.uploadButtonLocker.value == true) return@setOnClickListener

                val captures = viewModel.captureList.value
                if (captures != null) {
                    // Any count other than three, for example two photos, aborts the upload and
                    // clears the list.
                    if (captures.size != UPLOADER_PICTURE_SIZE) {
                        goBackToScanAndClearList()
                        return@setOnClickListener
                    }
                    // Each capture becomes a multipart part under its field name; if any part
                    // comes back null, nothing is uploaded.
                    val nutritionMultipart =
                        HBPhotoUploadUtils.getMultipartBodyPartFromUri(
                            captures[UPLOADER_NUTRITION_INDEX],
                            UPLOADER_MAP_NUTRITION_KEY
                        )

                    val ingredientMultipart =
                        HBPhotoUploadUtils.getMultipartBodyPartFromUri(
                            captures[UPLOADER_INGREDIENT_INDEX],
                            UPLOADER_MAP_INGREDIENT_KEY
                        )
                    val nameMultipart =
                        HBPhotoUploadUtils.getMultipartBodyPartFromUri(
                            captures[UPLOADER_NAME_INDEX],
                            UPLOADER_MAP_NAME_KEY
                        )

                    if (nutritionMultipart == null || ingredientMultipart == null || nameMultipart == null) {
                        goBackToScanAndClearList()
                        return@setOnClickListener
                    } else {
                        // false means no EAN is set and no request was sent. true locks the button
                        // until the result observer unlocks it.
                        if (!viewModel.uploadProduct(
                                nutritionMultipart,
                                ingredientMultipart,
                                nameMultipart
                            )
                        ) {
                            goBackToScanAndClearList()
                        } else {
                            viewModel.setUploadButtonLockerStatus(true)
                        }
                    }
                } else {
                    goBackToScanAndClearList()
                }
            }
        }
    }

    /**
     * Flips the overlay flag, treating null as false. Because the flag starts true, the first tap
     * hides the overlay.
     */
    private val imageClickedListener = View.OnClickListener {
        viewModel.setMessageViewVisibility(!(viewModel.messageViewVisibility.value ?: false))
    }

    override fun reloadPage() {
    }
}
