/*
 * Builds a Retrofit client for one endpoint that returns the current UTC time as an RxJava 2
 * Observable, so callers get a time that doesn't depend on the device clock. create() reads the
 * repository's worldTimeBaseUrl at the moment it is called, so a URL changed later only applies to
 * clients built after the change.
 */
package com.talvinor.healthbuy.network.service

import com.talvinor.healthbuy.network.model.developer.CurrentWorldTime
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.Strictness

import io.reactivex.Observable

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

/**
 * The current time in UTC, independent of the device clock, for the maintenance window.
 */
interface WorldTimeService {

    @GET("api/timezone/Etc/UTC")
    fun getCurrentWorldTime(): Observable<CurrentWorldTime>

    companion object {
        // Gson maps camelCase Kotlin fields to snake_case JSON keys here, so a field dayOfWeek
        // reads the key day_of_week.
        fun create(): WorldTimeService {
            // Gson's own date adapter reads ISO 8601 times in the zone they give, Z as UTC.
            val gson = GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setStrictness(Strictness.LENIENT)
                .create()
            // Each create() call builds a new OkHttpClient, with its own connection pool.
            val retrofit = Retrofit.Builder().client(OkHttpClient())
                .baseUrl(HealthBuyRepository.worldTimeBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            return retrofit.create(WorldTimeService::class.java)
        }
    }
}
