package com.talvinor.healthbuy.ui.fragment.video

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintSet
import com.talvinor.healthbuy.R
import com.talvinor.healthbuy.databinding.FragmentVideoBinding
import com.talvinor.healthbuy.mainactivity.MainActivity
import com.talvinor.healthbuy.repository.FirebasePages
import com.talvinor.healthbuy.repository.model.ScreenSize
import com.talvinor.healthbuy.ui.fragment.base.HBBaseFragment

class VideoFragment : HBBaseFragment() {

    private lateinit var binding: FragmentVideoBinding
    private var videoView: VideoView? = null
    /**
     * Intrinsic pixel size of the bundled video; only the ratio of these two values is used for
     * sizing.
     */
    private val videoSizeWidth = 1008 //video size
    private val videoSizeHeight = 2192 //video size

    override fun initViewModel() {
        //do nothing
    }

    /**
     * Calculates the most suitable size for the video-view by view port
     */
    private fun countTheRightSize(): ScreenSize {
        // In order to fill device's screen with video's view we will use max available size of screen
        // Then we will count the real height of the needed view
        // Then compare given heights because we need to select the biggest one that fill screen fully,
        //otherwise there is black bar
        val scaleViewportToMatchVideo = videoSizeWidth.toDouble() / videoSizeHeight.toDouble()

        // Uses the screen size cached in the view model, or asks the activity when none is cached
        // yet.
        val screenSize = mainViewModel.screenSize.value
                ?: (requireActivity() as MainActivity).checkScreenResolution()

        // Height the view needs at full screen width, e.g. 1080 / (1008 / 2192) ≈ 2348.
        val maxWidthScreenSize: Double = screenSize.width / scaleViewportToMatchVideo
        // Width the view needs at full screen height, e.g. 1920 × (1008 / 2192) ≈ 883.
        val maxHeightScreenSize: Double = screenSize.height * scaleViewportToMatchVideo

        // Picks the size that covers both screen dimensions: a 1080×1920 screen gets 1080×2348 and
        // the overflow is cropped. The other size would leave bars.
        return if (maxWidthScreenSize > screenSize.height) {
            ScreenSize(screenSize.width, maxWidthScreenSize.toInt())
        } else
            ScreenSize(maxHeightScreenSize.toInt(), screenSize.height)
    }

    /**
     * Initializes and plays the healthbuy video
     */
    override fun reloadPage() {
        // Reuses the view on later resumes, so it is created, sized and added to the container
        // once per layout.
        with(videoView ?: VideoView(requireContext()).apply {
            id = View.generateViewId()
            videoView = this
            // The video view is sized and attached to the container only once, when created
            with(countTheRightSize()) {
                with(ConstraintSet()) {
                    clone(binding.llVideoContainer)
                    connect(
                            this@apply.id,
                            ConstraintSet.RIGHT,
                            R.id.ll_video_container,
                            ConstraintSet.RIGHT,
                            0
                    )
                    connect(
                            this@apply.id,
                            ConstraintSet.LEFT,
                            R.id.ll_video_container,
                            ConstraintSet.LEFT,
                            0
                    )
                    connect(
                            this@apply.id,
                            ConstraintSet.TOP,
                            R.id.ll_video_container,
                            ConstraintSet.TOP,
                            0
                    )
                    connect(
                            this@apply.id,
                            ConstraintSet.BOTTOM,
                            R.id.ll_video_container,
                            ConstraintSet.BOTTOM,
                            0
                    )
                    applyTo(binding.llVideoContainer)
                }
                // The computed size may be larger than the screen on purpose, so the video fills
                // it without bars.
                layoutParams = LinearLayout.LayoutParams(width, height)
                binding.llVideoContainer.addView(this@apply)
                // The video view is added after the link, so the link must be raised again to stay
                // visible and clickable.
                binding.goUserTermPage.bringToFront()
            }
        }) {
            // A view that is still playing is only resumed. Otherwise the source is set again and
            // playback restarts.
            if (isPlaying) resume() else {
                setVideoURI(
                        Uri.parse(
                                getString(
                                        R.string.uri_path_asset_video,
                                        requireActivity().packageName,
                                        R.raw.healthbuyintrovideo
                                )
                        )
                )
                // Looping is set once the media player is prepared, so the intro repeats until the
                // user leaves.
                setOnPreparedListener { mediaPlayer ->
                    mediaPlayer.isLooping = true
                }
                start()
            }
        }
    }

    /**
     * Reports the page and starts or resumes the video each time the fragment is resumed
     */
    override fun onResume() {
        super.onResume()
        // Reports the page on every resume, not just the first time the fragment is shown.
        mainViewModel.addOnResumeFirebasePages(FirebasePages.LaunchVideo)
        // Show video when returning from user term
        reloadPage()
    }

    /**
     * Create the view on the create stage of the lifecycle
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        // A new layout needs its own video view, created on the next reload
        videoView = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Go to user term page if user click on clickable text
        binding.goUserTermPage.setOnClickListener {
            val bundle = Bundle().apply {
                // The terms page receives this flag to mark that it was opened during login.
                putBoolean("isLoginFlow", true)
            }
            navigate(R.id.action_videoFragment_to_userTermFragment, bundle)
        }
    }
}
