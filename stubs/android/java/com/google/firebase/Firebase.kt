// Stand-in for com.google.firebase.Firebase, the receiver object of the Firebase KTX entry points
// (such as Firebase.analytics). Plain stand-in: an empty object.
package com.google.firebase

object Firebase
