/*
 * A dialog that cannot be cancelled asks the user to pick a meal section and then press one of two
 * bottom buttons, and reports that choice back. newInstance stores an HBDialogObject as a string
 * argument, and onCreateView parses it, styles the window and builds the views through initView,
 * initRadioGroup and setBottomButtonByType. The six meal rows are held as index-aligned lists of
 * labels and radio buttons. Row clicks and radio checks both update currentFocusEatenFoodSection
 * and leave one button checked. A bottom button click sends the object's mapData, the chosen meal
 * name and the request code to the parent fragment or to MainActivity, clears the view model's
 * dialog flag and dismisses.
 */
package com.talvinor.healthbuy.ui.alert

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentDialogCircularCornerFoodRecordBinding
import com.talvinor.healthbuy.mainactivity.MainActivity
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.repository.model.HBDialogButton
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.home.foodtracking.EatenSection
import com.talvinor.healthbuy.ui.fragment.home.foodtracking.getEatenSectionFromLocalizedName
import com.talvinor.healthbuy.ui.fragment.home.foodtracking.getLocalizedName
import com.talvinor.healthbuy.utils.Utils

class HBFoodRecordAlertDialogFragment : BaseDialogFragment() {

    /**
     * Assigned only when the "object key" argument parses to a non-null object, and initView
     * checks isInitialized before using it.
     */
    private lateinit var dialogObj: HBDialogObject
    /**
     * The meal section sent back as the "EatenSection" extra. Row clicks set it through
     * clickedOnCertainSection, and radio checks set it through onChangedListener.
     */
    private var currentFocusEatenFoodSection: EatenSection = EatenSection.default

    private lateinit var bottomDoubleButton: ConstraintLayout
    private lateinit var bottomDoubleLeftButton: ConstraintLayout
    private lateinit var bottomDoubleRightButton: ConstraintLayout
    /**
     * Index i of radioTextGroup labels the radio button at index i of radioButtonGroup, and both
     * listeners rely on that pairing.
     */
    private lateinit var radioTextGroup: List<TextView>
    private lateinit var radioButtonGroup: List<RadioButton>

    /**
     * Scoped to the activity, so the isDialogShowing flag set here is seen by the activity and
     * other fragments. It is true while the dialog is open and false after a bottom button click.
     */
    private lateinit var mainViewModel: MainActivityViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = FragmentDialogCircularCornerFoodRecordBinding.inflate(inflater, container, false)

        mainViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The key must match the one newInstance writes, or dialogObj stays unassigned.
        arguments?.getString("object key")?.let {
            val obj: HBDialogObject? = Utils.convertStringToDataClass(it, HBDialogObject::class.java)
            if (obj != null) {
                dialogObj = obj
            }
        }

        // HBDialogButtonType.None gets a transparent window background, and every other type gets
        // the rounded dialog_circular drawable.
        when(dialogObj.buttonType) {
            HBDialogButtonType.None -> {
                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            else -> {
                dialog?.window?.setBackgroundDrawableResource(R.drawable.dialog_circular)
            }
        }

        val view = binding.root
        // When setup fails, the dialog dismisses itself and returns no view, so the flags below
        // are not touched.
        if (initView(view).not()) {
            dismiss()
            return null
        }

        mainViewModel.isDialogShowing = true
        mainViewModel.internetErrorMessage = ""

        return view
    }

    private fun initView(view: View): Boolean {
        if (!::dialogObj.isInitialized) return false
        val tvMediumWord = view.findViewById<TextView>(R.id.dialog_Medium_Word)
        val tvSmallWord = view.findViewById<TextView>(R.id.dialog_Small_Word)

        initRadioGroup(view)
        // With cancelling off, back presses and outside touches do not close the dialog, and here
        // the bottom buttons are what dismiss it.
        this.isCancelable = false

        // The optional texts are shown only when present, and colorId is resolved as a color
        // resource.
        dialogObj.mediumText?.let {
            tvMediumWord.visibility = View.VISIBLE
            tvMediumWord.text = it.text
            tvMediumWord.setTextColor(ContextCompat.getColor(requireContext(), it.colorId))
        }

        dialogObj.smallText?.let {
            tvSmallWord.visibility = View.VISIBLE
            tvSmallWord.text = it.text
            tvSmallWord.setTextColor(ContextCompat.getColor(requireContext(), it.colorId))
        }

        setBottomButtonByType(view)

        return true
    }

    // Keeps a single radio button checked and tracks the matching eaten section
    private val onChangedListener = CompoundButton.OnCheckedChangeListener { compoundButton, b ->
        if (b) {
            val index = radioButtonGroup.indexOf(compoundButton)
            // The checked button's label is mapped back to its section, so a Dinner label yields
            // EatenSection.Dinner.
            currentFocusEatenFoodSection = requireContext().getEatenSectionFromLocalizedName(radioTextGroup[index].text.toString())
            if (index != -1) {
                // Unchecking the other buttons calls this listener again with b false, which does
                // nothing, so the calls do not loop.
                radioButtonGroup.forEachIndexed { i, radioButton ->
                    if (i != index) {
                        radioButton.isChecked = false
                    }
                }
            }
        }
    }

    private fun initRadioGroup(view: View) {
        val clBreakfast = view.findViewById<ConstraintLayout>(R.id.clBreakfast)
        val clLunch = view.findViewById<ConstraintLayout>(R.id.clLunch)
        val clDinner = view.findViewById<ConstraintLayout>(R.id.clDinner)
        val clMorningSnack = view.findViewById<ConstraintLayout>(R.id.clMorningSnack)
        val clAfterNoonSnack = view.findViewById<ConstraintLayout>(R.id.clAfternoonSnack)
        val clMidNightSnack = view.findViewById<ConstraintLayout>(R.id.clNightSnack)

        clBreakfast.setOnClickListener(radioContainerClicked)
        clLunch.setOnClickListener(radioContainerClicked)
        clDinner.setOnClickListener(radioContainerClicked)
        clMorningSnack.setOnClickListener(radioContainerClicked)
        clAfterNoonSnack.setOnClickListener(radioContainerClicked)
        clMidNightSnack.setOnClickListener(radioContainerClicked)

        // The fixed order Breakfast, Lunch, Dinner, MorningSnack, AfternoonSnack, NightSnack must
        // match radioButtonGroup below.
        radioTextGroup = mutableListOf<TextView>().apply {
            add(view.findViewById(R.id.tvBreakfast))
            add(view.findViewById(R.id.tvLunch))
            add(view.findViewById(R.id.tvDinner))
            add(view.findViewById(R.id.tvMorningSnack))
            add(view.findViewById(R.id.tvAfternoonSnack))
            add(view.findViewById(R.id.tvNightSnack))
        }.toList()

        radioButtonGroup = mutableListOf<RadioButton>().apply {
            add(view.findViewById(R.id.rbBreakfast))
            add(view.findViewById(R.id.rbLunch))
            add(view.findViewById(R.id.rbDinner))
            add(view.findViewById(R.id.rbMorningSnack))
            add(view.findViewById(R.id.rbAfternoonSnack))
            add(view.findViewById(R.id.rbNightSnack))
        }.toList().also {
            it.forEach { r ->
                r.setOnCheckedChangeListener(onChangedListener)
            }
        }
        // Preselects the starting section, which is EatenSection.default unless it was already
        // changed.
        clickedOnCertainSection(currentFocusEatenFoodSection)
    }

    private val radioContainerClicked = View.OnClickListener {
        // A click on a view with any other id changes nothing.
        when (it.id) {
            R.id.clBreakfast -> {
                clickedOnCertainSection(EatenSection.Breakfast)
            }
            R.id.clLunch -> {
                clickedOnCertainSection(EatenSection.Lunch)
            }
            R.id.clDinner -> {
                clickedOnCertainSection(EatenSection.Dinner)
            }
            R.id.clMorningSnack -> {
                clickedOnCertainSection(EatenSection.MorningSnack)
            }
            R.id.clAfternoonSnack -> {
                clickedOnCertainSection(EatenSection.AfternoonSnack)
            }
            R.id.clNightSnack -> {
                clickedOnCertainSection(EatenSection.NightSnack)
            }
        }
    }

    private fun clickedOnCertainSection(section: EatenSection) {
        currentFocusEatenFoodSection = section
        // A button is checked when its label equals the section's localized name. For Lunch, index
        // 1 becomes checked and indexes 0 and 2 to 5 are cleared, and checking it also runs
        // onChangedListener.
        radioTextGroup.forEachIndexed { index, tv ->
            radioButtonGroup[index].isChecked = tv.text == section.getLocalizedName(requireContext())
        }
    }

    companion object {
        /**
         * Creates the dialog with the given dialog settings stored in its arguments.
         */
        fun newInstance(
            dialogObj: HBDialogObject,
        ) = HBFoodRecordAlertDialogFragment().apply {
            val bundle = Bundle()
            // The object travels as a string under "object key", and onCreateView converts it
            // back.
            bundle.putString("object key", Utils.convertDataClassToString(dialogObj))
            arguments = bundle
        }
    }

    private fun setBottomButtonByType(view: View) {

        bottomDoubleButton = view.findViewById(R.id.dialog_Bottom_Double_Button)
        bottomDoubleLeftButton = view.findViewById(R.id.cl_bottom_left_button)
        bottomDoubleRightButton = view.findViewById(R.id.cl_bottom_right_button)
        val tvLeftButtonText = view.findViewById<TextView>(R.id.tv_bottom_left_button)
        val tvRightButtonText = view.findViewById<TextView>(R.id.tv_bottom_right_button)

        // The double button bar is shown for every buttonType, including None.
        bottomDoubleButton.visibility = View.VISIBLE
        bottomDoubleLeftButton.tag = HBDialogButton.Left
        bottomDoubleRightButton.tag = HBDialogButton.Right

        bottomDoubleLeftButton.setOnClickListener {
            // The result code is the enum ordinal, so reordering HBDialogButtonClicked changes the
            // codes receivers get. The result goes out before dismiss, while requireActivity still
            // has an attached activity.
            sendOnActivityDialogResult(dialogObj.requestCode, HBDialogButtonClicked.DoubleLeft.ordinal,dialogObj.mapData)
            mainViewModel.isDialogShowing = false
            dismiss()
        }

        bottomDoubleRightButton.setOnClickListener {
            sendOnActivityDialogResult(dialogObj.requestCode, HBDialogButtonClicked.DoubleRight.ordinal,dialogObj.mapData)
            mainViewModel.isDialogShowing = false
            dismiss()
        }

        // When a button text is null, the layout's own text and color stay.
        dialogObj.buttonDoubleLeftText?.let {
            tvLeftButtonText.text = it.text
            tvLeftButtonText.setTextColor(ContextCompat.getColor(requireContext(), it.colorId))
        }

        dialogObj.buttonDoubleRightText?.let {
            tvRightButtonText.text = it.text
            tvRightButtonText.setTextColor(ContextCompat.getColor(requireContext(), it.colorId))
        }
    }

    private fun sendOnActivityDialogResult(requestCode: Int, resultCode: Int, data: HashMap<String, String>?) {
        val intent = Intent()
        // Each mapData entry becomes a string extra, and a null map adds none.
        data?.forEach { (hashKey, hashValue) ->
            intent.putExtra(hashKey, hashValue)
        }
        // Written after the map entries, so it replaces any map entry that has the same key.
        intent.putExtra("EatenSection", currentFocusEatenFoodSection.mealName)
        // When the parent is missing or not an HBBaseFragment, the result is dropped and nothing
        // reaches the activity.
        if (dialogObj.requestToParentFragment) {
            val targetFragment = parentFragment
            if (targetFragment != null && targetFragment is HBBaseFragment) targetFragment.onDialogResult(
                requestCode,
                resultCode,
                intent
            )
            return
        }
        when (dialogObj.requestToParentFragment) {
            false -> {
                try {
                    (requireActivity() as MainActivity).onActivityDialogResult(requestCode, resultCode, intent)
                } catch (e: IllegalAccessException) {
                    // An IllegalAccessException from the activity callback is logged under the
                    // "HBAlert" tag and not rethrown, so the click handler still dismisses.
                    Log.e("HBAlert", e.toString())
                }
            }
            // Already handled above
            true -> Unit
        }
    }
}
