package app.filters.model

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import d.r.o_2

class FilterExpandedGroup (title: String?, val visualType : GroupVisualType, items: MutableList<FilterExpandedChild> = ArrayList(),
    val label: o_2<String> = o_2(), val isExpanded: o_2<Boolean> = o_2<Boolean>().apply { j(false) })
    : ExpandableGroup<FilterExpandedChild> (title, items) {

    enum class GroupVisualType {
        NONE, HEADER, DEFAULT, LOCATION, CALENDAR, CITIES, BROWSER
    }

    // Joins the titles of selected children with " · ". For example, two selected children "A" and
    // "B" give "A · B". No selection gives an empty label.
    fun updateLabel() {
        val stringBuilder = StringBuilder()
        items.filter { it.getSelected() == true }.forEach {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(" \u00B7 ")
            }
            stringBuilder.append(it.title)
        }
        label.j(stringBuilder.toString())
    }

    // Hidden children are subtracted, so the expandable list only lays out visible rows.
    override fun getItemCount(): Int {
        return super.getItemCount() - items.filterNot { it.isVisible }.size
    }
}
