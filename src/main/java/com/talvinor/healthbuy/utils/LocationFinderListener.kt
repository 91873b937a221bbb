package com.talvinor.healthbuy.utils

import android.location.Location

/**
 * Callbacks of a location lookup; nowLocation may be handed null instead of a location.
 */
interface LocationFinderListener {
    fun needToCheckLocation()
    fun nowLocation(location: Location?)
}
