/*
 * Binds one tools stats item to its holder: its title, its reminder as the value, its status as
 * the value range, and an icon chosen by the item's type.
 */
package quanelix.holder

import androidx.annotation.DrawableRes
import app.homescreen.quanelix.ToolsStatsItemEntity
import app.homescreen.quanelix.ToolsStatsType
import app.styles.R

internal fun ToolsStatsItemViewHolder.bind(item: ToolsStatsItemEntity) {
    setTitle(item.title)
    setValue(item.reminder)
    setValueRange(item.status)
    setIconRes(item.type.navIcon)
}

/**
 * Each of the four listed types maps to its own drawable; any other type falls back to
 * nav_vendors.
 */
internal val ToolsStatsType.navIcon: Int
    @DrawableRes
    get() = when (this) {
        ToolsStatsType.BUDGET -> R.drawable.icon_budget
        ToolsStatsType.CHECKLIST -> R.drawable.icon_checklist
        ToolsStatsType.GUEST_LIST -> R.drawable.icons_guests
        ToolsStatsType.VENDOR -> R.drawable.tools_vendors
        else -> R.drawable.nav_vendors
    }
