package com.talvinor.healthbuy.utils

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter(
    private val withDot: Boolean, private val digitsBeforeDot: Int,
    private val digitsAfterDot: Int
) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?,
                        dstart: Int, dend: Int): CharSequence? {

        val modifiedText = StringBuilder(dest.toString())
        modifiedText.replace(dstart, dend, source?.subSequence(start, end).toString()) // Add inserted text

        // Regular expression that allows only the expected digits and dot
        val regex: String = if (withDot) {
            "(([0-9]{0," + digitsBeforeDot + "})?)?(\\.[0-9]{0," + digitsAfterDot + "})?"
        } else {
            "(([0-9]{0," + digitsBeforeDot + "})?)?"
        }

        // check whether the result text matches the pattern to know whether the new character is allowed or not
        val input = modifiedText.toString()
        // The check runs on the whole resulting text, so pasting or deleting is judged the same
        // way as typing.
        if (!input.matches(regex.toRegex())) {
            // If the source is empty, we can delete it, return the part of dest (the String) we want to keep
            // If the source is not empty, we can replace the character, then return an empty string
            return if (source!!.isEmpty()) dest!!.subSequence(dstart, dend) else ""
        }

        // Return because if null means that the text will get replaced automatically
        return null
    }
}
