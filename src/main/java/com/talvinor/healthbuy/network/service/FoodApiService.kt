/*
 * Declares the Retrofit endpoints for food lookup by barcode, id or keyword, favorites, food diary
 * entries, user-created foods, and uploads of new foods, photos and reports, plus the factory that
 * builds the proxy. Callers subscribe to the returned Observables, and the request then runs on
 * the subscribing thread. Methods typed with Result hand back HTTP errors and I/O failures as
 * items whose response code can be read. The rest emit the decoded body or fail through onError.
 */
package com.talvinor.healthbuy.network.service

import android.content.Context

import com.talvinor.healthbuy.network.model.food.FoodDetailResult
import com.talvinor.healthbuy.network.model.food.FoodFavoriteResult
import com.talvinor.healthbuy.network.model.food.FoodReportBody
import com.talvinor.healthbuy.network.model.food.FoodReportResult
import com.talvinor.healthbuy.network.model.food.FoodReportUploadResult
import com.talvinor.healthbuy.network.model.food.FoodUploaderResult
import com.talvinor.healthbuy.network.model.food.MyFoodResult
import com.talvinor.healthbuy.network.model.profile.UserFoodEntryResult
import com.talvinor.healthbuy.network.utils.HbOkHttpClient
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.google.gson.GsonBuilder
import com.google.gson.Strictness

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface FoodApiService {
    @GET("rest/v1.0/food/ean/{ean}")
    fun getFoodByEan(@Path("ean") ean: String): Observable<Result<FoodDetailResult>>

    /**
     * This shares the endpoint of getFoodById and adds a verb query. servings is sent as its
     * Double string, so 2.0 becomes servings=2.0.
     */
    @GET("rest/v1.0/food/{id}")
    fun getFoodByIdFromScan(
        @Path("id") id: String,
        @Query("verb") verb: String,
        @Query("servings") servings: Double
    ): Observable<FoodDetailResult>

    @GET("rest/v1.0/food/{id}")
    fun getFoodById(@Path("id") id: String, @Query("servings") servings: Double): Observable<FoodDetailResult>

    /**
     * With encoded = false, Retrofit percent-encodes the keyword, so characters such as & or
     * spaces stay inside the single keywords value instead of breaking the query.
     */
    @GET("rest/v1.0/food")
    fun getFoodsByKeyword(
        @Query(value = "keywords", encoded = false) keyword: String,
        @Query("offset") offset: Int,
        @Query("max") max: Int
    ): Observable<Result<List<FoodDetailResult>>>

    @GET("rest/v1.0/food/favorite")
    fun getFoodFavorites(@Query("max") max: Int): Observable<List<FoodFavoriteResult>>

    @GET("rest/v1.0/food/record")
    fun getFoodRecord(
        @Query("offset") offset: Int, @Query("max") max: Int
    ): Observable<List<FoodDetailResult>>

    @GET("rest/v1.0/foodEntry")
    fun getFoodEntries(
        @Query("max") max: Int,
        @Query("startTime") startTime: String
    ): Observable<Result<List<UserFoodEntryResult>>>


    /**
     * Result<Void> leaves no body to decode, so callers judge success by the wrapped response
     * code.
     */
    @DELETE("rest/v1.0/foodEntry/{id}")
    fun deleteFoodEntry(@Path("id") id: Long): Observable<Result<Void>>

    @GET("rest/v1.0/food/{id}/recommendation")
    fun getFoodRecommendation(
        @Path("id") id: String,
        @Query("type") type: String
    ): Observable<List<FoodDetailResult>>

    @POST("rest/v1.0/food/{id}/favorite")
    fun setFoodFavorite(@Path("id") foodId: String): Observable<Result<FoodFavoriteResult>>

    @PATCH("rest/v1.0/food/{id}/favorite")
    fun setFoodUnFavorite(@Path("id") foodId: String): Observable<FoodFavoriteResult>

    @POST("rest/v1.0/food/{id}/foodEntry")
    fun postFoodToFoodEntry(
        @Path("id") id: String,
        @Query("servings") servings: Double,
        @Query("meal") meal: String
    ): Observable<Result<UserFoodEntryResult>>

    @POST("rest/v1.0/myFood/{id}/foodEntry")
    fun postMyFoodToFoodEntry(
        @Path("id") id: String,
        @Query("servings") servings: Double,
        @Query("meal") meal: String
    ): Observable<Result<UserFoodEntryResult>>

    /**
     * The barcode is sent as a form field, ean=<value>, in an application/x-www-form-urlencoded
     * body.
     */
    @FormUrlEncoded
    @POST("rest/v1.0/data/food/upload")
    fun uploadFood(@Field("ean") ean: String ): Observable<FoodUploaderResult>

    @Multipart
    @PATCH("rest/v1.0/data/food/upload/ean/{id}/photo")
    fun uploadFoodPhoto(
        @Path("id") id: String, @Part nutrition: MultipartBody.Part,
        @Part ingredient: MultipartBody.Part, @Part name: MultipartBody.Part
    ): Observable<FoodUploaderResult>

    @Multipart
    @POST("rest/v1.0/food/{id}/report/photo")
    fun uploadReportFoodPhoto(
        @Path("id") id: String, @Part report: MultipartBody.Part
    ): Observable<FoodReportUploadResult>

    @POST("rest/v1.0/food/{id}/report")
    fun sendFoodReport(
        @Path("id") id: String,
        @Body foodReportBody: FoodReportBody
    ): Observable<FoodReportResult>

    @GET("rest/v1.0/myFood")
    fun getMyFood(): Observable<List<FoodDetailResult>>

    @POST("rest/v1.0/myFood")
    fun createMyFood(@Body myFoodResult: MyFoodResult): Observable<MyFoodResult>

    @GET("rest/v1.0/myFood/{id}")
    fun getMyFoodById(@Path("id") id: String, @Query("servings") servings: Double): Observable<FoodDetailResult>

    @GET("rest/v1.0/myFood/{id}")
    fun getMyFoodByIdFromScan(
        @Path("id") id: String,
        @Query("verb") verb: String,
        @Query("servings") servings: Double
    ): Observable<FoodDetailResult>

    @POST("rest/v1.0/myFood/{id}/favorite")
    fun setMyFoodFavorite(@Path("id") foodId: String): Observable<Result<FoodFavoriteResult>>

    @PATCH("rest/v1.0/myFood/{id}/favorite")
    fun setMyFoodUnFavorite(@Path("id") foodId: String): Observable<FoodFavoriteResult>

    @HTTP(method = "DELETE", path = "rest/v1.0/myFood", hasBody = true)
    fun deleteMyFoodList( @Body params:ArrayList<HashMap<String,String?>>): Observable<Result<Void>>

    companion object {
        fun create(application: Context): FoodApiService {
            // The trailing Z is quoted, so it is matched as a literal letter rather than read as
            // an offset. 2020-01-31T08:00:00Z fits the pattern, while +08:00 in that spot does
            // not. The same pattern governs how Date fields are written into request bodies.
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
            return retrofit.create(FoodApiService::class.java)
        }
    }
}
