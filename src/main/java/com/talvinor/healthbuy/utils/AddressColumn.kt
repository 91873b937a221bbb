/*
 * Groups the views of one address column: a text view, a number picker and the three constraint
 * layouts around them.
 */
package com.talvinor.healthbuy.utils

import android.widget.NumberPicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

data class AddressColumn(
    val textView: TextView,
    val picker: NumberPicker,
    val textContainer: ConstraintLayout,
    val pickerContainer: ConstraintLayout,
    val pickerFinishLayout: ConstraintLayout
)
