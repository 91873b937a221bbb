package com.talvinor.healthbuy.mainactivity.login

/**
 * What the sign-in pages ask the activity to start.
 */
interface ActivityNavigation {
    /**
     * Each call starts one sign-in; nothing is passed in or returned.
     */
    fun startActivityForFacebookLogin()
    fun startActivityForGoogleLogin()
}
