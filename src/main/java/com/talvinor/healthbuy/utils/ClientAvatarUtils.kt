package com.talvinor.healthbuy.utils

import android.content.Context

class ClientAvatarUtils {
    companion object {
        /** Method will return full file path to local file according to url of avatar
         * @param context application context
         * @param url url of the avatar
         */
        fun getFileLocationByUrl(context: Context, url: String): String {
            // The file name's underscore parts become folders, e.g. "a_b_c.png" maps to
            // "<external>/a/b/c.png". Fewer than three parts give an empty result.
            val segments = url.split("/").last().split("_")
            var result = "${Utils.getExternalFilePath(context)}/"
            if (segments.size > 2) {
                for (i in 0 until segments.size - 1) result += "${segments[i]}/"
                result += segments[segments.lastIndex]
            } else {
                result = ""
            }
            return result
        }
    }
}
