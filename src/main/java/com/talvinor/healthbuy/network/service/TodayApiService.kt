/*
 * Declares the home feed REST calls as a Retrofit interface and builds an implementation in
 * create, using the same converter and call-adapter setup as ProfileApiService. The current topic
 * items come back as a plain Observable that errors on failure. Every other call wraps its
 * response in Result, so HTTP and network failures arrive as values. Paging is driven by an offset
 * string the caller supplies.
 */
package com.talvinor.healthbuy.network.service

import android.content.Context

import com.talvinor.healthbuy.network.model.today.ServerTodayItemResult
import com.talvinor.healthbuy.network.model.today.ServerTopicTodayItemResult
import com.talvinor.healthbuy.network.utils.HbOkHttpClient
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.google.gson.GsonBuilder
import com.google.gson.Strictness

import io.reactivex.Observable

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TodayApiService {

    @GET("rest/v1.0/topicFeedItem/current")
    fun getHomeTodayItems(): Observable<ServerTopicTodayItemResult>

    /**
     * Retrofit binds path placeholders by name, so the URL follows feed/{type}/{id} even though id
     * is declared first; for example, type video and id 42 give rest/v1.0/feed/video/42.
     */
    @GET("rest/v1.0/feed/{type}/{id}")
    fun getTodayById(@Path("id") id: Long, @Path("type") type: String): Observable<Result<ServerTodayItemResult>>

    /**
     * This call and getSearchFeedAllAsync share one path and differ only in the query name, offset
     * versus keywords; neither sends both.
     */
    @GET("rest/v1.0/feed")
    fun getFeedAllAsync(@Query("offset") offset: String): Observable<Result<List<ServerTodayItemResult>>>

    @GET("rest/v1.0/feed")
    fun getSearchFeedAllAsync(@Query("keywords") search: String): Observable<Result<List<ServerTodayItemResult>>>

    /**
     * The per-type feeds page the same way as getFeedAllAsync, each with its own offset string.
     */
    @GET("rest/v1.0/feed/video")
    fun getFeedVideosAsync(@Query("offset") offset: String): Observable<Result<List<ServerTodayItemResult>>>

    @GET("rest/v1.0/feed/event")
    fun getFeedEventsAsync(@Query("offset") offset: String): Observable<Result<List<ServerTodayItemResult>>>

    @GET("rest/v1.0/feed/news")
    fun getFeedNewsAsync(@Query("offset") offset: String): Observable<Result<List<ServerTodayItemResult>>>

    @GET("rest/v1.0/feed/article")
    fun getFeedArticlesAsync(@Query("offset") offset: String): Observable<Result<List<ServerTodayItemResult>>>

    /**
     * No offset parameter exists here, so no paging value is sent with this request.
     */
    @GET("rest/v1.0/feed/advertisement")
    fun getFeedAdsAsync(): Observable<Result<List<ServerTodayItemResult>>>

    companion object {
        fun create(application: Context): TodayApiService {
            // Each create call builds its own Gson, HTTP client and Retrofit instance with the
            // same lenient date setup as ProfileApiService.
            val builder = GsonBuilder()
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").setStrictness(Strictness.LENIENT)
            val gson = builder.create()

            val retrofit: Retrofit = Retrofit.Builder().client(HbOkHttpClient.Builder(application).build(false))
                    .baseUrl(HealthBuyRepository.baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
            return retrofit.create(TodayApiService::class.java)
        }
    }
}
