/*
 * Runs a bottom-sheet picker where the user chooses an amount of a food from three NumberPickers:
 * whole packages, whole servings and a fraction of a serving. Every picker change goes through
 * updateNumberPickerInfo, which copies picker values into the fields and zeroes the other pickers
 * when the package count reaches its maximum. updateInfoMessage then swaps pickers for placeholder
 * labels and builds the preview text. setFood must run before show or hide, and setFoodUnit before
 * any non-zero selection, because both supply lateinit state that the message code reads.
 * BottomSheetBehavior callbacks keep isShowing and isRunningAnimation in step, report them through
 * listener.viewStatus, and the finish button passes countTotalSize to listener.selection.
 */
package com.talvinor.healthbuy.ui.fragment.food.utils

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.model.Food
import com.talvinor.healthbuy.repository.model.FoodServingFraction
import com.talvinor.healthbuy.utils.OnSingleClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * clContainer must be a CoordinatorLayout child with a BottomSheetBehavior, since
 * BottomSheetBehavior.from throws IllegalArgumentException otherwise; alphaBackground is the
 * dimming layer whose alpha follows the sheet.
 */
class FoodDetailServingSizeSelector(
    private val fragmentActivity: FragmentActivity,
    val clContainer: ConstraintLayout,
    val listener: FoodDetailServingSizeSelectorListener,
    val alphaBackground: View
) {
    private lateinit var food: Food
    /**
     * Whole servings taken from pickerServingSize, added on top of the packages.
     */
    private var servingSize = 0
    /**
     * Fractional serving as a double, converted from the selected FoodServingFraction string.
     */
    private var divServingSize = 0.0
    /**
     * Package count; it stays 0 whenever the food does not show whole packages.
     */
    private var wholePackage = 0
    /**
     * True from a show or hide request until the sheet reaches the expanded or collapsed state;
     * while it is true, show and hide ignore calls.
     */
    private var isRunningAnimation = false
    private var isShowing = false
    private lateinit var foodUnit: String
    private var packageUnit: String? = null

    private val bottomSheetBehavior = BottomSheetBehavior.from(clContainer)

    private val pickerWholePackage = clContainer.findViewById<NumberPicker>(R.id.npWholePackage)
    private val pickerServingSize = clContainer.findViewById<NumberPicker>(R.id.npServingSize)
    private val pickerDivServingSize = clContainer.findViewById<NumberPicker>(R.id.npDivServingSize)
    private val finishContainer =
        clContainer.findViewById<ConstraintLayout>(R.id.cl_food_tracking_serving_size_selector_finish_container)
    private val tvFoodTrackingServingSizePreview =
        clContainer.findViewById<TextView>(R.id.tvFoodTrackingServingSizePreview)
    private val tvServingSizeFakeZero = clContainer.findViewById<TextView>(R.id.tvServingSizeFakeZero)
    private val tvServingSizeDivFakeZero = clContainer.findViewById<TextView>(R.id.tvServingSizeDivFakeZero)
    private val tvWholePackageMessage = clContainer.findViewById<TextView>(R.id.tv_whole_package_message)
    private val tvEmptyMessage = clContainer.findViewById<TextView>(R.id.tv_empty_message)
    private val tvFinish = clContainer.findViewById<TextView>(R.id.tv_food_tracking_serving_size_selector_finish)
    private val tvFoodDetailFoodServingServingSizeName =
        clContainer.findViewById<TextView>(R.id.tv_food_detail_food_serving_serving_size_name)
    private val tvPickerWholePackage = clContainer.findViewById<TextView>(R.id.tvPickerWholePackage)
    /**
     * Uses the same view id as tvWholePackageMessage, so both fields point at one TextView: one
     * sets its visibility, the other its text.
     */
    private val tvPickerWholePackageMessage = clContainer.findViewById<TextView>(R.id.tv_whole_package_message)
    /**
     * Display strings for pickerDivServingSize, indexed by picker value and filled in init in
     * FoodServingFraction.entries order.
     */
    private val fractionArray = Array(FoodServingFraction.entries.size) { "" }

    /**
     * Top of the package picker; reaching it clears the serving pickers, and without package mode
     * the serving picker goes up to servings times this value.
     */
    private val wholePackageMax = 10

    /**
     * When a scroll settles, a background thread waits 500 ms and then reads the value on the UI
     * thread; during a finger drag, all hint labels are hidden and both serving pickers are shown.
     */
    private val onScrollListener = NumberPicker.OnScrollListener { view, scrollState ->
        when (scrollState) {
            NumberPicker.OnScrollListener.SCROLL_STATE_IDLE -> {
                // Give the picker time to settle before reading its value
                Thread {
                    Thread.sleep(500)

                    fragmentActivity.runOnUiThread {
                        updateNumberPickerInfo(view)
                    }
                }.start()
            }
            NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL -> {
                updateInfoMessage(true)
            }
        }
    }

    /**
     * Chooses the field to update by comparing the picker id with each known picker, then always
     * refreshes the messages.
     */
    private fun updateNumberPickerInfo(numberPicker: NumberPicker) {
        val value = numberPicker.value
        when (numberPicker.id) {
            pickerWholePackage.id -> {
                if (food.wholePackageShowing()) {
                    updateInfoMessage()
                    // At the maximum package count the amount is exactly that many packages, so
                    // serving and fraction are forced to zero; for example, 10 packages of 4
                    // servings gives 40.
                    if (value == wholePackageMax) {
                        pickerServingSize.value = 0
                        pickerDivServingSize.value = 0
                        servingSize = 0
                        divServingSize = 0.0
                    }
                    wholePackage = value


                } else {
                    // Package picker input is ignored when the food has no package mode.
                    wholePackage = 0
                }
            }
            pickerServingSize.id -> {
                // While the package count is at maximum, any serving scroll snaps back to 0.
                if (wholePackage == wholePackageMax) {
                    servingSize = 0
                    pickerServingSize.value = 0
                } else {
                    servingSize = value

                    // Without package mode, the top serving value is the cap, so the fraction is
                    // cleared; with 3 servings per package the total stops at 30.
                    if (!food.wholePackageShowing() && servingSize == numberPicker.maxValue) {
                        divServingSize = 0.0
                        pickerDivServingSize.value = 0
                    }
                }

            }
            pickerDivServingSize.id -> {
                if (wholePackage == wholePackageMax) {
                    divServingSize = 0.0
                    pickerDivServingSize.value = 0
                } else {
                    // The picker value indexes fractionArray, and the string is mapped back to its
                    // numeric value; an unknown string counts as 0.0.
                    val fraction = fractionArray[pickerDivServingSize.value]
                    divServingSize = FoodServingFraction.getFractionFromString(fraction)?.doubleValue ?: 0.0
                }

            }
        }

        updateInfoMessage()
    }


    private val onValueChangedListener =
        NumberPicker.OnValueChangeListener { numberPicker, _, _ ->
            updateNumberPickerInfo(numberPicker)
        }

    init {
        // Displayed values are cleared before the range changes, so the new min and max are not
        // checked against an array of a different length.
        pickerDivServingSize.displayedValues = null
        pickerDivServingSize.minValue = 0
        pickerDivServingSize.maxValue = FoodServingFraction.entries.size - 1
        FoodServingFraction.entries.forEachIndexed { i, it ->
            fractionArray[i] = it.stringValue
        }
        pickerDivServingSize.displayedValues = fractionArray

        pickerDivServingSize.setOnValueChangedListener(onValueChangedListener)
        // Without wrapping, scrolling past the top cannot jump back to 0.
        pickerDivServingSize.wrapSelectorWheel = false

        pickerServingSize.setOnValueChangedListener(onValueChangedListener)
        pickerServingSize.wrapSelectorWheel = false

        pickerWholePackage.minValue = 0
        pickerWholePackage.maxValue = wholePackageMax
        pickerWholePackage.wrapSelectorWheel = false

        pickerWholePackage.setOnValueChangedListener(onValueChangedListener)

        // Tapping the dimmed background closes the sheet only while it is open.
        alphaBackground.setOnClickListener {
            if (isShowing) {
                hide()
            }
        }


        pickerServingSize.setOnScrollListener(onScrollListener)
        pickerDivServingSize.setOnScrollListener(onScrollListener)
        pickerWholePackage.setOnScrollListener(onScrollListener)

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Collapse ends both the animation and the showing state; expand only ends the
                // animation, because show already set isShowing.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    isRunningAnimation = false
                    isShowing = false
                    listener.viewStatus(isRunningAnimation, isShowing)
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isRunningAnimation = false
                    listener.viewStatus(isRunningAnimation, isShowing)
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The background fades with the slide offset, and both views are removed once the
                // offset reaches 0 or less.
                alphaBackground.alpha = slideOffset


                if (slideOffset > 0) {
                    alphaBackground.visibility = View.VISIBLE
                    clContainer.visibility = View.VISIBLE
                } else {
                    alphaBackground.visibility = View.GONE
                    clContainer.visibility = View.GONE
                }

                clContainer.requestLayout()
            }
        })

        // The sheet starts closed, so the first show call expands it.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        finishContainer.setOnClickListener(OnSingleClickListener({
            // The gray text colour marks the button as disabled, set by updateInfoNotFull when all
            // pickers are zero, so an empty selection is never sent.
            if (tvFinish.currentTextColor != (ContextCompat.getColor(
                        fragmentActivity,
                        R.color.gray_3C3C43_transparent30
                    ))
            ) {
                listener.selection(countTotalSize())
                hide()
            }
        }))

    }

    /**
     * With hideAll set, this only resets visibility, skipping the mode checks and the preview.
     */
    private fun updateInfoMessage(hideAll: Boolean = false) {
        if (hideAll) {
            tvWholePackageMessage.visibility = View.GONE
            tvServingSizeDivFakeZero.visibility = View.GONE
            tvServingSizeFakeZero.visibility = View.GONE
            pickerServingSize.visibility = View.VISIBLE
            pickerDivServingSize.visibility = View.VISIBLE
            tvEmptyMessage.visibility = View.GONE
            return
        }

        when {
            food.wholePackageShowing() -> {
                when {
                    // At the maximum package count, fake zero labels stand in for the serving
                    // pickers to show that nothing can be added.
                    pickerWholePackage.value == wholePackageMax -> {
                        tvWholePackageMessage.visibility = View.VISIBLE
                        tvServingSizeDivFakeZero.visibility = View.VISIBLE
                        tvServingSizeFakeZero.visibility = View.VISIBLE
                        pickerServingSize.visibility = View.GONE
                        pickerDivServingSize.visibility = View.GONE
                    }
                    else -> {
                        updateInfoNotFull()
                    }
                }
            }
            else -> {
                when {
                    // Without package mode, the top serving value hides the fraction picker, and
                    // the message text is rebuilt from the maximum serving count and foodUnit.
                    pickerServingSize.value == pickerServingSize.maxValue -> {
                        tvWholePackageMessage.visibility = View.VISIBLE
                        tvServingSizeDivFakeZero.visibility = View.VISIBLE
                        pickerDivServingSize.visibility = View.GONE
                        tvPickerWholePackageMessage.text =
                            fragmentActivity.getString(
                                R.string.food_detail_food_serving_whole_package_message,
                                pickerServingSize.maxValue.toString(),
                                foodUnit
                            )

                    }
                    else -> {
                        updateInfoNotFull()
                    }
                }
            }
        }

        // A zero total keeps the preview set by updateInfoNotFull, which is the food's per-package
        // serving text.
        if (countTotalSize() == 0.0) {
            return
        }
        tvFoodTrackingServingSizePreview.text = fragmentActivity.getString(
            R.string.food_detail_picker_preview,
            Food.convertFoodServingSizeToShowString(countTotalSize()),
            foodUnit
        )
    }

    private fun updateInfoNotFull() {
        tvWholePackageMessage.visibility = View.GONE
        tvServingSizeDivFakeZero.visibility = View.GONE
        tvServingSizeFakeZero.visibility = View.GONE
        pickerDivServingSize.visibility = View.VISIBLE
        pickerServingSize.visibility = View.VISIBLE
        // All three pickers at 0 means no amount yet: the empty message shows and finish turns
        // gray.
        if (pickerServingSize.value == 0 && pickerDivServingSize.value == 0 && pickerWholePackage.value == 0) {
            tvEmptyMessage.visibility = View.VISIBLE
            tvFinish.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.gray_3C3C43_transparent30))
            tvFoodTrackingServingSizePreview.text =
                food.getSelectedServingCardEachPackageServingCount(fragmentActivity, false)
        } else {
            tvEmptyMessage.visibility = View.GONE
            tvFinish.setTextColor(ContextCompat.getColor(fragmentActivity, R.color.blue_007aff))
        }
    }

    /**
     * Built from food.selectedClientServing, not from the current picker values.
     */
    fun getServingSizeShowString(): String? {
        return Food.convertFoodServingSizeToShowString(food.selectedClientServing)
    }

    fun setFoodUnit(foodUnit: String, packageUnit: String) {
        this.foodUnit = foodUnit
        this.packageUnit = packageUnit
        tvFoodDetailFoodServingServingSizeName.text = foodUnit
        tvPickerWholePackage.text = packageUnit
        tvPickerWholePackageMessage.text = fragmentActivity.getString(
            R.string.food_detail_food_serving_whole_package_message,
            wholePackageMax.toString(),
            packageUnit
        )
    }

    /**
     * Adds up in BigDecimal, and the fraction goes through toString so its decimal form is added;
     * 2 packages of 4 servings plus 1 plus 0.5 gives 9.5.
     */
    private fun countTotalSize(): Double {
        return ((wholePackage.toBigDecimal()
            .multiply((food.servings.toBigDecimal()))
            .add(servingSize.toBigDecimal())
            .add(divServingSize.toString().toBigDecimal()))
            .toDouble())
    }

    fun setFood(food: Food) {
        this.food = food
        pickerServingSize.minValue = 0

        val wholePackageShowing = this.food.wholePackageShowing()
        if (wholePackageShowing) {
            // In package mode a full package rolls into the package picker, so servings run from 0
            // to servings minus 1, for example 0 to 3 for 4 servings; a food with 0 servings still
            // gets a range of 0 to 1.
            pickerServingSize.maxValue = if (food.servings >= 1) {
                food.servings - 1
            } else {
                1
            }
            pickerWholePackage.visibility = View.VISIBLE
            tvPickerWholePackage.visibility = View.VISIBLE
        } else {
            // Without packages the serving picker covers up to wholePackageMax packages' worth,
            // for example 0 to 40 for 4 servings.
            pickerServingSize.maxValue = (food.servings) * wholePackageMax
            pickerWholePackage.visibility = View.INVISIBLE
            tvPickerWholePackage.visibility = View.INVISIBLE
        }

        updateInfoMessage()
    }

    fun show() {
        // Guards against use before setFood, since the lateinit food is read by every message
        // update.
        if (!this::food.isInitialized) {
            throw IllegalArgumentException("Food not Insert yet")
        }

        // Ignored while already open or while a state change is still animating; the expanded
        // callback clears the animation flag.
        if (!isShowing && !isRunningAnimation) {
            isShowing = true
            isRunningAnimation = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            listener.viewStatus(isRunningAnimation, isShowing)
        }
    }

    fun hide() {
        if (!this::food.isInitialized) {
            throw IllegalArgumentException("Food not Insert yet")
        }

        // Only acts when open and idle; the collapsed callback later clears both flags and reports
        // them.
        if (isShowing && !isRunningAnimation) {
            isShowing = false
            isRunningAnimation = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            listener.viewStatus(isRunningAnimation, isShowing)
        }
    }


}
