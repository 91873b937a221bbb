/*
 * A detail screen for health data connectivity that inflates its layout through view binding and
 * wires the back control to the activity's back dispatcher. reloadPage and initViewModel are empty
 * overrides, so the fragment holds no view model and has nothing to refresh.
 */
package com.talvinor.healthbuy.ui.fragment.profile.setting.detail.healthdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talvinor.healthbuy.databinding.FragmentHealthDataConnectivityDetailBinding
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment

class HealthDataConnectivityDetailFragment : HBBaseFragment() {

    private lateinit var binding: FragmentHealthDataConnectivityDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentHealthDataConnectivityDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back press goes through onBackPressedDispatcher, so any callbacks registered there
        // run before the default back handling.
        binding.clHealthDataConnectivityGoogleFitBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

    }

    override fun reloadPage() {

    }

    override fun initViewModel() {

    }

}
