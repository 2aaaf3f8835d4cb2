/*
 * Logs "playback started" or "playback paused" when the player becomes ready, and "playback ended"
 * at the end; all other states are ignored.
 */
package gallery.video.player

import com.google.android.exoplayer2.Player

import timber.log.Timber

class PlaybackStateListener : Player.EventListener {
  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    when (playbackState) {
      Player.STATE_READY ->
        if (playWhenReady) {
          Timber.tag("VideoSliderFragment").d("playback started")
        } else if (!playWhenReady) {
          Timber.tag("VideoSliderFragment").d("playback paused")
        }
      Player.STATE_ENDED ->
        Timber.tag("VideoSliderFragment").d("playback ended")
    }
  }
}
