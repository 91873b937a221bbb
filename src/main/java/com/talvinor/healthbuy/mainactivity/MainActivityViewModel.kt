package com.talvinor.healthbuy.mainactivity

private const val GOOGLE_SERVER_CLIENT_ID =
    "YOUR_GOOGLE_SERVER_CLIENT_ID.apps.googleusercontent.com"

/**
 * Upper limit for the coin count.
 */
const val COIN_MAX_VALUE = 99999

const val HB_REFERRAL_URL = "https://www.referral.example"
