package gallery.video.player

import com.google.android.exoplayer2.Player

import timber.log.Timber

class PlaybackStateListener : Player.DefaultEventListener() {
  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    // Only READY and ENDED are logged; IDLE and BUFFERING pass silently.
    when (playbackState) {
      Player.STATE_READY ->
        if (playWhenReady) {
          Timber.tag("VideoSliderFragment").a("playback started")
        } else if (!playWhenReady) {
          Timber.tag("VideoSliderFragment").a("playback paused")
        }
      Player.STATE_ENDED ->
        Timber.tag("VideoSliderFragment").a("playback ended")
    }
  }
}
