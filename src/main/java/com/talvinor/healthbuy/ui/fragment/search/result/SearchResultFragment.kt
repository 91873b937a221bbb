/*
 * Runs the food search screen. It switches between four view groups, for keyword history, the
 * empty state, the result list and no result, based on the saved keywords, the text in the search
 * box and the latest food results from the view model. Submitting a query clears the old results
 * and requests foods for that query. Each results emission goes to foodResultShowing, which logs
 * an analytics event, saves the keyword and fills the list behind a header row. viewModel is
 * lateinit and read in onViewCreated, so initViewModel must have run before then.
 */
package com.talvinor.healthbuy.ui.fragment.search.result

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.talvinor.healthbuy.R
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.databinding.SearchResultFragmentBinding
import com.talvinor.healthbuy.network.model.food.FoodDetailResult
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.search.model.SearchResultItems
import com.talvinor.healthbuy.utils.BindingListener
import com.talvinor.healthbuy.utils.Utils

class SearchResultFragment : HBBaseFragment() {

    private lateinit var viewModel: SearchResultViewModel
    private lateinit var binding: SearchResultFragmentBinding
    /**
     * Built on the first non-empty result and then reused. Later submissions only submit new lists
     * to it.
     */
    private var searchResultListAdapter: SearchResultListAdapter? = null

    override fun initViewModel() {
        val viewModelFactory = SearchResultViewModelFactory(requireActivity().application)
        // Uses this fragment as the ViewModelStoreOwner, so the view model survives configuration
        // changes but not removal of the fragment.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchResultViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.addOnResumeFirebasePages(FirebasePages.SearchDetail)
        mainViewModel.clearCurrentFoodResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = SearchResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // For the default user, keyword history is wiped on every currentUser emission.
        viewModel.currentUser.observe(viewLifecycleOwner) { currentUser ->
            if (currentUser.isDefaultUser()) {
                viewModel.clearKeyWords()
            }
        }

        // Finds the AppCompat SearchView close button by its library id to swap its icon and
        // replace its click behaviour.
        val cleanView = binding.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        cleanView.setImageResource(R.drawable.ic_clean_x)
        cleanView.setOnClickListener {
            binding.searchView.setQuery("", true)
            mainViewModel.hideKeyboard()
        }

        binding.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // With no keywords, or an empty keyword list, this shows UnSearched. If keywords exist
            // and there are no results or total is -1, it shows Keywords. If there are real
            // results, only an empty box shows Keywords. For example, with history ["apple"] and
            // results of total 5, erasing the text to "" shows Keywords, while typing "a" leaves
            // the layout unchanged.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    viewModel.keywords.value?.let { keywords ->
                        if (keywords.isEmpty()) {
                            setGroupVisibility(SearchState.UnSearched)
                        } else {
                            viewModel.foodResults.value?.let { ret ->
                                if (ret.total == -1) {
                                    setGroupVisibility(SearchState.Keywords)
                                } else if (it.isEmpty()) {
                                    setGroupVisibility(SearchState.Keywords)
                                } else {
                                    Log.w("currentKeyword.isEmpty", "False should not be encountered")
                                }
                            } ?: setGroupVisibility(SearchState.Keywords)
                        }
                    } ?: setGroupVisibility(SearchState.UnSearched)
                }
                // Returning true marks the text change as handled.
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                if (query != null) {
                    // Old results are cleared before the new request, then getFoodsByKeyword is
                    // called with 0 and the submitted text.
                    viewModel.clearFoodResults()
                    mainViewModel.hideKeyboard()
                    viewModel.getFoodsByKeyword(0, query)
                }
                // Returning true tells SearchView the submit was handled, so it does not run its
                // default search action.
                return true
            }
        })

        binding.tvSearchResultCancel.setOnClickListener {
            mainViewModel.hideKeyboard()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.tvHistoryKeywordClear.setOnClickListener {
            viewModel.clearKeyWords()
            // Switches straight to the empty state instead of waiting for the keywords observer.
            setGroupVisibility(SearchState.UnSearched)
        }


        viewModel.keywords.observe(viewLifecycleOwner) { keys ->
            keys?.let {
                // The chips are rebuilt from scratch on each emission, so removed keywords leave
                // no stale views behind.
                binding.flKeyword.removeAllViews()
                binding.flKeyword.requestLayout()
                Utils.createKeywordLayoutByKeywords(
                    requireContext(), it, keywordTextViewListener,
                    binding.flKeyword
                )
                // Groups change only when no search is active, so history never covers a shown
                // result or no-result view. Non-empty keys with results of total -1, or no
                // results, show Keywords. Real results leave the layout alone.
                if (viewModel.currentKeyword.isEmpty()) {
                    if (keys.isNotEmpty()) {
                        viewModel.foodResults.value?.let { result ->
                            if (result.total == -1) {
                                setGroupVisibility(SearchState.Keywords)
                            }
                        } ?: setGroupVisibility(SearchState.Keywords)
                    } else {
                        setGroupVisibility(SearchState.UnSearched)
                    }
                }
            }
        }

        binding.clNoSearchResultCreateMyFood.setOnClickListener {
            // Reuses the close button's handler to empty the query and hide the keyboard before
            // switching pages.
            cleanView.callOnClick()
            viewModel.clearCurrentKeyword()
            mainViewModel.getMyFoodLimitAndSwitchPage()
        }

        mainViewModel.myFoodSendingBundle.observe(viewLifecycleOwner) { bundle ->
            bundle?.let {
                openMyFoodPage(bundle)
                // The bundle is reset after navigating. LiveData replays its last value to a new
                // observer, so without this, returning to this view would navigate again.
                mainViewModel.setMyFoodSendingBundle(null)
            }
        }

        viewModel.foodResults.observe(viewLifecycleOwner) { result ->
            Log.i("HBFoodSearchUI", "food result $result")
            foodResultShowing(result)
        }

    }


    private fun openMyFoodPage(bundle: Bundle) {
        navigate(
            R.id.action_searchResultFragment_to_myFoodAdditionFragment, bundle
        )
    }

    private fun foodResultShowing(searchResultItems: SearchResultItems) {
        // Nothing is shown while currentUser has no value.
        viewModel.currentUser.value?.let { user ->
            if (viewModel.currentKeyword.isNotEmpty() || user.isDefaultUser()) {
                // A default user with an empty search box returns early, so results are not shown
                // against a blank query.
                if (user.isDefaultUser() && binding.searchView.query.isEmpty()) {
                    return
                }
                if (searchResultItems.foodResults.isNotEmpty()) {
                    sendFirebaseLogEvent(
                        AcFireBaseAnalytics.getSearchProductResultEvent(
                            binding.searchView.query.toString(), true
                        )
                    )
                    // The keyword is saved only when the search found something.
                    viewModel.saveKeyword()
                    setGroupVisibility(SearchState.Results)
                    // The developer UI flag is read once, when the adapter is created, so later
                    // changes to showDeveloperUI do not reach this adapter.
                    if (searchResultListAdapter == null) {
                        searchResultListAdapter = SearchResultListAdapter(requireContext(),
                            object : SearchResultOnClickListener {
                                override fun onClickedItem(item: FoodDetailResult) {
                                    val bundle = Bundle()
                                    bundle.putBoolean(
                                        "from_my_food",
                                        item.className == "com.talvinor.healthbuy.data.MyFood"
                                    )
                                    // "from_my_food" is true only when className equals that exact
                                    // class name string, and the item id travels as "food_id".
                                    bundle.putString("food_id", item.id)
                                    navigate(R.id.action_searchResultFragment_to_productFragment, bundle)
                                }
                            }, bindingListener, mainViewModel.showDeveloperUI.value
                        )
                    }
                    // The binding is recreated with the view, so the kept adapter is attached
                    // again to each new RecyclerView.
                    if (binding.rvSearchResult.adapter == null) {
                        binding.rvSearchResult.adapter = searchResultListAdapter
                    }
                    val list = ArrayList<FoodDetailResult>()
                    // A blank item carrying only a name serves as the header at index 0. Three
                    // results therefore give four list entries.
                    val titleItem = FoodDetailResult()
                    titleItem.name = getString(R.string.search_result_items_title)
                    list.add(titleItem)
                    searchResultItems.foodResults.forEach {
                        list.add(it.copy())
                    }
                    searchResultListAdapter?.submitList(list)
                } else {
                    sendFirebaseLogEvent(
                        AcFireBaseAnalytics.getSearchProductResultEvent(
                            binding.searchView.query.toString(), false
                        )
                    )
                    setGroupVisibility(SearchState.NoResult)
                }
            }
        }
    }

    /**
     * Each state makes exactly one of the four groups visible and hides the other three.
     */
    private fun setGroupVisibility(searchState: SearchState) {
        when (searchState) {
            SearchState.UnSearched -> {
                binding.groupSearchKeyword.visibility = View.GONE
                binding.groupNoSearch.visibility = View.VISIBLE
                binding.groupListResults.visibility = View.GONE
                binding.groupNoSearchResult.visibility = View.GONE
            }

            SearchState.Keywords -> {
                binding.groupSearchKeyword.visibility = View.VISIBLE
                binding.groupNoSearch.visibility = View.GONE
                binding.groupListResults.visibility = View.GONE
                binding.groupNoSearchResult.visibility = View.GONE
            }

            SearchState.Results -> {
                binding.groupSearchKeyword.visibility = View.GONE
                binding.groupNoSearch.visibility = View.GONE
                binding.groupListResults.visibility = View.VISIBLE
                binding.groupNoSearchResult.visibility = View.GONE
            }

            SearchState.NoResult -> {
                binding.groupSearchKeyword.visibility = View.GONE
                binding.groupNoSearch.visibility = View.GONE
                binding.groupListResults.visibility = View.GONE
                binding.groupNoSearchResult.visibility = View.VISIBLE
                // The create-my-food entry is hidden for the default user and shown for others. If
                // currentUser has no value, it keeps its previous visibility.
                mainViewModel.currentUser.value?.let {
                    if (it.isDefaultUser()) {
                        binding.clNoSearchResultCreateMyFood.visibility = View.GONE
                    } else {
                        binding.clNoSearchResultCreateMyFood.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun reloadPage() {

    }

    //reports each bound item position to the view model
    private val bindingListener = object : BindingListener {
        override fun onBindToPosition(position: Int) {
            viewModel.viewListToPosition(position)
        }
    }

    private val keywordTextViewListener =
        View.OnClickListener { view ->
            val textView = view as TextView
            // Submitting with true routes the tapped keyword through onQueryTextSubmit, which
            // clears the results and searches for it.
            binding.searchView.setQuery(textView.text, true)
        }
}
