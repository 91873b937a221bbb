// Stand-in for com.google.android.gms.ads.VideoController (Google Mobile Ads SDK). Plain
// stand-in, not the vendor's code: it controls no video; it keeps the lifecycle callbacks given
// to it.
package com.google.android.gms.ads;

public class VideoController {
    private final boolean hasVideo;
    private VideoLifecycleCallbacks callbacks;

    public VideoController() {
        this(false);
    }

    /** Stand-in constructor for tests: whether the ad has a video asset. */
    public VideoController(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return callbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
