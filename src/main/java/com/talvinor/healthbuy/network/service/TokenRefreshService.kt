/*
 * Declares a single HEAD probe and builds its Retrofit implementation in create. Because the
 * method returns Response, subscribers get the status code and headers for any HTTP result,
 * including 4xx and 5xx. Only network failures arrive as onError.
 */
package com.talvinor.healthbuy.network.service

import android.content.Context

import com.talvinor.healthbuy.network.utils.HbOkHttpClient
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.google.gson.GsonBuilder
import com.google.gson.Strictness

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.HEAD

interface TokenRefreshService {

    /**
     * A HEAD reply carries no body, and Retrofit requires Void as the body type for HEAD methods.
     */
    @HEAD("rest/v1.0/event")
    fun checkTokenExpired(): Observable<Response<Void>>

    companion object {
        fun create(application: Context): TokenRefreshService {
            val builder = GsonBuilder()
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").setStrictness(Strictness.LENIENT)
            val gson = builder.create()

            // Passes true to the client builder where the other services in this package pass
            // false.
            val retrofit: Retrofit = Retrofit.Builder().client(HbOkHttpClient.Builder(application).build(true))
                    .baseUrl(HealthBuyRepository.baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
            return retrofit.create(TokenRefreshService::class.java)
        }
    }
}
