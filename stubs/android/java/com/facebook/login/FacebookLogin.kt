/*
 * Stand-in for Facebook's login service, which cannot run here. It signs in a local test account
 * at once and hands back an access token that the stubs/ token service accepts.
 */
package com.facebook.login

import android.app.Activity

object FacebookLogin {
    /** The account that the next sign-in answers; null makes the sign-in fail as cancelled. */
    var testAccountEmail: String? = "facebook.tester@example.com"

    fun logIn(activity: Activity, callback: (accessToken: String?, error: Throwable?) -> Unit) {
        val email = testAccountEmail
        if (email == null) callback(null, IllegalStateException("Facebook sign-in cancelled"))
        else callback("facebook-test-token:$email", null)
    }
}
