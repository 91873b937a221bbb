/*
 * Starts the app as a stored guest or a signed-in user and checks the shell around the pages. Each
 * bottom tab must open its page. After the server expires access tokens, a tab change must refresh
 * the token before the record lists load. A link to Search must land on that page and be cleared
 * from the activity's view model once handled.
 */
package com.talvinor.healthbuy

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.talvinor.healthbuy.mainactivity.MainActivity
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.repository.HealthBuyRepository
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The app shell after the start: tabs, token renewal, deep links. */
class ShellTest : AppTest() {

    private fun tap(id: Int) {
        idleFor(1100) // pages ignore a second tap within a second
        activity.findViewById<View>(id).performClick()
    }

    @Test
    fun aStoredGuestReachesHomeAndEachTabOpensItsPage() {
        storeSession("Guest", "")
        launch()
        // The start is given 30 seconds to reach Home.
        waitForPage(R.id.navigation_home, 30000)
        listOf(
            R.id.cl_navigation_search to R.id.navigation_search, R.id.cl_navigation_scan to R.id.navigation_scan,
            R.id.cl_navigation_today to R.id.navigation_today, R.id.cl_navigation_profile to R.id.navigation_profile,
            R.id.cl_navigation_home to R.id.navigation_home
        ).forEach { (tab, page) ->
            tap(tab)
            waitForPage(page)
        }
    }

    @Test
    fun anExpiredTokenIsRefreshedAndThePageLoads() {
        // blockingAwait makes the token exchange finish before launch, so the app starts signed
        // in.
        HealthBuyRepository.getInstance(context).exchangeSocialTokenForSasTokens("google", "google-test-token:tester@example.com").blockingAwait()
        launch()
        waitForPage(R.id.navigation_home, 30000)
        server.expireAccessTokens()
        server.clearRequestLog()
        tap(R.id.cl_navigation_search)
        waitForPage(R.id.navigation_search)
        waitUntil("the search lists after a token refresh") {
            server.requestLog().let { log ->
                log.indexOf("POST /sas/oauth/token") in 0 until log.indexOfLast { it.startsWith("GET /rest/v1.0/food/record") }
            }
        }
    }

    @Test
    fun anOutsideLinkOpensItsPageAfterTheStart() {
        storeSession("Guest", "")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.deep_link_without_detail, "/Search")))
            .setClass(context, MainActivity::class.java)
        // The activity is built with the link intent instead of through launch(), and assigned to
        // controller so the inherited helpers use this activity.
        controller = Robolectric.buildActivity(MainActivity::class.java, link).setup()
        waitForPage(R.id.navigation_search, 30000)
        val viewModel = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        // A null deep link shows that the link was used and then cleared.
        assertTrue(viewModel.deepLink == null)
    }
}
