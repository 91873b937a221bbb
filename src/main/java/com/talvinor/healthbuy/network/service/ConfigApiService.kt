/*
 * Declares four GET endpoints that load health-profile option lists, each decoded into
 * LocalHealthStatus items, and builds the Retrofit proxy for them. Every method wraps its list in
 * Result, so a failed status or a network error arrives as an emitted item to inspect rather than
 * through onError.
 */
package com.talvinor.healthbuy.network.service

import android.content.Context

import com.talvinor.healthbuy.network.utils.HbOkHttpClient
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.talvinor.healthbuy.repository.model.LocalHealthStatus
import com.google.gson.GsonBuilder
import com.google.gson.Strictness

import io.reactivex.Observable

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET

interface ConfigApiService {
    @GET("rest/v1.0/config/chronicDisease")
    fun getChronicDiseaseList(): Observable<Result<List<LocalHealthStatus>>>

    @GET("rest/v1.0/config/allergen")
    fun getAllergenList(): Observable<Result<List<LocalHealthStatus>>>

    @GET("rest/v1.0/config/dislike")
    fun getDislikeList(): Observable<Result<List<LocalHealthStatus>>>

    @GET("rest/v1.0/config/dietPlan")
    fun getDietPlanList(): Observable<Result<List<LocalHealthStatus>>>

    companion object {
        fun create(application: Context): ConfigApiService {
            // No date pattern is set here, so date fields, if any, fall back to Gson's default
            // parsing. Lenient strictness still accepts loosely formed JSON. A new client and
            // Retrofit instance are built on each call.
            val gson = GsonBuilder()
                .setStrictness(Strictness.LENIENT)
                .create()
            val retrofit = Retrofit.Builder()
                .client(
                    HbOkHttpClient.Builder(application)
                        .build(false)
                )
                .baseUrl(HealthBuyRepository.baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
            return retrofit.create(ConfigApiService::class.java)
        }
    }
}
