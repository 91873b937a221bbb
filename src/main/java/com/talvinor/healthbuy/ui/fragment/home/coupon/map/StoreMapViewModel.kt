/*
 * Holds the display address, map-open address, item id and store coordinates for a map screen, all
 * filled once from an argument bundle. setArgument copies the bundle values into LiveData, then
 * takes coordinates from the repository's current buy item when its id matches, or geocodes the
 * display address otherwise. On API 33 and later, geocoding finishes asynchronously and posts its
 * result, so observers of getLatLng may see the coordinates arrive late or not at all.
 */
package com.talvinor.healthbuy.ui.fragment.home.coupon.map

import android.app.Application
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talvinor.healthbuy.ui.fragment.base.CountDownMethod
import com.talvinor.healthbuy.ui.fragment.base.HBBaseViewModel
import com.google.android.gms.maps.model.LatLng

class StoreMapViewModel(application: Application) : HBBaseViewModel(application) {

    private val mMapAddress = MutableLiveData<String>()
    fun getMapAddress(): LiveData<String> = mMapAddress

    private val mGoogleMapAddress = MutableLiveData<String>()
    fun getGoogleMapAddress(): LiveData<String> = mGoogleMapAddress

    private val mLatLng = MutableLiveData<LatLng?>()
    fun getLatLng(): LiveData<LatLng?> = mLatLng

    private val mMapItemId = MutableLiveData<Int?>()
    fun getMapItemId(): LiveData<Int?> = mMapItemId

    /**
     * A null bundle leaves every LiveData unset; missing keys fall back to an empty string and -1.
     */
    fun setArgument(argument: Bundle?) {
        argument?.also {
            mGoogleMapAddress.value = it.getString("open_google_map_address_key", "")
            mMapAddress.value = it.getString("map_fragment_address_key", "")
            mMapItemId.value = it.getInt("map_item_id", -1)
            // Must run after mMapAddress is set, because parseLatLng reads it with !!.
            // The item carries its store's coordinates; the address text is geocoded only without them.
            hbRepo.currentBuyItem.value?.takeIf { item -> item.id == mMapItemId.value }?.location?.let { location ->
                mLatLng.value = LatLng(location.latitude, location.longitude)
            } ?: parseLatLng()
        }
    }

    private fun parseLatLng() {
        try {
            Log.i("MapVM", "parsing latlng......start")
            val geocoder = Geocoder(getApplication<Application>().baseContext)
            // The listener overload returns at once and its callback may run off the main thread,
            // which is why postValue is used there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocationName(
                    getMapAddress().value!!,
                    5
                ) { addresses ->
                    addresses.firstOrNull()?.also {
                        mLatLng.postValue(LatLng(it.latitude, it.longitude))
                        Log.i("MapVM", "parsed latlng $it")
                    }
                }
            } else {
                // This overload blocks the caller until lookup ends, and assigning value directly
                // requires that caller to be the main thread.
                geocoder.getFromLocationName(getMapAddress().value!!, 5)
                    ?.firstOrNull()?.also {
                        mLatLng.value = LatLng(it.latitude, it.longitude)
                        Log.i("MapVM", "parsed latlng $it")
                    }
            }
            Log.i("MapVM", "parsing latlng......end")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun countDownFinished(countDownMethod: CountDownMethod) {
    }

}
