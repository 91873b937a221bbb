// Stand-in for the Firebase Analytics KTX entry point `Firebase.analytics`
// (com.google.firebase.analytics.analytics). Plain stand-in: returns the one in-memory
// FirebaseAnalytics stand-in.
package com.google.firebase.analytics

import com.google.firebase.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance()
