/*
 * Runs the screen where a user creates a custom food entry with brand, name, solid or liquid unit,
 * serving size, package amount, nutrients and ingredients. Pressing the add button first asks
 * mainViewModel for the current food limit. The myFoodLimit observer then either shows a quota
 * dialog or, while isAdding is set, runs clickAndDataCheck, which validates every field, rejects
 * names already in viewModel.myFoods and calls viewModel.createMyFood. The created result comes
 * back through viewModel.myFood into showMyFoodResult, which either navigates to the product page
 * or shows a success dialog. Every dialog reports back through onDialogResult, keyed by the
 * companion request codes, and the page list recorded in mainViewModel decides the layout, the
 * button label and where to go after creation.
 */
package com.talvinor.healthbuy.ui.fragment.food

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.LayoutMyFoodNutrientsRowBinding
import com.talvinor.healthbuy.databinding.MyFoodAdditionFragmentBinding
import com.talvinor.healthbuy.network.model.food.MyFoodResult
import com.talvinor.healthbuy.network.model.profile.MyFoodLimit
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.HBDialogStringBuilder
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.search.main.FoodType
import com.talvinor.healthbuy.utils.DecimalDigitsInputFilter
import com.talvinor.healthbuy.utils.DeepLinkManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MyFoodAdditionFragment : HBBaseFragment() {

    /**
     * EAN passed in the arguments under "product_ean_key", and sent as-is in the created
     * MyFoodResult. When it is null, clickAndDataCheck also requires the serving unit name field.
     */
    private var ean: String? = null
    private lateinit var binding: MyFoodAdditionFragmentBinding
    private lateinit var viewModel: MyFoodAdditionViewModel
    /**
     * Which unit toggle is selected; it starts as solid, and its label text becomes the unit of
     * the created food.
     */
    private var isSolid = true
    /**
     * Set when the add button requests the limit, so that the next myFoodLimit value under quota
     * submits the form. Other limit updates, such as the current value delivered on observe or the
     * refresh after "continue add", only show the quota dialogs.
     */
    private var isAdding: Boolean = false
    /**
     * True when the last recorded page was Scan at view creation; switchUIFromScanPage uses it to
     * hide the serving-unit editor.
     */
    private var fromScanPage: Boolean = false

    /**
     * Refetches the user's food list through the view model; onDialogResult also calls it when the
     * user chooses to add another food.
     */
    override fun reloadPage() {
        viewModel.getAllMyFood()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; showMyFoodResult later reads the entry before the last one in this
        // page list to find where the user came from.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.MyFoodCreation)
        mainViewModel.setMenuDown()
    }

    override fun initViewModel() {
        // The factory builds the view model with the application, scoped to this fragment through
        // ViewModelProvider(this, ...).
        val factory = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        viewModel =
            ViewModelProvider(this, factory).get(MyFoodAdditionViewModel::class.java)
    }

    /**
     * With count at or above quota it shows a dialog and leaves isAdding unchanged, so a later
     * value under quota, for example after unLockMyFoodLimit, still submits the pending add.
     * Example: count 5, quota 5 and hitLimitation false show the buy dialog; count 4, quota 5 with
     * isAdding true clear the flag and run clickAndDataCheck. A null limit does nothing.
     */
    private fun checkMyFoodLimitAndSwitchPage(myFoodLimit: MyFoodLimit?) {
        myFoodLimit?.let {
            if (it.count >= it.quota) {
                // hitLimitation picks between a dialog with no buy option and one that offers to
                // buy more quota.
                if (it.hitLimitation) {
                    showHitMyFoodMaxLimitDialog()
                } else {
                    showBuyQuotaDialog()
                }
            } else if (it.count < it.quota && isAdding) {
                // Cleared before the check so that a repeated limit value does not submit the same
                // form twice.
                isAdding = false
                clickAndDataCheck()
            }
        }
    }

    /**
     * The button choice returns through onDialogResult under REQUEST_BUY_PAGE.
     */
    private fun showBuyQuotaDialog() {
        val dialogObject = HBDialogObject(HBDialogButtonType.Double).apply {
            buttonDoubleLeftTextString =
                getString(R.string.alert_dialog_bottom_button_go_manage)
            buttonDoubleRightTextString = "200"
            showRightPaymentIcon = true
            mediumTextString =
                getString(R.string.alert_dialog_my_food_hit_limit_pay_health_coin_title)
            smallTextString =
                getString(R.string.alert_dialog_my_food_hit_limit_pay_health_coin_message)
            // The right button unlocks the limit, the left one opens the My Food search tab.
            requestCode = REQUEST_BUY_PAGE
        }
        // show throws IllegalStateException once the fragment's state is saved; the dialog is then
        // skipped and the exception recorded instead of crashing.
        try {
            HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "")
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Shown when the quota is used up and hitLimitation is set, so no buy option is offered.
     */
    private fun showHitMyFoodMaxLimitDialog() {
        val dialogObject = HBDialogObject(HBDialogButtonType.Double).apply {
            buttonDoubleLeftTextString = getString(R.string.alert_dialog_bottom_button_i_see)
            buttonDoubleRightTextString = getString(R.string.alert_dialog_bottom_button_go_manage)
            mediumTextString = getString(R.string.alert_dialog_my_food_hit_max_limit_title)
            smallTextString = getString(R.string.alert_dialog_my_food_hit_max_limit_message)
            // Only the right ("go manage") button is acted on in onDialogResult, and it opens the
            // My Food search tab.
            requestCode = REQUEST_HIT_MAX_LIMIT
        }
        try {
            HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "")
        } catch (e: IllegalStateException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyFoodAdditionFragmentBinding.inflate(inflater, null, false)
        return binding.root
    }

    /**
     * Wires every field, observer and button. The final call reads the page list here in
     * onViewCreated, before this fragment's onResume calls addOnResumeFirebasePages.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before any validation runs, since clickAndDataCheck branches on ean being null.
        ean = arguments?.getString("product_ean_key")
        mainViewModel.setTempFDUToMyFoodAdditionEAN(null)
        initFoodBrandRow()
        initFoodNameRow()
        initSolidAndLiquid()
        // Paints the toggles for the initial isSolid value of true, before any click.
        updateSolidAndLiquid()
        // LiveData delivers its current value when the observer becomes active, so a limit already
        // at quota can show a dialog on entry even though isAdding is still false.
        mainViewModel.myFoodLimit.observe(viewLifecycleOwner) {
            checkMyFoodLimitAndSwitchPage(it)
        }

        initNutritionRows()
        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()

        }
        // A created food arrives here; showMyFoodResult ignores null values.
        viewModel.myFood.observe(viewLifecycleOwner) {
            showMyFoodResult(it)
        }
        // Mirrors the quantifier into the pack-unit label, whether it was set by typing in the
        // per-unit field or by switchUIFromScanPage.
        viewModel.quantifier.observe(viewLifecycleOwner) { quantifierText ->
            quantifierText?.let {
                binding.tvMyFoodCurrentPackUnit.setText(it)
            }
        }
        // Filter constructed with the dot allowed, 4 digits before it and 1 after it.
        binding.etMyFoodPerValue.filters =
            listOf<InputFilter>(DecimalDigitsInputFilter(true, digitsBeforeDot = 4, digitsAfterDot = 1)).toTypedArray()
        // Validation runs when focus leaves the field, so the warning appears only after the user
        // moves on; clickAndDataCheck runs it again on submit.
        binding.etMyFoodPerValue.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateFoodPerValue()
            }
        }
        binding.etMyFoodPerUnit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Empty text is skipped, so clearing the field keeps the last quantifier;
            // clearAllEditText resets the label text directly.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    viewModel.setQuantifier(s.toString())
                }
            }
        })
        binding.etMyFoodContainAmount.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validateFoodAmount()
            }
        }
        // Any bundle posted here is reset to null right away.
        mainViewModel.myFoodSendingBundle.observe(viewLifecycleOwner) {
            it?.let {
                mainViewModel.setMyFoodSendingBundle(null)
            }
        }
        // The add button does not validate directly. It requests the limit and sets isAdding, and
        // the myFoodLimit observer runs clickAndDataCheck once a value under quota arrives.
        binding.clMyFoodAdditionButton.setOnClickListener {
            mainViewModel.getMyFoodLimitAndSwitchPage()
            isAdding = true
        }

        // Starts the ingredient counter at 0 when the layout gives it no text.
        if (binding.tvIngredientLimit.text.isNullOrBlank()) {
            binding.tvIngredientLimit.text = getString(R.string.account_deletion_other_limit, 0)
        }
        binding.etIngredient.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter shows the current length, or 0 when the text is null.
                binding.tvIngredientLimit.text = getString(R.string.account_deletion_other_limit, s?.length ?: 0)

                if (s.toString().isNotEmpty()) {
                    val size = s.toString().length
                    // The colour turns red at 80 characters or more: 79 stays grey and 80 is red.
                    if (size >= 80) {
                        binding.tvIngredientLimit.setTextColor(ContextCompat.getColor(requireContext(),R.color.red_E3614B))
                    } else {
                        binding.tvIngredientLimit.setTextColor(ContextCompat.getColor(requireContext(),R.color.gray_808080))
                    }
                }
            }
        })

        // Runs after all the views above are wired, since it sets the serving-unit layout and the
        // button label.
        checkPreviousPageIsFromFoodTracking()
    }

    /**
     * Sets title, unit and input filter for each of the eight nutrient rows; only calories is
     * highlighted and only sodium is marked as whole-number input.
     */
    private fun initNutritionRows() {
        binding.layoutCaloriesRow.tvMyFoodNutrientsName.setTextColor(
            ContextCompat.getColor(requireContext(), R.color.gray_808080)
        )
        initNutrientRow(
            title = getString(R.string.nutrients_calories),
            unit = getString(R.string.my_food_addition_nutrients_unit_kcal),
            binding.layoutCaloriesRow,
            highLight = true
        )
        initNutrientRow(
            title = getString(R.string.nutrients_protein),
            unit = getString(R.string.my_food_addition_nutrients_unit_g),
            layoutNutrientRow = binding.layoutProteinRow
        )
        initNutrientRow(
            title = getString(R.string.nutrients_fat),
            unit = getString(R.string.my_food_addition_nutrients_unit_g),
            layoutNutrientRow = binding.layoutFatRow
        )
        initNutrientRow(
            title = getString(R.string.nutrients_saturatedFat),
            unit = getString(R.string.my_food_addition_nutrients_unit_g),
            layoutNutrientRow = binding.layoutSaturatedFatRow
        )
        initNutrientRow(
            title = getString(R.string.nutrients_transFat),
            unit = getString(R.string.my_food_addition_nutrients_unit_g),
            layoutNutrientRow = binding.layoutTransFatRow
        )
        initNutrientRow(
            title = getString(R.string.nutrients_carbohydrate),
            unit = getString(R.string.my_food_addition_nutrients_unit_g),
            layoutNutrientRow = binding.layoutCarbohydrateRow
        )
        initNutrientRow(
            title = getString(R.string.nutrients_sugar),
            unit = getString(R.string.my_food_addition_nutrients_unit_g),
            layoutNutrientRow = binding.layoutSugarRow
        )
        initNutrientRow(
            title = getString(R.string.nutrients_sodium),
            unit = getString(R.string.my_food_addition_nutrients_unit_mg),
            layoutNutrientRow = binding.layoutSodiumRow,
            isSodium = true
        )
    }

    /**
     * Reads the page recorded before the last one. For pages [HomeFoodTrackingDetail,
     * MyFoodCreation], index 0 is the tracking detail, so it pops to the product page with the new
     * id. With fewer than two pages, or any other page there, it falls through to the success
     * dialog.
     */
    private fun showMyFoodResult(myFoodResult: MyFoodResult?) {
        myFoodResult?.let {
            val firebasePages = mainViewModel.onResumeFirebasePages.value
            // For a list of size 1 this is -1, which the check below treats as having no previous
            // page.
            val lastSecondIndex = (firebasePages?.size ?: 0) - 2
            if (firebasePages != null && lastSecondIndex >= 0) {
                when (firebasePages[lastSecondIndex]) {
                    FirebasePages.HomeFoodTrackingDetail -> {
                        val bundle = Bundle()
                        // The created result must carry an id here; it is passed as a string, with
                        // from_my_food set to true.
                        bundle.putString("food_id", it.id!!.toString())
                        bundle.putBoolean("from_my_food", true)
                        navigate(R.id.action_pop_to_foodTracking_navigation_myFood_to_productFragment, bundle)
                        // Returns from let, skipping the dialog and clearMyFood; onDestroyView
                        // calls clearMyFood when this view goes away.
                        return@let
                    }
                    FirebasePages.Scan -> {
                        val bundle = Bundle()
                        bundle.putString("food_id", it.id!!.toString())
                        bundle.putBoolean("from_my_food",true)
                        navigate(R.id.action_pop_to_scan_navigation_myFood_to_productFragment, bundle)
                        return@let
                    }
                    else -> Log.w("showMyFoodResult","Should not be here")
                }
            }
            // The left button continues adding and the right button finishes; both come back under
            // REQUEST_PAGE_CODE.
            val dialogObject = HBDialogObject(HBDialogButtonType.Double).apply {
                buttonDoubleLeftText = HBDialogStringBuilder(
                    getString(R.string.alert_dialog_bottom_button_continue_add),
                    R.color.green_20BEB2
                )
                buttonDoubleRightText = HBDialogStringBuilder(
                    getString(R.string.alert_dialog_bottom_button_i_see),
                    R.color.green_20BEB2
                )
                lottieFileName = getString(R.string.check_mark_json_file_name)
                bigTextString = getString(R.string.alert_dialog_title_success_created)
                requestCode = REQUEST_PAGE_CODE
            }

            try {
                HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "")
            } catch (e: IllegalStateException) {
                Log.e("CouponUI", "the dialog show is after save , so should not show.")
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            viewModel.clearMyFood()

        }
    }

    /**
     * Returns the form to a blank state for another entry: it empties every field, resets the
     * serving warnings, resets the pack-unit label and scrolls to the top.
     */
    private fun clearAllEditText() {
        clearEditText(binding.layoutFoodBrand.healthBuyInputEditText)
        clearEditText(binding.layoutFoodName.healthBuyInputEditText)
        clearEditText(binding.etMyFoodPerUnit)
        clearEditText(binding.etMyFoodPerValue)
        clearEditText(binding.etMyFoodContainAmount)
        clearEditText(binding.layoutCaloriesRow.tvMyFoodNutrientsValue)
        clearEditText(binding.layoutProteinRow.tvMyFoodNutrientsValue)
        clearEditText(binding.layoutFatRow.tvMyFoodNutrientsValue)
        clearEditText(binding.layoutSaturatedFatRow.tvMyFoodNutrientsValue)
        clearEditText(binding.layoutTransFatRow.tvMyFoodNutrientsValue)
        clearEditText(binding.layoutCarbohydrateRow.tvMyFoodNutrientsValue)
        clearEditText(binding.layoutSugarRow.tvMyFoodNutrientsValue)
        clearEditText(binding.layoutSodiumRow.tvMyFoodNutrientsValue)
        clearEditText(binding.etIngredient)
        // Warnings are reset only after the fields are cleared, because clearFocus on a focused
        // per-value or amount field fires its validator, which would mark the now empty field as
        // invalid.
        binding.tvMyFoodPerValueWarning.visibility = View.GONE
        binding.vMyFoodPerValueUnderLine.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_f2f2f2
            )
        )
        binding.tvMyFoodContainAmountWarning.visibility = View.GONE
        binding.vMyFoodContainAmountUnderLine.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_f2f2f2
            )
        )
        binding.tvMyFoodCurrentPackUnit.setText(getString(R.string.my_food_addition_food_per_unit_hint))
        // Taking focus to the container leaves no form field focused after the reset.
        binding.clMyFoodAdditionMainContainer.requestFocus()
        binding.nsMyFoodAdditionScrollView.smoothScrollTo(0, 0)
    }

    /**
     * Clearing focus as well as text means a focused field's focus listener runs on the empty
     * value.
     */
    private fun clearEditText(editText: AppCompatEditText) {
        editText.setText("")
        editText.clearFocus()
    }

    /**
     * Maps each dialog's button back to an action by comparing resultCode with the ordinal of the
     * clicked button.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)
        when(requestCode) {
            REQUEST_PAGE_CODE -> {
                // For "continue add" it reloads, empties the form and asks for the limit again.
                // isAdding is false at that point, so the observer only shows a dialog if the
                // quota is already used up.
                if (resultCode == HBDialogButtonClicked.DoubleLeft.ordinal) {
                    reloadPage()
                    clearAllEditText()
                    mainViewModel.getMyFoodLimitAndSwitchPage()
                } else if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                    // Finishing opens the search page on its My Food tab through a deep link.
                    mainViewModel.startDeepLinkWithUri(DeepLinkManager.getSearchPageTab(requireContext(), FoodType.MyFood.getTypeName(requireContext())))
                }
            }
            REQUEST_ITEM_CREATED_BEFORE -> {
                if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                    mainViewModel.startDeepLinkWithUri(DeepLinkManager.getSearchPageTab(requireContext(), FoodType.MyFood.getTypeName(requireContext())))
                }
            }
            REQUEST_BUY_PAGE -> {
                if (resultCode == HBDialogButtonClicked.DoubleLeft.ordinal) {
                    mainViewModel.startDeepLinkWithUri(DeepLinkManager.getSearchPageTab(requireContext(), FoodType.MyFood.getTypeName(requireContext())))
                } else if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                    // The unlock request goes through mainViewModel while isAdding is still true
                    // from the button press, so a later limit value under quota continues the add.
                    mainViewModel.unLockMyFoodLimit()
                }
            }
            REQUEST_HIT_MAX_LIMIT -> {
                if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                    mainViewModel.startDeepLinkWithUri(DeepLinkManager.getSearchPageTab(requireContext(), FoodType.MyFood.getTypeName(requireContext())))
                }
            }
        }
    }

    /**
     * Clears the result before the view is destroyed, which covers the navigation path in
     * showMyFoodResult that returns before clearing it.
     */
    override fun onDestroyView() {
        viewModel.clearMyFood()
        super.onDestroyView()
    }

    /**
     * Leaving the brand field runs the duplicate check, because the brand is part of the compared
     * name.
     */
    private fun initFoodBrandRow() {
        binding.layoutFoodBrand.healthBuyInputEditTitle.setText(getString(R.string.my_food_addition_food_brand_title))
        binding.layoutFoodBrand.healthBuyInputEditText.hint =
            getString(R.string.my_food_addition_food_brand_hint)
        binding.layoutFoodBrand.healthBuyInputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkItemCreatedBefore()
            }
        }
    }

    /**
     * The name field is marked as required. Leaving it also runs the duplicate check, which can
     * pop the exists dialog before the user presses add.
     */
    private fun initFoodNameRow() {
        binding.layoutFoodName.healthBuyInputEditTitle.setText(
            getString(R.string.my_food_addition_food_name_title)
        )
        binding.layoutFoodName.healthBuyInputEditText.hint =
            getString(R.string.my_food_addition_food_name_hint)
        binding.layoutFoodName.healthBuyInputEditWarning.text =
            getString(R.string.my_food_addition_required)
        binding.layoutFoodName.healthBuyInputEditText.setOnFocusChangeListener { _, focus ->
            if (!focus) {
                checkItemCreatedBefore()
            }
        }
    }

    /**
     * Each toggle sets isSolid and repaints both, so exactly one is drawn as selected.
     */
    private fun initSolidAndLiquid() {
        binding.llMyFoodUnitSolid.setOnClickListener {
            isSolid = true
            updateSolidAndLiquid()
        }
        binding.llMyFoodUnitLiquid.setOnClickListener {
            isSolid = false
            updateSolidAndLiquid()
        }
    }

    /**
     * highLight picks the darker grey for the title; isSodium turns off the dot in the filter.
     */
    private fun initNutrientRow(
        title: String,
        unit: String,
        layoutNutrientRow: LayoutMyFoodNutrientsRowBinding,
        highLight: Boolean = false,
        isSodium: Boolean = false
    ) {
        layoutNutrientRow.tvMyFoodNutrientsName.text = title
        layoutNutrientRow.tvMyFoodNutrientsUnit.text = unit
        // Every nutrient field takes up to 8 digits and one decimal; sodium takes whole numbers
        // only.
        layoutNutrientRow.tvMyFoodNutrientsValue.filters =
            listOf<InputFilter>(
                DecimalDigitsInputFilter(
                    withDot = !isSodium,
                    digitsBeforeDot = 8,
                    digitsAfterDot = 1
                )
            ).toTypedArray()
        if (highLight) {
            layoutNutrientRow.tvMyFoodNutrientsName.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_808080
                )
            )
        } else {
            layoutNutrientRow.tvMyFoodNutrientsName.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_9D9D9D
                )
            )
        }
    }

    /**
     * The selected toggle gets the filled background and white text, and the other gets the
     * unclicked background and green text.
     */
    private fun updateSolidAndLiquid() {
        val whiteFFFFFF = ContextCompat.getColor(requireContext(), R.color.white_ffffff)
        val green20BEB2 = ContextCompat.getColor(requireContext(), R.color.green_20BEB2)
        if (isSolid) {
            binding.llMyFoodUnitSolid.setBackgroundResource(R.drawable.my_food_unit_clicked_button)
            binding.tvMyFoodUnitSolid.setTextColor(whiteFFFFFF)
            binding.llMyFoodUnitLiquid.setBackgroundResource(R.drawable.my_food_unit_unclicked_button)
            binding.tvMyFoodUnitLiquid.setTextColor(green20BEB2)
        } else {
            binding.llMyFoodUnitLiquid.setBackgroundResource(R.drawable.my_food_unit_clicked_button)
            binding.tvMyFoodUnitLiquid.setTextColor(whiteFFFFFF)
            binding.llMyFoodUnitSolid.setBackgroundResource(R.drawable.my_food_unit_unclicked_button)
            binding.tvMyFoodUnitSolid.setTextColor(green20BEB2)
        }
    }

    /**
     * Returns true only for a value above 0 and paints the underline and warning to match: "" or
     * "." parse to null and fail, "0" fails, and "0.5" passes.
     */
    private fun validateFoodPerValue(): Boolean {
        val perValue = editTextToDouble(binding.etMyFoodPerValue)

        return if (perValue == null || perValue <= 0) {
            binding.vMyFoodPerValueUnderLine.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_E3614B
                )
            )
            binding.tvMyFoodPerValueWarning.visibility = View.VISIBLE
            false
        } else {
            binding.vMyFoodPerValueUnderLine.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_f2f2f2
                )
            )
            binding.tvMyFoodPerValueWarning.visibility = View.GONE
            true
        }
    }

    /**
     * Stricter than the per value, because the amount must be at least 1: "0.5" fails and "1"
     * passes, and blank or unparsable text fails as well.
     */
    private fun validateFoodAmount(): Boolean {
        val containAmount = editTextToDouble(binding.etMyFoodContainAmount)
        return if (containAmount == null || containAmount < 1) {
            binding.vMyFoodContainAmountUnderLine.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_E3614B
                )
            )
            binding.tvMyFoodContainAmountWarning.visibility = View.VISIBLE
            false
        } else {
            binding.tvMyFoodContainAmountWarning.visibility = View.GONE
            binding.vMyFoodContainAmountUnderLine.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_f2f2f2
                )
            )
            true
        }
    }

    /**
     * Checks every field without stopping at the first error, so all warnings update in one pass.
     * It creates the food only if every required check passes and no food with the same name
     * exists.
     */
    private fun clickAndDataCheck() {
        var canSendData = true
        // Missing text becomes "", which then fails the blank check below.
        val foodName = (binding.layoutFoodName.healthBuyInputEditText.text ?: "").toString()
        val foodBrandText = binding.layoutFoodBrand.healthBuyInputEditText.text
        val foodBrand = foodBrandText?.toString()

        if (foodName.isBlank()) {
            binding.layoutFoodName.healthBuyInputEditWarning.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_E3614B
                )
            )
            binding.layoutFoodName.vUnderlineName.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_E3614B
                )
            )
            canSendData = false
        } else {
            binding.layoutFoodName.healthBuyInputEditWarning.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_a4a4a4
                )
            )
            binding.layoutFoodName.vUnderlineName.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_f2f2f2
                )
            )
        }

        // Drives only the colour of the serving-size hint; each check sets canSendData on its own.
        var servingSizeHasError = false
        // With an EAN the serving unit name is not required; without one, a blank unit name blocks
        // sending.
        if (ean == null) {
            if (binding.etMyFoodPerUnit.text.toString().isBlank()) {
                binding.vMyFoodPerUnitUnderLine.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red_E3614B
                    )
                )
                servingSizeHasError = true
                canSendData = false
            } else {
                binding.vMyFoodPerUnitUnderLine.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_f2f2f2
                    )
                )
            }
        }

        // Parsed before validation; validateFoodPerValue parses the text again on its own and only
        // paints the warnings.
        val perValue = editTextToDouble(binding.etMyFoodPerValue)
        if (!validateFoodPerValue()) {
            canSendData = false
        }

        val containAmount = editTextToDouble(binding.etMyFoodContainAmount)
        if (!validateFoodAmount()) {
            canSendData = false
        }

        // A blank amount or per value only sets the hint colour here, because the validators above
        // already blocked sending for them.
        if (binding.etMyFoodContainAmount.text.toString().isBlank() || binding.etMyFoodPerValue.text.toString()
                .isBlank()
        ) {
            servingSizeHasError = true
        }
        if (servingSizeHasError) {
            binding.tvServingSizeNeeded.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red_E3614B
                )
            )
        } else {
            binding.tvServingSizeNeeded.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.gray_a4a4a4
                )
            )
        }

        // Calories is the only required nutrient; the ones below may be null and are sent as null.
        val nutrientCalories =
            editTextToDouble(binding.layoutCaloriesRow.tvMyFoodNutrientsValue)

        if (nutrientCalories == null) {
            binding.tvCaloriesRowWarning.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.red_E3614B)
            )
            binding.layoutCaloriesRow.vMyFoodNutrientsUnderLine.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.red_E3614B)
            )
            canSendData = false
        } else {
            binding.tvCaloriesRowWarning.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.gray_a4a4a4)
            )
            binding.layoutCaloriesRow.vMyFoodNutrientsUnderLine.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.gray_f2f2f2)
            )
        }

        val nutrientProtein =
            editTextToDouble(binding.layoutProteinRow.tvMyFoodNutrientsValue)
        val nutrientFat =
            editTextToDouble(binding.layoutFatRow.tvMyFoodNutrientsValue)
        val nutrientSaturatedFat =
            editTextToDouble(binding.layoutSaturatedFatRow.tvMyFoodNutrientsValue)
        val nutrientTransFat =
            editTextToDouble(binding.layoutTransFatRow.tvMyFoodNutrientsValue)
        val nutrientCarbohydrate =
            editTextToDouble(binding.layoutCarbohydrateRow.tvMyFoodNutrientsValue)
        val nutrientSugar =
            editTextToDouble(binding.layoutSugarRow.tvMyFoodNutrientsValue)
        val nutrientSodium =
            editTextToDouble(binding.layoutSodiumRow.tvMyFoodNutrientsValue)
        val ingredient: String? = binding.etIngredient.text?.toString()

        // Runs even when other checks failed, so the exists dialog can appear alongside field
        // warnings.
        val itemCreatedBefore = checkItemCreatedBefore()
        // When canSendData is true, calories, containAmount and perValue have all parsed to
        // non-null values, which the !! below rely on.
        if (canSendData && !itemCreatedBefore) {
            // The unit sent is the label text of the selected toggle.
            val unit = if (isSolid) {
                binding.tvMyFoodUnitSolid.text.toString()
            } else {
                binding.tvMyFoodUnitLiquid.text.toString()
            }
            // Falls back to the default serving text when no quantifier value is set.
            val servingSizeName = viewModel.quantifier.value
                ?: getString(R.string.my_food_addition_serving)
            viewModel.createMyFood(
                MyFoodResult(
                    null,
                    ean,
                    foodName,
                    foodBrand,
                    nutrientCalories!!,
                    containAmount!!,
                    perValue!!,
                    unit,
                    servingSizeName,
                    nutrientProtein,
                    nutrientFat,
                    nutrientSaturatedFat,
                    nutrientTransFat,
                    nutrientCarbohydrate,
                    nutrientSugar,
                    nutrientSodium,
                    ingredient
                )
            )
        }
    }

    /**
     * Shown by checkItemCreatedBefore; its right button opens the My Food list under
     * REQUEST_ITEM_CREATED_BEFORE.
     */
    private fun createItemExistDialog() {
        val dialogObject = HBDialogObject(HBDialogButtonType.Double).apply {
            buttonDoubleLeftText = HBDialogStringBuilder(
                getString(R.string.alert_dialog_bottom_button_i_see),
                R.color.gray_a4a4a4
            )
            buttonDoubleRightText = HBDialogStringBuilder(
                getString(R.string.alert_dialog_bottom_button_go_and_check),
                R.color.green_20BEB2
            )
            mediumTextString = getString(R.string.alert_dialog_title_my_food_has_been_created)
            smallTextString = getString(R.string.alert_dialog_message_my_food_has_been_created)
            requestCode = REQUEST_ITEM_CREATED_BEFORE
        }
        try {
            HBAlertDialogFragment.newInstance(dialogObject).show(childFragmentManager, "")
        } catch (e: IllegalStateException) {
            Log.e("CouponUI", "the dialog show is after save , so should not show.")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * From Scan, the serving-unit editor is hidden and the quantifier is fixed to the default
     * serving text. Otherwise the editor is shown and the quantifier starts at the hint text,
     * which the pack-unit label then displays.
     */
    private fun switchUIFromScanPage() {
        if (fromScanPage) {
            binding.tvMyFoodPerUnit.visibility = View.VISIBLE
            binding.clMyFoodPerUnit.visibility = View.GONE
            binding.tvMyFoodCurrentPackWith.text =
                getString(R.string.my_food_addition_per_package_with)
            val servingText = getString(R.string.my_food_addition_serving)
            viewModel.setQuantifier(servingText)
        } else {
            binding.tvMyFoodPerUnit.visibility = View.GONE
            binding.clMyFoodPerUnit.visibility = View.VISIBLE
            binding.tvMyFoodCurrentPackWith.text =
                getString(R.string.my_food_addition_per_thing_with)
            val sampleText = getString(R.string.my_food_addition_food_per_unit_hint)
            viewModel.setQuantifier(sampleText)
        }
    }

    private fun checkPreviousPageIsFromFoodTracking() {
        // If the list is not set yet, the method returns here, so switchUIFromScanPage is not run
        // and the layout keeps its defaults.
        val firebasePages = mainViewModel.onResumeFirebasePages.value ?: return
        val lastPage = firebasePages.last()
        // Arriving from the tracking detail or Scan marks the flow in mainViewModel as started
        // from food tracking.
        val showGoToScanButton =
            lastPage == FirebasePages.HomeFoodTrackingDetail || lastPage == FirebasePages.Scan

        fromScanPage = firebasePages.last() == FirebasePages.Scan
        mainViewModel.setIsMyFoodCreationFlowFromFoodTracking(showGoToScanButton)
        switchUIFromScanPage()

        // The button shows the upload text when arriving from search or search detail, and the
        // go-to-food-page text otherwise.
        val isFromSearchPage = firebasePages.last() == FirebasePages.Search ||
                firebasePages.last() == FirebasePages.SearchDetail

        binding.tvMyFoodAdditionButtonText.text = if (isFromSearchPage) {
            getString(R.string.my_food_addition_upload_button_text)
        } else {
            getString(R.string.my_food_addition_upload_button_text_go_food_page)
        }
    }

    /**
     * Builds the name as stored in the list and compares it exactly, case and spacing included,
     * with every entry in viewModel.myFoods; a missing list counts as empty. It shows the exists
     * dialog on a match and returns whether one was found.
     */
    private fun checkItemCreatedBefore(): Boolean {
        val myFoodList = viewModel.myFoods.value ?: listOf()

        val brand = binding.layoutFoodBrand.healthBuyInputEditText.text.toString()
        var nameLocal = binding.layoutFoodName.healthBuyInputEditText.text.toString()
        // Existing entries are named "brand：name" when a brand was given
        if (brand.isNotBlank()) {
            // Example: brand "B" and name "Oats" give "B：Oats", while a blank brand leaves "Oats".
            nameLocal = "$brand：$nameLocal"
        }
        val sameNameFoods = myFoodList.filter {
            nameLocal == it.name
        }
        if (sameNameFoods.isNotEmpty()) {
            createItemExistDialog()
        }
        return sameNameFoods.isNotEmpty()
    }

    private fun editTextToDouble(editText: AppCompatEditText): Double? {
        val text = editText.text.toString()
        if (text.isBlank()) {
            return null
        }
        return try {
            text.toDouble()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Request codes tie each dialog to its branch in onDialogResult, so each must differ from the
     * others.
     */
    companion object {
        private const val REQUEST_PAGE_CODE = 100046
        private const val REQUEST_ITEM_CREATED_BEFORE = 100047
        private const val REQUEST_BUY_PAGE = 1015
        private const val REQUEST_HIT_MAX_LIMIT = 1014
    }
}
