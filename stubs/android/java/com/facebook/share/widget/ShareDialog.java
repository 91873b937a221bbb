// Stand-in for com.facebook.share.widget.ShareDialog (Facebook share SDK), which needs the
// Facebook app or servers. Plain stand-in, not the vendor's code: show(...) shows nothing; it
// records the content last shared and how many times show was called, so a test can read them.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private static ShareLinkContent lastShared;
    private static int showCount;

    private ShareDialog() {
    }

    public static synchronized void show(Activity activity, ShareLinkContent content) {
        lastShared = content;
        showCount++;
    }

    /** Test hook (not in the real SDK): the content last passed to show, or null. */
    public static synchronized ShareLinkContent getLastSharedForTest() {
        return lastShared;
    }

    /** Test hook (not in the real SDK): how many times show was called. */
    public static synchronized int getShowCountForTest() {
        return showCount;
    }
}
