/*
 * Fills a food-tracker card view with the day's calorie and macronutrient figures.
 * FoodTrackerCardHolder wraps one CardView and a FoodTrackerCardType. setEntries is the single
 * entry point: it sets the headline target and taken calories, calls cardCaloriesInit for the
 * circular calorie gauge, switches which sections and which button label show for the card type,
 * and calls cardBottomValueInit once each for protein, fat and carbohydrate. Both helpers take
 * their numbers from DietaryReferenceIntakes.parseFoodTrackingEntries and treat a negative eaten
 * value as over the limit, turning the figure red. The click listener is attached separately
 * through setSingleClickListener.
 */
package com.talvinor.healthbuy.utils

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.repository.model.DietaryReferenceIntakes
import com.talvinor.healthbuy.repository.model.NutritionType
import com.mikhaellopez.circularprogressbar.CircularProgressBar

/**
 * Holds one card view and its layout mode. buttonText is only read for FoodDetail cards, where a
 * blank value falls back to the return-to-main-page string.
 */
class FoodTrackerCardHolder(
    val context: Context,
    private val cardView: CardView,
    val type: FoodTrackerCardType,
    private var buttonText: String = ""
) {
    /**
     * The listener goes on the button's ConstraintLayout rather than on the whole card, so taps
     * elsewhere on the card are not handled by it.
     */
    fun setSingleClickListener(onSingleClickListener: OnSingleClickListener) {
        cardView.findViewById<ConstraintLayout>(R.id.cl_food_tracker_button).setOnClickListener(onSingleClickListener)
    }

    /**
     * Views are looked up on every call rather than cached, so this can be called again with new
     * intake figures to refresh the same card. For a default user, both calorie totals show the
     * default_value string and the button asks the user to log in, whatever the card type.
     */
    fun setEntries(isDefaultUser: Boolean, entries: DietaryReferenceIntakes, allow: DietaryReferenceIntakes) {
        val todayTime = cardView.findViewById<TextView>(R.id.tv_food_tracker_card_today_time)
        val targetValue = cardView.findViewById<TextView>(R.id.tv_target_value)
        val takenValue = cardView.findViewById<TextView>(R.id.tv_taken_value)
        val proteinProgressBar = cardView.findViewById<ProgressBar>(R.id.progress_protein)
        val proteinTextView = cardView.findViewById<TextView>(R.id.tv_food_tracker_card_protein_value)
        val fatProgressBar = cardView.findViewById<ProgressBar>(R.id.progress_fat)
        val fatTextView = cardView.findViewById<TextView>(R.id.tv_food_tracker_card_fat_value)
        val buttonTextView = cardView.findViewById<TextView>(R.id.tv_food_tracker_button_text)
        val carbohydrateProgressBar = cardView.findViewById<ProgressBar>(R.id.progress_carbohydrate)
        val carbohydrateTextView = cardView.findViewById<TextView>(R.id.tv_food_tracker_card_carbohydrate_value)
        val buttonLayout = cardView.findViewById<ConstraintLayout>(R.id.cl_food_tracker_button)
        val saveSpaceLayout = cardView.findViewById<ConstraintLayout>(R.id.cl_food_tracker_card_save_space)

        targetValue.text =
            if (isDefaultUser) context.getString(R.string.default_value) else allow.getCaloriesFormatNumber()
        takenValue.text =
            if (isDefaultUser) context.getString(R.string.default_value) else entries.getCaloriesFormatNumber()

        cardCaloriesInit(isDefaultUser, entries, allow)

        // The button is visible in both modes. HomePage shows today's date and hides the
        // save-space section, and FoodDetail does the reverse.
        when (type) {
            FoodTrackerCardType.HomePage -> {
                saveSpaceLayout.visibility = View.GONE
                buttonLayout.visibility = View.VISIBLE
                todayTime.visibility = View.VISIBLE
            }

            FoodTrackerCardType.FoodDetail -> {
                saveSpaceLayout.visibility = View.VISIBLE
                buttonLayout.visibility = View.VISIBLE
                todayTime.visibility = View.GONE
            }
        }

        buttonTextView.text = if (isDefaultUser) {
            context.getString(R.string.food_tracker_card_go_login)
        } else {
            when (type) {
                FoodTrackerCardType.HomePage -> {
                    context.getString(R.string.food_tracking)
                }

                FoodTrackerCardType.FoodDetail -> {
                    buttonText.ifBlank { context.getString(R.string.food_detail_food_tracking_card_to_main_page) }
                }
            }
        }

        // Each nutrient passes its own normal bar colour, which cardBottomValueInit replaces with
        // red when that nutrient is over its limit.
        cardBottomValueInit(
            isDefaultUser,
            entries,
            allow,
            proteinTextView,
            proteinProgressBar,
            R.color.blue_8DB5C9,
            NutritionType.Protein
        )
        cardBottomValueInit(
            isDefaultUser,
            entries,
            allow,
            fatTextView,
            fatProgressBar,
            R.color.green_B2D8C7,
            NutritionType.Fat
        )
        cardBottomValueInit(
            isDefaultUser,
            entries,
            allow,
            carbohydrateTextView,
            carbohydrateProgressBar,
            R.color.yellow_F4D790,
            NutritionType.Carbohydrate
        )

        // The date text is set even on FoodDetail cards, where its view is hidden.
        todayTime.text = Utils.getCurrentTimeStringWithFormat(context.getString(R.string.date_format_with_weekday))
    }

    /**
     * Builds one nutrient line as a styled string: a 14sp lead word, the figure padded with spaces
     * at 20sp, the gram unit at 14sp, and a 14sp suffix only when the nutrient is not over its
     * limit. The lead word gets no colour span, so it keeps the TextView's own text colour.
     */
    private fun cardBottomValueInit(
        isDefaultUser: Boolean,
        entries: DietaryReferenceIntakes,
        allow: DietaryReferenceIntakes,
        inputValueView: TextView,
        inputProgressBar: ProgressBar,
        progressBarColor: Int,
        type: NutritionType
    ) {
        val foodEntries =
            DietaryReferenceIntakes.parseFoodTrackingEntries(context, isDefaultUser, entries, allow, type)
        val remainInfo = SpannableString(" ${foodEntries.formatText} ")
        remainInfo.setSpan(
            AbsoluteSizeSpan(20, true), 0, remainInfo.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // A negative eaten value selects the over-limit wording and tints both the bar and the
        // figure red. Zero or more uses the nutrient's own colour for the bar and black for the
        // figure.
        val remainWord = if (foodEntries.eaten < 0) {
            inputProgressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_E3614B))
            remainInfo.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.red_E3614B)), 0,
                remainInfo.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            SpannableString(context.getString(R.string.food_tracker_over_limit))
        } else {
            inputProgressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, progressBarColor))
            remainInfo.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_313233)), 0,
                remainInfo.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            SpannableString(context.getString(R.string.food_tracker_still_can))
        }
        remainWord.setSpan(
            AbsoluteSizeSpan(14, true), 0, remainWord.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        val gramUnitWord = SpannableString(context.getString(R.string.nutrients_g_unit))
        gramUnitWord.setSpan(AbsoluteSizeSpan(14, true), 0, gramUnitWord.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        gramUnitWord.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_313233)), 0, gramUnitWord.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        val ssb = SpannableStringBuilder()
        ssb.append(remainWord)
        ssb.append(remainInfo)
        ssb.append(gramUnitWord)
        if (foodEntries.eaten >= 0) {
            val remainSuffix = SpannableString(context.getString(R.string.food_tracker_still_can_suffix))
            remainSuffix.setSpan(AbsoluteSizeSpan(14, true), 0, remainSuffix.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            remainSuffix.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_313233)), 0, remainSuffix.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ssb.append(remainSuffix)
        }

        // The progress value is truncated to an Int for the standard ProgressBar, so 45.9 becomes
        // 45. The calorie gauge in cardCaloriesInit takes the value unrounded.
        inputProgressBar.progress = foodEntries.progress.toInt()
        inputValueView.text = ssb
    }

    /**
     * Drives the circular calorie gauge and its label with the same over-limit rule as the
     * nutrient lines, and shows the warning icon only when eaten is negative.
     */
    private fun cardCaloriesInit(isDefaultUser: Boolean, entries: DietaryReferenceIntakes, allow: DietaryReferenceIntakes) {
        val eatenCaloriesSignValueTextView = cardView.findViewById<TextView>(R.id.tv_food_tracker_calories_sign_value)
        val eatenCaloriesSignTextView = cardView.findViewById<TextView>(R.id.tv_food_tracker_calories_sign)
        val circularProgressView = cardView.findViewById<CircularProgressBar>(R.id.cpv_food_tracker)
        val foodEntries = DietaryReferenceIntakes.parseFoodTrackingEntries(
            context,
            isDefaultUser,
            entries,
            allow,
            NutritionType.Calories
        )

        val overWarning = cardView.findViewById<ImageView>(R.id.iv_food_tracker_card_calories_over_warning_sign)
        if (foodEntries.eaten < 0) {
            eatenCaloriesSignValueTextView.setTextColor(ContextCompat.getColor(context, R.color.red_E3614B))
            eatenCaloriesSignTextView.text = context.getString(R.string.food_tracker_over_limit)
            overWarning.visibility = View.VISIBLE
        } else {
            eatenCaloriesSignValueTextView.setTextColor(ContextCompat.getColor(context, R.color.black_313233))
            eatenCaloriesSignTextView.text = context.getString(R.string.food_tracker_still_can_calories)
            overWarning.visibility = View.GONE
        }
        circularProgressView.progress = foodEntries.progress
        eatenCaloriesSignValueTextView.text = foodEntries.formatText
    }
}
