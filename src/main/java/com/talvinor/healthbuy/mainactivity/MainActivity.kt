package com.talvinor.healthbuy.mainactivity

const val MENU_ANIMATION_TIME = 300L

const val INIT_FLOW_KEY = "InitFlowKey"
const val YOUTUBE_HOST = "www.youtube.com"
const val YOUTUBE_VIDEO_KEY = "v"

/**
 * Seconds an error dialog stays on screen.
 */
const val ERROR_DIALOG_SHOWING_SECONDS = 3

const val REQUEST_PERMISSION_LOCATION = 101
const val REQUEST_PERMISSION_CAMERA = 100

const val DEFAULT_SCREEN_HEIGHT = 1024
const val PULL_UP_SPACE_DIVIDE_TO_THREE = 3
const val PULL_UP_SPACE_DIVIDE_TO_TWO = 2
/**
 * The keyboard counts as shown only when it takes more than a fifth of the screen height.
 */
private const val KEYBOARD_MIN_HEIGHT_DIV = 5
const val DEFAULT_BOTTOM_SLIDE_UP_ALERT_VIEW_ALPHA = 0.9f

// firebase remote config key
const val FIREBASE_REMOTE_SERVER_URL_KEY = "server_base_url"
const val FIREBASE_REMOTE_SAS_URL_KEY = "sas_base_url"
const val FIREBASE_REMOTE_SAS_GUEST_CLIENT_ID_KEY = "sas_guest_client_id"
const val FIREBASE_REMOTE_SAS_GUEST_CLIENT_SECRET_KEY = "sas_guest_client_secret"
const val FIREBASE_REMOTE_SAS_CLIENT_ID_KEY = "sas_client_id"
const val FIREBASE_REMOTE_MAINTENANCE_ALERT_SETTING_KEY = "maintenance_alert_setting"
const val FIREBASE_REMOTE_FORCE_UPDATE_MINIMUM_VERSION_KEY = "force_update_minimum_version"
const val FIREBASE_REMOTE_WHITE_LIST_DEVELOPERS = "white_list_developers"
const val FIREBASE_REMOTE_MAINTENANCE_ALERT_SETTING_KEY_DEBUG = "maintenance_alert_setting_debug"
const val FIREBASE_REMOTE_FORCE_UPDATE_MINIMUM_VERSION_KEY_DEBUG = "force_update_minimum_version_debug"

/**
 * Looked up by name among the platform's "android" dimen resources, since the status bar height
 * has no public constant.
 */
private const val STATUS_BAR_HEIGHT_DIMEN_NAME = "status_bar_height"
private const val ANDROID_NAME = "android"
private const val DIMEN_NAME = "dimen"

private const val DEVELOPER_MESSAGE_USER_ID = 0
const val ADMOB_AD_REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000001"
const val ADMOB_AD_BANNER_UNIT_ID = "ca-app-pub-0000000000000000/0000000002"
const val ADMOB_AD_NATIVE_UNIT_ID = "ca-app-pub-0000000000000000/0000000003"

// Test Ad Ids
const val ADMOB_AD_REWARDED_AD_TEST_UNIT_ID = "ca-app-pub-3940256099942544/5224354917"
const val ADMOB_AD_BANNER_TEST_UNIT_ID = "ca-app-pub-3940256099942544/6300978111"
const val ADMOB_AD_NATIVE_TEST_UNIT_ID = "ca-app-pub-3940256099942544/2247696110"
