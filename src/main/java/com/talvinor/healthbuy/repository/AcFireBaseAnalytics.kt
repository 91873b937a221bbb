/*
 * Sends the app's Firebase Analytics data: the user ID, user properties, screen views and custom
 * events. Most callers build a FirebaseEventData with one of the companion factories and pass it
 * to logEvent. logEvent copies that event's bundle, turns Booleans into strings, and appends the
 * current Dislikes and DietPlans choices read from the shared healthStatus LiveData. resetUser
 * clears the ID and the fixed properties, plus one property per Allergens and ChronicDiseases
 * status found in that same LiveData. Both methods read the LiveData at the moment of the call, so
 * its value then decides which keys are sent or cleared.
 */
package com.talvinor.healthbuy.repository

import android.os.Bundle
import android.util.Log

import androidx.lifecycle.LiveData

import com.talvinor.healthbuy.network.model.profile.HealthStatus
import com.talvinor.healthbuy.repository.model.LocalHealthStatus
import com.talvinor.healthbuy.repository.utils.Gender
import com.talvinor.healthbuy.repository.utils.MyHealthStatus
import com.talvinor.healthbuy.ui.fragment.scan.capture.FDUCapturePage
import com.talvinor.healthbuy.ui.fragment.today.model.TodayClass
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

import java.util.EnumMap

/**
 * healthStatus is only read through .value and never observed, so every method sees whatever value
 * was last set on it, and null when nothing has been set yet.
 */
class AcFireBaseAnalytics(private val healthStatus: LiveData<EnumMap<MyHealthStatus, List<LocalHealthStatus>>?>) {
    /**
     * Taken once from the Firebase.analytics accessor when this object is built; every call below
     * goes through this one instance.
     */
    private var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
    fun resetUser() {
        Log.i("HBFireBase", "reset user and property")
        // Passing null clears the user ID that setUserId stored earlier.
        firebaseAnalytics.setUserId(null)
        // Properties are cleared after the ID; the per-status keys come from healthStatus, so they
        // are only cleared if it still holds a value at this point.
        resetUserProperty()
    }

    /**
     * Logs SCREEN_VIEW straight through firebaseAnalytics rather than through logEvent, so no
     * health-status parameters are appended and no logcat line is written.
     */
    fun setCurrentScreen(screenName: String, className: String) {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, className)
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * The ID is also written to logcat before it is sent to Firebase.
     */
    fun setUserId(userId: String) {
        Log.i("HBFireBase", "UserId(Id:$userId)")
        firebaseAnalytics.setUserId(userId)
    }

    private fun resetUserProperty() {
        // Setting a property to null clears it; these three keys are the ones written by
        // setUserPropertyAge, setUserPropertyGender and setUserPropertyActivityLevel.
        firebaseAnalytics.setUserProperty("profile_age", null)
        firebaseAnalytics.setUserProperty("profile_gender", null)
        firebaseAnalytics.setUserProperty("activity_level", null)
        // Only Allergens and ChronicDiseases statuses are user properties, so only their keys are
        // cleared here; Dislikes and DietPlans travel as event parameters instead. A null map
        // skips this loop entirely.
        healthStatus.value?.forEach { (category, statuses) ->
            if (category == MyHealthStatus.Allergens || category == MyHealthStatus.ChronicDiseases) {
                statuses.forEach {
                    // Goes through setUserProperty, so each cleared key is also logged to logcat.
                    setUserProperty(it.analyticsKey, null)
                }
            }
        }
    }

    fun setUserPropertyActivityLevel(activityLevel: String) {
        // Stored under the same key that resetUserProperty clears.
        setUserProperty("activity_level", activityLevel)
    }

    fun setUserPropertyGender(gender: Gender) {
        // Sends the enum constant's name, not a display string.
        setUserProperty("profile_gender", gender.name)
    }

    /**
     * Buckets are [0, 18.5) Underweight, [18.5, 24] Normal, (24, 27] Overweight, and everything
     * else Obese. For example, 24.0 gives Normal, 24.5 gives Overweight and 27.1 gives Obese.
     * Negative values and NaN fail every earlier test and also land in Obese.
     */
    fun setUserPropertyBMI(bmi: Double) {
        setUserProperty(
            "bmi_update",
            if (bmi >= 0.0 && bmi < 18.5) BMI.Underweight.name
            else if (bmi >= 18.5 && bmi <= 24.0) BMI.Normal.name
            else if (bmi > 24.0 && bmi <= 27.0) BMI.Overweight.name
            else BMI.Obese.name
        )
    }

    /**
     * Each branch sends a fixed range label. For example, 17 gives "18↓", 30 gives "25-34", and 64
     * gives "55-64". Every age from 65 up gives "65", and negative ages fall into the first
     * branch.
     */
    fun setUserPropertyAge(age: Int) {
        if (age < 18) {
            setUserProperty("profile_age", "18↓")
        } else if (age in 18..24) {
            setUserProperty("profile_age", "18-24")
        } else if (age in 25..34) {
            setUserProperty("profile_age", "25-34")
        } else if (age in 35..44) {
            setUserProperty("profile_age", "35-44")
        } else if (age in 45..54) {
            setUserProperty("profile_age", "45-54")
        } else if (age in 55..64) {
            setUserProperty("profile_age", "55-64")
        } else {
            setUserProperty("profile_age", "65")
        }
    }

    /**
     * Public entry for any property key; the typed setters above and resetUserProperty all funnel
     * through it, and a null value clears the key.
     */
    fun setUserProperty(keyName: String, userValue: String?) {
        Log.i("HBFireBase", "UserProperty(name:$keyName,value:$userValue)")
        firebaseAnalytics.setUserProperty(keyName, userValue)
    }

    /**
     * Builds a fresh Bundle instead of changing the caller's. Only Float, Boolean, String, Int and
     * Long values are copied; values of any other type are dropped without notice. A null bundle
     * yields only the health-status parameters.
     */
    private fun defaultBundleWithUserBodyInfo(bundle: Bundle?): Bundle {
        val defaultParams = Bundle()
        // keySet is read with a safe call, so a null bundle skips the copy loop.
        bundle?.keySet()?.forEach {
            val data = bundle.get(it)
            if (data is Float) {
                defaultParams.putFloat(it, data)
            } else if (data is Boolean) {
                // Booleans are sent as strings. For example, putBoolean("guest", true) in a
                // factory reaches Firebase as guest="true".
                defaultParams.putString(it, if (data) "true" else "false")
            } else if (data is String) {
                defaultParams.putString(it, data)
            } else if (data is Int) {
                defaultParams.putInt(it, data)
            } else if (data is Long) {
                defaultParams.putLong(it, data)
            }
        }
        // Status keys are added after the copied parameters, so a status whose analyticsKey
        // matches an event parameter name overwrites that parameter.
        if (healthStatus.value != null) {
            // attach the chosen dislikes and diet plans to every event
            healthStatus.value!!.forEach { (category, statuses) ->
                if (category == MyHealthStatus.Dislikes || category == MyHealthStatus.DietPlans) {
                    statuses.forEach {
                        // One parameter per status in those two categories, holding its chosen
                        // value as text, whether or not it is chosen.
                        defaultParams.putString(
                            it.analyticsKey,
                            it.chosen.toString()
                        )
                    }
                }
            }
        }
        return defaultParams
    }

    /**
     * Main sending path for the factory events: the bundle is merged first, and the merged copy is
     * what gets logged and sent.
     */
    fun logEvent(firebaseEventData: FirebaseEventData) {
        val data = defaultBundleWithUserBodyInfo(firebaseEventData.bundle)
        // The logcat line shows the merged bundle, including the appended health-status keys.
        Log.i(
            "HBFireBase",
            "LogEvent(name:${firebaseEventData.eventName},data:${
                data
            })"
        )
        // The event name is passed through unchanged; nothing here checks its length or
        // characters.
        firebaseAnalytics.logEvent(
            firebaseEventData.eventName,
            data
        )
    }

    /**
     * The factories only build FirebaseEventData values; nothing is sent until the result is
     * passed to logEvent.
     */
    companion object {
        /**
         * These are getters, so each read builds a new FirebaseEventData carrying only an event
         * name.
         */
        val instagramFollowEvent get() = FirebaseEventData("ig_follow")
        val youtubeSubscribeEvent get() = FirebaseEventData("yt_subscribe")

        val facebookLikeEvent get() = FirebaseEventData("fb_like")

        val lineShareEvent get() = FirebaseEventData("line_share")

        val facebookShareEvent get() = FirebaseEventData("fb_share")

        /**
         * Numeric item IDs are sent as strings under ITEM_ID; most factories below follow the same
         * pattern.
         */
        fun getHomeBannerEvent(itemId: Int) = FirebaseEventData("home_banner", Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
        })

        /**
         * action and type are sent by their firebaseValue. The status key is added only when
         * status is non-null: true gives Success and false gives Failed.
         */
        fun getLoginEvent(type: LoginType, action: ParamAction, status: Boolean?, path: String): FirebaseEventData {
            return FirebaseEventData("login", Bundle().apply {
                putString("action", action.firebaseValue)
                putString("path", path)
                // A null status leaves the key out entirely, rather than sending it empty.
                status?.let {
                    if (it) {
                        putString("status", FirebaseEventParamValue.Success.firebaseValue)
                    } else {
                        putString("status", FirebaseEventParamValue.Failed.firebaseValue)
                    }
                }
                putString("type", type.firebaseValue)
            })
        }

        // scan FDU
        fun getScanFDUGalleryCloseEvent(isDefaultUser: Boolean) = FirebaseEventData("fdu_close", Bundle().apply {
            // Shares the event name "fdu_close" with getScanFDUCloseEvent; the fixed source
            // "gallery" is what separates the two. The guest flag reaches Firebase as a string
            // once logEvent converts it.
            putBoolean("guest", isDefaultUser)
            putString(FirebaseAnalytics.Param.SOURCE, "gallery")
        })

        fun getSCANFDUAlertClickEvent(itemId: Int, ean: String): FirebaseEventData {
            return FirebaseEventData("fdu_alert",
                Bundle().apply {
                    // The EAN is sent as given, alongside the numeric item ID turned into a
                    // string.
                    putString("ean", ean)
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                })
        }

        fun getScanFDUPhotoEvent(isDefaultUser: Boolean, source: FDUCapturePage): FirebaseEventData {
            return FirebaseEventData(
                "fdu_photo",
                Bundle().apply {
                    putBoolean("guest", isDefaultUser)
                    // Each of the three capture pages maps to its own lowercase source value.
                    when (source) {
                        FDUCapturePage.Nutrition -> putString(FirebaseAnalytics.Param.SOURCE, "nutrition")
                        FDUCapturePage.Ingredients -> putString(FirebaseAnalytics.Param.SOURCE, "ingredients")
                        FDUCapturePage.Brand -> putString(FirebaseAnalytics.Param.SOURCE, "brand")
                    }
                }
            )
        }

        /**
         * Same parameter layout as getScanFDUPhotoEvent; only the event name differs.
         */
        fun getScanFDUCloseEvent(isDefaultUser: Boolean, source: FDUCapturePage): FirebaseEventData {
            return FirebaseEventData(
                "fdu_close",
                Bundle().apply {
                    putBoolean("guest", isDefaultUser)
                    when (source) {
                        FDUCapturePage.Nutrition -> putString(FirebaseAnalytics.Param.SOURCE, "nutrition")
                        FDUCapturePage.Ingredients -> putString(FirebaseAnalytics.Param.SOURCE, "ingredients")
                        FDUCapturePage.Brand -> putString(FirebaseAnalytics.Param.SOURCE, "brand")
                    }
                }
            )
        }

        // wallet
        fun getProfileWalletPhysicalProductViewEvent(itemId: Int): FirebaseEventData {
            // The wallet detail view carries only the item ID.
            return FirebaseEventData("wallet_physical_product_details_view",
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                })
        }

        // wallet
        fun getProfileWalletCouponDetailsEvent(
            itemId: Int, active: Boolean, singleUse: Boolean, online: Boolean
        ): FirebaseEventData {
            // The three flags become "true" or "false" strings once logEvent copies the bundle.
            return FirebaseEventData("wallet_coupon_details_view",
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                    putBoolean("active", active)
                    putBoolean("single_use", singleUse)
                    putBoolean("online", online)
                })
        }

        //health status
        fun getLaunchSurveyEnabledButtonClickedEvent(
            source: String,
            chosenList: Map<MyHealthStatus, List<HealthStatus>>?
        ): FirebaseEventData {
            // Puts one Int count per category present in the map. For example, {Dislikes: [a, b],
            // Allergens: [c]} gives dislike_chosen=2 and allergen_chosen=1, and no keys for the
            // other two. A null map leaves only source.
            return FirebaseEventData("health_survey_enabled_btn", Bundle().apply {
                chosenList?.forEach { (category, statuses) ->
                    when (category) {
                        MyHealthStatus.ChronicDiseases -> {
                            // Counts every entry in the list, with no check for duplicates.
                            putInt("chronic_disease_chosen", statuses.size)
                        }
                        MyHealthStatus.Dislikes -> {
                            putInt("dislike_chosen", statuses.size)
                        }
                        MyHealthStatus.Allergens -> {
                            putInt("allergen_chosen", statuses.size)
                        }
                        MyHealthStatus.DietPlans -> {
                            putInt("diet_plan_chosen", statuses.size)
                        }
                    }
                }
                putString(
                    FirebaseAnalytics.Param.SOURCE, source
                )
            })
        }

        /**
         * The category picks the event name, and the row's item ID is the only parameter.
         */
        fun getHealthInfoChosenRowEvent(itemId: Int, myHealthStatus: MyHealthStatus): FirebaseEventData {
            return FirebaseEventData(
                when (myHealthStatus) {
                    MyHealthStatus.ChronicDiseases -> "chronic_disease_update"
                    MyHealthStatus.Dislikes -> "dislike_update"
                    MyHealthStatus.Allergens -> "allergen_update"
                    MyHealthStatus.DietPlans -> "diet_plan_update"
                },
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                }
            )
        }

        /**
         * Same five flags as the disabled-button event below; a null source is left out rather
         * than sent.
         */
        fun getLaunchBodyImageSurveyEnabledButtonClickEvent(
            source: String?,
            exerciseFilled: Boolean,
            heightFilled: Boolean,
            weightFilled: Boolean,
            genderFilled: Boolean,
            ageFilled: Boolean
        ): FirebaseEventData {
            return FirebaseEventData("body_image_survey_enabled_btn", Bundle().apply {
                putBoolean("exercise_filled", exerciseFilled)
                putBoolean("height_filled", heightFilled)
                putBoolean("weight_filled", weightFilled)
                putBoolean("gender_filled", genderFilled)
                putBoolean("age_filled", ageFilled)
                source?.let {
                    putString(FirebaseAnalytics.Param.SOURCE, it)
                }
            })
        }

        /**
         * Mirrors getLaunchBodyImageSurveyEnabledButtonClickEvent and differs only in event name.
         */
        fun getLaunchBodyImageSurveyDisabledButtonClickEvent(
            source: String?,
            exerciseFilled: Boolean,
            heightFilled: Boolean,
            weightFilled: Boolean,
            genderFilled: Boolean,
            ageFilled: Boolean
        ): FirebaseEventData {
            return FirebaseEventData("body_image_survey_disabled_btn", Bundle().apply {
                putBoolean("exercise_filled", exerciseFilled)
                putBoolean("height_filled", heightFilled)
                putBoolean("weight_filled", weightFilled)
                putBoolean("gender_filled", genderFilled)
                putBoolean("age_filled", ageFilled)
                source?.let {
                    putString(FirebaseAnalytics.Param.SOURCE, it)
                }
            })
        }

        /**
         * Same ean and guest layout as getStartFDUEvent, under a different event name.
         */
        fun getFDUUploadEvent(ean: String, isDefaultUser: Boolean): FirebaseEventData =
            FirebaseEventData(
                "fdu_upload",
                Bundle().apply {
                    putString("ean", ean) // product ean
                    putBoolean("guest", isDefaultUser)
                }
            )

        /**
         * itemId is already a String here, so toString returns the same text.
         */
        fun getProductViewEvent(itemId: String, scanned: Boolean): FirebaseEventData {
            return FirebaseEventData(
                "product_view",
                Bundle().apply {
                    putBoolean("scanned", scanned)
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                })
        }

        /**
         * Both IDs are passed through as strings, unchanged.
         */
        fun getProductRecommendationClickedEvent(itemId: String, sourceId: String): FirebaseEventData {
            return FirebaseEventData("product_recommendation", Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                putString("source_id", sourceId)
            })
        }

        fun getProductSeeWhyClickedEvent(itemId: String): FirebaseEventData {
            return FirebaseEventData(
                "see_why",
                Bundle().apply { putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString()) }
            )
        }

        /**
         * The redeem-confirm step carries only the item ID.
         */
        fun getHomePhysicalProductRedeemConfirmEvent(itemId: Int): FirebaseEventData {
            return FirebaseEventData(
                "physical_product_redeem_confirm",
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                }
            )
        }

        /**
         * The source is taken as given from the caller.
         */
        fun getHomePhysicalProductViewEvent(itemId: Int, source: String): FirebaseEventData {
            return FirebaseEventData(
                "physical_product_view",
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                    putString(FirebaseAnalytics.Param.SOURCE, source)
                }
            )
        }

        fun getHomeDrawingViewEvent(itemId: Int): FirebaseEventData {
            return FirebaseEventData(
                "drawing",
                Bundle().apply { putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString()) }
            )
        }

        /**
         * Differs from getHomeUrlVideoEventViewEvent only in event name.
         */
        fun getHomeUrlEventViewEvent(itemId: Int): FirebaseEventData {
            return FirebaseEventData(
                "url_event",
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                })
        }

        fun getHomeUrlVideoEventViewEvent(itemId: Int): FirebaseEventData {
            return FirebaseEventData(
                "url_video_event",
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                })
        }

        fun getHomeEventViewEvent(itemId: Int): FirebaseEventData {
            return FirebaseEventData(
                "home_event",
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                })
        }

        fun getHomeViewEvent() = FirebaseEventData("home_view")
        fun getHomeAuthenticated() = FirebaseEventData("authenticated")
        /**
         * Same ITEM_ID and source pair as getHomePhysicalProductViewEvent.
         */
        fun getHomeCouponViewEvent(itemId: Int, source: String): FirebaseEventData {
            return FirebaseEventData(
                "coupon_view",
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.SOURCE, source)
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                }
            )
        }

        /**
         * SUCCESS is a Boolean here, so it is sent as a string after logEvent's conversion.
         */
        fun getSearchProductResultEvent(keywords: String, success: Boolean): FirebaseEventData {
            return FirebaseEventData("product_search", Bundle().apply {
                putString("keywords", keywords)
                putBoolean(FirebaseAnalytics.Param.SUCCESS, success)
            })
        }

        /**
         * Same parameters as the confirm variant that follows; only the event name differs.
         */
        fun getProfileWalletCouponUseCloseCancelEvent(
            itemId: Int, singleUse: Boolean, online: Boolean
        ): FirebaseEventData {
            return FirebaseEventData("wallet_coupon_use_close_cancel",
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                    putBoolean("single_use", singleUse)
                    putBoolean("online", online)
                })
        }

        fun getProfileWalletCouponUseCloseConfirmEvent(
            itemId: Int, singleUse: Boolean, online: Boolean
        ): FirebaseEventData {
            return FirebaseEventData("wallet_coupon_use_close_confirm",
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                    putBoolean("single_use", singleUse)
                    putBoolean("online", online)
                })
        }

        /**
         * Unlike the close events, this one has no online flag.
         */
        fun getProfileCouponUseOnlineEvent(itemId: Int, singleUse: Boolean): FirebaseEventData {
            return FirebaseEventData("coupon_use_online",
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                    putBoolean("single_use", singleUse)
                })
        }

        /**
         * The source path is sent under the standard SOURCE parameter.
         */
        fun getProfileDietaryIntakesEvent(sourcePath: String): FirebaseEventData {
            return FirebaseEventData("dietary_intake",
                Bundle().apply { putString(FirebaseAnalytics.Param.SOURCE, sourcePath) })
        }

        /**
         * The caller supplies the event name itself, so the names sent depend entirely on what is
         * passed in.
         */
        fun getHealthStatusInfoClickedEvent(itemId: Int, viewInfoName: String): FirebaseEventData {
            return FirebaseEventData(viewInfoName,
                Bundle().apply { putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString()) })
        }

        fun getHomeReferralViewEvent() = FirebaseEventData("referral")

        fun getHomePhysicalProductRedeemFinishOkEvent(itemId: Int): FirebaseEventData {
            return FirebaseEventData("physical_product_redeem_finish_ok",
                Bundle().apply { putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString()) })
        }

        fun getHomePhysicalProductRedeemContactEditEvent(itemId: Int): FirebaseEventData {
            return FirebaseEventData("physical_product_redeem_contact_edit",
                Bundle().apply { putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString()) })
        }

        /**
         * Sends which of the four contact fields passed validation; each flag reaches Firebase as
         * a string.
         */
        fun getHomePhysicalProductContactNextEvent(
            isNameValid: Boolean, isPhoneValid: Boolean, isEmailValid: Boolean,
            isAddressValid: Boolean
        ): FirebaseEventData {
            return FirebaseEventData("physical_product_contact_next",
                Bundle().apply {
                    putBoolean("name_valid", isNameValid)
                    putBoolean("phone_valid", isPhoneValid)
                    putBoolean("email_valid", isEmailValid)
                    putBoolean("address_valid", isAddressValid)
                })
        }

        /**
         * The status is whatever FirebaseEventParamValue the caller passes, sent by its
         * firebaseValue.
         */
        fun getHomePhysicalProductRedeemEvent(
            itemId: Int,
            status: FirebaseEventParamValue
        ): FirebaseEventData {
            return FirebaseEventData("physical_product_redeem",
                Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                    putString("status", status.firebaseValue)
                })
        }

        fun getHomeGuestFromAvatarLogin() = FirebaseEventData("guest_click_avatar_tologin")

        /**
         * The avatar code is sent as given.
         */
        fun getHomeAvatarClickedEvent(avatarCode: String) =
            FirebaseEventData("count_avatars_click", Bundle().apply {
                putString("avatar", avatarCode)
            })

        fun getUserInitializedEvent() = FirebaseEventData("user_initialized")

        fun getHomeCoinInfoClickedEvent(): FirebaseEventData = FirebaseEventData("home_coin_info")

        fun getCouponMapDetailOpenMapEvent(itemId: Int): FirebaseEventData =
            FirebaseEventData("coupon_map_details_btn",
                Bundle().apply { putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString()) })

        /**
         * Same item and status layout as getHomePhysicalProductRedeemEvent, under "coupon_redeem".
         */
        fun getCouponStatusEvent(itemId: Int, status: FirebaseEventParamValue): FirebaseEventData {
            return FirebaseEventData("coupon_redeem", Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                putString("status", status.firebaseValue)
            })
        }

        fun getMapButtonClickedEvent(itemId: Int) = FirebaseEventData(
            "coupon_map_btn",
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
            }
        )

        /**
         * Overload of getNavigateEvent(path); a null item ID is left out, so with null the result
         * matches that overload.
         */
        fun getNavigateEvent(optionalItemId: Int?, path: String) =
            FirebaseEventData("navigate", Bundle().apply {
                optionalItemId?.let {
                    putString(FirebaseAnalytics.Param.ITEM_ID, it.toString())
                }
                putString("path", path)
            })

        fun getCouponRedeemFinishEvent(itemId: Int) = FirebaseEventData(
            "coupon_redeem_finish_ok", Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
            }
        )

        fun getCouponRedeemConfirmEvent(itemId: Int) = FirebaseEventData(
            "coupon_redeem_confirm", Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
            }
        )

        fun getCouponRedeemCancelEvent(itemId: Int) = FirebaseEventData(
            "coupon_redeem_cancel", Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
            }
        )

        // search
        fun getTodaySearchResultEvent(searchKeyWord: String, searchResult: Boolean) =
            FirebaseEventData("today_search", Bundle().apply {
                putString("keywords", searchKeyWord)
                putBoolean(FirebaseAnalytics.Param.SUCCESS, searchResult)
            })

        // feed detail close with the time spent on it
        fun getFeedDetailCloseEvent(
            type: String, durationTime: Long, itemId: Int
        ): FirebaseEventData? {
            // Checks whether each fixed name contains type, not the other way round, and the first
            // match wins. For example, "video" gives "today_video_close", while "close" already
            // matches the first branch and gives "today_article_close". A type that matches none
            // leaves the key empty.
            val key = if ("today_article_close".contains(type)) {
                "today_article_close"
            } else if ("today_event_close".contains(type)) {
                "today_event_close"
            } else if ("today_news_close".contains(type)) {
                "today_news_close"
            } else if ("today_video_close".contains(type)) {
                "today_video_close"
            } else {
                ""
            }
            // With no matching name the function returns null instead of an event, so callers have
            // to handle that case.
            return if (key.isNotEmpty()) {
                FirebaseEventData(
                    key,
                    Bundle().apply {
                        // The duration is sent as a Long, in whatever unit the caller measured.
                        putLong("duration", durationTime)
                        putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                    }
                )
            } else null
        }

        /**
         * Carries the item ID alongside the EAN, unlike getFDUUploadEvent.
         */
        fun getFDUUploadFailedEvent(itemId: Int, ean: String) =
            FirebaseEventData("fdu_upload_failed", Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                putString("ean", ean) // product ean
            })

        // video close
        fun getFeedVideoCloseEvent(itemId: Int, videoStartTime: Long): FirebaseEventData {
            // Elapsed wall-clock milliseconds, measured when this factory runs, so it should be
            // built at close time. A start time later than now gives a negative duration.
            val stayTimeLength = System.currentTimeMillis() - videoStartTime
            return FirebaseEventData(
                "today_video_close", Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                    putLong("duration", stayTimeLength)
                }
            )
        }

        fun getScanFDUDataEvent(
            resultCode: Int?,
            isDefaultUser: Boolean,
            productEan: String
        ): FirebaseEventData =
            FirebaseEventData(
                "fdu_data",
                Bundle().apply {
                    // Only 404 and 202 are singled out. For example, 404 gives NoData and 202
                    // gives Processing, while 200, any other code, or null all give Success.
                    if (resultCode == 404) {
                        putString("status", FirebaseEventParamValue.NoData.firebaseValue)
                    } else if (resultCode == 202) {
                        putString("status", FirebaseEventParamValue.Processing.firebaseValue)
                    } else {
                        putString("status", FirebaseEventParamValue.Success.firebaseValue)
                    }
                    putString("ean", productEan) // product ean
                    putBoolean("guest", isDefaultUser)
                }
            )

        /**
         * Same ean and guest parameters as getFDUUploadEvent.
         */
        fun getStartFDUEvent(ean: String, isDefaultUser: Boolean) =
            FirebaseEventData(
                "fdu_no_data_start_upload",
                Bundle().apply {
                    putString("ean", ean) // product ean
                    putBoolean("guest", isDefaultUser)
                }
            )

        /**
         * Path-only overload of getNavigateEvent; it yields the same bundle as the other overload
         * called with a null item ID.
         */
        fun getNavigateEvent(path: String) = FirebaseEventData(
            "navigate",
            Bundle().apply { putString("path", path) }
        )

        //feed
        fun getFeedViewAdEvent(itemId: Int, sponsorName: String) =
            FirebaseEventData("today_ad", Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
                putString("item_sponsor_name", sponsorName)
            })

        //feed
        fun getFeedViewEvent(itemId: Int, className: TodayClass): FirebaseEventData? {
            // One bundle is built up front and reused by whichever branch matches.
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId.toString())
            }
            // Event, Article, Video and News each map to a feed event; any other TodayClass yields
            // null, so nothing should be logged for it.
            return when (className) {
                TodayClass.Event -> {
                    FirebaseEventData("today_event", bundle)
                }
                TodayClass.Article -> {
                    FirebaseEventData("today_article", bundle)
                }
                TodayClass.Video -> {
                    FirebaseEventData("today_video", bundle)
                }
                TodayClass.News -> {
                    FirebaseEventData("today_news", bundle)
                }
                else -> {
                    null
                }
            }
        }

        fun getHealthAPPInstallDetectedEvent() = FirebaseEventData("health_app_installed")

        /**
         * Calories stay a Float, since logEvent copies Float values as Float.
         */
        fun getHealthDataSyncEvent(calories: Float) = FirebaseEventData("health_app_sync_used", Bundle().apply {
            putFloat("calories", calories)
        })

        fun getUserLoginByHealthDataConnectivityCardEvent(userId: Int) =
            FirebaseEventData("guest_health_app_signup", Bundle().apply {
                // userId stays an Int parameter and is not turned into a string.
                putInt("userId", userId)
            })

        fun getUserInterestedInFoodTrackingEvent() = FirebaseEventData("home_to_food_tracking")
    }
}
