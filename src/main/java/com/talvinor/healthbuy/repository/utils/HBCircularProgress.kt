/*
 * Lays out three circular progress views as consecutive arcs of one ring, each sized by the share
 * of carbohydrate, fat or protein in their combined calories. setProgressBarData computes the
 * combined value first. It then builds the segment data in the fixed order carbohydrate, fat,
 * protein, each segment starting at the previous end angle, and touches the views only when all
 * three exist. The factors 4 and 9 are the usual kilocalories per gram of carbohydrate or protein
 * and of fat.
 */
package com.talvinor.healthbuy.repository.utils

import android.graphics.Color

import com.talvinor.healthbuy.repository.model.DietaryReferenceIntakesProgressBarData
import com.talvinor.healthbuy.utils.CircularProgressView

class HBCircularProgress {
    companion object {
        /**
         * Progress is the fraction as a percentage minus 4, so 0.4 is drawn as 36. The start angle
         * is truncated to an int, so 183.6 becomes 183.
         */
        private fun progressBarAngle(progressBarData: DietaryReferenceIntakesProgressBarData,
            progressView: CircularProgressView,animation: Boolean
        ) {
            progressView.setProgressRounded(true)
            progressView.setBackgroundColor(Color.TRANSPARENT)
            progressView.setStartingAngle(progressBarData.startAngle.toInt())
            progressView.setProgress(progressBarData.progressPercent.toFloat()*100-4, animation, 1500)
        }

        /**
         * If any amount or caloriesMax is zero or negative, a getter returns null, the nested
         * blocks stop and the views keep whatever state they had.
         */
        fun setProgressBarData(caloriesMax: Double,
            carbohydrateMax: Double,
            fatMax: Double,
            proteinMax: Double,
            animation: Boolean,
            firstProgress: CircularProgressView,
            secondProgress: CircularProgressView,
            thirdProgress: CircularProgressView
        ) {
            val totalProgressBarValue = getTotalProgressBarValue(caloriesMax, carbohydrateMax, fatMax, proteinMax)
            val carbohydrateProgressBarData =
                getCarbohydrateProgressBarData(caloriesMax, carbohydrateMax, totalProgressBarValue)
            carbohydrateProgressBarData?.apply {
                val fatProgressBarData =
                    getFatProgressBarData(caloriesMax, fatMax, this, totalProgressBarValue)
                fatProgressBarData?.apply {
                    val proteinProgressBarData =
                        getProteinProgressBarData(caloriesMax, proteinMax, this, totalProgressBarValue)
                    proteinProgressBarData?.apply {
                        // Each view is cleared without animation and moved to its start angle
                        // before progressBarAngle sets its value, so an animated fill begins from
                        // zero.
                        firstProgress.setProgress(0f, false)
                        firstProgress.setStartingAngle(carbohydrateProgressBarData.startAngle.toInt())
                        secondProgress.setProgress(0f, false)
                        secondProgress.setStartingAngle(fatProgressBarData.startAngle.toInt())
                        thirdProgress.setProgress(0f, false)
                        thirdProgress.setStartingAngle(proteinProgressBarData.startAngle.toInt())
                        progressBarAngle(carbohydrateProgressBarData,firstProgress, animation)
                        progressBarAngle(fatProgressBarData, secondProgress, animation)
                        progressBarAngle(proteinProgressBarData, thirdProgress, animation)
                    }
                }
            }
        }

        private fun getCarbohydrateProgressBarData(
            caloriesMax: Double,
            carbohydrateMax: Double,
            total: Double
        ): DietaryReferenceIntakesProgressBarData? {
            return when {
                (carbohydrateMax > 0 && caloriesMax > 0) -> {
                    // caloriesMax cancels out, leaving the carbohydrate share of all
                    // macro-calories. Example: 50 g carbohydrate, 20 g fat and 30 g protein give
                    // 200, 180 and 120 of 500, so the share is 0.4; the arc runs from 270 to 414,
                    // which is stored as 54.
                    val progressValue = (carbohydrateMax * 4 / caloriesMax) / total
                    val endAngle = (progressValue * 360) + 270.0
                    DietaryReferenceIntakesProgressBarData(
                        270.0,
                        if (endAngle > 360) (endAngle - 360) else endAngle,
                        progressValue
                    )
                }
                else -> {
                    null
                }
            }
        }

        private fun getFatProgressBarData(
            caloriesMax: Double,
            fatMax: Double,
            carbohydrateData: DietaryReferenceIntakesProgressBarData,
            total: Double
        ): DietaryReferenceIntakesProgressBarData? {
            return when {
                (fatMax > 0 && caloriesMax > 0) -> {
                    val progressValue = (fatMax * 9 / caloriesMax) / total
                    // In the example, 0.36 adds 129.6, so fat runs from 54 to 183.6; an end above
                    // 360 loses one full turn.
                    val endAngle = (progressValue * 360) + carbohydrateData.endAngle
                    DietaryReferenceIntakesProgressBarData(
                        carbohydrateData.endAngle,
                        if (endAngle > 360) (endAngle - 360) else endAngle,
                        progressValue
                    )
                }
                else -> {
                    null
                }
            }
        }

        private fun getProteinProgressBarData(
            caloriesMax: Double,
            proteinMax: Double,
            fatData: DietaryReferenceIntakesProgressBarData,
            total: Double
        ): DietaryReferenceIntakesProgressBarData? {
            return when {
                (proteinMax > 0 && caloriesMax > 0) -> {
                    val progressValue = (proteinMax * 4 / caloriesMax) / total
                    // In the example, 0.24 adds 86.4, ending at 270 where carbohydrate began,
                    // since the three shares sum to 1; this end angle is not wrapped.
                    val endAngle = (progressValue * 360) + fatData.endAngle
                    DietaryReferenceIntakesProgressBarData(fatData.endAngle, endAngle, progressValue)
                }
                else -> {
                    null
                }
            }
        }

        private fun getTotalProgressBarValue(
            caloriesMax: Double,
            carbohydrateMax: Double,
            fatMax: Double,
            proteinMax: Double
        ): Double {
            // With caloriesMax at zero this sum is infinite or NaN, but every getter then returns
            // null before using it.
            val totalCarbohydrateValue = ((carbohydrateMax * 4)
                    / caloriesMax)
            val totalProteinValue = ((proteinMax * 4)
                    / caloriesMax)
            val totalFatValue = ((fatMax * 9)
                    / caloriesMax)
            return totalCarbohydrateValue + totalFatValue + totalProteinValue
        }
    }
}
