/*
 * Logs every player error with its exception, and every state change as a readable state name plus
 * the playWhenReady flag, all under one log tag.
 */
package gallery.video.player

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

import timber.log.Timber

class PlayerEventLogger : Player.EventListener {

  override fun onPlayerError(error: ExoPlaybackException) {
    Timber.tag("VideoSliderFragment").e(error, "playerError")
  }

  override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    Timber.tag("VideoSliderFragment").d("playerStateChanged: %s, %s", describeState(playbackState), playWhenReady)
  }

  /**
   * Unknown state codes map to "?".
   */
  private fun describeState(state: Int): String =
    when (state) {
      Player.STATE_ENDED -> "STATE_ENDED"
      Player.STATE_BUFFERING -> "STATE_BUFFERING"
      Player.STATE_IDLE -> "STATE_IDLE"
      Player.STATE_READY -> "STATE_READY"
      else -> "?"
    }
}
