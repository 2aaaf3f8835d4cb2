/*
 * Forwards every ExoPlayer call to a SimpleExoPlayer except setPlayWhenReady, which requests or
 * abandons audio focus instead. Playback starts only after a grant, and the grant is fed into the
 * same listener the system calls, so resuming, pausing and ducking share one path. The
 * focusGranted flag links the focus request to that listener.
 */
package gallery.video.player

import android.annotation.TargetApi
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT

import androidx.media.AudioAttributesCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer

import timber.log.Timber

/** SimpleExoPlayer wrapper that manages AudioFocus.*/
class AudioFocusPlayer(
  private val audioAttributes: AudioAttributesCompat,
  private val audioManager: AudioManager,
  private val player: SimpleExoPlayer
) : ExoPlayer by player {

  /**
   * Set on a grant or, at a transient loss, to whether the player was playing. The next GAIN
   * clears it.
   */
  private var focusGranted = false

  override fun setPlayWhenReady(playWhenReady: Boolean) {
    if (playWhenReady) {
      requestFocus()
    } else {
      releaseFocus()
    }
  }

  private fun requestFocus() {
    // API 26 and up use the request object; older versions pass the listener and the legacy stream
    // type.
    val focusRequestResult = if (SDK_INT >= Build.VERSION_CODES.O) {
      requestFocusWithRequest()
    } else {
      audioManager.requestAudioFocus(
        audioFocusListener,
        audioAttributes.legacyStreamType,
        AudioManager.AUDIOFOCUS_GAIN
      )
    }
    when (focusRequestResult) {
      AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
        focusGranted = true
        // focusGranted is true here, so the GAIN branch starts the player at full volume even
        // though playWhenReady is still false.
        audioFocusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
      }
      else -> {
        Timber.tag("VideoSliderFragment").d("Playback not started: Audio focus request denied")
      }
    }
  }

  private fun requestFocusWithRequest(): Int = audioManager.requestAudioFocus(focusRequest)

  private fun releaseFocus() {
    // Sets the wrapped player directly, because going through this wrapper's override would call
    // releaseFocus again without end.
    player.playWhenReady = false
    if (SDK_INT >= Build.VERSION_CODES.O) {
      abandonFocusRequest()
    } else {
      audioManager.abandonAudioFocus(audioFocusListener)
    }
  }

  private fun abandonFocusRequest(): Int = audioManager.abandonAudioFocusRequest(focusRequest)

  private val audioFocusListener =
    AudioManager.OnAudioFocusChangeListener { focusChange: Int ->
      when (focusChange) {
        AudioManager.AUDIOFOCUS_GAIN -> {
          if (focusGranted || player.playWhenReady) {
            player.playWhenReady = true
            player.volume = 1.0f
          }
          focusGranted = false
        }
        AudioManager.AUDIOFOCUS_LOSS -> releaseFocus()
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
          focusGranted = player.playWhenReady
          player.playWhenReady = false
        }
        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
          // Ducks to 0.2 volume; a later GAIN restores 1.0 while the player is still playing.
          if (player.playWhenReady) player.volume = 0.2f
        }
      }
    }

  /**
   * Built on first use, which only the API 26 and up branches reach.
   */
  private val focusRequest: AudioFocusRequest by lazy {
    buildFocusRequest()
  }

  @TargetApi(Build.VERSION_CODES.O)
  private fun buildFocusRequest(): AudioFocusRequest =
    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).run {
      setOnAudioFocusChangeListener(audioFocusListener)
      (audioAttributes.unwrap() as? AudioAttributes)?.let {
        setAudioAttributes(it)
      }
      build()
    }
}
