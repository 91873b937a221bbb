/*
 * Login error observed by MainActivity: a status plus an optional server code, which decides
 * whether the frozen-account dialog is shown.
 */
package com.talvinor.healthbuy.mainactivity

import com.talvinor.healthbuy.network.utils.HBErrorCode

data class MainLoginError(
    val loginErrorType: MainLoginStatus,
    val hbErrorCode: HBErrorCode?
)
