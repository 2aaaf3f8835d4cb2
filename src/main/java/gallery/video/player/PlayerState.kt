package gallery.video.player

/**
 * Keeps the position of the current track & the playback position.
 */
data class PlayerState(var window: Int = 0, var position: Long = 0, var whenReady: Boolean = true) {
  /**
   * Gives the same text as a data class toString would.
   */
  override fun toString(): String {
    return "PlayerState(window=$window, position=$position, whenReady=$whenReady)"
  }
}
