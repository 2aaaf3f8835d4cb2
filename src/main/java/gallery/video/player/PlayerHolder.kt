/*
 * Builds a focus-managed player, binds it to the view and plays a list of URIs joined into one
 * source. The caller must build the source with buildConcatenatedSource before start, which
 * prepares it and restores window, position and play intent from the shared PlayerState. pause and
 * play only toggle playWhenReady, so they also take or give up audio focus.
 */
package gallery.video.player

import android.content.Context
import android.media.AudioManager
import android.net.Uri

import androidx.media.AudioAttributesCompat

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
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
   * Holds the AudioFocusPlayer wrapper, so every call made here passes through focus handling.
   */
  private val player: ExoPlayer

  init {
    val audioManager =
      context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    val audioAttributes = AudioAttributesCompat.Builder().run {
      setContentType(AudioAttributesCompat.CONTENT_TYPE_MUSIC)
      setUsage(AudioAttributesCompat.USAGE_MEDIA)
      build()
    }
    val simpleExoPlayer = SimpleExoPlayer.Builder(context).build()
    player = AudioFocusPlayer(audioAttributes, audioManager, simpleExoPlayer)
    // The view gets the wrapper, so its controls go through focus handling; the wrapper delegates
    // its ExoPlayer calls to simpleExoPlayer.
    playerView.setPlayer(player)
    // With a null listener, only the listeners added in start are attached.
    eventListener?.let {
      player.addListener(eventListener)
    }
    Timber.tag("VideoSliderFragment").d("SimpleExoPlayer created")
  }

  private fun attachListeners(sep: ExoPlayer) {
    sep.addListener(PlaybackStateListener())
    sep.addListener(PlayerEventLogger())
  }

  private fun buildMediaSource(uri: Uri): MediaSource {
    return ProgressiveMediaSource.Factory(
      DefaultDataSourceFactory(context, "exoplayer-learning")
    )
      .createMediaSource(MediaItem.fromUri(uri))
  }

  lateinit var mediaSource: MediaSource

  /**
   * Each URI becomes one progressive source, in list order. The joined source is also kept for
   * start, and an empty list gives an empty concatenation.
   */
  fun buildConcatenatedSource(uriList: List<Uri>): MediaSource {
    uriList.map { buildMediaSource(it) }.apply {
      mediaSource = ConcatenatingMediaSource(*this.toTypedArray())
    }
    return mediaSource
  }

  fun pause() {
    player.playWhenReady = false
  }

  fun play() {
    player.playWhenReady = true
  }

  fun release() {
    player.release()
    Timber.tag("VideoSliderFragment").d("SimpleExoPlayer is released")
  }

  fun start() {
    // Throws UninitializedPropertyAccessException if no source was built yet. With the defaults
    // (window 0, position 0, whenReady true), playback requests focus and starts from the
    // beginning.
    player.prepare(mediaSource)
    player.playWhenReady = playerState.whenReady
    player.seekTo(playerState.window, playerState.position)
    attachListeners(player)
    Timber.tag("VideoSliderFragment").d("SimpleExoPlayer is started")
  }
}
