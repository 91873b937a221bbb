package com.talvinor.healthbuy.utils

private const val DOTS_SPACE = 3
const val HEALTHBUY_URL_LINK_YOUTUBE = "https://www.youtube.com/c/sampleshop/featured"
const val HEALTHBUY_URL_LINK_FACEBOOK = "https://m.facebook.com/sampleshop"
const val HEALTHBUY_URL_LINK_INSTAGRAM = "https://www.instagram.com/sampleshop/"
private const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"
private const val PACKAGE_NAME_GOOGLE_MAPS = "com.google.android.apps.maps"
/**
 * Class name of the Maps activity inside the Google Maps package, used with that package to target
 * the app directly.
 */
private const val GOOGLE_MAP_ACTIVITY = "com.google.android.maps.MapsActivity"
/**
 * Single ellipsis character, not three dots.
 */
private const val CHAR_HORIZONTAL_ELLIPSIS = "\u2026"
