package quanelix.holder

import androidx.annotation.DrawableRes
import app.homescreen.quanelix.QuaneLixItemEntity
import app.homescreen.quanelix.QuaneLixType
import app.styles.R

/**
 * Every field is set on each bind, so a null title, value or range clears that text.
 */
internal fun QuaneLixItemViewHolder.bind(item: QuaneLixItemEntity) {
    setTitle(item.title)
    setValue(item.reminder)
    setValueRange(item.status)
    setIconRes(item.type.navIcon)
}

internal val QuaneLixType.navIcon: Int
    @DrawableRes
    get() = when (this) {
        QuaneLixType.BUDGET -> R.drawable.icon_budget
        QuaneLixType.CHECKLIST -> R.drawable.icon_checklist
        QuaneLixType.GUEST_LIST -> R.drawable.icons_guests
        QuaneLixType.VENDOR -> R.drawable.tools_vendors
        else -> R.drawable.nav_vendors
    }
