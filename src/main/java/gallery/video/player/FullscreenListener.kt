/*
 * Callback through which a hosting activity receives fullscreen changes from the video fragment.
 */
package gallery.video.player

interface FullscreenListener {
  fun onFullscreenChanged(newState: Boolean)
}
