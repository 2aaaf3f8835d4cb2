/*
 * Import screen outcomes: contacts ready to show, or dismiss after import.
 */
package lanmerex.state

sealed class ImportState {
    object ImportedState : ImportState()
    object DismissState : ImportState()
}
