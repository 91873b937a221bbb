/*
 * Sends a URL out through Facebook, LINE or the system share sheet, chosen by the sharing type;
 * each path starts the share from the given activity.
 */
package com.talvinor.healthbuy.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import java.net.URLEncoder

class Sharing {
    companion object {
        fun shareText(act: FragmentActivity, sharingType: SharingType, url: String) {
            when (sharingType) {
                SharingType.Facebook -> {
                    shareFacebook(act, url)
                }
                SharingType.Line -> {
                    shareLine(act, url)
                }
                SharingType.Other -> {
                    shareOther(act, url)
                }
            }
        }

        private fun shareOther(act: FragmentActivity, url: String) {
            val shareIntent = Intent()
            // A plain-text ACTION_SEND lets any app that accepts text receive the URL, with
            // HealthBuy as the subject.
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, url)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "HealthBuy")
            act.startActivity(shareIntent)
        }

        private fun shareFacebook(act: FragmentActivity, url: String) {
            // The URL is shared as link content through the Facebook SDK dialog, shown over the
            // activity.
            val content = ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build()

            ShareDialog.show(act, content)
        }

        private fun shareLine(act: FragmentActivity, url: String) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The URL is encoded into the query so its own characters survive: a space becomes +
            // and & becomes %26.
            val uri = "https://line.me/R/msg/text/?" + URLEncoder.encode(url, "UTF-8")
            intent.data = Uri.parse(uri)
            act.startActivity(intent)
        }
    }
}
