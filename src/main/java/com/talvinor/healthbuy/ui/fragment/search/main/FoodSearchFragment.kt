/*
 * Shows the food search landing page: a History/Favorite/MyFood tab pager for signed-in users, or
 * a guest panel for the default user. Its lists and state come from an activity-scoped
 * FoodSearchViewModel. onViewCreated wires observers that copy raw results into the view model's
 * show lists and switch the toolbar between search and delete modes based on checked MyFood cells.
 * It then picks guestInit or userInit from the current user. Tab selection sets isMyFoodTab, which
 * decides where the search icon navigates and whether the add button shows.
 */
package com.talvinor.healthbuy.ui.fragment.search.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.SearchFragmentBinding
import com.talvinor.healthbuy.mainactivity.PopTo
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.FoodSearchCell
import com.talvinor.healthbuy.repository.model.HBDialogButtonClicked
import com.talvinor.healthbuy.repository.model.HBDialogButtonType
import com.talvinor.healthbuy.repository.model.HBDialogObject
import com.talvinor.healthbuy.repository.model.HBDialogStringBuilder
import com.talvinor.healthbuy.repository.model.User
import com.talvinor.healthbuy.ui.alert.HBAlertDialogFragment
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * A cell whose foodId equals this value is the "show more" row rather than a food, and the click
 * handler in userInit branches on it.
 */
const val SEARCH_LIST_MORE_TAG_ID = "-1"

class FoodSearchFragment : HBBaseFragment() {
    private lateinit var binding: SearchFragmentBinding
    private lateinit var foodSearchViewModel: FoodSearchViewModel
    private var foodSearchViewPagerAdapter: FoodSearchPagerAdapter? = null
    private var tabIsLoaded = false
    /**
     * Page order for the pager and tab titles. TabLayoutMediator indexes this list by page
     * position, and the same list is submitted to the pager adapter, so both always agree.
     */
    private val foodTypesOrder = listOf(
        FoodType.History,
        FoodType.Favorite,
        FoodType.MyFood
    )

    /**
     * True when the selected tab's text equals the MyFood title. It drives the search icon target
     * and the add button visibility.
     */
    private var isMyFoodTab = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // I. send fire base.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.Search)

        // II. mark the page to let the top navigation be shown or hidden.
        mainViewModel.setCurrentMainPage(PopTo.Search)

        mainViewModel.clearCurrentFoodResult()

    }

    /**
     * Records are fetched only for a known non-default user. A null current user gives null ==
     * false, which is false, so nothing is fetched.
     */
    override fun reloadPage() {
        if (mainViewModel.currentUser.value?.isDefaultUser == false) {
            foodSearchViewModel.getFoodRecord()
        }

    }

    /**
     * The view model is scoped to the activity, so the pager adapter, which requests the same
     * class from the same activity, gets this same instance.
     */
    override fun initViewModel() {
        val viewModelFactory: SearchViewModelFactory =
            SearchViewModelFactory(requireActivity().application)
        foodSearchViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(FoodSearchViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.setMenuUp()

        // Each raw result LiveData is forwarded to its set...List call, with null replaced by an
        // empty list. The pager pages observe the show lists, not these raw results.
        foodSearchViewModel.myFoodResults.observe(viewLifecycleOwner) {
            foodSearchViewModel.setMyFoodList(it ?: listOf())
        }

        // The trash and search icons follow the MyFood show list, so any checked cell switches the
        // toolbar to delete mode.
        foodSearchViewModel.myFoodShowList.observe(viewLifecycleOwner) {
            checkMyFoodDeletionSelectedItem(it)
        }

        foodSearchViewModel.foodFavoriteResults.observe(viewLifecycleOwner) {
            foodSearchViewModel.setFavoriteList(it ?: listOf())
        }

        foodSearchViewModel.foodHistoryResults.observe(viewLifecycleOwner) {
            foodSearchViewModel.setHistoryList(it ?: listOf())
        }

        // If the current user has no value yet, neither the guest nor the user layout is
        // initialised here, and the add button keeps its layout default.
        mainViewModel.currentUser.value?.let {
            if (it.isDefaultUser) {
                guestInit()
            } else {
                userInit()
            }
        }

        mainViewModel.currentUser.value?.let {
            if (it.isDefaultUser) {
                binding.fabAddMyFood.visibility = View.GONE
            } else {
                binding.fabAddMyFood.visibility = View.VISIBLE
            }
        }
        binding.fabAddMyFood.setOnClickListener {
           mainViewModel.getMyFoodLimitAndSwitchPage()
        }

        // The bundle is consumed once: it is reset to null after navigating, so a later
        // re-observation with the same value does not open the page again.
        mainViewModel.myFoodSendingBundle.observe(
            viewLifecycleOwner
        ) {
            if (it != null) {
                openMyFoodPage(it)
                mainViewModel.setMyFoodSendingBundle(null)
            }
        }

        binding.ivTrashIcon.setOnClickListener {
            val dialogObject = HBDialogObject(HBDialogButtonType.Double)
            dialogObject.mediumTextString = getString(R.string.search_delete_chosen_my_food)
            dialogObject.buttonDoubleRightTextString =
                getString(R.string.alert_dialog_bottom_button_delete)
            dialogObject.buttonDoubleLeftText = HBDialogStringBuilder(
                text = getString(R.string.alert_dialog_bottom_button_cancel),
                colorId = R.color.green_20BEB2
            )
            // This request code ties the dialog to the branch in onDialogResult, so both values
            // must stay equal.
            dialogObject.requestCode = 100048
            // show throws IllegalStateException once the fragment state has been saved. Here it is
            // logged and reported to Crashlytics instead of crashing.
            try {
                // show alert
                HBAlertDialogFragment
                    .newInstance(dialogObject)
                    .show(childFragmentManager, "")
            }catch (error: IllegalStateException) {
                Log.e("ReferralUI", "the dialog show is after save , so should not show.")
                FirebaseCrashlytics.getInstance().recordException(error)
            }
        }

        binding.ivMyFoodSearchIcon.setOnClickListener { goToSearchMyFood() }

        // In the MyFood tab this opens search limited to MyFood. Otherwise it clears the record
        // and "show more" state before opening the general search result page.
        binding.ivSearchIcon.setOnClickListener {
            if (isMyFoodTab) {
                goToSearchMyFood()
            } else {
                foodSearchViewModel.clearFoodRecord()
                foodSearchViewModel.resetShowMore()
                navigate(R.id.action_navigation_search_to_searchResultFragment)
            }
        }

    }

    private fun openMyFoodPage(bundle: Bundle) {
        navigate(R.id.action_navigation_search_to_myFoodAdditionFragment, bundle)
    }

    private fun goToSearchMyFood() {
        val bundle = Bundle()
        bundle.putBoolean("from_my_food", true)
        navigate(R.id.action_navigation_search_to_searchResultFragment, bundle)
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onDialogResult(requestCode, resultCode, data)
        if (requestCode == 100048) {
            // Deletion runs only for the right-hand (Delete) button, because resultCode carries
            // the ordinal of HBDialogButtonClicked.
            if (resultCode == HBDialogButtonClicked.DoubleRight.ordinal) {
                foodSearchViewModel.clickedDeleteMyFood()
            }
        }
    }


    /**
     * Delete mode (trash and MyFood search icons shown, general search icon hidden) applies when
     * at least one cell is checked. The loop stops at the first checked cell, and an empty list
     * gives normal mode.
     */
    private fun checkMyFoodDeletionSelectedItem(
        cells: List<FoodSearchCell>,
    ) {
        var isMyFoodDeletionShouldShow = false
        for (foodSearchCell: FoodSearchCell in cells) {
            if (foodSearchCell.isChecked) {
                isMyFoodDeletionShouldShow = true
                break
            }
        }
        if (isMyFoodDeletionShouldShow) {
            binding.ivTrashIcon.visibility = View.VISIBLE
            binding.ivMyFoodSearchIcon.visibility = View.VISIBLE
            binding.ivSearchIcon.visibility = View.GONE
        } else {
            binding.ivTrashIcon.visibility = View.GONE
            binding.ivMyFoodSearchIcon.visibility = View.GONE
            binding.ivSearchIcon.visibility = View.VISIBLE
        }
    }

    /**
     * The detail page receives the food id and its MyFood flag. Record and "show more" state are
     * cleared before leaving, as with the search icon.
     */
    private fun goToFoodDetailPage(foodId: String, isMyFood: Boolean) {
        val bundle = Bundle()
        bundle.putString("food_id", foodId)
        bundle.putBoolean("from_my_food", isMyFood)
        foodSearchViewModel.clearFoodRecord()
        foodSearchViewModel.resetShowMore()
        navigate(R.id.action_navigation_search_to_productFragment, bundle)
    }

    /**
     * The pager adapter is created once per fragment instance and reattached on each call, because
     * the view and its ViewPager may be recreated while the fragment survives.
     */
    private fun userInit() {
        binding.vpSearchPage.visibility = View.VISIBLE
        binding.tabLayoutSearch.visibility = View.VISIBLE
        binding.llGuest.visibility = View.GONE

        if (foodSearchViewPagerAdapter == null) {
            foodSearchViewPagerAdapter = FoodSearchPagerAdapter(
                requireActivity(),
                object : FoodSearchListener {
                    override fun onItemClicked(foodType: FoodType, position: Int) {
                        when (foodType) {
                            FoodType.History -> {
                                // The tap reads the current show list of its tab. If that LiveData
                                // has no value, the tap is ignored.
                                foodSearchViewModel.foodHistoryShowList.value?.apply {
                                    // The position is the tapped row's current adapter position.
                                    val foodHistorySearchCell = get(position)
                                    // The "show more" row expands the list in the view model
                                    // instead of navigating.
                                    if (foodHistorySearchCell.foodId == SEARCH_LIST_MORE_TAG_ID) {
                                        foodSearchViewModel.clickedFoodHistoryShowMore()
                                    } else {
                                        goToFoodDetailPage(
                                            foodHistorySearchCell.foodId,
                                            foodHistorySearchCell.isMyFood
                                        )
                                    }
                                }
                            }
                            FoodType.Favorite -> {
                                foodSearchViewModel.foodFavoriteShowList.value?.apply {
                                    val foodFavoriteSearchCell = get(position)
                                    if (foodFavoriteSearchCell.foodId == SEARCH_LIST_MORE_TAG_ID) {
                                        foodSearchViewModel.clickedFoodFavoriteShowMore()
                                    } else {
                                        goToFoodDetailPage(
                                            foodFavoriteSearchCell.foodId,
                                            foodFavoriteSearchCell.isMyFood
                                        )
                                    }
                                }
                            }
                            FoodType.MyFood -> {
                                foodSearchViewModel.myFoodShowList.value?.apply {
                                    val foodMyFoodSearchCell = get(position)
                                    if (foodMyFoodSearchCell.foodId == SEARCH_LIST_MORE_TAG_ID) {
                                        foodSearchViewModel.clickedMyFoodShowMore()
                                    } else {
                                        // Cells in the MyFood tab always open the detail page with
                                        // the MyFood flag set, whatever their isMyFood field
                                        // holds.
                                        goToFoodDetailPage(foodMyFoodSearchCell.foodId, true)
                                    }
                                }
                            }
                        }
                    }
                },
                object : FoodSearchDeletionCheckedListener {
                    // Checkbox taps on MyFood cells are forwarded to clickedMyFoodResult.
                    override fun onClickedItem(item: FoodSearchCell) {
                        foodSearchViewModel.clickedMyFoodResult(item)
                    }
                }
            )
        }
        binding.vpSearchPage.adapter = foodSearchViewPagerAdapter

        if (!tabIsLoaded) {
            // On selection every tab is restyled. For the selected tab's TextView, the handler
            // also updates isMyFoodTab, schedules the add button update and reloads records before
            // returning the selected style.
            binding.tabLayoutSearch.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val count: Int = binding.tabLayoutSearch.tabCount
                    for ( i in 0 until count) {
                        val tabAt = binding.tabLayoutSearch.getTabAt(i)
                        tabAt?.view?.children?.forEach {
                            if (it is TextView) {
                                it.setTextAppearance(
                                    if (tabAt == tab) {
                                        // The check compares displayed text with the localized
                                        // title, so the tab title and this string resource must
                                        // match.
                                        isMyFoodTab = it.text == getString(R.string.search_tab_my_food_title)
                                        changeTitleText()
                                        reloadPage()
                                        R.style.TextAppearance_Tabs_Selected
                                    } else {
                                        R.style.TextAppearance_Tabs
                                    }
                                )
                            }
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

            // Tab titles come from foodTypesOrder at the same position as the page, which ties
            // each title to its FoodType.
            TabLayoutMediator(
                binding.tabLayoutSearch, binding.vpSearchPage
            ) { tab, position ->
                tab.text = foodTypesOrder[position].getTypeName(requireActivity())
            }.attach()

            // A non-null requested tab is applied through switchToTabByFoodType, which then resets
            // the requested value so it is not applied again.
            mainViewModel.searchInitTab.observe(viewLifecycleOwner) {
                if (it != null) {
                    switchToTabByFoodType(it)
                }
            }
        }

        // The page list is submitted after the mediator is attached. The adapter then builds one
        // page per FoodType in foodTypesOrder.
        foodSearchViewPagerAdapter?.submitList(foodTypesOrder)
    }

    /**
     * Waits 10 ms on a background thread, then selects on the UI thread the tab whose text equals
     * the food type's localized name. It returns early if the fragment view is gone by then, so
     * binding is not touched after the view is destroyed.
     */
    private fun switchToTabByFoodType(foodType: FoodType) {
        Thread {
            Thread.sleep(10)
            activity?.runOnUiThread {
                if (view == null) return@runOnUiThread
                mainViewModel.setSearchInitTab("")
                val count: Int = binding.tabLayoutSearch.tabCount
                if (count != 0) {
                    for ( i in 0 until count) {
                        val tabAt = binding.tabLayoutSearch.getTabAt(i)
                        if (foodType.getTypeName(requireContext()) == tabAt?.text) {
                            binding.tabLayoutSearch.selectTab(tabAt, true)
                        }
                    }
                }
            }
        }.start()
    }

    /**
     * Runs 100 ms later on the UI thread. Leaving the MyFood tab hides the add button and clears
     * every MyFood checkmark in the view model.
     */
    private fun changeTitleText() {
        Thread {
            Thread.sleep(100)
            activity?.runOnUiThread {
                if (isMyFoodTab) {
                    binding.fabAddMyFood.visibility = View.VISIBLE
                } else {
                    binding.fabAddMyFood.visibility = View.GONE
                    foodSearchViewModel.clearAllIsCheckOnMyFood()
                }
            }
        }.start()
    }

    private fun guestInit() {
        binding.vpSearchPage.visibility = View.GONE
        binding.tabLayoutSearch.visibility = View.GONE
        binding.llGuest.visibility = View.VISIBLE
    }

    /**
     * Search page and record state are cleared on every pause, so returning to the page starts
     * from a cleared view model.
     */
    override fun onPause() {
        super.onPause()
        foodSearchViewModel.clearFoodSearchPage()
        foodSearchViewModel.clearFoodRecord()
    }

}
