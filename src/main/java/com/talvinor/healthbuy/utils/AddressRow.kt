/*
 * Bundles the views of one address row: district and city columns, a warning text, a street input
 * and an underline view.
 */
package com.talvinor.healthbuy.utils

import android.view.View
import android.widget.EditText
import android.widget.TextView

data class AddressRow(
    val distColumn: AddressColumn,
    val cityColumn: AddressColumn,
    val warningTextView: TextView,
    val streetEditText: EditText,
    val underLine: View
)
