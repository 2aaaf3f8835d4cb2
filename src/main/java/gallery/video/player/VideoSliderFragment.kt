/*
 * Plays one URL in a PlayerView. The player holder is created in onActivityCreated, and the player
 * starts only when the fragment is both shown and marked user-visible, through setUserVisibleHint
 * or onStart. playbackStarted decides whether a visible hint starts the player or just resumes it,
 * and it resets whenever a new holder is made. A white cover view is shown from the start until
 * the player is ready or fails, and a tap tells the hosting activity about fullscreen.
 */
package gallery.video.player

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

import br.com.casamentos.launcher.R
import com.google.android.exoplayer2.ui.PlayerView
import android.widget.ProgressBar

/**
 * Fragment that plays the video at the given URL while it is visible to the user.
 * A tap on the PlayerView asks the hosting activity to change its fullscreen state.
 */
class VideoSliderFragment : Fragment(), Player.EventListener {

  /**
   * Set by newInstance and kept across recreation only through the saved state bundle.
   */
  private var url: String? = null
  private var userVisible = false
  private var playbackStarted = false
  private val URL_KEY = "URL"
  private val playerStateLazy: PlayerState by lazy {
    PlayerState()
  }
  private lateinit var playerHolder: PlayerHolder

  /**
   * Looked up on each access; requireView throws if the view does not exist.
   */
  private val playerView: PlayerView get() = requireView().findViewById(R.id.playerView)
  private val progressBar: ProgressBar get() = requireView().findViewById(R.id.progressBar)
  private val whiteView: View get() = requireView().findViewById(R.id.whiteView)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // An empty saved URL keeps the current value.
    savedInstanceState?.let {
      it.getString(URL_KEY)?.let { url_ ->
        if (url_.isNotEmpty()) {
          url = url_
        }
      }
    }
    setupViews()
    activity?.setVolumeControlStream(AudioManager.STREAM_MUSIC)
    // Releases any earlier holder before making a new one.
    if (::playerHolder.isInitialized) {
      releasePlayer()
    }
    playbackStarted = false
    createPlayerHolder()
    loadMedia()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    val inflate = inflater.inflate(R.layout.fragment_slider_video, container, false)
    return inflate as ConstraintLayout
  }

  override fun onDestroy() {
    super.onDestroy()
    releasePlayer()
  }

  private fun releasePlayer() {
    playerHolder.release()
  }

  private fun setupViews() {
    playerView.setOnTouchListener(object : View.OnTouchListener {
      override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // Returns false, so the PlayerView still handles the touch itself.
        if (event?.action == MotionEvent.ACTION_DOWN) {
          toggleFullscreen()
        }
        return false
      }
    })
    progressBar.let {
      it.indeterminateDrawable.setColorFilter(
        ContextCompat.getColor(it.context, R.color.color_accent),
        PorterDuff.Mode.SRC_ATOP
      )
    }
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    userVisible = isVisibleToUser
    // The first visible call starts playback and later ones resume it, only while the fragment is visible.
    if (userVisible) {
      // While isVisible is false, nothing happens here, and onStart begins playback later if the
      // hint was visible.
      if (isVisible) {
        if (playbackStarted) {
          resumePlayback()
        } else {
          beginPlayback()
        }
      }
    } else {
      if (isVisible) {
        playerView.hideController()
        pausePlayback()
      }
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(URL_KEY, url)
  }

  override fun onStart() {
    super.onStart()
    // Covers a visible hint that arrived before the view was shown.
    if (userVisible && !playbackStarted) {
      beginPlayback()
    }
  }

  override fun onStop() {
    super.onStop()
    // Pauses on every stop. Playback comes back through setUserVisibleHint, since onStart only
    // begins playback that has not started yet.
    pausePlayback()
  }

  private fun showWhiteView() {
    whiteView.apply {
      visibility = RelativeLayout.VISIBLE
    }
  }

  private fun hideWhiteView() {
    whiteView.apply {
      visibility = RelativeLayout.GONE
    }
  }

  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    // Removes the white cover once the player is ready.
    if (playbackState == Player.STATE_READY) {
      hideWhiteView()
    }
  }

  override fun onPlayerError(error: ExoPlaybackException) {
    hideWhiteView()
    error?.let {
      // Every error type ends in the same dialog.
      when (error.type) {
        0 -> { // TYPE_SOURCE
          showErrorDialog()
        }
        1 -> { // TYPE_RENDERER
          showErrorDialog()
        }
        2 -> { // TYPE_UNEXPECTED
          showErrorDialog()
        }
        else -> {
          showErrorDialog()
        }
      }
    }
  }

  private fun showErrorDialog() {
    val builder = AlertDialog.Builder(context)
      .setMessage(R.string.alert_message_error_mediaplayer)
      .setNegativeButton(R.string.alert_message_ok) { d: DialogInterface, _: Int ->
        d.dismiss()
      }
    builder.show()
  }

  private fun startPlayback() {
    playerHolder.start()
  }

  private fun pausePlayback() {
    playerHolder.pause()
  }

  private fun resumePlayback() {
    playerHolder.play()
  }

  private fun beginPlayback() {
    playbackStarted = true
    // Covers the player until onPlayerStateChanged reports READY.
    showWhiteView()
    startPlayback()
  }

  /**
   * A null or empty URL builds no source; otherwise the URL becomes a one-item list that is
   * joined.
   */
  private fun loadMedia() = url?.let { url ->
    if (url.isNotEmpty()) {
      (listOf(Uri.parse(url))).also {
        playerHolder.buildConcatenatedSource(it)
      }
    }
  }

  private fun createPlayerHolder() {
    // Throws if the fragment is not attached at this point.
    playerHolder = PlayerHolder(requireContext(), playerStateLazy, playerView, this)
  }

  private fun toggleFullscreen() {
    playerView.let {
      notifyFullscreen(!it.isControllerVisible)
    }
  }

  /**
   * The activity receives the negation of fullscreen. When called from toggleFullscreen, that
   * equals whether the controller was visible at the touch.
   */
  private fun notifyFullscreen(fullscreen: Boolean) {
    val activity = this.activity
    if (activity is FullscreenListener) {
      activity.onFullscreenChanged(!fullscreen)
    }
  }

  companion object {

    @JvmStatic
    fun newInstance(url: String): VideoSliderFragment {
      // The URL is set on the field, not in the fragment arguments.
      return VideoSliderFragment().also { it.url = url }
    }
  }
}
