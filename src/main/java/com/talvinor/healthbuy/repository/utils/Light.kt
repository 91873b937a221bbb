package com.talvinor.healthbuy.repository.utils

/**
 * A food's traffic light.
 */
enum class Light {
    GREEN,
    YELLOW,
    RED,
    GRAY;

    /**
     * Light["GREEN"] looks up the exact, case-sensitive entry name.
     */
    companion object {
        /**
         * The light stored under its name; null for an empty or unknown name.
         */
        operator fun get(name: String): Light? = entries.firstOrNull { it.name == name }
    }
}
