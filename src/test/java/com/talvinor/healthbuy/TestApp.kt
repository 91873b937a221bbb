package com.talvinor.healthbuy

import com.talvinor.healthbuy.repository.HealthBuyPreferences
import com.talvinor.healthbuy.repository.HealthBuyRepository
import com.talvinor.healthbuy.utils.DeepLinkManager

/**
 * Robolectric gives each test a new Application, while the app's singletons live for the whole
 * JVM: they are dropped before each test so that they are built on the test's own Application.
 */
fun resetSingletons() {
    // Nulls each class's static field named instance by reflection; a class without that field
    // throws NoSuchFieldException and fails the test.
    listOf(HealthBuyPreferences::class.java, HealthBuyRepository::class.java, DeepLinkManager::class.java).forEach { owner ->
        owner.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }
}
