package com.talvinor.healthbuy

import org.junit.Test

class LaunchTest : AppTest() {

    @Test
    fun newUserReachesTheIntroVideo() {
        launch()
        waitForPage(R.id.launchFragment, 5000)
        waitForPage(R.id.videoFragment)
    }
}
