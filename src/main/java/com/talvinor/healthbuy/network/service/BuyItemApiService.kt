/*
 * Declares the Retrofit endpoints for browsing coupons and physical products, reading cart sale
 * items, and buying or reading items in a shopper's wallet, and builds the proxy that runs them.
 * Each method returns a cold RxJava 2 Observable whose request starts only on subscription and,
 * because the call adapter has no scheduler, runs on the subscribing thread. Methods wrapped in
 * Result emit HTTP error codes and I/O failures as items. The others emit one decoded body or
 * signal onError, for example an HttpException on a 404.
 */
package com.talvinor.healthbuy.network.service

import android.content.Context

import com.talvinor.healthbuy.network.model.electronic_commerce.HealthBuyShoppingCardResult
import com.talvinor.healthbuy.network.model.profile.WalletCouponBody
import com.talvinor.healthbuy.network.model.profile.WalletCouponUpdateBody
import com.talvinor.healthbuy.network.model.profile.WalletPhysicalProductBody
import com.talvinor.healthbuy.network.utils.HbOkHttpClient
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.talvinor.healthbuy.repository.model.BuyItem
import com.talvinor.healthbuy.repository.model.WalletCoupon
import com.talvinor.healthbuy.repository.model.WalletPhysicalProduct
import com.google.gson.GsonBuilder
import com.google.gson.Strictness

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface BuyItemApiService {
    /**
     * Retrofit rejects a null map, a null key or a null value when the call is built, so callers
     * pass a map, possibly empty, with non-null entries. Each entry becomes a query parameter
     * beside offset.
     */
    @GET("rest/v1.0/coupon")
    fun getHomeCouponList(@QueryMap map: HashMap<String?, String?>?, @Query("offset") offset: Int): Observable<Result<List<BuyItem>>>

    /**
     * This uses the same endpoint as the plain list, with coordinates added. Double values are
     * sent in their string form, so 25.03 becomes latitude=25.03. If the map also holds an offset
     * or latitude key, both values are appended to the query.
     */
    @GET("rest/v1.0/coupon")
    fun getHomeCouponListWithLocation(
        @QueryMap map: HashMap<String?, String?>?,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("offset") offset: Int
    ): Observable<Result<List<BuyItem>>>

    @GET("rest/v1.0/coupon/{id}")
    fun getHomeCouponById(@Path("id") id: Int): Observable<BuyItem>

    @POST("rest/v1.0/shopper/{id}/wallet/coupon")
    fun buyCoupon(@Path("id") id:Int,@Body walletCoupon: WalletCouponBody): Observable<WalletCoupon>

    @GET("rest/v1.0/shopper/{id}/wallet/coupon/{couponId}")
    fun getProfileCouponDetail(@Path("id") id: Int, @Path("couponId") couponId: Int): Observable<WalletCoupon>

    @PATCH("rest/v1.0/shopper/{id}/wallet/coupon/{couponId}")
    fun updateProfileCoupon(@Path("id") id: Int, @Path("couponId") couponId: Int, @Body walletCouponUpdateBody: WalletCouponUpdateBody): Observable<WalletCoupon>

    /**
     * usable is sent as usable=true or usable=false.
     */
    @GET("rest/v1.0/shopper/{id}/wallet/coupon")
    fun getProfileCoupons(@Path("id") id:Int,@Query("usable") usable: Boolean, @Query("max") max: Int): Observable<List<WalletCoupon>>

    @GET("rest/v1.0/physicalProduct")
    fun getHomePhysicalProductList(
        @QueryMap map: HashMap<String?, String?>?, @Query("offset") offset: Int
    ): Observable<Result<List<BuyItem>>>

    @GET("rest/v1.0/physicalProduct/{id}")
    fun getHomePhysicalProductById(@Path("id") id: Int): Observable<BuyItem>

    @GET("rest/v1.0/saleItem")
    fun getHealthBuyShoppingCardItems(): Observable<List<HealthBuyShoppingCardResult>>

    @POST("rest/v1.0/shopper/{id}/wallet/physicalProduct")
    fun buyPhysicalProduct(
        @Path("id") id: Int,
        @Body walletPhysicalProduct: WalletPhysicalProductBody
    ): Observable<WalletPhysicalProduct>

    @GET("rest/v1.0/shopper/{id}/wallet/physicalProduct")
    fun getProfilePhysicalProducts(@Path("id") id: Int, @Query("max") max: Int): Observable<List<WalletPhysicalProduct>>


    companion object {
        // Each call builds a new Gson, HTTP client and Retrofit instance, so callers that keep the
        // returned proxy keep reusing one client.
        fun create(application: Context): BuyItemApiService {
            // Dates are read in this form with their zone, for example 2020-01-31T08:00:00Z as
            // UTC; any other shape fails deserialization. Lenient strictness accepts slightly
            // malformed JSON from the server.
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX")
                .setStrictness(Strictness.LENIENT)
                .create()
            // Relative endpoint paths resolve against the base URL, which Retrofit requires to end
            // with a slash. A base path of /api/ turns rest/v1.0/coupon into
            // /api/rest/v1.0/coupon. The Gson converter is registered first, so it is asked first
            // for every body type.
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
            return retrofit.create(BuyItemApiService::class.java)
        }
    }
}
