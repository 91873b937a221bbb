package com.talvinor.healthbuy.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.network.service.ProfileContact
import com.talvinor.healthbuy.repository.model.address.TaiwanCity
import com.talvinor.healthbuy.repository.utils.StringCheck

/**
 * Drives a contact form: name, e-mail, phone and an address whose city and district are picked on
 * the shared number picker and whose street is typed. It checks every field (all are required),
 * shows their warnings and builds the body the server takes. With showRequiredHints the grey
 * "required" hint stands under each field from the start; otherwise warnings show only after a
 * failed check.
 */
class UserContactHolder(
    private val context: Context,
    private val mainViewModel: MainActivityViewModel,
    private val name: UserContactRow,
    private val email: UserContactRow,
    private val phone: UserContactRow,
    private val address: AddressRow,
    private val listener: UserContactListener,
    private val showRequiredHints: Boolean
) {
    /**
     * Read only when a picker first needs it. The list keeps the file's order, which is also the
     * picker's order.
     */
    private val cities: List<TaiwanCity> by lazy {
        context.assets.open(CITIES_ASSET).reader().use { Gson().fromJson(it, Array<TaiwanCity>::class.java).toList() }
    }

    init {
        listOf(name.editText, email.editText, phone.editText, address.streetEditText).forEach { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Every edit reports again whether the whole form is filled.
                override fun afterTextChanged(s: Editable?) = tellFilled()
            })
            // Focusing any of the four fields raises the keyboard through the shared view model.
            editText.setOnFocusChangeListener { _, focused -> if (focused) mainViewModel.showKeyboard(editText) }
        }
        address.cityColumn.textContainer.setOnClickListener {
            // A different city clears the district, because the old district may not be in the new
            // city.
            showPicker(address.cityColumn, cities.map { it.englishName }) { address.distColumn.textView.text = "" }
        }
        address.distColumn.textContainer.setOnClickListener {
            val city = cities.firstOrNull { it.englishName == address.cityColumn.textView.text.toString() }
            // With no known city chosen yet, a tap on the district opens the city picker instead.
            if (city == null) address.cityColumn.textContainer.performClick()
            else showPicker(address.distColumn, city.districtList.map { it.englishName }) {}
        }
        if (showRequiredHints) {
            listOf(name.warningTextView, email.warningTextView, phone.warningTextView, address.warningTextView).forEach {
                // With show false, each warning view gets the grey "required" text from the start.
                showWarning(false, R.string.personal_profile_info_required, it, null)
            }
        }
    }

    /** Opens the picker on the column's choices; its finish button writes the choice back. */
    private fun showPicker(column: AddressColumn, choices: List<String>, onChanged: () -> Unit) {
        clearAllFocus()
        mainViewModel.hideKeyboard()
        // Cleared before the range changes, so the old and possibly shorter array is never paired
        // with the new range.
        column.picker.displayedValues = null
        column.picker.minValue = 0
        column.picker.maxValue = choices.size - 1
        column.picker.displayedValues = choices.toTypedArray()
        // indexOf gives -1 for a blank or unknown text, and coerceAtLeast(0) then starts the
        // picker on the first choice.
        column.picker.value = choices.indexOf(column.textView.text.toString()).coerceAtLeast(0)
        column.pickerContainer.visibility = View.VISIBLE
        // Replaces the previous finish listener, so only the latest choices list is read.
        column.pickerFinishLayout.setOnClickListener {
            val chosen = choices[column.picker.value]
            // onChanged runs only when the choice differs, so picking the same city again keeps
            // its district.
            if (column.textView.text.toString() != chosen) {
                column.textView.text = chosen
                onChanged()
            }
            column.pickerContainer.visibility = View.GONE
            tellFilled()
        }
    }

    private fun tellFilled() {
        val filled = listOf(name.editText, email.editText, phone.editText, address.streetEditText).all { it.text.isNotBlank() } &&
            address.cityColumn.textView.text.isNotBlank() && address.distColumn.textView.text.isNotBlank()
        if (filled) listener.contactInfoAllFilled() else listener.contactInfoNotDone()
    }

    private fun showWarning(show: Boolean, @StringRes text: Int, warning: TextView, underLine: View?) {
        val color = ContextCompat.getColor(context, if (show) R.color.red_E3614B else R.color.gray_808080)
        // A passed check hides the warning, unless showRequiredHints keeps it shown in grey.
        warning.visibility = if (show || showRequiredHints) View.VISIBLE else View.GONE
        warning.setTextColor(color)
        // A passed field shows the "required" text again, whatever text its failure used.
        warning.text = context.getString(if (show) text else R.string.personal_profile_info_required)
        underLine?.setBackgroundColor(color)
    }

    /**
     * Trimmed, so a field of spaces counts as empty.
     */
    private fun EditText.value() = text.toString().trim()

    fun isNameValid(): Boolean = name.editText.value().isNotEmpty()

    fun isEmailValid(): Boolean = StringCheck.isEmailValid(email.editText.value())

    /**
     * matches() needs the whole trimmed text to fit Android's phone pattern, not just a part of
     * it.
     */
    fun isPhoneValid(): Boolean = Patterns.PHONE.matcher(phone.editText.value()).matches()

    fun isAddressValid(): Boolean = address.cityColumn.textView.text.isNotBlank() &&
        address.distColumn.textView.text.isNotBlank() && address.streetEditText.value().isNotEmpty()

    /** Checks every field and shows each one's warning; true when all pass. */
    fun onClickCheckSend(): Boolean {
        clearAllFocus()
        // All four checks run, so every field's warning updates. A chain of && would stop at the
        // first failure.
        val checks = listOf(
            isNameValid().also { showWarning(!it, R.string.personal_profile_info_required, name.warningTextView, name.underLine) },
            isEmailValid().also { showWarning(!it, R.string.personal_profile_info_email_warning, email.warningTextView, email.underLine) },
            isPhoneValid().also { showWarning(!it, R.string.personal_profile_info_required, phone.warningTextView, phone.underLine) },
            isAddressValid().also { showWarning(!it, R.string.personal_profile_info_required, address.warningTextView, address.underLine) }
        )
        return checks.all { it }
    }

    fun clearAllFocus() {
        listOf(name.editText, email.editText, phone.editText, address.streetEditText).forEach { it.clearFocus() }
    }

    /**
     * setText fires the field's TextWatcher, so tellFilled runs without an explicit call.
     */
    fun setName(text: String) = name.editText.setText(text)
    fun setEmail(text: String) = email.editText.setText(text)
    fun setPhone(text: String) = phone.editText.setText(text)
    fun setStreet(text: String) = address.streetEditText.setText(text)
    /**
     * City and district are plain TextViews with no watcher, so the filled state is reported here.
     */
    fun setCityText(text: String) {
        address.cityColumn.textView.text = text
        tellFilled()
    }
    fun setDistrictText(text: String) {
        address.distColumn.textView.text = text
        tellFilled()
    }

    /** The contact as the server takes it, keyed by ProfileContact. */
    val serverMapBody: HashMap<String, String>
        get() = hashMapOf(
            ProfileContact.Name.value to name.editText.value(),
            ProfileContact.Email.value to email.editText.value(),
            ProfileContact.Phone.value to phone.editText.value(),
            ProfileContact.AddressCity.value to address.cityColumn.textView.text.toString(),
            ProfileContact.AddressDist.value to address.distColumn.textView.text.toString(),
            ProfileContact.AddressStreet.value to address.streetEditText.value()
        )
    /**
     * The property getter already takes the JVM name getServerMapBody. This function needs another
     * name on the JVM to avoid a clash.
     */
    @JvmName("serverMapBodyOf")
    fun getServerMapBody() = serverMapBody

    companion object {
        /**
         * Path inside the app's assets, holding an array of TaiwanCity with their districts.
         */
        private const val CITIES_ASSET = "json/taiwan_cities.json"
    }
}
