/*
 * Shows the current user's intakes as one TextView row per nutrient. The rows are rebuilt each
 * time mainViewModel.currentUser emits a non-null user. The init-flow argument only decides
 * whether the back control or the start control is visible.
 */
package com.talvinor.healthbuy.ui.fragment.profile.detail

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.MyDietaryReferenceIntakesDetailsFragmentBinding
import com.talvinor.healthbuy.mainactivity.INIT_FLOW_KEY
import com.talvinor.healthbuy.mainactivity.PopTo
import com.talvinor.healthbuy.repository.model.DietaryReferenceIntakes
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import kotlin.math.roundToInt

/**
 * The user's daily amounts of calories and nutrients. At the end of the start survey
 * (InitFlowKey) it has a start button to the Home tab instead of a back button.
 */
class MyDietaryReferenceIntakesDetailsFragment : HBBaseFragment() {

    private lateinit var binding: MyDietaryReferenceIntakesDetailsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyDietaryReferenceIntakesDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun reloadPage() {}

    override fun initViewModel() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setMenuDown()
        // A missing bundle or key counts as false, so the page opens with the back control.
        val initFlow = arguments?.getBoolean(INIT_FLOW_KEY) == true
        binding.clIntakesBack.visibility = if (initFlow) View.GONE else View.VISIBLE
        binding.clStart.visibility = if (initFlow) View.VISIBLE else View.GONE
        binding.clIntakesBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.clStart.setOnClickListener {
            mainViewModel.popToMainPage(PopTo.Home)
        }
        // A null user leaves the rows as they were.
        mainViewModel.currentUser.observe(viewLifecycleOwner) { user ->
            user?.let { showIntakes(it.dietaryReferenceIntakes) }
        }
    }

    private fun showIntakes(intakes: DietaryReferenceIntakes) {
        // The list is cleared first because the observer can fire more than once; otherwise each
        // emission would add another eight rows.
        binding.llIntakes.removeAllViews()
        // Each Triple holds a name string, an amount and a unit string, and the rows appear in
        // this fixed order.
        listOf(
            Triple(R.string.nutrients_calories, intakes.calories, R.string.nutrients_calories_unit),
            Triple(R.string.nutrients_carbohydrate, intakes.carbohydrate, R.string.nutrients_g_unit),
            Triple(R.string.nutrients_fat, intakes.fat, R.string.nutrients_g_unit),
            Triple(R.string.nutrients_protein, intakes.protein, R.string.nutrients_g_unit),
            Triple(R.string.nutrients_saturatedFat, intakes.saturatedFat, R.string.nutrients_g_unit),
            Triple(R.string.nutrients_transFat, intakes.transFat, R.string.nutrients_g_unit),
            Triple(R.string.nutrients_sugar, intakes.sugar, R.string.nutrients_g_unit),
            Triple(R.string.nutrients_sodium, intakes.sodium, R.string.nutrients_mg_unit)
        ).forEach { (name, value, unit) ->
            binding.llIntakes.addView(TextView(requireContext()).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.black_494b4c))
                // roundToInt rounds to the nearest whole number, so 12.5 shows as 13 and 12.4 as
                // 12. A NaN amount would throw.
                text = getString(R.string.profile_intakes_row, getString(name), value.roundToInt(), getString(unit))
            })
        }
    }
}
