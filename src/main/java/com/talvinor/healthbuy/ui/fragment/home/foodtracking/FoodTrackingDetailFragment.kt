/*
 * Shows one day's food log. The day comes from a three-page week slider or a pop-up calendar and
 * is kept in the activity-scoped view model's currentSelectDate. The fragment then renders the
 * page the view model publishes in foodTrackingPage: traffic-light counts, eight nutrient progress
 * rows, and seven per-meal lists. The data flows back through setIntakeData, listToSections and
 * foodEatenSections. Each meal list gets a swipe helper built with this fragment and the section's
 * localized title, which deleteClickedObject uses to find the section. The entry it finds is held
 * until onDialogResult confirms the delete. A floating button opens a menu that jumps to the
 * search, scan or my-food pages.
 */
package com.talvinor.healthbuy.ui.fragment.home.foodtracking

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FoodTrackingDetailFragmentBinding
import com.talvinor.healthbuy.databinding.FoodTrackingDetailNutritionRowBinding
import com.talvinor.healthbuy.mainactivity.PopTo
import com.talvinor.healthbuy.network.model.profile.UserFoodEntryResult
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.FoodTrackingEntryBarData
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.NutritionType
import com.talvinor.healthbuy.repository.model.ProgressColorType
import com.talvinor.healthbuy.repository.utils.Light
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.OnSingleClickListener
import com.talvinor.healthbuy.utils.SwipeHelper
import com.talvinor.healthbuy.utils.Utils
import com.talvinor.healthbuy.utils.calendar.customviews.CalendarListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * viewModel is lateinit and is assigned only in initViewModel, so that must run before onResume,
 * onViewCreated or onDestroy reach it.
 */
class FoodTrackingDetailFragment : HBBaseFragment() {

    private lateinit var viewModel: FoodTrackingDetailViewModel
    /**
     * One list adapter per EatenSection, created in eatenControllerSetting; insertDataBySection
     * picks the one matching each section.
     */
    private lateinit var breakfastEatenAdapter: FoodTrackingDetailEatenAdapter
    private lateinit var morningSnackEatenAdapter: FoodTrackingDetailEatenAdapter
    private lateinit var lunchEatenAdapter: FoodTrackingDetailEatenAdapter
    private lateinit var afternoonTeaEatenAdapter: FoodTrackingDetailEatenAdapter
    private lateinit var dinnerEatenAdapter: FoodTrackingDetailEatenAdapter
    private lateinit var nightSnackEatenAdapter: FoodTrackingDetailEatenAdapter
    private lateinit var otherEatenAdapter: FoodTrackingDetailEatenAdapter


    /**
     * Feeds the three-page week slider, where page 1 is always the shown week and pages 0 and 2
     * are its neighbours.
     */
    private lateinit var foodTrackingWeekdaysAdapter: FoodTrackingWeekdaysAdapter

    /**
     * Assigned in onCreateView and read by every listener and observer below.
     */
    private lateinit var binding: FoodTrackingDetailFragmentBinding

    /**
     * One swipe helper per meal list, built in eatenControllerSetting and all switched together by
     * switchHelperIsToday.
     */
    private lateinit var breakfastSwipeHelper: SwipeHelper
    private lateinit var morningSnackSwipeHelper: SwipeHelper
    private lateinit var lunchSwipeHelper: SwipeHelper
    private lateinit var afternoonTeaSwipeHelper: SwipeHelper
    private lateinit var dinnerSwipeHelper: SwipeHelper
    private lateinit var nightSnackSwipeHelper: SwipeHelper
    private lateinit var otherSwipeHelper: SwipeHelper

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the analytics page this fragment
        // navigates to.
        viewModel.clearFoodAnalyticsData()
        getMainViewModel().addOnResumeFirebasePages(FirebasePages.HomeFoodTrackingDetail)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment manager attaches the returned root itself, so inflate must not attach it to
        // the container.
        binding = FoodTrackingDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initViewModel() {
        // Scoped to the activity, so the same instance and its selected date outlive this
        // fragment's view and are shared with any fragment of the activity that asks for this
        // class.
        viewModel = ViewModelProvider(requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application))[FoodTrackingDetailViewModel::class.java]

    }

    /**
     * Selects a one-day range from today's start time on the calendar and pushes the same Calendar
     * into the view model, so both agree before any observer runs.
     */
    private fun setSelectionToToday() {
        val todayCal: Calendar = Utils.getTodayStartTime()
        binding.cvFoodTrackingSelectDate.setSelectedDateRange(
            todayCal,
            todayCal
        )
        viewModel.setCurrentSelectedDate(todayCal)
    }

    override fun onDestroy() {
        // Because the view model is activity-scoped, these values would otherwise survive into the
        // next instance of this page; clearing the date makes the next fresh instance open on
        // today.
        viewModel.clearFoodTrackingDatesWithData()
        viewModel.setCurrentSelectedDate(null)
        super.onDestroy()
    }

    /**
     * Observers added here get their first values only once the view lifecycle starts, after this
     * method returns. That is why the currentDateIsToday observer can use the swipe helpers that
     * eatenControllerSetting creates further down.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // tab selection set down
        getMainViewModel().setMenuDown()

        // The weekdays adapter receives this fragment as its host.
        foodTrackingWeekdaysAdapter = FoodTrackingWeekdaysAdapter(this)

        // Tapping the dimmed backdrop behind the calendar closes the calendar.
        binding.vTransparentBackground.setOnClickListener {
            foodTrackingCalendarVisible(false)
        }

        binding.vpFoodTrackingDateSlider.adapter = foodTrackingWeekdaysAdapter
        // Starting on the middle page without animation leaves one page to swipe to on each side.
        binding.vpFoodTrackingDateSlider.setCurrentItem(1, false)

        // Only the IDLE state changes anything; page selection and the other scroll states are
        // just logged.
        binding.vpFoodTrackingDateSlider.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.i("FoodTrackingDetailUI", "onPageSelected $position")
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                when(state){
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        Log.i("FoodTrackingDetailUI", "onPageScrollStateChanged DRAGGING") // scroll state changed
                    }
                    ViewPager2.SCROLL_STATE_SETTLING -> {
                        Log.i("FoodTrackingDetailUI", "onPageScrollStateChanged SETTLING") // scroll state changed
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // Once a swipe settles on page 0 or 2, the view model's week is moved back
                        // or forward by one and the slider snaps back to page 1 without animation.
                        // The three pages therefore act as an endless strip: two swipes to page 0
                        // move the week back twice.
                        if(binding.vpFoodTrackingDateSlider.currentItem != 1) {
                            //reset the value
                            if(binding.vpFoodTrackingDateSlider.currentItem == 0){
                                viewModel.setDateToLastWeek()
                            }else if(binding.vpFoodTrackingDateSlider.currentItem == 2) {
                                viewModel.setDateToNextWeek()
                            }
                            binding.vpFoodTrackingDateSlider.setCurrentItem(1, false)
                        }
                        Log.i("FoodTrackingDetailUI", "onPageScrollStateChanged IDLE") // scroll state changed
                    }
                }
            }
        })

        // A date left in the activity-scoped model is reused, otherwise today is selected. Since
        // onDestroy clears it, the first branch is taken when only the view was rebuilt, such as
        // after coming back from a page this fragment opened.
        viewModel.currentSelectDate.value?.let {
            viewModel.setCurrentSelectedDate(it)
        } ?: setSelectionToToday()

        binding.cvFoodTrackingSelectDate.weekOffset = 1
        binding.cvFoodTrackingSelectDate.setCalendarListener(object: CalendarListener {
            override fun onFirstDateSelected(startDate: Calendar) {
                Log.i("FoodTrackingDetailUI", "date is ${startDate.time}")
            }
            // Only the start of the range is used, so any range picked here selects its first day.
            // The calendar then closes.
            override fun onDateRangeSelected(startDate: Calendar, endDate: Calendar) {
                val start = startDate.time
                val end = endDate.time
                Log.i("FoodTrackingDetailUI", "date is range $start $end")
                viewModel.setCurrentSelectedDate(startDate)
                foodTrackingCalendarVisible(false)
            }

            // The month is compared with the upper bound taken from
            // Utils.getCalendarFirstAndEndTime for today. Months after it are only logged; the
            // rest are handed to initialCalendarMonth.
            override fun onMonthInitial(calendar: Calendar) {
                val today = Utils.getTodayCal().time
                val showMax = Utils.getCalendarFirstAndEndTime(today)[1]// 日期最大，因為第一個表示下限，第二個為上限
                if(calendar.after(showMax)){
                    // this month is not correct.
                    Log.i("FoodTrackingDetailUI", "we are not going to show this check ${calendar.get(Calendar.MONTH).inc()}/${calendar.get(Calendar.DAY_OF_MONTH)}")
                }else{
                    Log.i("FoodTrackingDetailUI", "the calendar day is ${calendar.get(Calendar.MONTH).inc()}/${calendar.get(Calendar.DAY_OF_MONTH)}")
                    viewModel.initialCalendarMonth(calendar)
                }
            }
        })
        // The map is keyed by month, as the log shows. Each key's dates are logged, then the whole
        // map is given to the calendar to mark days with badges; a null map is ignored.
        viewModel.foodTrackingDatesWithData.observe(viewLifecycleOwner){
            it?.let {
                for ((key, value) in it) {
                    var share = ""
                    value.forEach {
                        share += "Date(${it.get(Calendar.YEAR)}/${it.get(Calendar.MONTH).inc()}/${it.get(Calendar.DAY_OF_MONTH)} ${it.get(Calendar.HOUR_OF_DAY)}:${it.get(Calendar.MINUTE)})\n"
                    }
                    Log.e("foodTrackingDatesWithData", "observed Month:$key\n$share")
                }
                binding.cvFoodTrackingSelectDate.setDatesWithBadge(it)
            }
        }

        viewModel.currentSelectDate.observe(viewLifecycleOwner) {
            // check the calendar and void the loop
            binding.cvFoodTrackingSelectDate.startDate?.time?.let {time ->
                val current = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
                current.time = time
                // The calendar's own start date is truncated with Utils.getDateStartTime before
                // comparing. The range is written back only when it differs from the model's date,
                // so a pick made in the calendar is not set on the calendar a second time.
                val currentStartTime = Utils.getDateStartTime(current)
                viewModel.currentSelectDate.value?.let { fixedTime ->
                    if(currentStartTime != fixedTime) {
                        binding.cvFoodTrackingSelectDate.setSelectedDateRange(fixedTime, fixedTime)
                    }
                }
            }
            // to show the Fitness data
            it?.let{
                // A null selected date leaves the main view model's fitness date as it was.
                getMainViewModel().setFitnessDate(it.time)
            }
        }

        viewModel.currentDateIsToday.observe(viewLifecycleOwner){ isToday ->
            val cal = viewModel.currentSelectDate.value ?: Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
            // Every meal list's swipe helper is told whether the shown day is today; what that
            // changes is decided inside SwipeHelper.
            switchHelperIsToday(isToday)
            val defaultDateFormatString = context?.getString(R.string.date_format_with_weekday)
            val todayString = context?.getString(R.string.date_format_today)
            // Today uses the date_format_today pattern; any other day uses the
            // date_format_with_weekday pattern, both with the default locale.
            if(isToday){
                val dateFormatter =  SimpleDateFormat(todayString, Locale.getDefault())
                binding.tvFoodTrackingTopLayoutCurrentDate.text = dateFormatter.format(cal.time)
            }else{
                val dateFormatter =  SimpleDateFormat(defaultDateFormatString, Locale.getDefault())
                binding.tvFoodTrackingTopLayoutCurrentDate.text = dateFormatter.format(cal.time)
            }
        }

        // Creates the adapters that submitData fills, so it must precede the first delivery of
        // foodEatenSections.
        eatenControllerSetting()
        viewModel.foodEatenSections.observe(this.viewLifecycleOwner){
            submitData(it)
        }
        viewModel.foodTrackingPage.observe(this.viewLifecycleOwner){
            // The intake bars are recalculated only when the page carries both an allowance and
            // entries; otherwise the bars keep their previous values.
            it.allowance?.let{ allowance ->
                it.entries?.let {
                    viewModel.setIntakeData(it, allowance)
                }
            }
            // to initial the bottom data section
            it.list?.let { foodList ->
                val newFoodList : MutableList<UserFoodEntryResult> = mutableListOf()
                var greenCount = 0
                var yellowCount = 0
                var redCount = 0
                var greyCount = 0
                foodList.forEach {
                    newFoodList.add(it.copy())
                    // Each food is counted by its light colour; the four counts below always add
                    // up to the list size only if every entry has one of these four lights.
                    when(it.getLight()){
                        Light.GREEN -> {
                            ++greenCount
                        }
                        Light.YELLOW -> {
                            ++yellowCount
                        }
                        Light.RED -> {
                            ++redCount
                        }
                        Light.GRAY -> {
                            ++greyCount
                        }
                    }
                }
                binding.tvFoodTrackingGreenLightCount.text = greenCount.toString()
                binding.tvFoodTrackingYellowLightCount.text = yellowCount.toString()
                binding.tvFoodTrackingRedLightCount.text = redCount.toString()
                binding.tvFoodTrackingGreyLightCount.text = greyCount.toString()

                // Example: 3 green, 1 red and no yellow or grey entries give a total of 4, so the
                // empty card is hidden, the eaten group is shown and the total label reads 4. An
                // empty list gives 0 and shows the empty card instead.
                val total = redCount + yellowCount + greenCount + greyCount
                if(total != 0){
                    binding.cvEmptyListCard.visibility = View.GONE
                    binding.cvEmptyListCard.visibility = View.GONE
                    binding.groupEaten.visibility = View.VISIBLE
                } else {
                    binding.cvEmptyListCard.visibility = View.VISIBLE
                    binding.groupEaten.visibility = View.GONE
                }
                binding.tvLightTotalCount.text = total.toString()
                // update the eaten count item
                viewModel.updateSelectDayCalendar(newFoodList)
                viewModel.listToSections(newFoodList)
            } ?: {
                binding.cvEmptyListCard.visibility = View.VISIBLE
                binding.groupEaten.visibility = View.GONE
            }()
        }
        binding.vFoodTrackingEatInfoClickArea.setOnClickListener {
            // INVISIBLE is treated the same as GONE, so the first tap always opens the detail
            // panel.
            when(binding.clFoodTrackingEatInfoDetail.visibility){
                View.INVISIBLE, View.GONE -> {
                    binding.clFoodTrackingEatInfoDetail.visibility = View.VISIBLE
                }
                View.VISIBLE -> {
                    binding.clFoodTrackingEatInfoDetail.visibility = View.GONE
                }
            }
        }
        // Tapping the open panel itself also closes it.
        binding.clFoodTrackingEatInfoDetail.setOnClickListener {
                binding.clFoodTrackingEatInfoDetail.visibility = View.GONE
        }
        binding.clFoodTrackingAnalytics.setOnClickListener {
            // Navigation happens only when the page, its entries and its allowance all exist;
            // otherwise the tap does nothing.
            viewModel.foodTrackingPage.value?.let { trackingPage ->
                trackingPage.entries?.let { entries ->
                    trackingPage.allowance?.let { allowance ->
                        val bundle = Bundle()
                        // With no selected date, the key is stored with a null value.
                        bundle.putString("selected_date", viewModel.currentSelectDate.value?.run { Utils.toMinuteSimpleFormat(this) })
                        val currentHasEating = viewModel.foodEatenSections.value ?: listOf()
                        // The percentage is sent only when at least one meal section has food.
                        // Example: 1500 eaten over a 2000 allowance gives 75.0. The division is in
                        // Double, so a zero allowance gives Infinity, or NaN when both values are
                        // zero, rather than throwing.
                        if(currentHasEating.isNotEmpty()){
                            val percent = (entries.calories.toDouble() / allowance.calories.toDouble()) * 100.0
                            bundle.putDouble("calories_eaten_percentage", percent)
                        }
                        navigate(R.id.action_navigation_foodTrackingDetailFragment_to_foodTrackingAnalyticsFragment, bundle)
                    }
                }
            }
        }

        initProgressBarCells()

        binding.clGoToday.setOnClickListener {
            // Unlike setSelectionToToday, this uses the current moment rather than today's start.
            // The currentSelectDate observer compares dates after truncating to day start.
            val todayCal: Calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())
            binding.cvFoodTrackingSelectDate.setSelectedDateRange(
                todayCal,
                todayCal
            )
            viewModel.setCurrentSelectedDate(todayCal)
            foodTrackingCalendarVisible(false)
        }

        binding.clCalendarIconClickArea.setOnClickListener(
            OnSingleClickListener({
                // Shows the calendar overlay together with its backdrop and the go-today button.
                foodTrackingCalendarVisible(true)
            })
        )
        binding.clFoodTrackingBack.setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back behaviour.
            requireActivity().also { it.onBackPressedDispatcher.onBackPressed() }
        }

        // prevent click through
        binding.cvFoodTrackingSelectDate.setOnClickListener {
            Log.i("FoodTrackingDetailUI", "prevent click through")
        }

        getMainViewModel().hbFitData.observe(viewLifecycleOwner){
            // A null calorie value puts the card into its no-data state; see setBurnedCalories.
            setBurnedCalories(it.calories)
        }

        binding.clBurnedFitnessContainer.setOnClickListener(
            OnSingleClickListener({
                // The card leads to the health-data connectivity page only while there is no
                // burned-calorie value; once data exists, tapping it does nothing.
                if(getMainViewModel().hbFitData.value?.calories == null) {
                    navigate(R.id.action_navigation_foodTrackingDetailFragment_to_healthDataConnectivityFragment)
                }
            })
        )

        // The add menu starts closed on every new view.
        setGoToMenuVisibility(false)
        binding.vFoodTrackingAlphaBackground.setOnClickListener {
            setGoToMenuVisibility(false)
        }
        binding.fabAddMyFood.setOnClickListener {
            // The backdrop's visibility doubles as the menu's open flag, so the button toggles the
            // menu.
            setGoToMenuVisibility(binding.vFoodTrackingAlphaBackground.visibility != View.VISIBLE)
        }
        binding.ivGoSearch.setOnClickListener {
            getMainViewModel().popToMainPage(PopTo.Search)
        }
        binding.ivGoScan.setOnClickListener {
            getMainViewModel().popToMainPage(PopTo.Scan)
        }
        binding.ivGoMyFood.setOnClickListener {
            // This handler does not navigate; the my-food page is opened by the
            // myFoodSendingBundle observer below when a bundle arrives.
            getMainViewModel().getMyFoodLimitAndSwitchPage()
        }

        getMainViewModel().myFoodSendingBundle.observe(viewLifecycleOwner){
            it?.let { bundle ->
                openMyFoodPage(bundle)
                // The value is reset after use. LiveData hands its latest value to every new
                // observer, so leaving the bundle in place would reopen the page each time the
                // view is rebuilt.
                getMainViewModel().setMyFoodSendingBundle(null)
            }
        }
    }


    private fun openMyFoodPage(bundle: Bundle){
        navigate(
            R.id.action_navigation_foodTrackingDetailFragment_to_myFoodAdditionFragment,
            bundle
        )
    }



    /**
     * The backdrop and the three icon-and-label pairs always change together, which keeps the
     * backdrop usable as the menu state.
     */
    private fun setGoToMenuVisibility(isDisplay: Boolean){
        if(isDisplay){
            binding.vFoodTrackingAlphaBackground.visibility = View.VISIBLE

            binding.ivGoScan.visibility = View.VISIBLE
            binding.tvGoScan.visibility = View.VISIBLE
            binding.ivGoSearch.visibility = View.VISIBLE
            binding.tvGoSearch.visibility = View.VISIBLE
            binding.ivGoMyFood.visibility = View.VISIBLE
            binding.tvGoMyFood.visibility = View.VISIBLE
        }else{
            binding.vFoodTrackingAlphaBackground.visibility = View.GONE

            binding.ivGoScan.visibility = View.GONE
            binding.tvGoScan.visibility = View.GONE
            binding.ivGoSearch.visibility = View.GONE
            binding.tvGoSearch.visibility = View.GONE
            binding.ivGoMyFood.visibility = View.GONE
            binding.tvGoMyFood.visibility = View.GONE
        }
    }

    override fun reloadPage() {
    }

    /**
     * Every EatenSection is visited, not just those present, so a meal missing from the new data
     * is hidden and its adapter emptied. totalSection is the number of sections received, and
     * firstOrNull takes the first match if a name repeats.
     */
    private fun submitData(userEatenSections: List<UserEatenSection>) {
        for (section in EatenSection.entries){
            userEatenSections.firstOrNull { it.sectionName == section }.let {
                if(it != null){
                    insertDataBySection(section, userEatenSections.size, it.userFoodEntryResults)
                }else{
                    insertDataBySection(section, userEatenSections.size, null)
                }
            }
        }
    }

    /**
     * A null list becomes an empty one, which clears the adapter. Otherwise the adapter gets a
     * fresh list of copied entries.
     */
    private fun submitAdapter(adapter: FoodTrackingDetailEatenAdapter, userFoodEntryResults: List<UserFoodEntryResult>?){
        val newList= mutableListOf<UserFoodEntryResult>()
        userFoodEntryResults?.forEach { newList.add(it.copy()) }
        adapter.submitList(newList)
    }

    private fun insertDataBySection(section: EatenSection,
                                    totalSection: Int,
                                    userFoodEntryResults: List<UserFoodEntryResult>?
    ){
        // Visibility depends only on null: a non-null but empty list keeps the section's title and
        // list shown.
        val visibility = if(userFoodEntryResults != null){
            View.VISIBLE
        } else {
            View.GONE
        }
        when(section){
            EatenSection.Breakfast ->{
                binding.rvBreakfastEatenFoodList.visibility = visibility
                binding.tvBreakfastEatenTitle.visibility = visibility
                // The title text is set even when the section is hidden.
                binding.tvBreakfastEatenTitle.text = section.getLocalizedName(requireContext())
                submitAdapter(breakfastEatenAdapter, userFoodEntryResults)
            }
            EatenSection.MorningSnack ->{
                binding.rvMorningSnackEatenFoodList.visibility = visibility
                binding.tvMorningSnackEatenTitle.visibility = visibility
                binding.tvMorningSnackEatenTitle.text = section.getLocalizedName(requireContext())
                submitAdapter(morningSnackEatenAdapter, userFoodEntryResults)
            }
            EatenSection.Lunch ->{
                binding.rvLunchEatenFoodList.visibility = visibility
                binding.tvLunchEatenTitle.visibility = visibility
                binding.tvLunchEatenTitle.text = section.getLocalizedName(requireContext())
                submitAdapter(lunchEatenAdapter, userFoodEntryResults)
            }
            EatenSection.AfternoonSnack ->{
                binding.rvAfternoonTeaEatenFoodList.visibility = visibility
                binding.tvAfternoonTeaEatenTitle.visibility = visibility
                binding.tvAfternoonTeaEatenTitle.text = section.getLocalizedName(requireContext())
                submitAdapter(afternoonTeaEatenAdapter, userFoodEntryResults)
            }
            EatenSection.Dinner ->{
                binding.rvDinnerEatenFoodList.visibility = visibility
                binding.tvDinnerEatenTitle.visibility = visibility
                binding.tvDinnerEatenTitle.text = section.getLocalizedName(requireContext())
                submitAdapter(dinnerEatenAdapter, userFoodEntryResults)
            }
            EatenSection.NightSnack ->{
                binding.rvNightSnackEatenFoodList.visibility = visibility
                binding.tvNightSnackEatenTitle.visibility = visibility
                binding.tvNightSnackEatenTitle.text = section.getLocalizedName(requireContext())
                submitAdapter(nightSnackEatenAdapter, userFoodEntryResults)
            }
            EatenSection.Other ->{
                // Other has a title container instead of a plain title. When it is visible and is
                // the only section received (totalSection 1), its icon is hidden and a spacer
                // shown. With, say, Breakfast and Other received (2), the icon is shown and the
                // spacer hidden. When Other is hidden, icon and spacer keep their last state.
                binding.clOtherEatenTitle.visibility = visibility
                if(visibility == View.VISIBLE ){
                    if(totalSection == 1){
                        binding.ivOtherEatenTitle.visibility = View.GONE
                        binding.vOtherOnlySpace.visibility = View.VISIBLE
                    }else{
                        binding.ivOtherEatenTitle.visibility = View.VISIBLE
                        binding.vOtherOnlySpace.visibility = View.GONE
                    }
                }
                binding.rvOtherEatenFoodList.visibility = visibility
                submitAdapter(otherEatenAdapter, userFoodEntryResults)
            }
        }
    }


    /**
     * Holds the entry waiting for confirmation. It is set just before each delete dialog is shown
     * and is read by onDialogResult.
     */
    private var mCurrentDeleteFood: UserFoodEntryResult? = null
    /**
     * Looks up the tapped entry by the section's shown (localized) name and position, keeps it for
     * onDialogResult, and asks for confirmation.
     */
    fun deleteClickedObject(sectionTitle: String, position: Int) {

        viewModel.foodEatenSections.value?.let { currentEatenData ->
            currentEatenData.find { it.sectionName.getLocalizedName(requireContext()) == sectionTitle}?.let{ sectionObject ->
                sectionObject.userFoodEntryResults?.let { entries ->
                    entries[position]?.let { deletedObject ->
                        mCurrentDeleteFood = deletedObject
                        // can show the dialog, and wait for action
                        val hbDialog = HBDialogObject(HBDialogButtonType.Double)
                        hbDialog.mediumTextString = getString(R.string.food_tracker_delete_today_food_title)
                        hbDialog.smallTextString = getString(R.string.food_tracker_delete_today_food_message, deletedObject.name)
                        hbDialog.buttonDoubleLeftTextString = getString(R.string.alert_dialog_bottom_button_cancel)
                        hbDialog.buttonDoubleRightTextString = getString(R.string.alert_dialog_bottom_button_delete)
                        // onDialogResult acts only on this same request code, so the two values
                        // must stay equal.
                        hbDialog.requestCode = 1010
                        // Showing a dialog after the fragment's state is saved throws
                        // IllegalStateException; it is caught and reported to Crashlytics, so the
                        // tap shows no dialog instead of crashing.
                        try {
                            HBAlertDialogFragment.newInstance(hbDialog)
                                .show(childFragmentManager, "")
                        } catch (e: IllegalStateException) {
                            Log.e("CouponUI", "the dialog show is after save , so should not show.")
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each list's swipe helper gets the same localized section title that deleteClickedObject
     * compares against, so both must use getLocalizedName with the same context.
     */
    private fun eatenControllerSetting() {
        breakfastEatenAdapter = setRecyclerViewInitialize(binding.rvBreakfastEatenFoodList, EatenSection.Breakfast)
        morningSnackEatenAdapter = setRecyclerViewInitialize(binding.rvMorningSnackEatenFoodList, EatenSection.MorningSnack)
        lunchEatenAdapter = setRecyclerViewInitialize(binding.rvLunchEatenFoodList, EatenSection.Lunch)
        afternoonTeaEatenAdapter = setRecyclerViewInitialize(binding.rvAfternoonTeaEatenFoodList, EatenSection.AfternoonSnack)
        dinnerEatenAdapter = setRecyclerViewInitialize(binding.rvDinnerEatenFoodList, EatenSection.Dinner)
        nightSnackEatenAdapter = setRecyclerViewInitialize(binding.rvNightSnackEatenFoodList, EatenSection.NightSnack)
        otherEatenAdapter = setRecyclerViewInitialize(binding.rvOtherEatenFoodList, EatenSection.Other)

        // Every list's helper is created here in turn.
        breakfastSwipeHelper = swipeControllerSetting(binding.rvBreakfastEatenFoodList, EatenSection.Breakfast.getLocalizedName(requireContext()))
        morningSnackSwipeHelper = swipeControllerSetting(binding.rvMorningSnackEatenFoodList, EatenSection.MorningSnack.getLocalizedName(requireContext()))
        lunchSwipeHelper = swipeControllerSetting(binding.rvLunchEatenFoodList, EatenSection.Lunch.getLocalizedName(requireContext()))
        afternoonTeaSwipeHelper = swipeControllerSetting(binding.rvAfternoonTeaEatenFoodList, EatenSection.AfternoonSnack.getLocalizedName(requireContext()))
        dinnerSwipeHelper = swipeControllerSetting(binding.rvDinnerEatenFoodList, EatenSection.Dinner.getLocalizedName(requireContext()))
        nightSnackSwipeHelper = swipeControllerSetting(binding.rvNightSnackEatenFoodList, EatenSection.NightSnack.getLocalizedName(requireContext()))
        otherSwipeHelper = swipeControllerSetting(binding.rvOtherEatenFoodList, EatenSection.Other.getLocalizedName(requireContext()))
    }

    private fun switchHelperIsToday(isToday: Boolean){
        breakfastSwipeHelper.changeSwipeAction(isToday)
        morningSnackSwipeHelper.changeSwipeAction(isToday)
        lunchSwipeHelper.changeSwipeAction(isToday)
        afternoonTeaSwipeHelper.changeSwipeAction(isToday)
        dinnerSwipeHelper.changeSwipeAction(isToday)
        nightSnackSwipeHelper.changeSwipeAction(isToday)
        otherSwipeHelper.changeSwipeAction(isToday)
    }

    /**
     * Nested scrolling is turned off for each meal list. The adapter reads showDeveloperUI once,
     * so a later change to that value does not reach adapters already made.
     */
    private fun setRecyclerViewInitialize(recyclerView: RecyclerView, section: EatenSection): FoodTrackingDetailEatenAdapter {
        recyclerView.setNestedScrollingEnabled(false);
        val adapter = FoodTrackingDetailEatenAdapter(requireContext(), getMainViewModel().showDeveloperUI.value)
        recyclerView.adapter = adapter
        return adapter
    }

    private fun swipeControllerSetting(recyclerView: RecyclerView, sectionName: String): SwipeHelper {
        // 16sp is converted to pixels with the current display metrics, so it follows the user's
        // font scale. Example: at a scaled density of 2.0 it is 32 px.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,16f, this.resources.displayMetrics)
        return SwipeControllerSetting(recyclerView, this, px, sectionName, requireContext())
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)
        if (requestCode == 1010) {
            // Only the right button of the double dialog, labelled with the delete string, deletes
            // the held entry; cancel or any other result leaves the list unchanged.
            if(resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                mCurrentDeleteFood?.let {
                    viewModel.deleteFoodTrackingRow(it)
                }
            }
        }
    }


    private fun setBurnedCalories(calories: Float?){
        // A null value shows the default text and the link icon that invites connecting a data
        // source.
        if(calories == null) {
            binding.tvSuperHeroRespect.visibility = View.GONE
            binding.ivBurnCardLink.visibility = View.VISIBLE
            binding.tvBurnValue.text = getString(R.string.default_value)
        }else {
            // Values from 2000 up show the capped max-value text and the respect badge instead of
            // a number. Below that, the value is rounded and grouped in the default locale: 1234.6
            // shows as 1,235.
            if(calories >= 2000) {
                binding.ivBurnCardLink.visibility = View.GONE
                binding.tvSuperHeroRespect.visibility = View.VISIBLE
                binding.tvBurnValue.text = getString(R.string.card_burned_max_value)
            }else{
                binding.ivBurnCardLink.visibility = View.GONE
                binding.tvSuperHeroRespect.visibility = View.GONE
                val formatter = DecimalFormat("#,###,###")
                binding.tvBurnValue.text = formatter.format(calories.roundToInt())
            }
        }
    }
    /**
     * Fills one nutrient row from its bar data.
     */
    private fun submitNutritionRows(container: FoodTrackingDetailNutritionRowBinding, foodTrackingEntryBarData: FoodTrackingEntryBarData) {
        container.apply {
            val title = tvNutrientRowTitle
            val value = tvNutrientRowValue
            val progress = progressCount
            val warning = tvNutrientRowTitleWarningSign
            // Colours are applied only when present in the map; a missing entry leaves the row's
            // previous tint.
            foodTrackingEntryBarData.progressColors[ProgressColorType.Bar]?.let {
                progressCount.progressTintList = ColorStateList.valueOf(it)
            }
            foodTrackingEntryBarData.progressColors[ProgressColorType.Tint]?.let {
                progressCount.progressBackgroundTintList = ColorStateList.valueOf(it)
            }
            // The warning sign appears only for calories, and only when the progress equals
            // exactly 100.0.
            if(foodTrackingEntryBarData.type == NutritionType.Calories
                && foodTrackingEntryBarData.progress == 100.0f){
                warning.visibility = View.VISIBLE
            }else{
                warning.visibility = View.GONE
            }
            // The progress is truncated, not rounded: 45.9 shows as 45.
            progress.progress = foodTrackingEntryBarData.progress.toInt()
            title.text = foodTrackingEntryBarData.name
            value.text = foodTrackingEntryBarData.valueString
        }
    }

    /**
     * One observer is shared by all eight nutrient LiveData. It picks the row by the data's own
     * type, not by which LiveData delivered it.
     */
    private val progressBarObserver = Observer<FoodTrackingEntryBarData> { data ->
        when(data.type){
            NutritionType.Calories -> {
                submitNutritionRows(binding.nutritionRowCalories, data)
            }
            NutritionType.Fat -> {
                submitNutritionRows(binding.nutritionRowFat, data)
            }
            NutritionType.SaturatedFat -> {
                submitNutritionRows(binding.nutritionRowSaturatedFat, data)
            }
            NutritionType.Sugar -> {
                submitNutritionRows(binding.nutritionRowSugar, data)
            }
            NutritionType.Sodium -> {
                submitNutritionRows(binding.nutritionRowSodium, data)
            }
            NutritionType.Protein -> {
                submitNutritionRows(binding.nutritionRowProtein, data)
            }
            NutritionType.Carbohydrate -> {
                submitNutritionRows(binding.nutritionRowCarbohydrate, data)
            }
            NutritionType.TransFat -> {
                submitNutritionRows(binding.nutritionRowTransFat, data)
            }
        }
    }


    /**
     * Each nutrient stream is tied to the view lifecycle, so the observers are removed with the
     * view and added again on the next onViewCreated.
     */
    private fun initProgressBarCells(){
        viewModel.caloriesDataEntry.observe(viewLifecycleOwner, progressBarObserver)
        viewModel.fatDataEntry.observe(viewLifecycleOwner, progressBarObserver)
        viewModel.transFatDataEntry.observe(viewLifecycleOwner, progressBarObserver)
        viewModel.saturatedFatDataEntry.observe(viewLifecycleOwner, progressBarObserver)
        viewModel.sodiumDataEntry.observe(viewLifecycleOwner, progressBarObserver)
        viewModel.sugarDataEntry.observe(viewLifecycleOwner, progressBarObserver)
        viewModel.proteinDataEntry.observe(viewLifecycleOwner, progressBarObserver)
        viewModel.carbohydrateDataEntry.observe(viewLifecycleOwner, progressBarObserver)
    }

    /**
     * The backdrop, calendar and go-today button are always shown or hidden together; the
     * backdrop's click handler closes all three.
     */
    private fun foodTrackingCalendarVisible(isVisible: Boolean){
        if(isVisible){
            binding.vTransparentBackground.visibility = View.VISIBLE
            binding.cvFoodTrackingSelectDate.visibility = View.VISIBLE
            binding.clGoToday.visibility = View.VISIBLE
        }else{
            binding.vTransparentBackground.visibility = View.GONE
            binding.cvFoodTrackingSelectDate.visibility = View.GONE
            binding.clGoToday.visibility = View.GONE
        }
    }

}
