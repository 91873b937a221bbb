package com.talvinor.healthbuy.network

import java.io.IOException

/**
 * Thrown from an OkHttp interceptor when the device is offline, so the call fails with onError.
 */
class NoInternetException(message: String) : IOException(message)
