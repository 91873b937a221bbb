package com.talvinor.healthbuy.ui.fragment.profile.setting

/**
 * Request code for the logout flow; it must not collide with any other request code handled by the
 * same host.
 */
private const val RC_LOGOUT_SUCCESS = 99001
