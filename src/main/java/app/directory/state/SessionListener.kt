/*
 * Callback for being told that a VendorsFragment's state has changed.
 */
package app.directory.state

interface SessionListener {
    fun onStateChanged(fragment: VendorsFragment)
}
