/*
 * Shows one health-status category as a column of selectable rows inside a NestedScrollView. The
 * category is passed as an enum ordinal by newInstance and read back in onCreate. Rows come from
 * LiveData on an activity-scoped view model, so other fragments of the same activity share the
 * same data. Each emission either inflates rows or updates the icons of rows that already exist,
 * and a null or missing category clears them. myHealthStatusViewModel is lateinit and set only in
 * initViewModel, so that must have run before the observer or either click listener touches it.
 */
package com.talvinor.healthbuy.ui.fragment.profile.detail

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.MyHealthStatusCardItemSelectionWithDataBinding
import com.talvinor.healthbuy.databinding.MyHealthStatusCardSelectionWithDataBinding
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.model.LocalHealthStatus
import com.talvinor.healthbuy.repository.model.LocalHealthStatusCard
import com.talvinor.healthbuy.repository.utils.MyHealthStatus
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.ui.fragment.profile.dialog.MyHealthStatusFragment

class MyHealthStatusCardFragment : HBBaseFragment() {

    private lateinit var binding: MyHealthStatusCardSelectionWithDataBinding
    private lateinit var myHealthStatusViewModel: MyHealthStatusViewModel

    /**
     * Set once in onCreate and read by every later step, including the icon style and the click
     * events.
     */
    private lateinit var healthStatus: MyHealthStatus
    /**
     * Row root views in list order, so position i is the row for item i. It stays null until the
     * first row is inflated and is reset in onCreateView, so rows from an old view hierarchy are
     * not reused.
     */
    private var rowViews: MutableList<View>? = null

    /**
     * image.tag caches the chosen state last drawn, so the icon and colour are redrawn only when
     * chosen differs from it. The tag must already hold a Boolean, or the cast throws.
     */
    private fun switchImageState(
            localHealthStatus: LocalHealthStatus,
            image: ImageView,
            textView: TextView
    ) {
        if (localHealthStatus.chosen != (image.tag as Boolean)) {
            image.tag = localHealthStatus.chosen
            // DietPlans draws a radio icon for a chosen row, and every other category draws a
            // check mark. Rows that are not chosen look the same in both cases.
            when (healthStatus) {
                MyHealthStatus.DietPlans -> {
                    if (localHealthStatus.chosen) {
                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_20BEB2))
                        image.setImageResource(R.drawable.ic_card_selection_radio_selected)
                    } else {
                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_808080))
                        image.setImageResource(R.drawable.ic_card_selection_gray_rounded)
                    }
                }
                else -> {
                    if (localHealthStatus.chosen) {
                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_20BEB2))
                        image.setImageResource(R.drawable.ic_card_selection_check_mark)
                    } else {
                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_808080))
                        image.setImageResource(R.drawable.ic_card_selection_gray_rounded)
                    }
                }
            }
            textView.requestLayout()
            image.requestLayout()
        }
    }

    /**
     * Hides the down arrow as soon as any part of the last row is visible and shows it otherwise.
     * It does nothing until at least one row exists.
     */
    fun checkShow() {
        rowViews?.let { rowViews ->
            if (rowViews.isNotEmpty()) {
                val last = rowViews[rowViews.size - 1]
                val scrollBounds = Rect()
                binding.nsvProfileDetailCardItems.getHitRect(scrollBounds)
                if (last.getLocalVisibleRect(scrollBounds)) {
                    binding.ivProfileDetailCardDownArrow.visibility = View.GONE
                } else {
                    binding.ivProfileDetailCardDownArrow.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Reuses an existing row when one is stored at index and only refreshes its selection. For
     * example, a first emission of 3 items inflates rows 0 to 2, and a later emission of 3 items
     * just redraws their icons. Items must arrive in ascending index order with no gaps, because
     * add(index) and addView(index) need index to be no greater than the current size.
     */
    private fun checkOrAddList(
            index: Int,
            localHealthStatus: LocalHealthStatus,
            total: Int
    ) {
        rowViews?.let { rows ->
            if (rows.isNotEmpty()) {
                rows.getOrNull(index)?.also {
                    val ivCardItemSelection: ImageView? =
                            it.findViewById(R.id.iv_my_health_status_card_item_selection)
                    val tvMyHealthStatusCardItemTitle: TextView? =
                            it.findViewById(R.id.tv_my_health_status_card_item_title)
                    ivCardItemSelection?.also { iv ->
                        switchImageState(localHealthStatus, iv, tvMyHealthStatusCardItemTitle!!)
                    }
                    return
                }
            }
        }

        val myHealthCardItemBinding = MyHealthStatusCardItemSelectionWithDataBinding.inflate(layoutInflater, null, false)
        myHealthCardItemBinding.tvMyHealthStatusCardItemTitle.text = localHealthStatus.name
        myHealthCardItemBinding.clProfileCardItemContainer.tag = index
        myHealthCardItemBinding.clProfileCardItemContainer.setOnClickListener(listener)
        // Seeding the tag with false makes the cast succeed. It also lets switchImageState see a
        // change when chosen is true, while a false item keeps the layout's default icon.
        myHealthCardItemBinding.ivMyHealthStatusCardItemSelection.tag = false
        switchImageState(localHealthStatus, myHealthCardItemBinding.ivMyHealthStatusCardItemSelection, myHealthCardItemBinding.tvMyHealthStatusCardItemTitle)


        myHealthCardItemBinding.ivMyHealthStatusCardItemSelection.tag = localHealthStatus.chosen
        // The info button appears only for items with a description, and its tag carries the index
        // that descListener reads.
        if (localHealthStatus.description != null) {
            myHealthCardItemBinding.ivMyHealthStatusCardInfoButton.visibility = View.VISIBLE
            myHealthCardItemBinding.ivMyHealthStatusCardInfoButton.tag = index
            myHealthCardItemBinding.ivMyHealthStatusCardInfoButton.setOnClickListener(descListener)
        }

        myHealthCardItemBinding.root.tag = index
        if (rowViews == null) {
            rowViews = mutableListOf()
        }

        // The last row hides its bottom divider, so the list has no trailing line.
        if (index == total - 1) {
            myHealthCardItemBinding.vBottomLine.visibility = View.GONE
        }
        rowViews?.add(index, myHealthCardItemBinding.root)

        binding.llProfileDetailCardItems.addView(myHealthCardItemBinding.root, index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is missing, which would select the first enum
        // constant.
        val ordinal = requireArguments().getInt(MY_HEALTH_STATUS_CARD_KEY)
        healthStatus = MyHealthStatus.values()[ordinal]
    }

    /**
     * The tag was set to the row index in checkOrAddList, so the view model receives the category
     * plus the item position.
     */
    private val listener = View.OnClickListener { view: View ->
        myHealthStatusViewModel.setOnClicked(healthStatus, view.tag as Int)
    }

    /**
     * The view model turns the index into a file name using the parallel code and English-name
     * arrays. An empty name means no dialog is shown. A non-null description model opens the
     * dialog and then logs an analytics event with the item's id.
     */
    private val descListener = View.OnClickListener { view: View ->
        val codeArray = resources.getStringArray(R.array.code)
        val englishArray = resources.getStringArray(R.array.en_name)
        val fileName = myHealthStatusViewModel.getFileName(view.tag as Int, codeArray, englishArray)
        if (fileName.isNotEmpty()) {
            // getIdentifier returns 0 when no drawable has that name.
            val iconId = if (fileName.isNotEmpty()) resources.getIdentifier(fileName, "drawable", requireActivity().packageName) else -1
            val descriptionModel = myHealthStatusViewModel.getDescAndTitleToShow(view.tag as Int, iconId, fileName)
            if (descriptionModel != null) {
                MyHealthStatusFragment.newInstance(descriptionModel).show(childFragmentManager, "")
                myHealthStatusViewModel.getStatusAt(view.tag as Int)?.apply {
                    sendFirebaseLogEvent(AcFireBaseAnalytics.getHealthStatusInfoClickedEvent(id, healthStatus.getViewInfoKey(requireContext())))
                }
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = MyHealthStatusCardSelectionWithDataBinding.inflate(inflater, container, false)
        rowViews = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. If the map
        // holds this category, loading stops and the title, rows and arrow are filled in.
        // Otherwise, rows are cleared and loading starts.
        myHealthStatusViewModel.healthStatusMenuLists.observe(this.viewLifecycleOwner) {
            if (it != null) {
                mainViewModel.stopLoading()
                val localHealthStatusCard = it[healthStatus]?.let { menu ->
                    LocalHealthStatusCard(healthStatus, menu)
                }
                if (localHealthStatusCard != null) {
                    myHealthStatusViewModel.setBodyInfoListChecked(localHealthStatusCard)
                    binding.tvProfileDetailCardTitle.text = localHealthStatusCard.getCardTitleName(requireContext())
                    // Passing the list size lets checkOrAddList recognise the final row.
                    for ((index, value) in localHealthStatusCard.localHealthStatusList.withIndex()) {
                        checkOrAddList(index, value, localHealthStatusCard.localHealthStatusList.size)
                    }
                    checkShow()
                    return@observe
                }
            }

            binding.llProfileDetailCardItems.removeAllViews()
            mainViewModel.startLoading()
        }


        // Scrolling can bring the last row into view, so the arrow is rechecked on every scroll
        // change.
        binding.nsvProfileDetailCardItems.setOnScrollChangeListener { nsv: NestedScrollView?, _, _, _, _ ->
            if (nsv != null) {
                checkShow()
            }
        }


    }

    companion object {
        private const val MY_HEALTH_STATUS_CARD_KEY = "my_health_status_card_key"

        fun newInstance(myHealthStatus: MyHealthStatus): MyHealthStatusCardFragment {
            val myHealthStatusCardFragment = MyHealthStatusCardFragment()

            val bundle = Bundle()
            // An enum cannot go into putInt directly, so its ordinal is stored instead. onCreate
            // maps the ordinal back with values(), which assumes the constants keep their order.
            bundle.putInt(MY_HEALTH_STATUS_CARD_KEY, myHealthStatus.ordinal)
            myHealthStatusCardFragment.arguments = bundle
            return myHealthStatusCardFragment
        }
    }

    override fun reloadPage() {

    }

    override fun initViewModel() {
        val application = requireActivity().application
        val factory: MyHealthStatusViewModelFactory = MyHealthStatusViewModelFactory(application)
        // Scoping the provider to the activity returns the same view model to every fragment of
        // that activity.
        myHealthStatusViewModel = ViewModelProvider(requireActivity(), factory)[MyHealthStatusViewModel::class.java]

    }
}
