/*
 * Plays one video full screen. onCreate reads the id from the YOUTUBE_VIDEO_KEY extra and finishes
 * with a toast when it is missing; otherwise it hides the system bars and initialises the player
 * with the API key from resources. Once the player is ready, the listener loads and plays that id.
 * An insets listener hides the bars again two seconds after the navigation bar reappears.
 */
package com.talvinor.healthbuy.mainactivity

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.ActivityYoutubePlayerBinding
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer

class YoutubePlayerActivity : YouTubeBaseActivity() {

    /**
     * Set in onCreate before the player is initialised, so the listener can read it.
     */
    private lateinit var videoId: String
    private lateinit var youtubePlayerBinding: ActivityYoutubePlayerBinding
    private val youtubePlayerInitializedListener =
        object : YouTubePlayer.OnInitializedListener{
            override fun onInitializationSuccess(
                provider: YouTubePlayer.Provider?,
                youTubePlayer: YouTubePlayer?,
                wasRestored: Boolean
            ) {
                youTubePlayer?.let {
                    // loadVideo loads the id stored in onCreate, and play starts it.
                    youTubePlayer.loadVideo(videoId)
                    youTubePlayer.play()
                }
            }

            override fun onInitializationFailure(
                provider: YouTubePlayer.Provider?,
                result: YouTubeInitializationResult?
            ) {
                // A failure is only logged, and the activity stays open.
                Log.e("YoutubePlayAct", "failed $result")
            }

        }

    private fun hideSystemBar(){
        // Lets the content draw behind the bars before they are hidden.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)

        WindowCompat.getInsetsController(this.window, this.window.decorView)
            .apply {
                hide(WindowInsetsCompat.Type.systemBars())
                // Bars swiped into view appear only for a moment and then hide again on their own.
                systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
    }

    private fun registerView(){
        // Re-hide the system bars a short while after they become visible again
        ViewCompat.setOnApplyWindowInsetsListener(youtubePlayerBinding.root) { _, windowInsets ->
            if (windowInsets.isVisible(
                    WindowInsetsCompat.Type.navigationBars())){
                Log.e("YoutubePlayerAct", "The system bars are visible")
                // The two-second wait runs on a new thread so the main thread stays free, and the
                // hide is posted back to the UI thread; every time the navigation bar shows,
                // another thread is started.
                Thread{
                    Thread.sleep(2000)
                    this.runOnUiThread{hideSystemBar()}

                }.start()
            }
            // Returned unchanged so the insets still reach the views.
            windowInsets
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        youtubePlayerBinding = ActivityYoutubePlayerBinding.inflate(layoutInflater)
        setContentView(youtubePlayerBinding.root)
        // A missing extra shows a toast, finishes the activity and returns before any player
        // setup.
        intent.getStringExtra(YOUTUBE_VIDEO_KEY)?.run {
            videoId = this
        } ?: run{
            Toast.makeText(this, "this link is not available", Toast.LENGTH_LONG).show()
            finish()
            return
        }
        hideSystemBar()
        registerView()
        youtubePlayerBinding.youtubePlayerView.initialize(
            getString(R.string.google_api_key),
            youtubePlayerInitializedListener)
    }
}
