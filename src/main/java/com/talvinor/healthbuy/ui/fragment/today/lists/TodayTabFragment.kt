/*
 * Shows one tab of Today items, with the tab's TodayType and title taken from the arguments that
 * newInstance writes. The TodayViewModel is scoped to the activity, so every tab shares one
 * instance, and scroll direction, scroll-to-top requests and list data all pass through it.
 * onViewCreated first wires pull-to-refresh and the scroll listeners. Then, only if the
 * developer-UI value is already non-null, it builds the adapter and sets up two observers: one on
 * the ad list and one on the all list. Each of them filters the ad items against the current
 * native ad and calls startMixingAll. switchShowList then subscribes this tab's own list, which
 * reaches the screen through showList.
 */
package com.talvinor.healthbuy.ui.fragment.today.lists

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentTodayItemListBinding
import com.talvinor.healthbuy.mainactivity.AdmobType
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.today.lists.adapter.TodayListViewAdapter
import com.talvinor.healthbuy.ui.fragment.today.main.TodayViewModel
import com.talvinor.healthbuy.ui.fragment.today.main.TodayViewModelFactory
import com.talvinor.healthbuy.ui.fragment.today.model.TodayClass
import com.talvinor.healthbuy.ui.fragment.today.model.TodayItem
import com.talvinor.healthbuy.ui.fragment.today.model.TodayTabItems
import com.talvinor.healthbuy.ui.fragment.today.model.TodayType
import com.talvinor.healthbuy.utils.BindingListener
import com.talvinor.healthbuy.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.abs

class TodayTabFragment : HBBaseFragment() {
    private lateinit var todayViewModel: TodayViewModel
    private lateinit var binding: FragmentTodayItemListBinding
    private lateinit var todayListViewAdapter: TodayListViewAdapter
    lateinit var todayType: TodayType
    private lateinit var rvTodayItemList: RecyclerView
    private lateinit var srlRefresh: SwipeRefreshLayout
    lateinit var title: String
    override fun reloadPage() {
        // Shows loading and asks again for this tab's list. A Custom ad reload is requested only
        // when no native ad is currently held.
        mainViewModel.startLoading()
        todayViewModel.getTypeList(todayType)
        if (mainViewModel.getCurrentNativeAd().value == null) {
            mainViewModel.reloadAdmob(AdmobType.Custom)
        }
    }

    override fun initViewModel() {
        // The provider is keyed to the activity, not the fragment, so sibling tabs and the parent
        // screen read and write the same view model state.
        val todayViewModelFactory = TodayViewModelFactory(requireActivity().application)
        todayViewModel =
            ViewModelProvider(requireActivity(), todayViewModelFactory)[TodayViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTodayItemListBinding.inflate(inflater, container, false)
        // requireArguments throws IllegalStateException when no arguments were set. That exception
        // is logged and recorded, and todayType and title then stay uninitialized. A missing type
        // key falls back to 0 before TodayType.getValue.
        try {
            todayType =
                TodayType.getValue(requireArguments().getInt("TodayTypeValue", 0))
            title = requireArguments().getString("title", "")
        } catch (e: IllegalStateException) {
            Log.e("TodayItemUI", "error on e:$e")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvTodayItemList = binding.rvTodayItemList
        srlRefresh = binding.srlRefresh
        // A refresh clears the scrolling flag. When offline, the spinner is stopped here, because
        // no new list will arrive to stop it in showList.
        srlRefresh.setOnRefreshListener {
            todayViewModel.setScrollingUp(false)
            if (mainViewModel.checkInternetConnection()) {
                todayViewModel.refreshTodayPage(todayType)
            } else {
                if (srlRefresh.isRefreshing) {
                    srlRefresh.isRefreshing = false
                }
            }
        }
        rvTodayItemList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Movements of 20 pixels or less are ignored. For example, dy = 15 changes
                // nothing, dy = 25 sets the flag true and dy = -25 sets it false.
                if (abs(dy) <= 20) return
                if (dy > 0) {
                    todayViewModel.setScrollingUp(true)
                } else {
                    todayViewModel.setScrollingUp(false)
                }
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // When scrolling settles with item 0 fully visible, the flag is forced back to
                // false. The cast relies on the LinearLayoutManager assigned below.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    var firstVisibleItemPosition =
                        (rvTodayItemList.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (firstVisibleItemPosition == 0) {
                        todayViewModel.setScrollingUp(false)
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        rvTodayItemList.layoutManager = LinearLayoutManager(context)
        // Scroll-to-top requests are shared by all tabs, so only the tab whose type value matches
        // reacts. It then resets the id to null so the same request is not handled again.
        todayViewModel.getScrollToTopViewId()
            .observe(viewLifecycleOwner, Observer { it ->
                it?.let { integer ->
                    if (integer == todayType.value) {
                        if (todayListViewAdapter.itemCount != 0) {
                            rvTodayItemList.smoothScrollToPosition(0)
                        }
                        todayViewModel.setScrollToTopViewId(null)
                    }
                }
            })
        mainViewModel.getAdSize().observe(viewLifecycleOwner) {
            // The bottom padding equals the ad's height, and turning off clipToPadding lets rows
            // scroll through that area, so the last row can rise above the ad.
            it?.let { adSize ->
                rvTodayItemList.setPadding(0, 0, 0, adSize.getHeightInPixels(requireContext()))
                rvTodayItemList.clipToPadding = false
            }
        }

        // The value is read once, not observed. When it is null, no adapter, click handling or
        // list observers are set up for this view.
        val developerUIStatus = mainViewModel.getShowDeveloperUI().value
        developerUIStatus?.let {
            val itemClickListener = View.OnClickListener {
                // The clicked view's tag holds the item position as an Int. Nothing happens when
                // offline, and admob items are never acted on.
                todayViewModel.getClickedItem(todayType, it.tag as Int)?.let { it ->
                    if (mainViewModel.checkInternetConnection()) {
                        if (!it.admob) {
                            todayViewModel.viewToday(it)
                            // Event items open in an outside browser and Video items play. Both
                            // return before the advertisement and deep-link handling below.
                            when (it.className) {
                                TodayClass.Event -> {
                                    Utils.openOutAppBrowserWithUrl(
                                        requireActivity(),
                                        it.url
                                    )
                                    return@OnClickListener
                                }
                                TodayClass.Video -> {
                                    todayViewModel.playVideo(it)
                                    return@OnClickListener
                                }

                                else -> {}
                            }

                            // Advertisement items open their URL with ACTION_VIEW. Other items
                            // navigate to the blog detail screen only when they carry a deep-link
                            // type, passing the id and the type name.
                            if (it.advertisement) {
                                val intent = Intent(Intent.ACTION_VIEW);
                                requireActivity().startActivity(intent.setData(Uri.parse(it.url)));
                            } else {
                                it.todayDeepLinkType?.let { todayDeepLinkType ->
                                    val bundle = Bundle()
                                    bundle.putInt("detail_id", it.id)
                                    bundle.putString(
                                        "today_type",
                                        todayDeepLinkType.getTypeName()
                                    )
                                    findNavController().navigate(
                                        R.id.action_navigation_today_to_todayBlogDetailFragment,
                                        bundle
                                    )
                                }
                            }
                        }
                    }
                }
            }
            todayListViewAdapter = TodayListViewAdapter(
                requireContext(),
                itemClickListener,
                bindingListener, false, it
            )
            rvTodayItemList.adapter = todayListViewAdapter
            mainViewModel.getAdSize()
            if (todayListViewAdapter.itemCount != 0) {
                rvTodayItemList.smoothScrollToPosition(0)
            }
            // Each of the two observers mixes its own fresh value with the other list's current
            // value, so mixing reruns whenever either side changes. Either input may still be null
            // at that point.
            todayViewModel.getTodayAdList()
                .observe(viewLifecycleOwner, Observer { adItemList ->
                    Log.e("todaytabfragment", "ad list has $adItemList")
                    val updatedAdItemList: List<TodayItem>? = checkGoogleAdmobInAdList(adItemList)
                    todayViewModel.startMixingAll(
                        updatedAdItemList,
                        todayViewModel.getTodayAllList().value
                    )
                })

            todayViewModel.getTodayAllList().observe(viewLifecycleOwner, Observer { viewsList ->
                // replace ad item here
                val updatedAdItemList: List<TodayItem>? =
                    checkGoogleAdmobInAdList(todayViewModel.getTodayAdList().value)
                todayViewModel.startMixingAll(
                    updatedAdItemList,
                    viewsList
                )
            })
            switchShowList()
        }
    }

    /**
     * Returns null for a null input; otherwise it works on a copy of the list. Admob items are
     * dropped when there is no native ad or when the last load failed. Otherwise every admob item
     * gets the native ad set on it, which changes those same item objects. For example, [a,
     * admobB, c] with no ad gives [a, c].
     */
    private fun checkGoogleAdmobInAdList(adItemList: List<TodayItem>?): List<TodayItem>? {
        adItemList ?: return null
        var updatedAdItemList = adItemList.toMutableList()
        val currentNativeAd = mainViewModel.getCurrentNativeAd().value
        if (currentNativeAd == null) {
            updatedAdItemList.removeIf {
                it.admob
            }
        } else {
            if (currentNativeAd.success) {
                updatedAdItemList = updatedAdItemList.map { todayItem ->
                    if (todayItem.admob) {
                        todayItem.setNativeAd(currentNativeAd.nativeAd)
                    }
                    todayItem
                }.toMutableList()
            } else {
                updatedAdItemList.removeIf {
                    it.admob
                }
            }
        }
        return updatedAdItemList.toList()
    }

    companion object {
        fun newInstance(title: String, todayType: TodayType): TodayTabFragment {
            return TodayTabFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putInt("TodayTypeValue", todayType.value)
                }
            }
        }
    }

    /**
     * One observer is shared by whichever list switchShowList picks. Each emission ends the
     * loading state and renders the items.
     */
    private val observer = Observer<TodayTabItems> { tabItems ->
        mainViewModel.stopLoading()
        showList(tabItems)
    }

    /**
     * Ends any running refresh and shows the empty-result view when there are no items.
     */
    private fun showList(tabItems: TodayTabItems) {
        val items = tabItems.getTodayItems()
        if (srlRefresh.isRefreshing)
            srlRefresh.isRefreshing = false
        if (items.isEmpty()) {
            binding.clNoTodayItemResult.visibility = View.VISIBLE;
        } else {
            binding.clNoTodayItemResult.visibility = View.GONE;
        }

        // Each item is passed through copy() into a new list, so the adapter receives objects
        // distinct from the ones the view model holds.
        val deepCopyItems = ArrayList<TodayItem>()
        for (d in items) {
            deepCopyItems.add(d.copy())
        }
        todayListViewAdapter.submitList(deepCopyItems)
    }

    private val bindingListener: BindingListener = object : BindingListener {
        // The adapter reports each bound position, and the view model records it against this
        // tab's type.
        override fun onBindToPosition(position: Int) {
            todayViewModel.viewListToPosition(todayType, position)
        }
    }

    private fun switchShowList() {
        // Only the five listed types get a source; any other type leaves the tab without list
        // updates. The All tab observes the fixed all list, not the all list that feeds the mixing
        // above.
        when (todayType) {
            TodayType.Video -> {
                todayViewModel.getVideoList().observe(viewLifecycleOwner, observer)
            }

            TodayType.All -> {
                todayViewModel.getTodayFixedAllList().observe(viewLifecycleOwner, observer)
            }

            TodayType.Article -> {
                todayViewModel.getArticleList().observe(viewLifecycleOwner, observer)
            }

            TodayType.News -> {
                todayViewModel.getNewsList().observe(viewLifecycleOwner, observer)
            }

            TodayType.Event -> {
                todayViewModel.getEventList().observe(viewLifecycleOwner, observer)
            }

            else -> {}
        }
    }
}
