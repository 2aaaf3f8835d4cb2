package gallery.video.player

import android.content.Context
import android.media.AudioManager
import android.net.Uri

import androidx.media.AudioAttributesCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import timber.log.Timber

/**
 * Creates the SimpleExoPlayer (wrapped for audio focus handling), binds it to the
 * PlayerView and controls its playback from the given PlayerState.
 */
class PlayerHolder(
  private val context: Context,
  private val playerState: PlayerState,
  private val playerView: PlayerView,
  eventListener: Player.EventListener?,
) {
  /**
   * Always the AudioFocusPlayer wrapper, so pause and play go through focus handling.
   */
  private val player: ExoPlayer

  init {
    val audioManager =
      context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val audioAttributes = AudioAttributesCompat.Builder().run {
      b(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
      c(AudioAttributesCompat.USAGE_MEDIA)
      a()
    }
    val simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(context, DefaultTrackSelector())
    // The view gets the unwrapped instance; the wrapper delegates its ExoPlayer calls to this same
    // object.
    playerView.setPlayer(simpleExoPlayer)
    player = AudioFocusPlayer(audioAttributes, audioManager, simpleExoPlayer)
    eventListener?.let {
      player.o(eventListener)
    }
    Timber.tag("VideoSliderFragment").a("SimpleExoPlayer created")
  }

  private fun attachListeners(sep: ExoPlayer) {
    sep.o(PlaybackStateListener())
    sep.o(PlayerEventLogger())
  }

  private fun buildMediaSource(uri: Uri): MediaSource {
    // The second argument is the user agent string sent by the data source.
    return ExtractorMediaSource.Factory(
      DefaultDataSourceFactory(context, "exoplayer-learning")
    )
      .createMediaSource(uri)
  }

  /**
   * Set by buildConcatenatedSource; start() reads it, so calling start() first throws
   * UninitializedPropertyAccessException.
   */
  lateinit var mediaSource: MediaSource

  fun buildConcatenatedSource(uriList: List<Uri>): MediaSource {
    uriList.map { buildMediaSource(it) }.apply {
      // Each URI becomes one window, so a one-element list gives a single window 0.
      mediaSource = ConcatenatingMediaSource(*this.toTypedArray())
    }
    return mediaSource
  }

  fun pause() {
    player.v(false)
  }

  fun play() {
    player.v(true)
  }

  fun release() {
    player.a()
    Timber.tag("VideoSliderFragment").a("SimpleExoPlayer is released")
  }

  /**
   * prepare must come before the seek to the stored window and position.
   */
  fun start() {
    player.prepare(mediaSource)
    player.v(playerState.whenReady)
    player.seekTo(playerState.window, playerState.position)
    attachListeners(player)
    Timber.tag("VideoSliderFragment").a("SimpleExoPlayer is started")
  }
}
