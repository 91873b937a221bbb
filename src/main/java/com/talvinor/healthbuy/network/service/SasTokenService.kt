/*
 * Each request posts form fields to oauth/token relative to the base URL. Retrofit's RxJava2
 * adapter sends it on subscribe and emits the parsed body, or an error on a non-2xx reply.
 */
package com.talvinor.healthbuy.network.service

import com.talvinor.healthbuy.network.model.login.ClientTokenResult
import com.talvinor.healthbuy.network.model.login.UserLoginResult
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.google.gson.GsonBuilder
import com.google.gson.Strictness

import io.reactivex.Observable

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The token service (OAuth2 token endpoint): guest tokens, refreshed tokens and tokens for a
 * Google or Facebook sign-in. It sends no bearer token, so it has a plain client.
 */
interface SasTokenService {

    /**
     * Posts grant_type, refresh_token, client_id and client_secret, and parses the reply into
     * UserLoginResult.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Observable<UserLoginResult>

    /**
     * Unlike the others, it sends a scope, and the reply is parsed into ClientTokenResult.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun guestToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("scope") scope: String
    ): Observable<ClientTokenResult>

    /**
     * subjectTokenType names the provider that issued the token: "google" or "facebook".
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun exchangeSocialToken(
        @Field("grant_type") grantType: String,
        @Field("subject_token") subjectToken: String,
        @Field("subject_token_type") subjectTokenType: String,
        @Field("client_id") clientId: String
    ): Observable<UserLoginResult>

    companion object {
        // The OAuth token-exchange grant value, matching exchangeSocialToken's subject_token
        // fields.
        const val GRANT_TYPE_TOKEN_EXCHANGE = "urn:ietf:params:oauth:grant-type:token-exchange"

        // Each call builds a new OkHttpClient and Retrofit, so separate instances share no
        // connections.
        fun create(): SasTokenService {
            // Lenient strictness lets Gson accept malformed JSON that strict parsing would reject.
            val gson = GsonBuilder().setStrictness(Strictness.LENIENT).create()
            // sasBaseUrl is read once here. Retrofit rejects a base URL without a trailing slash.
            val retrofit = Retrofit.Builder().client(OkHttpClient())
                .baseUrl(HealthBuyRepository.sasBaseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            return retrofit.create(SasTokenService::class.java)
        }
    }
}
