/*
 * Shows five content lists (all, news, article, video, event) in a tabbed pager and slides the top
 * header out of view when the list reports scrolling. onViewCreated drops the previous view's tab
 * fragments and sets up search, tab styling and two observers, while setFragments, reached through
 * reloadPage, builds the tab fragments, the adapter and the tab mediator. Scroll direction arrives
 * through the activity-scoped TodayViewModel and goes through switchTodayItemTopShowHide to
 * hideTitle or showTitle. showTitle only reverses the animators that hideTitle cached in the
 * fields.
 */
package com.talvinor.healthbuy.ui.fragment.today.main

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.TodayFragmentBinding
import com.talvinor.healthbuy.mainactivity.PopTo
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.today.lists.TodayTabFragment
import com.talvinor.healthbuy.ui.fragment.today.lists.adapter.TodayViewPagerAdapter
import com.talvinor.healthbuy.ui.fragment.today.model.TodayType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TodayFragment : HBBaseFragment() {
    private lateinit var binding: TodayFragmentBinding
    private lateinit var todayViewModel: TodayViewModel
    private val fragments: MutableList<TodayTabFragment> = mutableListOf()
    private val titles: MutableList<String> = mutableListOf()
    private lateinit var pagerAdapter: TodayViewPagerAdapter
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * True while the header is hidden, so a repeated request for the same direction does nothing.
     */
    private var currentHideState = false
    /**
     * Set at the start of a toggle and cleared by a background thread 600 ms later. Requests that
     * arrive meanwhile are dropped, not queued.
     */
    private var lockTopAction = false
    /**
     * The animators are cached so that showTitle can reverse exactly what hideTitle played.
     */
    private var animatorPagerScale: ValueAnimator? = null
    private var animatorTopTitle: ObjectAnimator? = null
    private var animatorPagerMoveY: ObjectAnimator? = null
    private var animatorTopTab: ObjectAnimator? = null

    /**
     * Clears the loaded items and the loading indicator, then rebuilds the pager and its tabs.
     */
    override fun reloadPage() {
        todayViewModel.clearTodayItem()
        mainViewModel.stopLoading()
        setFragments()
    }

    override fun initViewModel() {
        // The provider is scoped to the activity, so this TodayViewModel is the same instance
        // anything else in the activity gets, and it outlives this fragment's views.
        val todayViewModelFactory = TodayViewModelFactory(requireActivity().application)
        this.todayViewModel = ViewModelProvider(
            requireActivity(),
            todayViewModelFactory
        ).get(TodayViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = TodayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setFragments() {
        // The list is filled only when empty. onViewCreated clears it, so each new view gets fresh
        // tab fragments, while further reloads on the same view reuse them.
        if (fragments.isEmpty()) {
            this.fragments.add(
                TodayTabFragment.newInstance(
                    getString(R.string.today_tab_item_all),
                    TodayType.All
                )
            )
            this.fragments.add(
                TodayTabFragment.newInstance(
                    getString(R.string.today_tab_item_news),
                    TodayType.News
                )
            )
            this.fragments.add(
                TodayTabFragment.newInstance(
                    getString(R.string.today_tab_item_article),
                    TodayType.Article
                )
            )
            this.fragments.add(
                TodayTabFragment.newInstance(
                    getString(R.string.today_tab_item_video),
                    TodayType.Video
                )
            )
            this.fragments.add(
                TodayTabFragment.newInstance(
                    getString(R.string.today_tab_item_event),
                    TodayType.Event
                )
            )
        }

        // The order must match fragments, because the mediator looks up titles by pager position:
        // position 2 gets the article title over the Article fragment.
        if (titles.isEmpty()) {
            this.titles.add(getString(R.string.today_tab_item_all))
            this.titles.add(getString(R.string.today_tab_item_news))
            this.titles.add(getString(R.string.today_tab_item_article))
            this.titles.add(getString(R.string.today_tab_item_video))
            this.titles.add(getString(R.string.today_tab_item_event))
        }

        this.pagerAdapter = TodayViewPagerAdapter(
            fragments,
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        binding.vpTodayPager.adapter = this.pagerAdapter
        // The old mediator is detached before a new one is attached, so the tab layout is never
        // driven by two mediators or by a stale adapter.
        this.tabLayoutMediator?.detach()
        this.tabLayoutMediator = TabLayoutMediator(
            binding.todayTabLayout, binding.vpTodayPager
        ) { tab, position ->
            tab.text = titles[position]
        }
        this.tabLayoutMediator?.attach()
    }

    private fun switchTodayItemTopShowHide(hideUp: Boolean) {
        // For example, true then true hides once and ignores the second. True then false within
        // 600 ms drops the false, so the header stays hidden until another false arrives after the
        // lock clears.
        if (!lockTopAction && this.currentHideState != hideUp) {
            this.lockTopAction = true
            this.currentHideState = hideUp
            if (hideUp) {
                this.hideTitle()
            } else {
                this.showTitle()
            }
            // Ignore further toggles until the animation has had time to run.
            Thread {
                Thread.sleep(600)
                lockTopAction = false
            }.start()
        }
    }

    private fun hideTitle() {
        // Grows the pager from its measured height to that height plus the header's, setting the
        // layout height on each frame. With a 1200 px pager and a 300 px header it runs from 1200
        // to 1500 over 400 ms. It is built only once and never rebuilt.
        if (animatorPagerScale == null) {
            animatorPagerScale = ValueAnimator.ofInt(
                binding.vpTodayPager.measuredHeight,
                binding.vpTodayPager.measuredHeight + binding.clTodayTop.measuredHeight
            ).apply {
                addUpdateListener {
                    val value = it.animatedValue as Int
                    binding.vpTodayPager.layoutParams?.apply {
                        height = value
                    }
                    binding.vpTodayPager.requestLayout()
                }
                duration = 400
            }
        }
        // Each animator is rebuilt when it is missing or does not target the current view. Once built, it keeps
        // the start and end positions captured at that time, so each hide replays the first hide's
        // offsets.
        if (this.animatorTopTitle == null || animatorTopTitle?.target !== binding.clTodayTop) {
            // The header moves up by a fixed 750 px, while the tabs and the pager move by the
            // header's height.
            this.animatorTopTitle = ObjectAnimator.ofFloat(
                binding.clTodayTop, "y",
                binding.clTodayTop.y - 750f
            ).apply {
                duration = 400
            }
        }
        if (this.animatorPagerMoveY == null || animatorPagerMoveY?.target !== binding.vpTodayPager) {
            // The pager's top moves up by the header height while its height grows by the same
            // amount, so its bottom edge stays in place. For a 300 px header, y drops by 300 and
            // the height gains 300.
            this.animatorPagerMoveY = ObjectAnimator.ofFloat(
                binding.vpTodayPager,
                View.Y,
                binding.vpTodayPager.y - binding.clTodayTop.height
            ).apply {
                duration = 400
            }
        }
        if (this.animatorTopTab == null || animatorTopTab?.target !== binding.todayTabLayout) {
            this.animatorTopTab = ObjectAnimator.ofFloat(
                binding.todayTabLayout, "y",
                binding.todayTabLayout.y - binding.clTodayTop.height
            ).apply {
                duration = 400
            }
        }
        // All four run together with the same 400 ms duration, so they stay in step.
        this.animatorTopTitle?.start()
        this.animatorTopTab?.start()
        this.animatorPagerScale?.start()
        this.animatorPagerMoveY?.start()
    }

    private fun showTitle() {
        // Nothing happens until hideTitle has built these animators. reverse plays each one from
        // its end back to the start values captured when it was built.
        if (this.animatorTopTitle != null &&
            this.animatorTopTab != null
        ) {
            if (this.animatorTopTitle?.target != null) {
                this.animatorTopTitle?.reverse()
            }
            if (this.animatorTopTab?.target != null) {
                this.animatorTopTab?.reverse()
            }
            // A ValueAnimator has no target, so this one is reversed without a target check.
            this.animatorPagerScale?.reverse()
            if (this.animatorPagerMoveY?.target != null) {
                this.animatorPagerMoveY?.reverse()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Emptying both lists makes setFragments create new tab fragments bound to this view.
        fragments.clear()
        titles.clear()
        // The pager's tab fragments of the earlier view are still held by childFragmentManager,
        // and would load their next page before this page clears the lists: drop them too.
        childFragmentManager.fragments.forEach { childFragmentManager.beginTransaction().remove(it).commitNow() }
        // Resets the shared scroll state, so the observer below does not replay a direction left
        // from the previous view. A null value is skipped there.
        todayViewModel.setScrollingUp(null)
        binding.clSearchIcon.setOnClickListener {
            navigate(R.id.action_navigation_today_to_todaySearchFragment)
        }

        binding.todayTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Every tab is restyled on each selection. Only the TextView inside the selected
                // tab's view gets the selected appearance, and all the others revert to the plain
                // one.
                val count = binding.todayTabLayout.tabCount
                for (i in 0 until count) {
                    binding.todayTabLayout.getTabAt(i)?.let { tabView ->
                        (tabView.view as ViewGroup).children.forEach { v ->
                            if (v is TextView) {
                                val match = tabView == tab
                                val resourceId = if (match) {
                                    R.style.TextAppearance_Tabs_Selected
                                } else {
                                    R.style.TextAppearance_Tabs
                                }
                                v.setTextAppearance(resourceId)
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // The scroll direction is forwarded only while this view's lifecycle is active.
        todayViewModel.getScrollingUp().observe(viewLifecycleOwner) {
            if (it != null) {
                switchTodayItemTopShowHide(it)
            }
        }

        mainViewModel.getBackToTop().observe(viewLifecycleOwner) {
            // On a back-to-top request for Today, the current pager index is passed on. The signal
            // is then reset to null so that a later observation does not handle it again.
            if (it != null && it == PopTo.Today) {
                todayViewModel.setScrollToTopViewId(binding.vpTodayPager.currentItem)
                mainViewModel.setBackToTop(null)
            }
        }
    }

    /**
     * Marks Today as the current main page and sets the menu before super.onResume, then adds the
     * Feed page after it.
     */
    override fun onResume() {
        mainViewModel.setMenuUp()
        mainViewModel.setCurrentMainPage(PopTo.Today)
        super.onResume()
        mainViewModel.addOnResumeFirebasePages(FirebasePages.Feed)
    }
}
