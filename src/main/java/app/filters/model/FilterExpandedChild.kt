/*
 * Models one selectable row inside an expandable filter group and makes it Parcelable. Each child
 * points back to its owning group, so a change of selection rebuilds that group's label, and the
 * visibility rules look at sibling items in the same group. The parcel creator reads fields in
 * exactly the order writeToParcel writes them, and stores the nullable selection as a presence
 * flag followed by its value.
 */
package app.filters.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class FilterExpandedChild  (val group : FilterExpandedGroup, val title: String?, val value : String?,
                                 val type : FilterChildType, val visualType : FilterChildVisualType,
                                 val extraValue : Serializable?,
                                 private var _selected: Boolean? = false,
                                 private var visibility: FilterChildVisibility = FilterChildVisibility.VISIBLE)
    : Parcelable {

    companion object {
        /**
         * Any change to the write order must be copied here. Enum names are read back with
         * valueOf, which throws if a stored name no longer exists.
         */
        @JvmField val CREATOR: Parcelable.Creator<FilterExpandedChild> = object : Parcelable.Creator<FilterExpandedChild> {
            override fun createFromParcel(parcel: Parcel): FilterExpandedChild? {
                return FilterExpandedChild(
                        parcel.readParcelable(FilterExpandedChild::class.java.classLoader),
                        parcel.readString(),
                        parcel.readString(),
                        FilterChildType.valueOf(parcel.readString()),
                        FilterChildVisualType.valueOf(parcel.readString()),
                        parcel.readSerializable(),
                        if(parcel.readInt() != 0) {(parcel.readInt() != 0) } else null ,
                        FilterChildVisibility.valueOf(parcel.readString()))
            }

            override fun newArray(size: Int): Array<FilterExpandedChild?> {
                return arrayOfNulls(size)
            }

        }
    }

    enum class FilterChildType {
        NONE, FAQS, PRICE, CAPACITY, CITIES_RESULT, DATE
    }

    enum class FilterChildVisualType {
        NONE, CHECK_BOX, CALENDAR, LOCATION_SEARCH_BOX, URL, NO_RESULTS
    }

    var selected: Boolean?
        get() = _selected
        set(value) {
            // Every assignment, including null, goes on to rebuild the owning group's label.
            this._selected = value
            group.updateLabel()
        }

    fun getVisibility(): FilterChildVisibility {
        return visibility
    }

    fun setVisibility(value: FilterChildVisibility) {
        visibility = value
    }

    val isVisible: Boolean
        get() {
            return when (visibility) {
                FilterExpandedChild.FilterChildVisibility.VISIBLE, FilterExpandedChild.FilterChildVisibility.ALWAYS_VISIBLE -> true
                FilterExpandedChild.FilterChildVisibility.INVISIBLE -> false
                // Shown only when no sibling is plainly VISIBLE. ALWAYS_VISIBLE siblings do not
                // count, so a group whose only shown row is ALWAYS_VISIBLE still shows this one.
                FilterExpandedChild.FilterChildVisibility.VISIBLE_WHEN_EMPTY -> {
                    group.items.none {it.getVisibility() == FilterExpandedChild.FilterChildVisibility.VISIBLE}
                }
            }
        }

    enum class FilterChildVisibility {
        VISIBLE, INVISIBLE, ALWAYS_VISIBLE, VISIBLE_WHEN_EMPTY
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(group, flags)
        dest.writeString(title)
        dest.writeString(value)
        dest.writeString(type.name)
        dest.writeString(visualType.name)
        dest.writeSerializable(extraValue)
        // A non-null selection writes 1 and then the value, while null writes a lone 0, so null
        // survives the round trip.
        dest.writeInt(if (_selected != null) 1 else 0)
        if (_selected != null) {
            dest.writeInt(if (_selected!!) 1 else 0)
        }
        dest.writeString(visibility.name)
    }

    /**
     * Compares every constructor field, including the private selection and visibility, so two
     * children stop being equal once either of these changes.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is FilterExpandedChild
                && group == other.group
                && title == other.title
                && value == other.value
                && type == other.type
                && visualType == other.visualType
                && extraValue == other.extraValue
                && _selected == other._selected
                && visibility == other.visibility)
    }

}
