package com.talvinor.healthbuy.mainactivity

/**
 * Which sign-in failed, so the shell asks the user to log in the same way again.
 */
enum class MainLoginStatus {
    /**
     * Declaration order fixes ordinal(); inserting a value shifts later ones.
     */
    GOOGLE_ERROR,
    FACEBOOK_ERROR,
    AC_ERROR
}
