/*
 * Delivers one-off actions: sendEvent posts a lambda, and the receiver registered through
 * setEventReceiver runs it once.
 */
package com.talvinor.healthbuy.mainactivity.login

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class LiveMessageEvent<T> : SingleLiveEvent<(T) -> Unit>() {

    fun setEventReceiver(owner: LifecycleOwner, receiver: T) {
        // A null value, such as the one call() sends, is skipped.
        observe(owner, Observer { it?.invoke(receiver) })
    }

    fun sendEvent(event: (T) -> Unit) {
        setValue(event)
    }

}
