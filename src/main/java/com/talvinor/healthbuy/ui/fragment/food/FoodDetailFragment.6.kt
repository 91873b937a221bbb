package com.talvinor.healthbuy.ui.fragment.food

import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FoodDetailFragmentBinding
import com.talvinor.healthbuy.repository.model.FoodReportPicture
import com.talvinor.healthbuy.repository.model.ReportPictureStatus
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.HBPhotoUploadUtils
import com.talvinor.healthbuy.utils.OnSingleClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FoodDetailFragment : HBBaseFragment() {

    private lateinit var binding: FoodDetailFragmentBinding

    private lateinit var foodDetailReportAdapter: FoodReportPictureAdapter

    private lateinit var foodReportBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    private var isMyFood = false

    private var message = ""

    private fun clearFileData(): MutableList<FoodReportPicture> {
        val pictures = mainViewModel.currentReportPictures_2
        if (pictures.isNotEmpty()) {
            pictures.forEach { reportPicture ->
                val fileToDelete = reportPicture.file
                // 判断文件是否存在
                if (fileToDelete != null && fileToDelete.exists()) {
                    // 尝试删除文件
                    fileToDelete.delete()
                }
            }
            // Files are deleted before the list is cleared, since afterwards nothing here refers
            // to them.
            pictures.clear()
            mainViewModel.setReportObjectList(pictures)
        }
        // The same list instance is returned even when it was empty and not published. The
        // expanded-state handler adds its placeholder to it.
        return pictures
    }

    private fun foodReportClosed() {
        mainViewModel.setMenuUp()
        binding.run {
            layoutFoodDetailReport.layoutFoodDetailReportSecondView.root.visibility = View.GONE
            layoutFoodDetailReport.layoutFoodDetailReportFirstView.root.visibility = View.VISIBLE
            layoutFoodDetailReport.tvFoodReportButtonText.text =
                requireActivity().getString(R.string.alert_dialog_next_button)
            layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.setText("")
            // clearCheck reports the id -1 to the checked-change listener, which matches no
            // branch, so the second view is not reopened.
            layoutFoodDetailReport.layoutFoodDetailReportFirstView.radioGroupReportSelect.clearCheck()
        }
        clearFileData()
    }

    // Keeps exactly one Init placeholder picture, placed at the end of the list
    @RequiresApi(Build.VERSION_CODES.N)
    private fun orderThePictureList(pictures: MutableList<FoodReportPicture>) {
        var isInitIncludesFoundFile = false
        var initPictureCount = 0
        pictures.forEach { picture ->
            if (picture.pictureStatus == ReportPictureStatus.Init) {
                initPictureCount += 1
                isInitIncludesFoundFile = true
            }
        }
        if (initPictureCount > 1) {
            // removeIf is a Java 8 default collection method, available from API 24, hence the
            // RequiresApi on this method.
            pictures.removeIf {
                it.pictureStatus == ReportPictureStatus.Init
            }
            pictures.add(
                pictures.size,
                FoodReportPicture.createReportPicture(pictures.size)
            )
            mainViewModel.setReportObjectList(pictures)
            return
        }
        // This is true only for a single picture with no placeholder, which then gets a
        // placeholder at index 1.
        if (pictures.size < 2 && !isInitIncludesFoundFile && pictures.isNotEmpty()) {
            pictures.add(pictures.size, FoodReportPicture.createReportPicture(pictures.size))
            mainViewModel.setReportObjectList(pictures)
        }
        if (isInitIncludesFoundFile && initPictureCount == 1) {
            val initPicture = HBPhotoUploadUtils.getFoodResultFromList(pictures, ReportPictureStatus.Init)
            // Compares the stored index field, not the list position, with the last slot.
            if (initPicture != null && initPicture.index != pictures.size - 1) {
                // For example, [Init(0), A(1), B(2)] becomes A(0), B(1) and a new Init(2). Only
                // tempList is published; pictures keeps A and B without a placeholder.
                pictures.remove(initPicture)
                val tempList = ArrayList<FoodReportPicture>()
                var index = 0
                pictures.forEach { picture ->
                    picture.index = index
                    tempList.add(index, picture)
                    index += 1
                }
                tempList.add(FoodReportPicture.createReportPicture(tempList.size))
                mainViewModel.setReportObjectList(tempList)
            }
        }
    }

    private fun foodReportControl() {
        // Keeps the parent scroll container from taking the touch so the message field can scroll
        // itself. The hold is dropped when the finger lifts.
        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the EditText's own touch handling in place.
            return@setOnTouchListener false
        }
        // showDeveloperUI is read once here, so later changes do not reach this adapter.
        foodDetailReportAdapter =
            FoodReportPictureAdapter(
                requireContext(), this::onReportPictureClick,
                mainViewModel.showDeveloperUI.value
            )
        val listObserver =
            mainViewModel.currentReportPictures
        // Observers use viewLifecycleOwner so they stop with the view, not with the fragment.
        listObserver.observe(viewLifecycleOwner, this::onReportPicturesChanged)
        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.rvReportPictures.adapter =
            foodDetailReportAdapter
        //進行一些初始化
        foodReportBottomSheetBehavior =
            BottomSheetBehavior.from(binding.nsFoodErrorDataReport)

        foodReportBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        // Only while the first page is showing: the next button gets the
                        // unclickable background, old pictures and their files are discarded, and
                        // one Init placeholder is seeded at index 0.
                        if (binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.root.visibility == View.GONE) {
                            binding.layoutFoodDetailReport.llFoodReportNextButton.setBackgroundResource(R.drawable.default_full_button_unclickable)
                            val pictures = clearFileData()
                            pictures.add(
                                0,
                                FoodReportPicture.createReportPicture(0)
                            )
                            mainViewModel.setReportObjectList(pictures)
                        }
                    }

                    // the collapsed state is the closed report sheet
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.vTransparentBottomSheet.visibility = View.GONE
                        binding.nsFoodErrorDataReport.visibility = View.GONE
                        foodReportClosed()
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the scrim fades
                // with the sheet. At 0 or below, both scrim and sheet are hidden.
                binding.vTransparentBottomSheet.alpha = slideOffset
                if (slideOffset > 0.0) {
                    binding.vTransparentBottomSheet.visibility = View.VISIBLE
                    binding.nsFoodErrorDataReport.visibility = View.VISIBLE
                } else {
                    binding.vTransparentBottomSheet.visibility = View.GONE
                    binding.nsFoodErrorDataReport.visibility = View.GONE
                }
                binding.nsFoodErrorDataReport.requestLayout()
            }
        })
        // The sheet starts closed.
        foodReportBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        binding.vTransparentBottomSheet.setOnClickListener {
            foodReportBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding.layoutFoodDetailReport.clAlertClose.setOnClickListener {
            foodReportBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding.layoutFoodDetailReport.layoutFoodDetailReportFirstView.radioGroupReportSelect.setOnCheckedChangeListener { v, i ->
            when (i) {
                R.id.rb_image_quality -> {
                    revealReportSecondView(ErrorDataTitle.ImageQuality)
                }
                R.id.rb_error_calories -> {
                    revealReportSecondView(ErrorDataTitle.IncorrectCalories)
                }

                R.id.rb_error_string -> {
                    revealReportSecondView(ErrorDataTitle.IncorrectText)
                }

                R.id.rb_error_discontinuing -> {
                    revealReportSecondView(ErrorDataTitle.DiscontinueFood)
                }
                R.id.rb_error_other -> {
                    revealReportSecondView(ErrorDataTitle.Other)
                }
                R.id.rb_error_front_food -> {
                    revealReportSecondView(ErrorDataTitle.PreviousFood)
                }
            }
        }

        binding.nsFoodErrorDataReport.setOnClickListener { view -> onErrorDataReportClick(view) }

        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.setOnFocusChangeListener { _, _ -> }

        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.setOnClickListener { view -> onErrorMessageClick(view) }

        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Text set while the field is unfocused, such as the reset in
                    // foodReportClosed, pulls focus to the field.
                    if (!binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.isFocused) {
                        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.requestFocus()
                    } else {
                        // Elvis binds tighter than ==, so this reads (value ?: 0) == 0: a null or
                        // zero slide-up both ask for a new one.
                        if (mainViewModel.needSlideUpWholeView.value ?: 0 == 0) {
                            // Slides the view up by half the screen height, e.g. 1000 for a
                            // 2000-pixel-high screen. screenSize must already hold a value or the
                            // !! throws.
                            mainViewModel.setNeedSlideUpWholeView(mainViewModel.screenSize.value!!.height / 2)
                        }
                    }
                    message = s.toString()
                    // Empty text leaves the underline and warning colours as they were.
                    if (message.isNotEmpty()) {
                        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.vErrorBackMessageUnderline.setBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray_f2f2f2
                            )
                        )
                        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvFoodReportWarningMessage.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.gray_808080
                            )
                        )
                    }
                    if (message.length <= 200) {
                        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvErrorBackMessageLimit.text =
                            getString(R.string.contact_us_question_limit, message.length)
                        showErrorBackMessageTextLimitWarning(message.length == 200)
                    } else {
                        // Cutting the text back to 200 characters fires onTextChanged again, and
                        // that pass sets the counter to 200 and turns the limit warning on.
                        // Pasting 250 characters keeps the first 200.
                        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.etErrorBackMessage.setText(
                            message.subSequence(
                                0,
                                200
                            )
                                .toString()
                        )
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // message is a fragment field, so the counter starts from text kept across view
        // recreations.
        binding.layoutFoodDetailReport.layoutFoodDetailReportSecondView.tvErrorBackMessageLimit.text =
            getString(R.string.contact_us_question_limit, message.length)

        mainViewModel.needSlideUpWholeView.observe(viewLifecycleOwner, this::onNeedSlideUpChanged)

        binding.layoutFoodDetailReport.llFoodReportNextButton.setOnClickListener(
            OnSingleClickListener(this::onNextButtonClick, 1000L)
        )

        val isMyFood = this.isMyFood
        // The report entry is hidden for the user's own food.
        if (isMyFood) {
            binding.clFoodReport.visibility = View.GONE
        } else {
            binding.clFoodReport.visibility = View.VISIBLE
        }
        binding.clFoodReport.setOnClickListener { onFoodReportClick(it) }
    }

}
