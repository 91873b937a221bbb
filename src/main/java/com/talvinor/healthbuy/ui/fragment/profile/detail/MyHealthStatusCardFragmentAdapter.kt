package com.talvinor.healthbuy.ui.fragment.profile.detail

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talvinor.healthbuy.repository.utils.MyHealthStatus

//viewpager2 fragment adapter
class MyHealthStatusCardFragmentAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    /**
     * Holds the fragments in page order; each index pairs with the same index in statuses.
     */
    private val fragments: ArrayList<MyHealthStatusCardFragment>
    private val statuses: ArrayList<MyHealthStatus>

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun getNameByPosition(position: Int): MyHealthStatus {
        return statuses[position]
    }

    /**
     * Fetch the fragment that was added for the given health status.
     * @param myHealthStatus represents the health status the fragment was added with.
     * @return corresponding fragment instance, or null if none was added.
     */
    fun getFragment(myHealthStatus: MyHealthStatus): MyHealthStatusCardFragment? {
        for (i in statuses.indices) {
            // Compares by identity, not equality, so only the same instance passed to addFragment
            // matches.
            if (statuses[i] === myHealthStatus) {
                return fragments[i]
            }
        }
        return null
    }

    /**
     * Returns the stored instance instead of building a new one, so the page always shows the
     * fragment that was added for it.
     */
    override fun createFragment(position: Int): MyHealthStatusCardFragment {
        return fragments[position]
    }

    /**
     * Adds to both lists together so a position maps to one fragment and its status.
     */
    fun addFragment(fragment: MyHealthStatusCardFragment, myHealthStatus: MyHealthStatus) {
        fragments.add(fragment)
        statuses.add(myHealthStatus)
    }

    init {
        fragments = ArrayList()
        statuses = ArrayList()
    }
}
