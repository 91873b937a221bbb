/*
 * Shows a two-step report dialog for one product that can't be cancelled by back or outside taps.
 * The first view picks a reason from a radio group and the second collects a free-text message.
 * The radio listener writes the chosen label into title, and a TextWatcher writes the typed text
 * into message. The shared next button reads both fields to decide whether to advance to the
 * second view or to send the result. On send it puts the product id, title and message into an
 * Intent under the FOOD_REPORT_* keys, passes it to the parent fragment's onActivityResult and
 * dismisses.
 */
package com.talvinor.healthbuy.ui.alert

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.talvinor.healthbuy.R

const val FOOD_REPORT_REQUEST_TAG = "report_dialog"

// allows to communicate from DialogFragment to its parent
const val FOOD_REPORT_FOOD_TITLE = "food_report_title"
const val FOOD_REPORT_FOOD_MESSAGE = "food_report_message"
const val FOOD_REPORT_FOOD_ID = "food_report_id"

open class HBReportFoodDialogFragment: BaseDialogFragment() {

    /**
     * Set from the "id" argument in onCreateView and sent back as the FOOD_REPORT_FOOD_ID extra.
     */
    private var productId: Int = 0
    /**
     * Label of the checked radio button; while it is empty the next button neither advances nor
     * sends.
     */
    private var title: String = ""
    /**
     * Latest text of the message field; while it is empty, the next button treats the dialog as
     * still on its first step.
     */
    private var message: String = ""

    companion object {

        /**
         * Stores the id under "id", the key onCreateView reads back through requireArguments and
         * casts to Int, so the fragment needs these arguments before its view is created.
         */
        fun newInstance(id: Int): HBReportFoodDialogFragment {
            return HBReportFoodDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("id", id)
                }
            }
        }
    }

    @SuppressLint("CutPasteId")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view: View = inflater.inflate(R.layout.fragment_dialog_report, container, false)
        val nextButton = view.findViewById<LinearLayout>(R.id.next_button)
        val nextButtonText = view.findViewById<TextView>(R.id.tv_button)
        val closeLayout = view.findViewById<ConstraintLayout>(R.id.cl_alert_close)
        val clFirstView = view.findViewById<ConstraintLayout>(R.id.cl_first_view)
        val clSecondView = view.findViewById<ConstraintLayout>(R.id.cl_second_view)
        val titleTextView = view.findViewById<TextView>(R.id.tv_first_question_title)
        val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group_report_select)
        val errorBackEditText = view.findViewById<EditText>(R.id.et_error_back_message)

        // The cast relies on the value having been stored as an Int, as newInstance does.
        productId = requireArguments().get("id") as Int

        clFirstView.visibility = View.VISIBLE
        // Close acts as a back step on the second view, restoring the first view and the Next
        // label, and dismisses only from the first view. Neither title nor message is cleared
        // here, so if text was already typed, the next press after going back sends at once.
        closeLayout.setOnClickListener {

            if (clSecondView.visibility == View.VISIBLE) {

                clSecondView.visibility = View.GONE
                clFirstView.visibility = View.VISIBLE
                nextButtonText.text = requireActivity().getString(R.string.alert_dialog_next_button)

            } else {
                dismiss()
            }

        }

        // With cancelling off, the dismiss calls in this method are in the close handler and the
        // send branch only.
        this.isCancelable = false

        // Each check change recomputes title and shows the same text in titleTextView, so the
        // second view's header follows the latest choice.
        radioGroup.setOnCheckedChangeListener { checkedRadioGroup, checkedId ->

             title = selectedRadioButtonAction(view, checkedId, checkedRadioGroup)
            titleTextView.text = title

        }

        errorBackEditText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

            // Copies the field on every change, so message always mirrors it; deleting all the
            // text makes message empty again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    message = s.toString()
                }
            }
        })
        nextButtonText.text = requireActivity().getString(R.string.alert_dialog_next_button)
        // Title set and message empty moves to the second view and relabels the button Send. Both
        // set sends the result. An empty title does nothing, whatever the message holds.
        nextButton.setOnClickListener {

            if (message.isEmpty() && title.isNotEmpty()) {

                clFirstView.visibility = View.GONE
                clSecondView.visibility = View.VISIBLE
                nextButtonText.text = requireActivity().getString(R.string.alert_dialog_send_button)


            } else {

                if (title.isNotEmpty() && message.isNotEmpty()) {
                    val intent = Intent()
                    intent.putExtra(FOOD_REPORT_FOOD_ID, productId)
                    intent.putExtra(FOOD_REPORT_FOOD_TITLE, title)
                    intent.putExtra(FOOD_REPORT_FOOD_MESSAGE, message)

                    // send data back to fragment parent
                    parentFragment?.onActivityResult(10, Activity.RESULT_OK, intent)

                    // Dismisses only after the parent has received the Intent, and only in the
                    // branch where all three extras were filled.
                    dismiss()

                }

            }

        }

        // Removes the title bar and clears the window background so only the inflated layout's own
        // shapes are drawn.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        return view
    }

    /**
     * Recolours every child of the group, orange for checkedId and gray for the rest, so every
     * child must be a RadioButton for the cast to hold. It then returns the label of the matching
     * button among the five looked up. If checkedId matches none of them (for example -1 when the
     * group is cleared), it returns an empty string, which resets title.
     */
    private fun selectedRadioButtonAction(view: View, checkedId: Int, radioGroup: RadioGroup): String {

        var titleText = ""
        val foodNameError = view.findViewById<RadioButton>(R.id.rb_food_name_error)
        val foodNutritionError = view.findViewById<RadioButton>(R.id.rb_food_nutrition_error)
        val foodComponentError = view.findViewById<RadioButton>(R.id.rb_food_component_error)
        val foodRecommendedError = view.findViewById<RadioButton>(R.id.rb_food_recommended_error)
        val foodOtherError = view.findViewById<RadioButton>(R.id.rb_food_other_error)

        for (i in 0 until radioGroup.childCount) {

            val btn = radioGroup.getChildAt(i)
            val radioButton = btn as RadioButton

            if (checkedId == radioButton.id) {
                radioButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange_F19F4B))

            } else {
                radioButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_808080))


            }

        }

        if (checkedId == foodNameError.id) {

            titleText = foodNameError.text.toString()

        } else if (checkedId == foodNutritionError.id) {

            titleText = foodNutritionError.text.toString()

        } else if (checkedId == foodRecommendedError.id) {

            titleText = foodRecommendedError.text.toString()

        } else if (checkedId == foodComponentError.id) {

            titleText = foodComponentError.text.toString()

        } else if (checkedId == foodOtherError.id) {

            titleText = foodOtherError.text.toString()

        } else {

            titleText = ""
        }


        return titleText

    }


}
