/*
 * Searches "today" content. Typing switches between an empty state and a keyword-history panel.
 * Submitting runs a search through TodayViewModel, and the results fill a list adapter built on
 * first use, where a tap plays a video or opens a detail screen. Two LiveData streams drive the
 * screen: todaySearchResult feeds showList, and keywords rebuilds the history chips.
 * setGroupVisibility is the one place that picks which of four panels shows. Because viewModel is
 * lateinit, initViewModel has to run before onViewCreated registers listeners and observers.
 */
package com.talvinor.healthbuy.ui.fragment.today.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.TodaySearchFragmentBinding
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.search.result.SearchState
import com.talvinor.healthbuy.ui.fragment.today.lists.adapter.TodayListViewAdapter
import com.talvinor.healthbuy.ui.fragment.today.main.TodayViewModel
import com.talvinor.healthbuy.ui.fragment.today.main.TodayViewModelFactory
import com.talvinor.healthbuy.ui.fragment.today.model.TodayClass
import com.talvinor.healthbuy.ui.fragment.today.model.TodayItem
import com.talvinor.healthbuy.ui.fragment.today.model.TodayType
import com.talvinor.healthbuy.utils.BindingListener
import com.talvinor.healthbuy.utils.Utils

class TodaySearchFragment : HBBaseFragment() {

    private lateinit var viewModel: TodayViewModel
    private lateinit var binding: TodaySearchFragmentBinding
    private lateinit var todaySearchRecyclerViewAdapter: TodayListViewAdapter
    /**
     * Reads viewModel only when a position is bound, so this object can be built at construction,
     * before initViewModel assigns viewModel. Each bound position is passed on under
     * TodayType.All.
     */
    private val bindingListener = object : BindingListener {
        override fun onBindToPosition(position: Int) {
            viewModel.viewListToPosition(TodayType.All, position)
        }
    }

    override fun initViewModel() {
        val viewModelFactory = TodayViewModelFactory(requireActivity().application)
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(TodayViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not once per creation, so returning to this screen records the
        // FeedSearch page again.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.FeedSearch)
    }

    /**
     * Nothing is reloaded here; the override returns Unit.
     */
    override fun reloadPage() =
        Unit

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TodaySearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setMenuDown()
        // expand the search view
        binding.svTodaySearch.post {
            // Posted to the view's message queue, so it runs after the current pass rather than
            // during view creation; false keeps the field expanded instead of collapsed to an
            // icon.
            binding.svTodaySearch.setIconifiedByDefault(false)
        }

        binding.tvTodayCancel.setOnClickListener {
            mainViewModel.hideKeyboard()
            // Hides the keyboard first, then sends a back press to the dispatcher so any
            // registered back handling runs as it would for the system back key.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The close button is found by AppCompat's own view id and gets a new icon and click
        // handler. Its handler clears the query text and hides the keyboard.
        val closeButton: ImageView =
            binding.svTodaySearch.findViewById(androidx.appcompat.R.id.search_close_btn)
        closeButton.setImageResource(R.drawable.ic_clean_x)
        closeButton.setOnClickListener {
            binding.svTodaySearch.setQuery("", true)
            mainViewModel.hideKeyboard()
        }

        binding.svTodaySearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // The panel chosen depends on the stored keyword history, not on newText. Null or
            // empty history gives UnSearched, and any non-empty history gives Keywords whatever
            // the current result list holds. A null newText changes nothing. Returning true marks
            // the change as handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    viewModel.keywords.value?.let { keywords ->
                        if (keywords.isEmpty()) {
                            setGroupVisibility(SearchState.UnSearched)
                        } else if (viewModel.todaySearchResult.value?.isEmpty() == true) {
                            setGroupVisibility(SearchState.Keywords)
                        } else {
                            setGroupVisibility(SearchState.Keywords)
                        }
                    } ?: setGroupVisibility(SearchState.UnSearched)
                }
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    // On end search
                    viewModel.resetSearchList()
                    mainViewModel.hideKeyboard()
                    viewModel.getTodaySearch(it)
                }
                return true
            }

        })

        viewModel.todaySearchResult.observe(viewLifecycleOwner) { searchList ->
            showList(searchList)
        }

        // Sets UnSearched directly in addition to clearing the stored keywords.
        binding.tvTodayHistoryKeywordClear.setOnClickListener {
            viewModel.clearKeywords()
            setGroupVisibility(SearchState.UnSearched)
        }

        // Every emission rebuilds the chips from scratch: old views are removed, then Utils adds
        // one view per keyword wired to keywordTextViewListener. Panels change only while
        // currentKeyword is empty, so an active search keeps its panel when history updates.
        viewModel.keywords.observe(viewLifecycleOwner) {
            it?.let { keywords ->
                binding.flTodayKeyword.removeAllViews()
                binding.flTodayKeyword.requestLayout()
                Utils.createKeywordLayoutByKeywords(
                    requireContext(),
                    keywords,
                    keywordTextViewListener,
                    binding.flTodayKeyword
                )
                if (viewModel.currentKeyword.isEmpty()) {
                    if (keywords.isNotEmpty()) {
                        if (viewModel.todaySearchResult.value?.isEmpty() == true) {
                            setGroupVisibility(SearchState.Keywords)
                        } else {
                            setGroupVisibility(SearchState.Keywords)
                        }
                    } else {
                        setGroupVisibility(SearchState.UnSearched)
                    }
                }
            }
        }


    }

    /**
     * When the adapter already exists, its list is emptied before any panel is chosen. Each state
     * then shows exactly one of four views. For example, Results makes rvTodaySearchList VISIBLE
     * and the three groups GONE. Because of this clearing, any new list has to be submitted after
     * this call.
     */
    private fun setGroupVisibility(searchState: SearchState) {
        if (::todaySearchRecyclerViewAdapter.isInitialized) {
            todaySearchRecyclerViewAdapter.submitList(listOf())
        }
        when (searchState) {
            SearchState.UnSearched -> {
                binding.groupTodaySearchKeyword.visibility = View.GONE
                binding.groupTodayNoSearch.visibility = View.VISIBLE
                binding.rvTodaySearchList.visibility = View.GONE
                binding.groupTodayNoSearchResult.visibility = View.GONE
            }

            SearchState.Keywords -> {
                binding.groupTodaySearchKeyword.visibility = View.VISIBLE
                binding.groupTodayNoSearch.visibility = View.GONE
                binding.rvTodaySearchList.visibility = View.GONE
                binding.groupTodayNoSearchResult.visibility = View.GONE
            }

            SearchState.Results -> {
                binding.groupTodaySearchKeyword.visibility = View.GONE
                binding.groupTodayNoSearch.visibility = View.GONE
                binding.rvTodaySearchList.visibility = View.VISIBLE
                binding.groupTodayNoSearchResult.visibility = View.GONE
            }

            SearchState.NoResult -> {
                binding.groupTodaySearchKeyword.visibility = View.GONE
                binding.groupTodayNoSearch.visibility = View.GONE
                binding.rvTodaySearchList.visibility = View.GONE
                binding.groupTodayNoSearchResult.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null currentUser asks for the app to be recreated. Otherwise items are shown only when
     * currentKeyword is non-empty or the user is the default user. With items, the keyword is
     * saved and the Results panel is filled. With none, NoResult is shown. Either way a search
     * event is logged.
     */
    private fun showList(todayItems: List<TodayItem>) {
        viewModel.currentUser.value?.let { currentUser ->
            if (viewModel.currentKeyword.isNotEmpty() || currentUser.isDefaultUser) {
                if (todayItems.isNotEmpty()) {
                    viewModel.saveKeyword()
                    setGroupVisibility(SearchState.Results)

                    // The adapter is built once, on the first non-empty result. It needs a
                    // showDeveloperUI value, and a null value asks for recreation and returns
                    // before binding, copying or logging.
                    if (!::todaySearchRecyclerViewAdapter.isInitialized) {
                        mainViewModel.showDeveloperUI.value?.let {
                            todaySearchRecyclerViewAdapter = TodayListViewAdapter(
                                requireContext(),
                                listener = View.OnClickListener { view ->
                                    viewModel.getClickedSearchItem(view.tag as Int)?.let { todayItem ->
                                        if (todayItem.className == TodayClass.Video) {
                                            viewModel.playVideo(todayItem)
                                        } else {
                                            todayItem.todayDeepLinkType?.let { todayType ->
                                                val bundle = Bundle()
                                                bundle.putInt("detail_id", todayItem.id)
                                                bundle.putString("today_type", todayType.typeName)
                                                findNavController().navigate(
                                                    R.id.action_todaySearchFragment_to_todayDetailFragment,
                                                    bundle
                                                )
                                            }
                                        }
                                    }
                                },
                                bindingListener, searchPage = true, it
                            )
                        } ?: run {
                            mainViewModel.setRecreateApp()
                            return
                        }
                    }
                    // Reassigned on every result, including when the adapter already existed.
                    binding.rvTodaySearchList.adapter = todaySearchRecyclerViewAdapter

                    // Each item goes through copy(), so the adapter receives new item objects in a
                    // new list rather than the instances the view model emitted.
                    val deepCopyTodayItems = ArrayList<TodayItem>()
                    todayItems.forEach {
                        deepCopyTodayItems.add(it.copy())
                    }
                    todaySearchRecyclerViewAdapter.submitList(deepCopyTodayItems)
                } else {
                    setGroupVisibility(SearchState.NoResult)
                }
                // Logs the text currently in the search field, which can differ from
                // currentKeyword, and whether any item came back.
                val event =
                    AcFireBaseAnalytics.getTodaySearchResultEvent(
                        binding.svTodaySearch.query.toString(),
                        todayItems.isNotEmpty()
                    )
                sendFirebaseLogEvent(event)
            }
            // This return leaves showList from inside let, so the elvis branch below runs only
            // when currentUser has no value.
            return
        } ?: mainViewModel.setRecreateApp()
    }

    /**
     * A tapped history chip puts its text in the query and submits it, taking the same path as
     * typing and pressing search.
     */
    private val keywordTextViewListener = View.OnClickListener {
        binding.svTodaySearch.setQuery((it as TextView).text, true)
    }
}
