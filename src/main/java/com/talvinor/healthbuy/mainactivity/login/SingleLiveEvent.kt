package com.talvinor.healthbuy.mainactivity.login

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 *
 * This is a solution to use LiveData as a one-off event.
 *
 * This is a decorator over LiveData specifically addressing the typical use of LiveData to
 * deliver events not intended to be continuous (e.g. navigation, error messages, snackbars)
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Extra observers still register, but share one pending flag with the first.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner,Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    /**
     * The flag must be raised before dispatch, or the wrapper would drop this very value.
     */
    override fun setValue(t: T) {
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Use this to trigger event when the actual parameter is not necessary
     */
    @MainThread
    fun call() {
        // Observers receive null here, which LiveMessageEvent tolerates through its safe call.
        @Suppress("UNCHECKED_CAST")
        setValue(null as T)
    }

    companion object {
        private const val TAG = "HBSingleLiveEvent"
    }
}
