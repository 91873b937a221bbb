/*
 * Builds app and sharing URIs for screens, and turns an incoming URI into navigation steps across
 * the main tabs and their child pages. The companion's factory methods fill string-resource
 * templates with path segments from DeepLinkPath and an optional detail value. An instance takes a
 * URI in parseUri, rewrites it to the app scheme where it can, and splits its path into segments.
 * managePages then walks those segments one per call, using pathDeepCount as the index of the next
 * segment and the view model's previousPage to check that the expected page is showing.
 * resetDeepLink ends a walk by zeroing the counter and telling the view model the link has landed.
 */
package com.talvinor.healthbuy.utils

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.mainactivity.MainActivityViewModel
import com.talvinor.healthbuy.mainactivity.PopTo

/**
 * Name of the query parameter that carries a link's detail value; it is read for Youtube, Search
 * and the detail bundle.
 */
const val paramsKey = "detail"

class DeepLinkManager(val activity: FragmentActivity, val mainViewModel: MainActivityViewModel, private val navHostId: Int) {
    companion object {
        /**
         * A single instance is kept for the process. Later calls return it while the activity,
         * view model and host id are the same; otherwise a new instance replaces it.
         */
        private var instance: DeepLinkManager? = null
        fun getInstance(activity: FragmentActivity, mainViewModel: MainActivityViewModel, @IdRes navHostId: Int): DeepLinkManager{
            // The match uses reference identity (===) for the activity and view model, so an equal
            // but distinct view model still replaces the cached instance.
            return instance?.takeIf { it.activity === activity && it.mainViewModel === mainViewModel && it.navHostId == navHostId } ?: DeepLinkManager(activity, mainViewModel, navHostId).also {
                instance = it
            }
        }

        fun getHomeFoodTrackingUri(context: Context): Uri {
            // Joins the two path names into one template argument, e.g. the Home path followed by
            // the FoodTrackingDetail path, with no detail value.
            return Uri.parse(context.getString(R.string.app_sharing_link_without_detail, "${DeepLinkPath.Home.pathName}${DeepLinkPath.FoodTrackingDetail.pathName}"))
        }

        fun getTodayDetailUri(context: Context, type: DeepLinkTodayType, detail: Int): Uri {
            // The when covers all four DeepLinkTodayType values, and each pairs the Today path
            // with its own child path.
            val pathName = when(type){
                DeepLinkTodayType.Article ->{
                    "${DeepLinkPath.Today.pathName}${DeepLinkPath.TodayArticle.pathName}"
                }
                DeepLinkTodayType.News ->{
                    "${DeepLinkPath.Today.pathName}${DeepLinkPath.TodayNews.pathName}"
                }
                DeepLinkTodayType.Video ->{
                    "${DeepLinkPath.Today.pathName}${DeepLinkPath.TodayVideo.pathName}"
                }
                DeepLinkTodayType.Event ->{
                    "${DeepLinkPath.Today.pathName}${DeepLinkPath.TodayEvent.pathName}"
                }
            }

            // The int detail becomes the template's second argument as its decimal string.
            return Uri.parse(context.getString(R.string.app_sharing_link, pathName, detail.toString()))
        }

        fun getHomeCouponUri(context: Context, detail: String): Uri{
            return Uri.parse(context.getString(R.string.app_sharing_link, "${DeepLinkPath.Home.pathName}${DeepLinkPath.Coupon.pathName}", detail))
        }

        fun getHomePhysicalProductUri(context: Context, detail: String): Uri{
            return Uri.parse(context.getString(R.string.app_sharing_link, "${DeepLinkPath.Home.pathName}${DeepLinkPath.PhysicalProduct.pathName}", detail))
        }

        fun getProfileCouponWalletDeepLinkUri(context: Context): Uri{
            // Profile links use the deep_link_without_detail template rather than the sharing-link
            // templates used by the Home and Today builders.
            return Uri.parse(context.getString(R.string.deep_link_without_detail, "${DeepLinkPath.Profile.pathName}${DeepLinkPath.ProfileCouponWallet.pathName}"))
        }

        fun getProfilePhysicalProductWalletUri(context: Context): Uri{
            return Uri.parse(context.getString(R.string.deep_link_without_detail, "${DeepLinkPath.Profile.pathName}${DeepLinkPath.ProfilePhysicalProductWallet.pathName}"))
        }

        fun getProfileAvatarUri(context: Context): Uri{
            return Uri.parse(context.getString(R.string.deep_link_without_detail, "${DeepLinkPath.Profile.pathName}${DeepLinkPath.MyAvatar.pathName}"))
        }

        fun getProfileDietaryIntakesUri(context: Context): Uri{
            return Uri.parse(context.getString(R.string.deep_link_without_detail, "${DeepLinkPath.Profile.pathName}${DeepLinkPath.DietaryIntakes.pathName}"))
        }

        fun getSearchPageTab(context: Context, tab: String): Uri{
            // The tab string fills the detail slot of the deep_link template.
            return Uri.parse(context.getString(R.string.deep_link, DeepLinkPath.Search.pathName, tab))
        }

        fun getLoginUri(context: Context): Uri{
            return Uri.parse(context.getString(R.string.deep_link_without_detail, DeepLinkPath.Login.pathName))
        }

        fun urlSchemeToDeepLinkUri(urlScheme: Uri): Uri?{
            // Returns null when the URI has no "link" query parameter; otherwise its decoded value
            // is parsed as a new URI.
            return urlScheme.getQueryParameter("link")?.let{ Uri.parse(it) }
        }
    }

    /**
     * Index into the path segments of the next segment to handle. It is 0 before a walk starts,
     * goes up by one per handled segment, and goes back to 0 through resetDeepLink.
     */
    private var pathDeepCount = 0

    /**
     * Prefers the NavHostFragment found by id. The fallback lookup throws IllegalStateException
     * when no controller is set on that view, and null is returned then, so callers' navigate
     * calls are skipped.
     */
    private fun getNavController(): NavController? {
        val hostFragment = activity.supportFragmentManager.findFragmentById(navHostId)
        if (hostFragment is NavHostFragment) {
            return hostFragment.navController
        }
        return try {
            activity.findNavController(navHostId)
        } catch (exception: IllegalStateException) {
            Log.w("DeepLinkManager", "nav host $navHostId not available; skipping navigation", exception)
            null
        }
    }

    /**
     * Returns true when the URI is NOT this app's scheme and host; callers treat true as "send to an
     * outside browser".
     */
    private fun isOutsideLink(deepLinkUri: Uri): Boolean{
        return (deepLinkUri.scheme != activity.getString(R.string.deeplink_scheme) || deepLinkUri.host != activity.getString(R.string.deeplink_host))
    }

    /**
     * Only URIs whose host is exactly shop-links.example are rewritten.
     */
    private fun changeUrlSchemeToDeepLink(uri: Uri): Uri{

        if(uri.host == "shop-links.example"){
            // For http or https the app scheme is used; any other scheme leaves the prefix empty,
            // so the rebuilt URI fails the check below and the input comes back unchanged.
            val scheme = if(uri.scheme == "http" || uri.scheme == "https") { "${activity.getString(R.string.deeplink_scheme)}://" } else { "" }
            val host = activity.getString(R.string.deeplink_host)
            val path = "/"
            // The path keeps its leading slash after the "/" above, which yields an empty segment;
            // parseUri drops empty segments when it splits the path.
            val query = if(uri.query == null) uri.path.toString() else "${uri.path}?${uri.query}"
            val tempUri = Uri.parse("${scheme}${host}${path}${query}")

            if( !isOutsideLink(tempUri)){
                return tempUri
            }
        }

        return uri
    }

    /**
     * Removes leading and trailing whitespace from the text form of the URI before it is parsed
     * again.
     */
    private fun trimUri(uri: Uri): Uri = Uri.parse(uri.toString().trim())

    private fun getCurrentFragment(): Fragment? {
        // The host's first child fragment is taken as the current page; parseUri uses it only for
        // logging.
        return activity.supportFragmentManager.findFragmentById(navHostId)?.childFragmentManager?.fragments?.get(0)
    }

    /**
     * Returns false when the URI is sent to a browser or has no path, and true in every other
     * case, even when nothing is navigated.
     */
    fun parseUri(pUri: Uri): Boolean{
        Log.e("DeepLinkManager", "Start ParseUri check host $pUri")
        val uri = changeUrlSchemeToDeepLink(trimUri(pUri))
        Log.i("DeepLinkManager", "show uri:$uri")
        if( isOutsideLink(uri)){
            Utils.openOutAppBrowserWithUrl(activity, uri.toString())
            resetDeepLink()
            return false }

        Log.e("DeepLinkManager", "Start ParseUri")

        // use uri to go to different fragment container
        uri.path?.let { path ->
            val currentPath: MutableList<String> = ArrayList()
            // E.g. "/home/coupon" splits into "", "home" and "coupon"; the empty part is dropped,
            // which leaves ["/home", "/coupon"].
            val pathList = path.split("/")
            pathList.forEach {
                if(it.isNotEmpty()){
                    currentPath.add("/$it")
                }
            }

            Log.e("DeepLinkManager", "Deep Link previous page ${mainViewModel.previousPage.value}")
            getCurrentFragment()?.let {
                Log.e("DeepLinkManager", "current page is ${it::class.java.simpleName}")
            }
            Log.e("DeepLinkManager", "currentPath $currentPath")
            if(currentPath.isEmpty()){ return true }

            // While the launch screen is showing, only a link whose first segment is Login goes
            // on; any other link returns without resetting the walk.
            if(mainViewModel.previousPage.value == "LaunchFragment"){
                if(currentPath[0] != DeepLinkPath.Login.pathName) return true
            }

            managePages(currentPath, uri)

            return true
        }

        return false
    }


    /**
     * Navigates to one child page and leaves the walk open for the next segment, or resets when it
     * cannot navigate.
     */
    private fun pathManage(deepLinkPath: DeepLinkPath, detailBundle: Bundle?){
        // navigate to that path
        if(deepLinkPath.pathId != -1) {
            val currentUser = (mainViewModel.currentUser.value)
            if(currentUser != null){
                // Personal links need a user who is not the default user; other links only need a
                // user to be loaded.
                if(!deepLinkPath.isPersonalLink || !currentUser.isDefaultUser){
                    getNavController()?.navigate(deepLinkPath.pathId, detailBundle)
                    // The counter goes up and the method returns without a reset, so a later
                    // managePages call can handle the next segment.
                    pathDeepCount++
                    return
                }
            }
        }
        else{
            Log.e("DeepLinkManager", "we didn't write this id")
            when(deepLinkPath) {
                DeepLinkPath.HealthCoinInfo -> {
                    mainViewModel.setHomeHealthCoinInfoShow()
                }
                DeepLinkPath.TodayVideo -> { }

                else -> { Log.w("deepLinkPath", "Should not encounter anything other than TodayVideo or HealthCoinInfo") }
            }
        }

        // Reached when there is no user, when a personal link meets the default user, or when a
        // path has no destination.
        resetDeepLink()
    }

    private fun resetDeepLink(){
        pathDeepCount = 0
        mainViewModel.deepLinkLanded()
    }


    /**
     * Handles one segment per call, picked by pathDeepCount, so a path with n segments takes
     * several calls to finish.
     */
    private fun managePages(currentPath: List<String>, uri: Uri){
        var detailBundle: Bundle? = null
        Log.i("DeepLinkManager", "managePage deepLink count is $pathDeepCount")

        // Once every segment has been handled, the walk is closed.
        if(pathDeepCount == currentPath.size){
            resetDeepLink()
            return
        }else if(pathDeepCount == 0) {
            // go to the right page for deep link
            if(currentPath[0] == DeepLinkPath.getDeepLinkBySimpleName(mainViewModel.previousPage.value.orEmpty())?.pathName){
                pathDeepCount++
                mainViewModel.deepLink?.let {
                    parseUri(it)
                }
                return
            }

             when(currentPath[0]){
                 DeepLinkPath.Youtube.pathName -> {
                     Log.d("DeepLinkManager", "PopTo.YoutubeVideo")
                     uri.getQueryParameter(paramsKey)?.let {
                         mainViewModel.setCurrentYoutubeIdAndPlay(it)
                     }
                 }

                 DeepLinkPath.Home.pathName -> {
                     Log.d("DeepLinkManager", "PopTo.Home")
                     mainViewModel.popToMainPage(PopTo.Home)
                 }
                 DeepLinkPath.Today.pathName -> {
                     Log.d("DeepLinkManager", "PopTo.Today")
                     mainViewModel.popToMainPage(PopTo.Today)
                 }
                 DeepLinkPath.Login.pathName -> {
                     Log.d("DeepLinkManager", "PopTo.Login")
                     // Login resets the walk before it opens userTermFragment; popUpTo with
                     // inclusive true removes any earlier copy of that destination from the back
                     // stack.
                     resetDeepLink()
                     mainViewModel.setLaunchingState(true)
                     getNavController()?.navigate(R.id.userTermFragment, null, NavOptions.Builder().setPopUpTo(R.id.userTermFragment, true).build())
                 }
                 DeepLinkPath.Scan.pathName -> {
                     Log.d("DeepLinkManager", "PopTo.Scan")
                     mainViewModel.popToMainPage(PopTo.Scan)
                 }
                 DeepLinkPath.Search.pathName -> {
                     Log.d("DeepLinkManager", "PopTo.Search")
                     uri.getQueryParameter(paramsKey)?.let {
                         mainViewModel.setSearchInitTab(it)
                     }
                     mainViewModel.popToMainPage(PopTo.Search)
                 }
                 DeepLinkPath.Profile.pathName -> {
                     Log.d("DeepLinkManager", "PopTo.Profile")
                     mainViewModel.popToMainPage(PopTo.Profile)
                 }
             }

            // A one-segment link ends here as landed, and pathDeepCount stays 0.
            if(currentPath.count() == 1){
                mainViewModel.deepLinkLanded()
                return
            }
            // With more segments, the counter moves to 1 and the child segment is left for a later
            // parseUri call.
            pathDeepCount++
        } else {
            val currentDeepLink = DeepLinkPath.getDeepLinkByPathName(currentPath[pathDeepCount])
            val previousDeepLink = DeepLinkPath.getDeepLinkByPathName(currentPath[pathDeepCount-1])
            Log.i("DeepLinkManager", "going to path previous $previousDeepLink now $currentDeepLink")
            // A segment unknown to DeepLinkPath ends the walk without navigating.
            if(currentDeepLink == null || previousDeepLink == null){  // deep link in middle of the way
                resetDeepLink()
                return
            }

            Log.i("DeepLinkManager", "previous page is  ${mainViewModel.previousPage.value}")

            mainViewModel.previousPage.value?.let {
                val previousPageDeepLink = DeepLinkPath.getDeepLinkBySimpleName(it)
                // The child page opens only if the page now shown maps to the parent segment. E.g.
                // for "/home/coupon" at count 1, previousPage must map to Home; otherwise the walk
                // is reset below.
                if(previousPageDeepLink != null && previousPageDeepLink == previousDeepLink){
                    detailBundle = parseDetailBundle(currentDeepLink, uri)
                    pathManage(currentDeepLink, detailBundle)
                    return
                }
            }

            resetDeepLink()
        }
    }

    /**
     * Returns null when the URI has no detail parameter or the path's detail type is neither INT
     * nor STRING.
     */
    private fun parseDetailBundle(deepLinkPath: DeepLinkPath, uri: Uri): Bundle? {
        var detailBundle: Bundle? = null
        uri.getQueryParameter(paramsKey)?.let { detail ->
            detailBundle = Bundle()
            when(deepLinkPath.deepLinkDetailType){
                DeepLinkDetailType.INT -> {
                    when(deepLinkPath){
                        // E.g. "?detail=42" on TodayArticle gives today_type set to the Article
                        // typeName and detail_id set to 42.
                        DeepLinkPath.TodayArticle -> {
                            detailBundle?.putString("today_type", DeepLinkTodayType.Article.typeName)
                        }
                        DeepLinkPath.TodayNews -> {
                            detailBundle?.putString("today_type", DeepLinkTodayType.News.typeName) }
                        DeepLinkPath.TodayEvent -> {
                            detailBundle?.putString("today_type", DeepLinkTodayType.Event.typeName) }

                        else -> { Log.w("deepLinkPath", "Should not encounter anything other than Article or News or Event") }
                    }

                    // A non-numeric detail value is skipped, so no "detail_id" is put.
                    detail.toIntOrNull()?.let { detailBundle?.putInt("detail_id", it) }
                }

                // String-typed paths pass the raw detail text as detail_id.
                DeepLinkDetailType.STRING -> { detailBundle?.putString("detail_id", detail)  }
                else -> { detailBundle = null }
            }
        }

        return detailBundle
    }
}
