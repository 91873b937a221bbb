// Stand-in for com.google.android.youtube.player.YouTubeBaseActivity (YouTube Android Player
// API, a jar not served by Maven Central that needs the YouTube app). Plain stand-in: an
// ordinary Activity that hosts YouTubePlayerView stand-ins.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
