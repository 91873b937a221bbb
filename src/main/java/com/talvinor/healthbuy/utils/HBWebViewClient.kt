package com.talvinor.healthbuy.utils

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

enum class HBWebViewStatus {
    OnPageStart,
    OnPageFinished
}

enum class HBWebViewClick {
    OPEN_BROWSER,
    FACEBOOK_SHARE,
    LINE_SHARE
}

interface WebViewClientListener {
    fun webViewStatus(status: HBWebViewStatus, url: String?)
    fun clickedItem(hbWebViewClick: HBWebViewClick, data: String)
}

/**
 * Reports when a page starts and finishes loading. Links of the same site open in the page; a
 * link marked "share=facebook" or "share=line" asks for that sharing, and a link to another site
 * goes to the browser.
 */
class HBWebViewClient(private val listener: WebViewClientListener) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        listener.webViewStatus(HBWebViewStatus.OnPageStart, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener.webViewStatus(HBWebViewStatus.OnPageFinished, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val link = request?.url ?: return false
        when (link.getQueryParameter("share")) {
            "facebook" -> listener.clickedItem(HBWebViewClick.FACEBOOK_SHARE, link.toString())
            "line" -> listener.clickedItem(HBWebViewClick.LINE_SHARE, link.toString())
            else -> {
                if (link.host == view?.url?.let { Uri.parse(it).host }) return false
                listener.clickedItem(HBWebViewClick.OPEN_BROWSER, link.toString())
            }
        }
        return true
    }
}
