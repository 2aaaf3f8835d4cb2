/*
 * Expandable filter group whose displayed label and item count come from its children's selection
 * and visibility.
 */
package app.filters.model

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import androidx.lifecycle.MutableLiveData

class FilterExpandedGroup (title: String?, val visualType : GroupVisualType, items: MutableList<FilterExpandedChild> = ArrayList(),
    val label: MutableLiveData<String> = MutableLiveData(), val isExpanded: MutableLiveData<Boolean> = MutableLiveData(false))
    : ExpandableGroup<FilterExpandedChild> (title, items) {

    enum class GroupVisualType {
        NONE, HEADER, DEFAULT, LOCATION, CALENDAR, CITIES, BROWSER
    }

    fun updateLabel() {
        val stringBuilder = StringBuilder()
        items.filter { it.selected == true }.forEach {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append(" \u00B7 ")
            }
            stringBuilder.append(it.title)
        }
        // postValue lets children trigger this from any thread. For selected titles A and B the
        // label becomes "A · B".
        label.postValue(stringBuilder.toString())
    }

    override fun getItemCount(): Int {
        // With four children of which one is not visible, the count reported to the list is 3.
        return super.getItemCount() - items.filterNot { it.isVisible }.size
    }
}
