/*
 * Shows one day's food-tracking analytics: an avatar message keyed to the share of calories eaten,
 * a pie chart and per-meal rows, and a nutrient leaderboard with tabs. onViewCreated reads the
 * selected date and calorie percentage from the arguments, asks the activity-scoped
 * FoodTrackingAnalyticsViewModel for that day, then mostly reacts to its LiveData. When
 * reloadProgressBar turns true, the chart, the total and the meal rows are redrawn from the
 * ViewModel's current meal values. Two lock overlays, one for the leaderboard and one for the meal
 * section, are shown or hidden by checkLocker. checkLocker runs on resume, when the rewarded ad
 * changes, and after a successful unlock response.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FoodAnalyticsMealSectionRowBinding
import com.talvinor.healthbuy.databinding.FoodTrackingAnalyticsFragmentBinding
import com.talvinor.healthbuy.network.model.profile.AnalyticsLeaderboardItem
import com.talvinor.healthbuy.network.model.profile.AnalyticsUnlock
import com.talvinor.healthbuy.repository.model.Avatar
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.home.foodtracking.EatenSection
import com.talvinor.healthbuy.ui.fragment.home.foodtracking.getLocalizedName
import com.talvinor.healthbuy.utils.Utils
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * The fragment keeps little state of its own. Meal values, unlock flags and leaderboard data all
 * live in the ViewModel, and the fragment only reads them when redrawing.
 */
class FoodTrackingAnalyticsFragment : HBBaseFragment() {

    /**
     * Set in initViewModel. onViewCreated and every helper it calls read this, so it must be
     * assigned before the view is created.
     */
    private lateinit var viewModel: FoodTrackingAnalyticsViewModel
    private lateinit var binding: FoodTrackingAnalyticsFragmentBinding
    /**
     * The day being shown. It is parsed from the arguments in onViewCreated and then used for the
     * header text and the data request.
     */
    private lateinit var date: Calendar
    private lateinit var leaderboardTabAdapter: AnalyticsLeaderboardTabAdapter
    /**
     * Built once per fragment instance by clickedTab. Its objects are changed in place and are
     * never handed straight to the adapter.
     */
    private val tabList = mutableListOf<AnalyticsLeaderboardTab>()
    private lateinit var leaderboardAdapter: FoodAnalyticsLeaderboardAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is replaced with each new view. Helpers that touch binding are only safe
        // after this has run.
        binding = FoodTrackingAnalyticsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or blank argument falls back to the current time below. Otherwise the string
        // must match the pattern given to Utils.toCalendar.
        val dateString = arguments?.getString(
            "selected_date",
            ""
        )
        // Any negative value, including the -1.0 default for a missing argument, becomes null.
        // Null means nothing was eaten, both for the avatar message and for setAvatar.
        val caloriesPercentage =
            arguments?.getDouble("calories_eaten_percentage", -1.0)
                ?.let {
                    if (it != -1.0 && it >= 0) it else null
                }

        // The chart is styled before any data can arrive, so the first convertToPieChart already
        // draws with the hole and percent mode set.
        initPieChart()
        date =  if (dateString.isNullOrBlank()) {
            Calendar.getInstance()
        } else {
            Utils.toCalendar(
                dateString,
                "yyyy.MM.dd HH:mm",
                TimeZone.getDefault()
            )
        }
        setDateString(date)
        getDataByDate(date)
        // setLeaderboardTab ends with clickedTab(Calories), which calls viewModel.switchTab. So
        // the ViewModel must already exist at this point.
        setLeaderboardTab()
        initLeaderboardAdapter()

        // Each user update re-picks the avatar animation. A user without userAvatar leaves the
        // current animation alone.
        getMainViewModel().currentUser.observe(viewLifecycleOwner) { user ->
            user.userAvatar?.let { switchByAvatar(it.avatar, caloriesPercentage) }
        }

        initEatenCaloriesPercentage(caloriesPercentage)

        // The message that only the "other" meal was logged shows only at exactly 100 percent. A
        // null value or null percentage leaves the visibility unchanged.
        viewModel.mealOtherCalories.observe(viewLifecycleOwner) {
            it?.percentage?.let {
                if (it == 100f) {
                    binding.tvOtherMealOnlyMessage.visibility = View.VISIBLE
                } else {
                    binding.tvOtherMealOnlyMessage.visibility = View.GONE
                }
            }
        }

        // Consumes clicks on the locked overlay
        binding.clLeaderboardUnLockContainer.setOnClickListener {  }

        // A false or null value does nothing. Only true triggers a redraw, in this order: chart,
        // total calories, then rows.
        viewModel.reloadProgressBar.observe(viewLifecycleOwner) {
            if (it == true) {
                showProgressBarInfo()
                showMealSectionInfo()
                showMealRows()
            }
        }

        // The path goes straight to the Lottie view, and playback restarts on every new non-null
        // value.
        viewModel.avatarFile.observe(viewLifecycleOwner) { path ->
            path?.let {
                binding.lottieAnalyticsAvatar.setAnimation(path)
                binding.lottieAnalyticsAvatar.playAnimation()
            }
        }
        // Raw meal data is handed back to the ViewModel to be split into per-meal values. The
        // fragment redraws only when reloadProgressBar fires.
        viewModel.userAnalyticsMealCaloriesList.observe(viewLifecycleOwner) { userAnalyticsMealCaloriesList ->
            userAnalyticsMealCaloriesList?.let {
                viewModel.parseMealSectionData(it)
            }
        }
        // An empty list swaps the leaderboard for its empty view. Either way the ViewModel is
        // reset to the Calories tab, but the tab strip's clicked flags are not touched here.
        viewModel.userFoodAnalyticsNutritionList.observe(viewLifecycleOwner) { userFoodAnalyticsNutritionList ->
            userFoodAnalyticsNutritionList?.let {
                if (it.isEmpty()) {
                    binding.rvLeaderboard.visibility = View.GONE
                    binding.clLeaderboardEmptyView.visibility = View.VISIBLE
                } else {
                    binding.rvLeaderboard.visibility = View.VISIBLE
                    binding.clLeaderboardEmptyView.visibility = View.GONE

                }
                viewModel.switchTab(LeaderBoardTab.Calories)
           }
        }
        // Null emissions are ignored, and the list already shown stays.
        viewModel.leaderBoardData.observe(viewLifecycleOwner) { leaderBoardData ->
            leaderBoardData?.let {
                showLeaderboardData(it)
            }

        }

        // Goes through the dispatcher, so any registered back callbacks run before the fragment is
        // popped.
        binding.clFoodAnalyticsBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // 排行榜解鎖
        // 看廣告解鎖
        binding.clLeaderboardUnLockAdmobButton.setOnClickListener {
            // With no ad loaded, the tap does nothing. The unlock only happens in the callback
            // passed to show, after the ad is shown.
            val ad = getMainViewModel().rewardedAd.value
            if (ad != null) {
                ad.show(requireActivity()) {
                    viewModel.setLeaderboardTodayUnLock()
                }
            }
        }
        // 用幣解鎖
        binding.clLeaderboardUnLockCoinButton.setOnClickListener {
            // The boolean picks the target: true here for the leaderboard, false below for the
            // meal section.
            getMainViewModel().useHealthCoinToUnlock(true)
        }

        // 餐段熱量解鎖
        // 用幣解鎖
        binding.clMealSectionUnLockCoinButton.setOnClickListener {
            getMainViewModel().useHealthCoinToUnlock(false)
        }

        // 資料解鎖後的相應處理
        viewModel.analyticsUnlock.observe(viewLifecycleOwner) {
            // A null value is skipped. Any non-null response goes through checkUnlock, which
            // ignores it unless the status code is 2xx.
            it?.let { checkUnlock(it) }
        }

        // Whether an ad is loaded decides the ad buttons and the lock messages, so every change of
        // the ad re-runs checkLocker.
        getMainViewModel().rewardedAd.observe(viewLifecycleOwner) {
            checkLocker()
        }

        // 餐段熱量解鎖
        // 看廣告解鎖
        binding.clMealSectionUnLockAdmobButton.setOnClickListener {
            // Same flow as the leaderboard ad button, but the callback unlocks the meal section.
            val ad = getMainViewModel().rewardedAd.value
            if (ad != null) {
                ad.show(requireActivity()) {
                    viewModel.setMealSectionTodayUnLock()
                }
            }
        }
    }

    /**
     * Chooses the three-part avatar message from the eaten percentage. The value is truncated with
     * toInt before the range checks. For example, 79.9 becomes 79 and falls under eighty, and
     * 109.6 becomes 109 and falls in the 90–109 band. Null shows the no-eat text and hides the
     * middle and end parts.
     */
    private fun initEatenCaloriesPercentage(caloriesPercentage: Double?) {
        // The middle text shows the truncated whole number. For example, 85.7 gives "85" as the
        // argument to nutrients_percent_args.
        val percentage = caloriesPercentage?.toInt()?.toString()
        if (percentage != null) {
            binding.tvAvatarMessageMiddle.visibility = View.VISIBLE
            binding.tvAvatarMessageEnd.visibility = View.VISIBLE
        }
        else {
            binding.tvAvatarMessageMiddle.visibility = View.GONE
            binding.tvAvatarMessageEnd.visibility = View.GONE
        }


        // Null returns early after setting only the start text. The middle and end views were
        // already hidden above.
        if (caloriesPercentage == null)  {
            binding.tvAvatarMessageStart.text =
                getString(R.string.food_tracking_analytics_avatar_no_eat)
            return
        } else if (caloriesPercentage.toInt() in 1..79)  {
            binding.tvAvatarMessageStart.text =
                getString(R.string.food_tracking_analytics_avatar_calories_percent_under_eighty_start)
            binding.tvAvatarMessageMiddle.text =
                getString(R.string.nutrients_percent_args,percentage)
            binding.tvAvatarMessageEnd.text =
                getString(R.string.food_tracking_analytics_avatar_calories_percent_under_eighty_end)
            return
        } else if (caloriesPercentage.toInt() in 80..89)  {
            binding.tvAvatarMessageStart.text =
                getString(R.string.food_tracking_analytics_avatar_calories_percent_eighty_to_ninety_start)
            binding.tvAvatarMessageMiddle.text =
                getString(R.string.nutrients_percent_args,percentage)
            binding.tvAvatarMessageEnd.text =
                getString(R.string.food_tracking_analytics_avatar_calories_percent_eighty_to_ninety_end)
            return
        } else if (caloriesPercentage.toInt() in 90..109)  {
            binding.tvAvatarMessageStart.text =
                getString(R.string.food_tracking_analytics_avatar_calories_percent_ninety_to_hundred_and_one_start)
            binding.tvAvatarMessageMiddle.text =
                getString(R.string.nutrients_percent_args, percentage)
            binding.tvAvatarMessageEnd.text =
                getString(R.string.food_tracking_analytics_avatar_calories_percent_ninety_to_hundred_and_one_end)
            return
        } else if (caloriesPercentage.toInt() >= 110) {
            binding.tvAvatarMessageStart.text =
                getString(R.string.food_tracking_analytics_avatar_calories_percent_over_hundred_and_one_start)
            binding.tvAvatarMessageMiddle.text =
                getString(R.string.nutrients_percent_args, percentage)
            binding.tvAvatarMessageEnd.text =
                getString(R.string.food_tracking_analytics_avatar_calories_percent_over_hundred_and_one_end)
            return
        } else  { // 0
            binding.tvAvatarMessageStart.text =
                getString(R.string.food_tracking_analytics_avatar_calories_percent_zero_start)
            binding.tvAvatarMessageMiddle.text =
                getString(R.string.nutrients_percent_args,"0")
            binding.tvAvatarMessageEnd.text =
                getString(R.string.food_tracking_analytics_avatar_calories_percent_zero_end)
        }
    }

    /**
     * Only 2xx responses unlock anything. dataString "calories" means the meal section; any other
     * string unlocks the leaderboard. checkLocker then hides the matching overlay.
     */
    private fun checkUnlock(analyticsUnlock:AnalyticsUnlock) {
        if (analyticsUnlock.statusCode in 200..299) {
            val isMealSection = analyticsUnlock.dataString == "calories"
            if(isMealSection) {
                viewModel.setMealSectionTodayUnLock()
            }
            else {
                viewModel.setLeaderboardTodayUnLock()
            }
            checkLocker()
        }
    }

    /**
     * Resuming re-checks the locks, since ad availability or unlock state may have changed while
     * the fragment was paused.
     */
    override fun onResume() {
        super.onResume()
        checkLocker()
    }

    /**
     * Works in two independent steps. First, ad availability sets the ad button visibility and the
     * message text for both sections. Then each overlay is hidden or shown only by the ViewModel's
     * unlock flag for its section.
     */
    private fun checkLocker() {
        val ad = getMainViewModel().rewardedAd.value
        // 檢查廣告與餐段是否解鎖
        if (ad == null) {
            // 餐段熱量
            // 隱藏廣告按鈕
            binding.clMealSectionUnLockAdmobButton.visibility = View.GONE
            // 調整文字內容
            binding.tvMealSectionUnLockMessage.text =
                getString(R.string.food_tracking_analytics_meal_section_unlock)

            // 排行榜熱量
            // 隱藏廣告按鈕
            binding.clLeaderboardUnLockAdmobButton.visibility = View.GONE
            // 調整文字內容
            binding.tvLeaderboardUnLockMessage.text =
                getString(R.string.food_tracking_analytics_leaderboard_section_unlock)

        } else {
            // 餐段熱量
            // 顯示廣告按鈕
            binding.clMealSectionUnLockAdmobButton.visibility = View.VISIBLE
            // 調整文字內容
            binding.tvMealSectionUnLockMessage.text =
                getString(R.string.food_tracking_analytics_meal_section_unlock_with_admob)

            // 排行榜熱量
            // 顯示廣告按鈕
            binding.clLeaderboardUnLockAdmobButton.visibility = View.VISIBLE
            // 調整文字內容
            binding.tvLeaderboardUnLockMessage.text =
                getString(R.string.food_tracking_analytics_leaderboard_section_unlock_with_admob)

        }
        // 已有權限
        // 排行榜熱量
        if(viewModel.leaderboardUnLock) {
            binding.clLeaderboardUnLockContainer.visibility = View.GONE
        } else {
            binding.clLeaderboardUnLockContainer.visibility = View.VISIBLE
        }
        // 餐段熱量
        if(viewModel.mealSectionUnLock) {
            binding.clMealSectionUnLockContainer.visibility = View.GONE
        } else {

            binding.clMealSectionUnLockContainer.visibility = View.VISIBLE
        }

    }

    /**
     * Submits copies of the items rather than the ViewModel's own objects.
     */
    private fun showLeaderboardData(leaderboardDataList:List<AnalyticsLeaderboardItem>) {
        val copy = mutableListOf<AnalyticsLeaderboardItem>()
        for (item in leaderboardDataList) {
            copy.add(item.copy())
        }
        leaderboardAdapter.submitList(copy)
    }

    /**
     * The six fixed meal rows are always filled, using a placeholder when their value is null. The
     * "other" row and its separator and warning appear only when that meal has a value.
     */
    private fun showMealRows() {
        showingMealRowSetting(
            EatenSection.Breakfast,
            viewModel.mealBreakFastCalories.value,
            binding.rowBreakFast,
            R.drawable.meal_section_breakfast_represent_color
        )

        showingMealRowSetting(
            EatenSection.MorningSnack,
            viewModel.mealMorningSnackCalories.value,
            binding.rowMorningSnack,
            R.drawable.meal_section_morning_snack_represent_color
        )

        showingMealRowSetting(
            EatenSection.Lunch,
            viewModel.mealLunchCalories.value,
            binding.rowLunch,
            R.drawable.meal_section_lunch_represent_color
        )

        showingMealRowSetting(
            EatenSection.AfternoonSnack,
            viewModel.mealAfternoonTeaCalories.value,
            binding.rowAfternoonTea,
            R.drawable.meal_section_afternoon_tea_represent_color
        )
        showingMealRowSetting(
            EatenSection.Dinner,
            viewModel.mealDinnerCalories.value,
            binding.rowDinner,
            R.drawable.meal_section_dinner_represent_color
        )
        showingMealRowSetting(
            EatenSection.NightSnack,
            viewModel.mealNightSnackCalories.value,
            binding.rowNightSnack,
            R.drawable.meal_section_night_snack_represent_color
        )

        // This check reads the value now, not through an observer. A later change to
        // mealOtherCalories shows or hides this row only on the next reload.
        if (viewModel.mealOtherCalories.value != null) {
            binding.rowOther.root.visibility = View.VISIBLE
            binding.vRowOtherView.visibility = View.VISIBLE
            binding.tvOtherWarningMessage.visibility = View.VISIBLE

            showingMealRowSetting(
                EatenSection.Other,
                viewModel.mealOtherCalories.value,
                binding.rowOther,
                R.drawable.meal_section_other_represent_color
            )
        } else {
            binding.tvOtherWarningMessage.visibility = View.GONE
            binding.rowOther.root.visibility = View.GONE
            binding.vRowOtherView.visibility = View.GONE
        }

    }

    /**
     * Fills one meal row. A null value gives placeholder text and grey styling. A zero percentage
     * shows the numbers but in grey with the neutral color block. Anything else uses the given
     * colorId and the normal colors.
     */
    private fun showingMealRowSetting(
        eatenSection: EatenSection,
        progressShowingCalories: ProgressShowingCalories?,
        foodAnalyticsMealSectionRowBinding: FoodAnalyticsMealSectionRowBinding,
        colorId: Int
    ) {
        foodAnalyticsMealSectionRowBinding.tvMealSectionTitle.text =
            eatenSection.getLocalizedName(requireContext())

        val disableColor = ContextCompat.getColor(requireContext(), R.color.gray_a4a4a0)
        val availableColor = ContextCompat.getColor(requireContext(), R.color.green_20BEB2)
        val availableColorForTitle = ContextCompat.getColor(requireContext(), R.color.black_313233)


        if (progressShowingCalories != null) {
            // The percentage is truncated, so 33.9 shows as "33".
            foodAnalyticsMealSectionRowBinding.tvPercentageValue.text =
                progressShowingCalories.percentage.toInt().toString()
            foodAnalyticsMealSectionRowBinding.tvMealSectionCalories.text =
                "${
                    Utils.roundToDecimalOneString(
                        Utils.round(progressShowingCalories.value, 1)
                    )
                } ${getString(R.string.nutrients_calories_unit)}"

            // Zero is tested before styling, so a logged meal with 0 percent looks disabled even
            // though its calorie text is shown.
            if (progressShowingCalories.percentage == 0f) {
                foodAnalyticsMealSectionRowBinding.tvMealSectionCalories.setTextColor(
                    disableColor
                )
                foodAnalyticsMealSectionRowBinding.tvPercentageUnit.setTextColor(
                    disableColor
                )

                foodAnalyticsMealSectionRowBinding.tvMealSectionTitle.setTextColor(
                    disableColor
                )
                foodAnalyticsMealSectionRowBinding.tvPercentageValue.setTextColor(
                    disableColor
                )
                foodAnalyticsMealSectionRowBinding.llMealSectionRepresentColor.setBackgroundResource(
                    R.drawable.meal_section_null_represent_color
                )
            } else {
                foodAnalyticsMealSectionRowBinding.tvMealSectionCalories.setTextColor(
                    availableColor
                )
                foodAnalyticsMealSectionRowBinding.tvPercentageUnit.setTextColor(
                    availableColorForTitle
                )

                foodAnalyticsMealSectionRowBinding.tvMealSectionTitle.setTextColor(
                    availableColorForTitle
                )
                foodAnalyticsMealSectionRowBinding.tvPercentageValue.setTextColor(
                    availableColorForTitle
                )

                foodAnalyticsMealSectionRowBinding.llMealSectionRepresentColor.setBackgroundResource(
                    colorId
                )
            }
        } else {
            foodAnalyticsMealSectionRowBinding.tvMealSectionCalories.setTextColor(
                disableColor
            )
            foodAnalyticsMealSectionRowBinding.tvPercentageUnit.setTextColor(
                disableColor
            )
            foodAnalyticsMealSectionRowBinding.tvMealSectionTitle.setTextColor(
                disableColor
            )
            foodAnalyticsMealSectionRowBinding.tvPercentageValue.setTextColor(
                disableColor
            )
            foodAnalyticsMealSectionRowBinding.llMealSectionRepresentColor.setBackgroundResource(
                R.drawable.meal_section_null_represent_color
            )
            // Placeholder text is set only in the null branch. The non-null branches overwrite
            // both texts, so reused rows never keep stale numbers.
            foodAnalyticsMealSectionRowBinding.tvPercentageValue.text = getString(R.string.default_value)
            foodAnalyticsMealSectionRowBinding.tvMealSectionCalories.text = "${getString(R.string.default_value)} ${getString(R.string.nutrients_calories_unit)}"
        }
    }

    private fun showMealSectionInfo() {
        // Total calories are shown in green when present; null shows the placeholder in grey. The
        // observer of the last reload goes first, so they do not pile up.
        viewModel.totalCalories.removeObservers(viewLifecycleOwner)
        viewModel.totalCalories.observe(viewLifecycleOwner) {
            if(it!= null) {
                binding.tvTotalCalValue.text = Utils.roundToDecimalOneString(it)
                binding.tvTotalCalValue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_20BEB2
                    )
                )
                binding.tvTotalCalUnit.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green_20BEB2
                    )
                )
            } else {
                binding.tvTotalCalValue.text = getString(R.string.default_value)
                binding.tvTotalCalValue.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_a4a4a0
                    )
                )
                binding.tvTotalCalUnit.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_a4a4a0
                    )
                )

            }
        }

    }

    /**
     * The tab adapter's listener routes taps through clickedTab, so a tap updates the flags, the
     * ViewModel and the list together.
     */
    private fun setLeaderboardTab() {

        // Guarded so the adapter is created only once per fragment instance; each new view's list
        // is given the adapter, and starts on Calories as its data is loaded again.
        if(!this::leaderboardTabAdapter.isInitialized) {
            leaderboardTabAdapter = AnalyticsLeaderboardTabAdapter(
                requireContext(),
                object : AnalyticsLeaderboardTabListener {
                    override fun onClicked(tab: LeaderBoardTab) {
                        clickedTab(tab)
                    }
                }
            )
        }
        binding.rvAnalyticsLeaderboardTab.adapter = leaderboardTabAdapter
        clickedTab(LeaderBoardTab.Calories)
    }

    /**
     * The adapter survives view recreation, but the layout manager is new each time, because a new
     * RecyclerView comes with each view.
     */
    private fun initLeaderboardAdapter() {
        if(!this::leaderboardAdapter.isInitialized) {
            leaderboardAdapter = FoodAnalyticsLeaderboardAdapter(requireContext())
        }
        binding.rvLeaderboard.layoutManager =
            InsideLinearLayoutManager(requireContext(), false)
        binding.rvLeaderboard.adapter = leaderboardAdapter
    }

    /**
     * The first call fills tabList with six tabs in display order, with Calories initially
     * clicked. Every call then marks only the matching tab as clicked, tells the ViewModel, and
     * submits copies. Because clicked is changed in place on tabList's objects, the adapter is
     * never given those same objects.
     */
    private fun clickedTab(leaderBoardTab: LeaderBoardTab) {
        if(tabList.isEmpty()) {
            tabList.add(AnalyticsLeaderboardTab(
                getString(R.string.nutrients_calories),
                LeaderBoardTab.Calories,
                true
            )
            )
            tabList.add(AnalyticsLeaderboardTab(
                getString(R.string.nutrients_protein),
                LeaderBoardTab.Protein,
                false
            )
            )
            tabList.add(AnalyticsLeaderboardTab(
                getString(R.string.nutrients_fat),
                LeaderBoardTab.Fat,
                false
            )
            )
            tabList.add(AnalyticsLeaderboardTab(
                getString(R.string.nutrients_carbohydrate),
                LeaderBoardTab.Carbohydrate,
                false
            )
            )
            tabList.add(AnalyticsLeaderboardTab(
                getString(R.string.nutrients_sugar),
                LeaderBoardTab.Sugar,
                false
            )
            )
            tabList.add(AnalyticsLeaderboardTab(
                getString(R.string.nutrients_sodium),
                LeaderBoardTab.Sodium,
                false
            )
            )
        }
        // Exactly one tab ends up clicked, since each LeaderBoardTab value appears once in the
        // list.
        for(tab in tabList) {
            tab.clicked = (leaderBoardTab == tab.tab)
        }
        viewModel.switchTab(leaderBoardTab)

        val copy = mutableListOf<AnalyticsLeaderboardTab>()
        for(tab in tabList) {copy.add(tab.copy())}
        leaderboardTabAdapter.submitList(copy)
    }

    /**
     * Collects one slice per meal in EatenSection.entries order, skipping meals that are null,
     * have zero percent or have no color. For example, Breakfast at 40 and Lunch at 60 give two
     * slices. With no slice at all, a single grey 100 slice is drawn so the chart never renders
     * empty.
     */
    private fun showProgressBarInfo() {
        val floatList = mutableListOf<Float>()
        val colorList = mutableListOf<Int>()
        EatenSection.entries.forEach {
            // The when has no else, so a new EatenSection value will not compile until it is
            // mapped to its meal LiveData here.
            val mealData = when (it) {
                EatenSection.Breakfast -> viewModel.mealBreakFastCalories.value
                EatenSection.MorningSnack -> viewModel.mealMorningSnackCalories.value
                EatenSection.Lunch -> viewModel.mealLunchCalories.value
                EatenSection.AfternoonSnack -> viewModel.mealAfternoonTeaCalories.value
                EatenSection.Dinner -> viewModel.mealDinnerCalories.value
                EatenSection.NightSnack -> viewModel.mealNightSnackCalories.value
                EatenSection.Other -> viewModel.mealOtherCalories.value
            }
            val percentage = mealData?.percentage
            val color = mealData?.mealColor
            if (percentage != null && percentage != 0f && color != null
            ) {
                floatList.add(percentage)
                colorList.add(color)
            }
        }
        if (floatList.size == 0) {
            floatList.add(100f)
            colorList.add(ContextCompat.getColor(requireContext(), R.color.grey_EFEFEF))
        }

        convertToPieChart(floatList, colorList)
    }

    /**
     * Each percentage is divided by 100, so 40 becomes 0.4. Colors pair with entries by index, so
     * both lists must have the same length and order.
     */
    private fun convertToPieChart(progressList: MutableList<Float>, progressColorList: MutableList<Int>) {
        val entries = progressList.map {
            PieEntry(it / 100f)
        }
        val dataSet = PieDataSet(entries, "").apply {
            colors = progressColorList
        }
        val pieData = PieData(dataSet).apply {
            // The values are turned off, so the percent formatter has no visible effect unless
            // drawing values is enabled again.
            setDrawValues(false)
            setValueFormatter(PercentFormatter(binding.pcMeal))
        }
        binding.pcMeal.data = pieData
        // Touch is disabled, so taps cannot highlight or rotate slices.
        binding.pcMeal.setTouchEnabled(false)
        binding.pcMeal.invalidate()


    }


    // chart style
    private fun initPieChart() = with(binding.pcMeal) {
        description.isEnabled = false
        isDrawHoleEnabled = true
        setUsePercentValues(true)
    }

    /**
     * The percentage goes with the avatar, so the ViewModel can choose an animation that matches
     * how much was eaten; null means nothing eaten.
     */
    private fun switchByAvatar(avatar: Avatar, caloriesPercentage: Double?) {
        viewModel.setAvatar(avatar, caloriesPercentage)
    }

    /**
     * Both dates are reduced to their start-of-day value for the server. If they match, the
     * selected day counts as today and gets the today format; any other day gets the weekday
     * format.
     */
    private fun setDateString(cal: Calendar) {
        val today = Utils.getTodayStartTime()
        val dateFormat = context?.getString(R.string.date_format_with_weekday)
        val dateFormatToday =
            context?.getString(R.string.date_format_today)

        if(Utils.getStartTimeOfDayForServer(cal) == Utils.getStartTimeOfDayForServer(today)) {
            binding.tvFoodAnalyticsTopLayoutCurrentDate.text = SimpleDateFormat(
                dateFormatToday,
                Locale.getDefault()
            ).format(cal.time)
        } else {
            binding.tvFoodAnalyticsTopLayoutCurrentDate.text = SimpleDateFormat(
                dateFormat,
                Locale.getDefault()
            ).format(cal.time)
        }
    }

    private fun getDataByDate(selectedDate: Calendar) {
        // get food tracking analyticsService data
        viewModel.getByDate(selectedDate)
    }

    /**
     * Left empty on purpose: this screen refreshes through its LiveData observers.
     */
    override fun reloadPage() {

    }

    /**
     * The ViewModel is scoped to the activity and outlives this view. Clearing its analytics data
     * here keeps one visit's results from being read by the next one.
     */
    override fun onDestroyView() {
        viewModel.clearAnalyticsData()
        super.onDestroyView()
    }

    /**
     * Scoped with requireActivity(), so every fragment in the same activity that asks for this
     * class shares one instance.
     */
    override fun initViewModel() {
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        ).get(FoodTrackingAnalyticsViewModel::class.java)
    }
}
