package com.talvinor.healthbuy.utils

import android.view.View
import android.widget.EditText
import android.widget.TextView

/**
 * Define a row of edit text[editText], warning text[warningTextView] with bottom line[underLine]
 *
 */
data class UserContactRow(val warningTextView: TextView, val editText: EditText,
                          val underLine: View)
