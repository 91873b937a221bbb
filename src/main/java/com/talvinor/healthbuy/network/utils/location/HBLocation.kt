package com.talvinor.healthbuy.network.utils.location

import android.location.Location

/**
 * The last known location and whether location is switched on.
 */
data class HBLocation(val location: Location?, val locationSwitch: Boolean)
