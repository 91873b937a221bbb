package com.talvinor.healthbuy.utils

/**
 * Told each time a list row is bound, so the list's owner can load the next page at the end.
 */
interface BindingListener {
    fun onBindToPosition(position: Int)
}
