/*
 * Shows one pager page of at most three recommended foods. The food list arrives as a string in
 * the fragment arguments and is read back when the view is created. Each food fills one slot, and
 * a missing food blanks its slot. A tap logs an analytics event and asks the enclosing
 * FoodDetailFragment to open that food. The current product and the developer flag both come from
 * the activity-scoped MainActivityViewModel.
 */
package com.talvinor.healthbuy.ui.fragment.food

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.talvinor.healthbuy.databinding.FoodRecommendFragmentLayoutBinding
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.network.model.food.FoodDetailResult
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.utils.Utils

private const val RECOMMEND_FOODS_KEY = "recommend_foods"

/**
 * One page of up to three foods that suit the user better; a tap opens that food in the detail
 * page holding this pager.
 */
class FoodRecommendFragment : Fragment() {

    /**
     * The list is stored as a string in the arguments, so a recreated fragment can rebuild it.
     * Foods after the third are kept there but never shown.
     */
    companion object {
        fun getInstance(foods: ArrayList<FoodDetailResult>): FoodRecommendFragment = FoodRecommendFragment().apply {
            arguments = Bundle().apply { putString(RECOMMEND_FOODS_KEY, Utils.convertDataClassToString(foods)) }
        }
    }

    private lateinit var binding: FoodRecommendFragmentLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FoodRecommendFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Absent or empty arguments give an empty list, and then all three slots are blanked.
        val foods = arguments?.getString(RECOMMEND_FOODS_KEY)
            ?.let { Utils.convertStringToDataClass(it, Array<FoodDetailResult>::class.java).toList() } ?: listOf()
        with(binding) {
            showFood(foods.getOrNull(0), clFirstRecommend, ivFirstRecommend, ivFirstRecommendLight, tvFirstRecommend, tvFirstDeveloperId)
            showFood(foods.getOrNull(1), clSecondRecommend, ivSecondRecommend, ivSecondRecommendLight, tvSecondRecommend, tvSecondDeveloperId)
            showFood(foods.getOrNull(2), clThirdRecommend, ivThirdRecommend, ivThirdRecommendLight, tvThirdRecommend, tvThirdDeveloperId)
        }
    }

    private fun showFood(food: FoodDetailResult?, slot: ConstraintLayout, image: ImageView, light: ImageView, name: TextView, developerId: TextView) {
        val views = listOf(slot, image, light, name)
        // An empty slot's views are made INVISIBLE rather than GONE, so the other slots keep their
        // places in the layout. Only the developer id line is removed outright.
        if (food == null) {
            views.forEach { it.visibility = View.INVISIBLE }
            developerId.visibility = View.GONE
            return
        }
        views.forEach { it.visibility = View.VISIBLE }
        // A food with no image URL leaves the image view without a loaded picture.
        food.imageUrl?.let { Glide.with(this).load(it).into(image) }
        light.setImageResource(food.getRecommendLightResource())
        name.text = food.name
        // This view model is scoped to the activity, so it holds the same current product and
        // developer flag as the detail page around this pager.
        val mainViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        Utils.showDebugIdOnTextView(requireContext(), mainViewModel.showDeveloperUI.value, food.id, developerId)
        val open = View.OnClickListener {
            // The tap does nothing unless this page's parent fragment is a FoodDetailFragment.
            val detail = parentFragment as? FoodDetailFragment ?: return@OnClickListener
            // The event gets an empty source id when no product result has been loaded yet.
            val sourceId = mainViewModel.currentProductResult.value?.data?.id ?: ""
            mainViewModel.hbRepo.getAcFirebaseAnalytics().logEvent(AcFireBaseAnalytics.getProductRecommendationClickedEvent(food.id, sourceId))
            // "food_id" is the same key that FoodViewModel.setArgument reads, so the detail page
            // loads the tapped food.
            detail.navigateToRecommend(Bundle().apply { putString("food_id", food.id) })
        }
        // The slot, its image and its name all share one listener, so a tap on any of them opens
        // the food.
        slot.setOnClickListener(open)
        image.setOnClickListener(open)
        name.setOnClickListener(open)
    }
}
