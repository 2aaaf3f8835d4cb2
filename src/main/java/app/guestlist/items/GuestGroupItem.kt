/*
 * Models one top-level section in the guest list: a group header, a banner or an add button. Its
 * GuestItem children are attached as sub-items when it is built. Each child gets this header as it
 * is attached. bindViewHolder sends the matching data to whichever holder createViewHolder chose.
 */
package app.guestlist.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerBinding
import app.guestlist.adapter.GuestListAdapter
import app.guestlist.map.gueststatus.secondary.AddButtonViewHolder
import app.guestlist.map.gueststatus.secondary.BannerViewHolder
import app.guestlist.map.gueststatus.secondary.BaseSectionViewHolder
import app.guestlist.map.gueststatus.secondary.DefaultSectionViewHolder
import app.guestlist.map.gueststatus.secondary.GuestGroupViewHolder
import app.ui.binding2.DoubleButtonBinding
import app.ui.binding2.SectionHeaderBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.UUID
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Banner
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestListGroup

/**
 * This is one section: an add button, a banner, or a group header, tested in that order by both
 * getLayoutRes() and createViewHolder().
 */
class GuestGroupItem(val group: GuestListGroup? = null, val guests: List<GuestItem>? = null, private val isAddButton: Boolean = false, private val banner: Banner? = null, private val title: String? = null, private val compact: Boolean) : GuestListAdapter.GuestItemBase() {
    /**
     * Generated fresh for each instance, and read only by hashCode.
     */
    val id: UUID = UUID.randomUUID()

    init {
        // Each child gets this header before the list is passed to setSubItems. A null list skips
        // the loop, but setSubItems still receives null.
        guests?.forEach { guest -> guest.header = this }
        setSubItems(guests)
        isExpanded = false
    }

    /**
     * compact goes only to the group-header holder; the add-button and banner holders do not
     * receive it.
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): BaseSectionViewHolder = when {
        isAddButton -> AddButtonViewHolder(DoubleButtonBinding.bind(view), adapter)
        banner != null -> BannerViewHolder(BannerBinding.bind(view), adapter)
        else -> GuestGroupViewHolder(SectionHeaderBinding.bind(view), adapter, compact)
    }

    /**
     * An empty guest list makes the section report itself collapsed even if it was expanded, while
     * a null list defers to super. For example, guests = [] gives false, and guests = null with
     * super true gives true.
     */
    override fun isExpanded(): Boolean = super.isExpanded() && guests?.isNotEmpty() != false
    override fun getLayoutRes(): Int = when {
        isAddButton -> AddButtonViewHolder.layoutId
        banner != null -> BannerViewHolder.layoutId
        else -> GuestGroupViewHolder.layoutId
    }

    /**
     * Two sections that both have a group match on group id alone. Otherwise the guests list,
     * isAddButton and banner are compared, and title and compact are ignored; for example, two
     * add-button sections with null group, equal guests and no banner are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is GuestGroupItem) return false
        return when {
            group != null && other.group != null -> group.id == other.group.id
            else -> guests == other.guests && isAddButton == other.isAddButton && banner == other.banner
        }
    }

    override fun hashCode(): Int = id.hashCode()
    /**
     * Binding happens only when the adapter's item at this position is a GuestGroupItem. groupSize
     * counts only children that hold a guest, so three guests plus one add-guest row gives 3, and
     * a null list gives 0.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: BaseSectionViewHolder?, position: Int, payloads: MutableList<Any>?) {
        (adapter?.getItem(position) as? GuestGroupItem)?.also { item ->
            when (holder) {
                is AddButtonViewHolder -> holder.bindAddButton(this, title)
                is BannerViewHolder -> banner?.let { holder.bindBanner(this, it) }
                is GuestGroupViewHolder -> holder.bindGroup(group = item.group, groupSize = this.guests?.count { it.guest != null }
                        ?: 0, guestItem = this)
            }
        }
    }
}
