/*
 * One progress arc: where it starts and ends, and how full it is.
 */
package com.talvinor.healthbuy.repository.model

data class DietaryReferenceIntakesProgressBarData(val startAngle: Double, val endAngle: Double, val progressPercent: Double)
