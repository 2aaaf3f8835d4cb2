/*
 * Shows a card with a list of tool stats inside a view animator that switches its child by
 * ViewState. The holder owns one adapter. Assigning items hands them to it and redraws the whole
 * list, and setItemAction passes item clicks through that adapter. The error layout's retry action
 * is set on its own. Views are looked up by id once and kept in a map.
 */
package quanelix.holder

import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import app.homescreen.quanelix.ToolsStatsItemEntity
import app.homescreen.quanelix.ToolsStatsType
import app.styles.R
import app.ui.base.ViewState
import app.ui.util.addSpaceBetweenItems
import kotlinx.android.extensions.LayoutContainer
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout
import quanelix.adapter.ToolsStatsCardAdapter

internal class ToolsStatsCardViewHolder constructor(
    override val containerView: View,
    val clickTrackingEvent: String,
    val vendorsClickTrackingEvent: String,
    val budgetClickTrackingEvent: String,
    val checklistClickTrackingEvent: String,
    val guestsClickTrackingEvent: String
) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Setting state also pushes it to the view animator, so the visible child follows the value.
     * If the layout has no animator, the value is only stored.
     */
    var state: ViewState = ViewState.Loading
        set(value) {
            field = value
            val viewAnimator = findViewCached<BetterViewAnimator>(R.id.view_animator)
            viewAnimator?.let { it.state = value }
        }

    /**
     * Lazy, but the init block reads it, so it is created while the holder is constructed.
     */
    val adapter by lazy { ToolsStatsCardAdapter() }

    internal var items: List<ToolsStatsItemEntity> = mutableListOf()
        set(value) {
            // Every assignment, even of an equal list, passes the list to the adapter and then
            // rebinds all rows.
            field = value.also { adapter.setItems(it) }
                .also { adapter.notifyDataSetChanged() }
        }

    init {
        // Attaches the adapter and spacing once. If the layout has no list view, nothing is
        // attached.
        findViewCached<RecyclerView>(R.id.list)?.apply {
            set(this@ToolsStatsCardViewHolder.adapter)
        }
    }

    private fun RecyclerView.set(adapter: ToolsStatsCardAdapter) {
        this.setAdapter(adapter)
        addSpaceBetweenItems(context.resources.getDimensionPixelSize(R.dimen.spacing_small))
    }

    /**
     * Passing null clears the retry action.
     */
    fun setErrorAction(onTryAgainAction: (() -> Unit)?) {
        findViewCached<StateCardErrorLayout>(R.id.error)
            ?.action = onTryAgainAction
    }

    internal fun setItemAction(itemAction: ((String, ToolsStatsType) -> Unit)?) {
        this.adapter.itemAction = itemAction
    }

    // Looks a view up in the container once and caches it by id.
    private fun <V : View> findViewCached(@IdRes id: Int): V? {
        var view = viewCache[id]
        // A null lookup result is stored, but the next call looks it up again because this check
        // only asks for null. A view of the wrong type comes back as null through the safe cast.
        if (null == view) {
            viewCache[id] = containerView.findViewById(id)
        }
        @Suppress("UNCHECKED_CAST")
        return viewCache[id] as? V
    }

}
