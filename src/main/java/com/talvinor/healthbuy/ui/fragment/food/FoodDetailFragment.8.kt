package com.talvinor.healthbuy.ui.fragment.food

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeech.Engine
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.View
import android.widget.Toast
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FoodDetailFragmentBinding
import com.talvinor.healthbuy.databinding.FoodReasonListItemBinding
import com.talvinor.healthbuy.network.model.food.FoodDetailResult
import com.talvinor.healthbuy.network.model.food.FoodUserLightReasonResult
import com.talvinor.healthbuy.repository.utils.Light
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale

class FoodDetailFragment : HBBaseFragment(R.layout.food_detail_fragment) {
    private lateinit var viewModel: FoodViewModel
    private lateinit var binding: FoodDetailFragmentBinding
    private var textToSpeech: TextToSpeech? = null

    private fun setLottieAnimation(coinCount: Int) {
        binding.clAddCoin.visibility = View.VISIBLE
        binding.tvGetCoinValue.text = coinCount.toString()
        binding.lottieGetCoin.setAnimation(getString(R.string.get_coin_json_file_name))
        binding.lottieGetCoin.playAnimation()
    }

    private fun setRecommendation(foodRecommend: List<FoodDetailResult>) {
        // With no current user, the section keeps whatever visibility it already had.
        val user = mainViewModel.currentUser.value ?: return
        if (user.isDefaultUser() || foodRecommend.isEmpty()) {
            binding.clSuitsYou.visibility = View.GONE
        } else {
            binding.clSuitsYou.visibility = View.VISIBLE
            // Recommendations are split into pages of three items each
            val list: ArrayList<FoodRecommendFragment> = ArrayList()
            var subList: ArrayList<FoodDetailResult> = ArrayList()
            foodRecommend.forEachIndexed { index, foodDetailResult ->
                if (index % 3 == 0 && index != 0) {
                    list.add(FoodRecommendFragment.getInstance(subList))
                    subList = ArrayList()
                }
                subList.add(foodDetailResult)
            }
            // The last partial page is added after the loop and is never empty, because this
            // branch needs at least one item.
            list.add(FoodRecommendFragment.getInstance(subList))
            // INVISIBLE rather than GONE keeps the dots' space in the layout when there is only
            // one page.
            if (list.size == 1) binding.vpRecommendedTabDots.visibility = View.INVISIBLE
            val adapter = FoodRecommendPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, list)
            binding.vpRecommendedPager.adapter = adapter
            TabLayoutMediator(binding.vpRecommendedTabDots, binding.vpRecommendedPager) { _, _ -> }.attach()
        }
    }


    fun navigateToRecommend(bundle: Bundle) {
        // Cleared before opening a new instance of this screen for the chosen recommendation.
        viewModel.clearCurrentFood()
        navigate(R.id.action_foodDetailFragment_self, bundle)
    }

    private fun refreshSeeWhyList(foodReasons: List<FoodUserLightReasonResult>) {
        // Cleared first so a refresh replaces the rows instead of appending to them.
        binding.llSeeWhyList.removeAllViews()
        foodReasons.forEach { reason ->
            val foodReasonBinding = FoodReasonListItemBinding.inflate(layoutInflater, null, false)
            foodReasonBinding.tvReason.text = reason.reason
            // A light outside these three leaves the row without an icon.
            when (reason.lightEnum) {
                Light.GREEN -> foodReasonBinding.ivReason.setImageResource(R.drawable.ic_light_green)
                Light.YELLOW -> foodReasonBinding.ivReason.setImageResource(R.drawable.ic_light_yellow)
                Light.RED -> foodReasonBinding.ivReason.setImageResource(R.drawable.ic_light_red)
                else -> {}
            }
            binding.llSeeWhyList.addView(foodReasonBinding.root)
        }
    }

    private fun setTextToSpeech() {
        if (textToSpeech == null) {
            textToSpeech = TextToSpeech(requireActivity().applicationContext) { status ->
                if (status == TextToSpeech.SUCCESS) {
                    val result = textToSpeech!!.setLanguage(Locale.getDefault())
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(requireActivity().applicationContext, getString(R.string.food_detail_food_speaker_not_support), Toast.LENGTH_SHORT).show()
                        // Dropping the engine makes the next request build a new one instead of
                        // speaking in an unsupported language.
                        textToSpeech = null
                        try {
                            val installIntent = Intent()
                            installIntent.action = Engine.ACTION_INSTALL_TTS_DATA
                            startActivity(installIntent)
                        } catch (e: ActivityNotFoundException) {
                            binding.ivHealthbuyKeeperTalk.visibility = View.GONE
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    } else {
                        Log.i("HBFoodUI", "TTS Language Supported.")
                        startSpeechWithFoodInfo()
                    }
                    Log.i("HBFoodUI", "TTS Initialization success.")
                } else {
                    Toast.makeText(requireActivity().applicationContext, "TTS Initialization failed!", Toast.LENGTH_SHORT).show()
                    textToSpeech = null
                }
            }
            // Registered right after construction so the first utterance, spoken from the init
            // callback, already drives the timer.
            textToSpeech!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    viewModel.setTextToSpeechTimerStart()
                }

                override fun onError(utteranceId: String?) {
                    Log.e("HBFoodUI", "speech error $utteranceId")
                }

                override fun onDone(utteranceId: String?) {
                    viewModel.setTextToSpeechTimerStop()
                }
            })
        } else {
            startSpeechWithFoodInfo()
        }
    }

    private fun startSpeechWithFoodInfo() {
        // The engine is null after a failed initialization, an unsupported language or
        // destroyView, so nothing is spoken.
        if (textToSpeech == null) return
        textToSpeech?.let { tts ->
            val foodReadOutText = viewModel.getFoodSpeech()

            foodReadOutText?.let {
                // QUEUE_FLUSH drops speech already in progress, so a repeat request restarts the
                // text instead of queueing it.
                if (tts.speak(it, TextToSpeech.QUEUE_FLUSH, null, "keeper") == TextToSpeech.ERROR) {
                    Log.e("HBFoodUI", "TTS Error in converting Text to Speech!")
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        textToSpeech?.let {
            it.stop()
            it.shutdown()
            textToSpeech = null
            // A stopped utterance reports onStop, not onDone, so the timer is stopped here
            // explicitly.
            viewModel.setTextToSpeechTimerStop()
        }
    }


}
