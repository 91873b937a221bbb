package com.talvinor.healthbuy.repository

import android.os.Bundle

/**
 * One analytics event: its name and optional parameters, sent by AcFireBaseAnalytics.logEvent.
 */
data class FirebaseEventData(val eventName: String, val bundle: Bundle? = null)
