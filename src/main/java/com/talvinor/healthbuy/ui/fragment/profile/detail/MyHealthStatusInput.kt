package com.talvinor.healthbuy.ui.fragment.profile.detail

/**
 * Where the health-status page was opened from; passed as the ordinal of
 * "my_health_status_input_from".
 */
enum class MyHealthStatusInput {
    /**
     * The ordinal is what travels: Survey is 0 and Profile is 1, so reordering changes what
     * callers mean.
     */
    Survey,
    Profile
}
