package com.talvinor.healthbuy.ui.fragment.home.coupon.map

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.StoreMapFragmentBinding
import com.talvinor.healthbuy.repository.AcFireBaseAnalytics
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment
import com.talvinor.healthbuy.utils.Utils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Shows one store's address on a map with a marker, and opens the device's default map app when
 * the bottom bar is tapped.
 */
class StoreMapFragment : HBBaseFragment(), OnMapReadyCallback {
    private lateinit var storeMapViewModel: StoreMapViewModel
    private lateinit var binding: StoreMapFragmentBinding
    private lateinit var mMap: GoogleMap

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StoreMapFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun reloadPage() {

    }

    override fun initViewModel() {
        val factory = StoreMapViewModelFactory(requireActivity().application)

        storeMapViewModel =
            ViewModelProvider(this, factory)[StoreMapViewModel::class.java]
        // requireArguments throws if the fragment has no arguments; the view model reads the
        // address from them and geocodes it.
        storeMapViewModel.setArgument(requireArguments())
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.addOnResumeFirebasePages(FirebasePages.HomeMap)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // The map arrives asynchronously, so placing the marker waits for onMapReady.
        mapFragment.getMapAsync(this)

        binding.clMapBottom.setOnClickListener {
            val latLng = storeMapViewModel.getLatLng().value
            // Taps do nothing until geocoding has produced a position.
            latLng?.also {
                Log.i("MapUI", "we are going to show latitude = ${latLng?.latitude} longitude = ${latLng?.longitude} in google map")
                // An unset item id is reported as -1.
                sendFirebaseLogEvent(
                    AcFireBaseAnalytics.getCouponMapDetailOpenMapEvent(
                        storeMapViewModel.getMapItemId().value ?: -1
                    )
                )
                // Passes an empty label when no map address was given.
                Utils.openDefaultMap(
                    requireActivity(),
                    it.latitude,
                    it.longitude, storeMapViewModel.getGoogleMapAddress().value ?: ""
                )
            }
        }

        val mapAddressLiveData = storeMapViewModel.getMapAddress()
        mapAddressLiveData.observe(viewLifecycleOwner) {
            binding.tvMapAddress.text = it
        }

        binding.clMapBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Here we add a marker at the store location and move the camera to it.
     * If Google Play services is not installed on the device, the user will be prompted to install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed Google Play services and returned to the app.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Add a marker at the parsed location and move the camera
        val latLngLiveData = storeMapViewModel.getLatLng()
        // Observing here rather than in onViewCreated guarantees mMap is set before use. LiveData
        // replays the latest position, so one geocoded before the map was ready is still shown.
        latLngLiveData.observe(viewLifecycleOwner) {
            it?.let {
                Log.i("MapUI", "showing default map latitude = ${it.latitude} longitude = ${it.longitude} in google map")
                mMap.addMarker(MarkerOptions().position(it))
                // Zoom 20 frames the marker at building level.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(it, 20f))
            }
        }

    }
}
