/*
 * Contract for screens or models that can be told to display their empty state.
 */
package app.common.refresh

interface Refreshable {
    fun showEmptyState()
}
