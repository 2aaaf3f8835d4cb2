/*
 * Wraps a RecyclerView adapter that callers can refresh and later release.
 */
package app.vendors.list2

import androidx.recyclerview.widget.RecyclerView

interface ListAdapterContract {

    fun refresh()

    fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>

    fun release()

}
