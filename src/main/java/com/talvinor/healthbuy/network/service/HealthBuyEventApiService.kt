/*
 * Declares Retrofit endpoints for promotional events, the home top banner, prize drawings, their
 * winners and winner contact details, and builds the proxy that serves them. No method here wraps
 * its result in Result. A non-2xx status or a network failure therefore reaches subscribers as
 * onError, while success emits a single decoded body and completes.
 */
package com.talvinor.healthbuy.network.service

import android.content.Context

import com.talvinor.healthbuy.network.model.event.DrawResult
import com.talvinor.healthbuy.network.model.event.Win
import com.talvinor.healthbuy.network.model.profile.UserContactResult
import com.talvinor.healthbuy.network.utils.HbOkHttpClient
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.talvinor.healthbuy.repository.model.Drawing
import com.talvinor.healthbuy.repository.model.HealthBuyEvent
import com.talvinor.healthbuy.ui.fragment.home.model.HomeTopBannerResult
import com.google.gson.GsonBuilder
import com.google.gson.Strictness

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface HealthBuyEventApiService {
    @GET("rest/v1.0/event/{id}")
    fun getHealthBuyEvent(@Path("id") id: Int): Observable<HealthBuyEvent>

    @GET("rest/v1.0/event")
    fun getHealthBuyEvents(@Query("max") max: Int): Observable<List<HealthBuyEvent>>

    @GET("rest/v1.0/banner/top")
    fun getHomeTopBanner(): Observable<HomeTopBannerResult>

    @GET("rest/v1.0/event/drawing/{id}")
    fun getHomeDrawing(@Path("id") id:Int): Observable<Drawing>

    /**
     * status fills a path segment, not a query, and simple is sent as simple=true or simple=false.
     */
    @GET("rest/v1.0/event/drawing/{status}/win")
    fun getDrawingWinners(@Path("status") status:String,@Query("simple") simple:Boolean): Observable<List<Win>>

    /**
     * Both ids fill path segments, and Gson serializes the map as one flat JSON object of string
     * pairs.
     */
    @PUT("rest/v1.0/event/drawing/{drawingId}/win/{winId}/contact")
    fun sendWinnerContact(@Path("drawingId") drawingId:Int,@Path("winId") winId:Int,@Body params:HashMap<String,String>): Observable<UserContactResult>

    @POST("rest/v1.0/event/drawing/{id}/draw")
    fun startDraw(@Path("id") drawingId:Int  ): Observable<DrawResult>


    companion object {
        fun create(application: Context): HealthBuyEventApiService {
            // As in the food service, the Z is a quoted literal, so dates must end in that letter
            // to fit the pattern, for example 2021-06-01T12:00:00Z.
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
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
            return retrofit.create(HealthBuyEventApiService::class.java)
        }
    }
}
