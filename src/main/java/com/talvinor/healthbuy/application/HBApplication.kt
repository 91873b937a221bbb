package com.talvinor.healthbuy.application

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.mainactivity.MainViewModelFactory
import com.google.android.gms.ads.MobileAds
import com.jakewharton.threetenabp.AndroidThreeTen

/**
 * Configures MobileAds and tracks foreground/background transitions of the app
 * to drive Remote Config fetching.
 */
class HBApplication : Application(), Application.ActivityLifecycleCallbacks {
    private var activityReferences = 0
    private var mainViewModel: MainActivityViewModel? = null
    private var isActivityChangingConfigurations = false

    override fun onCreate() {
        super.onCreate()
        Log.i("HBApp", "HealthBuy is on");
        // ThreeTenABP's time-zone data (User.getAge uses LocalDate.now()).
        AndroidThreeTen.init(this)
        this.registerActivityLifecycleCallbacks(this)
        // The callback only logs the adapter status; app startup does not wait for it.
        MobileAds.initialize(this) { status ->
            Log.e("adMob", "now admob status is $status")
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("HBApp", "activity:${activity.localClassName} paused")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("HBApp", "activity:${activity.localClassName} destroyed")
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("HBApp", "activity:${activity.localClassName} created")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("HBApp", "activity:${activity.localClassName} resumed")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d("HBApp", "activity:${activity.localClassName} saveInstanceState")
    }

    /**
     * Returns the cached MainActivityViewModel, creating it from the given activity
     * if it is an AppCompatActivity. Returns null while no view model is available.
     */
    private fun getMainViewModelInstance(activity: Activity): MainActivityViewModel? {
        // Once a view model exists it is reused for every later activity, so the first
        // AppCompatActivity that starts decides which ViewModelStore owns it.
        mainViewModel?.also {
            return it
        }
        // A plain Activity cannot host this view model, so with none cached the result stays null
        // and the fetch or clear is skipped.
        if (activity is AppCompatActivity) {
            val factory = MainViewModelFactory(this)
            mainViewModel = ViewModelProvider(activity, factory).get(MainActivityViewModel::class.java)
        }

        return mainViewModel
    }

    /**
     * Fetches Remote Config when the first activity starts, i.e. when the app
     * comes to the foreground (configuration changes excluded).
     */
    override fun onActivityStarted(activity: Activity) {
        // The counter rises on every start and falls on every stop, so it equals the number of
        // started activities; only the step from zero to one marks a return to the foreground, and
        // a start caused by rotation is skipped by the flag set in onActivityStopped.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            // App enters foreground
            Log.e("HBApp", "HealthBuy is back");
            // App enter foreground, fetch Remote config
            getMainViewModelInstance(activity)?.apply {
                fetchRemoteConfigNow()
            }
        }

    }
    override fun onActivityStopped(activity: Activity) {
        // The flag must be read before the decrement so that a stop caused by a configuration
        // change does not count as going to the background, and so the following restart is not
        // taken as a return.
        isActivityChangingConfigurations = activity.isChangingConfigurations
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            // App enters background
            Log.e("HBApp", "HealthBuy enter background");
            // Clearing the fetch state on entering the background lets the next return to the
            // foreground fetch again.
            getMainViewModelInstance(activity)?.apply {
                clearFetchRemoteConfigState()
            }
        }
    }
}
