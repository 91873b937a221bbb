/*
 * Declares the shopper profile REST calls as a Retrofit interface and builds a working
 * implementation of it in create. Each method maps to one HTTP request relative to the repository
 * base URL, and each subscription to its Observable runs that request and emits the parsed JSON
 * body. Methods returning Result never emit an error: HTTP failures and network exceptions arrive
 * as a Result value the caller must inspect. The plain Observable methods report non-2xx responses
 * and network failures through onError.
 */
package com.talvinor.healthbuy.network.service

import android.content.Context

import com.talvinor.healthbuy.network.model.profile.AnalyticsUnlock
import com.talvinor.healthbuy.network.model.profile.AvatarInstanceResult
import com.talvinor.healthbuy.network.model.profile.HealthStatus
import com.talvinor.healthbuy.network.model.profile.MyFoodLimit
import com.talvinor.healthbuy.network.model.profile.RecordResult
import com.talvinor.healthbuy.network.model.profile.UserAvatarResult
import com.talvinor.healthbuy.network.model.profile.UserContactResult
import com.talvinor.healthbuy.network.model.profile.UserFoodEntryNutrition
import com.talvinor.healthbuy.network.model.profile.UserMealCalories
import com.talvinor.healthbuy.network.model.profile.UserNutritionResult
import com.talvinor.healthbuy.network.model.profile.UserProfileInfoResult
import com.talvinor.healthbuy.network.model.profile.UserProfileRequestBody
import com.talvinor.healthbuy.network.utils.HbOkHttpClient
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.talvinor.healthbuy.repository.model.AccountDeletion
import com.talvinor.healthbuy.repository.model.FoodTrackingCalendarDate
import com.talvinor.healthbuy.repository.model.Wallet
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.Strictness

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApiService {
    /**
     * Uses the literal path segment me instead of a numeric id, so no userId is sent; it shares
     * its result type with getUserProfileInfoAsync.
     */
    @GET("rest/v1.0/shopper/me")
    fun getMyProfileAsync(@Query("startTime") startTime: String): Observable<Result<UserProfileInfoResult>>

    @GET("rest/v1.0/shopper/{userId}")
    fun getUserProfileInfoAsync(@Path("userId") userId: Int, @Query("startTime") startTime: String): Observable<Result<UserProfileInfoResult>>

    @GET("rest/v1.0/shopper/{userId}/wallet")
    fun getUserWalletAsync(@Path("userId") userId: Int): Observable<List<Wallet>>

    @GET("rest/v1.0/foodEntry/nutrition")
    fun getUserNutrition(@Query("startTime") startTime: String): Observable<UserNutritionResult>

    @GET("rest/v1.0/foodEntry/calories")
    fun getUserFoodAnalyticsNutrition(@Query("startTime") startTime: String): Observable<List<UserFoodEntryNutrition>>

    @GET("rest/v1.0/foodEntry/meal/calories")
    fun getUserFoodAnalyticsMealCalories(@Query("startTime") startTime: String): Observable<List<UserMealCalories>>

    @GET("rest/v1.0/myFood/limitConstraint")
    fun getMyFoodLimit(): Observable<MyFoodLimit>

    /**
     * Both bounds are sent as query strings exactly as passed, and no date formatting happens
     * here, so the caller must supply the format the server expects.
     */
    @GET("rest/v1.0/foodEntry/date")
    fun getUserMonthlyFoodTrackingData(@Query("startTime") startTime: String, @Query("endTime") endTime: String): Observable<FoodTrackingCalendarDate>

    /**
     * Gson writes the map as a flat JSON object of string pairs, for example {"key":"value"}.
     */
    @PUT("rest/v1.0/shopper/{userId}/contact")
    fun updateUserContact(@Path("userId") userId: Int, @Body map: HashMap<String, String>): Observable<UserContactResult>

    /**
     * This call, updateUserBodySurvey and initializeUser all PATCH the same shopper resource; only
     * the body and its encoding differ.
     */
    @PATCH("rest/v1.0/shopper/{userId}")
    fun updateUserBodyInfo(@Path("userId") userId: Int, @Body body: UserProfileRequestBody): Observable<UserProfileInfoResult>

    /**
     * The map is serialized as a JSON object whose values are arrays of HealthStatus objects.
     */
    @PATCH("rest/v1.0/shopper/{userId}")
    fun updateUserBodySurvey(@Path("userId") userId: Int, @Body body: HashMap<String, List<HealthStatus>>?): Observable<UserProfileInfoResult>

    @PATCH("rest/v1.0/deletion/{id}")
    fun cancelAccountDeletion(@Path("id") accountDeletionId: Int, @Body body: HashMap<String, Any>): Observable<AccountDeletion>

    @GET("rest/v1.0/avatarInstance")
    fun getUserAvatarList(): Observable<Result<List<AvatarInstanceResult>>>

    @POST("rest/v1.0/avatarInstance")
    fun buyAvatar(@Body body: HashMap<String, Any>): Observable<UserAvatarResult>

    /**
     * The default flag becomes a ?default=true or ?default=false query parameter, sent alongside
     * the JSON body.
     */
    @PUT("rest/v1.0/shopper/{userId}/avatarInstance")
    fun putUserAvatar(@Path("userId") userId: Int, @Query("default") default: Boolean, @Body body: HashMap<String, Any>): Observable<Result<List<UserAvatarResult>>>

    @POST("rest/v1.0/record")
    fun recordCreate(@Body body: HashMap<String, String>): Observable<Result<RecordResult>>

    /**
     * The type query is fixed inside the relative URL, so this call and unlockAnalyticsLeaderboard
     * hit the same path with type=calories versus type=meal and take no arguments.
     */
    @POST("rest/v1.0/foodEntry/analytics?type=calories")
    fun unlockAnalyticsEatenSection(): Observable<Result<AnalyticsUnlock>>

    @POST("rest/v1.0/foodEntry/analytics?type=meal")
    fun unlockAnalyticsLeaderboard(): Observable<Result<AnalyticsUnlock>>

    /**
     * With Void no body is converted, so only the status and headers inside the Result carry
     * information.
     */
    @PATCH("rest/v1.0/myFood/limitConstraint")
    fun unLockMyFoodLimit(): Observable<Result<Void>>

    @GET("rest/v1.0/shopper/deletion")
    fun getAccountDeletion(): Observable<AccountDeletion>

    /**
     * Form encoding sends initialized=true or initialized=false as a URL-encoded field instead of
     * JSON, so the Gson converter is not used for this request body.
     */
    @FormUrlEncoded
    @PATCH("rest/v1.0/shopper/{userId}")
    fun initializeUser(@Path("userId") userId: Int, @Field("initialized") initialized: Boolean): Observable<UserProfileInfoResult>

    @POST("rest/v1.0/shopper/deletion")
    fun deleteAccountApply(@Body body: HashMap<String, Any>): Observable<AccountDeletion>

    @POST("rest/v1.0/shopper/mailMessage")
    fun contactUsCreate(@Body body: HashMap<String, String>): Observable<Result<JsonObject>>

    companion object {
        // Builds a fresh Gson, HTTP client and Retrofit instance on every call and caches nothing,
        // so repeated calls create independent clients.
        fun create(application: Context): ProfileApiService {
            val builder: GsonBuilder = GsonBuilder()
            // The quoted Z is matched as a literal letter, so Date fields are read in the JVM
            // default time zone rather than from an offset in the text. Lenient strictness lets
            // Gson accept JSON that strict parsing would reject.
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").setStrictness(Strictness.LENIENT)
            val gson: Gson = builder.create()

            // The base URL is read once here, so a later change to it affects only services
            // created afterwards. Retrofit requires the URL to end with a slash so that the
            // relative paths above resolve under it.
            val retrofit = Retrofit.Builder().client(HbOkHttpClient.Builder(application).build(false))
                    .baseUrl(HealthBuyRepository.baseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
            // Retrofit returns a runtime proxy that turns each annotated method call into a
            // request. Annotation mistakes surface when a method is first invoked, not here.
            return retrofit.create(ProfileApiService::class.java)
        }
    }
}
