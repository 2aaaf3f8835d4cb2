/*
 * Builds display sections from groups and guests: each group becomes a GuestGroupItem of the
 * guests whose chosen Int property equals its id, unmatched guests form a trailing section, and
 * getPositionBy maps a guest id back to a flat position. Implementers supply canEditGuests and
 * assignGroupIds. Building writes parentId, selected and highlighted in place on the given
 * objects.
 */
package guestlist.group.combine

import app.guestlist.items.GuestGroupItem
import app.guestlist.items.GuestItem
import kotlin.reflect.KProperty1
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Guest
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestGroup
import net.wellavik.planner.multi.guestlist.presentation.commons.model.GuestListGroup

interface GuestListBuilder {

  fun canEditGuests(): Boolean

  fun assignGroupIds(guests: List<Guest>, groupId: Int)

  fun combineGroupsAndGuests(
    groups: List<GuestListGroup>,
    guests: List<Guest>,
    guestProperty: KProperty1<Guest, Int>,
    selectedGroupId: Int? = null
  ): List<GuestGroupItem> {
    val guestProperties: MutableList<GuestGroupItem> = mutableListOf()
    val ids = groups.map { it.id }
    val flatGuestList: MutableList<Guest> = mutableListOf()
    // Each owner is followed by its related guests, and related guests lacking a parentId take the
    // owner's id, which linkRelatedGuests relies on.
    guests.forEach { guest ->
      flatGuestList.add(guest.apply {
        relatedGuestList.forEach { relatedGuest ->
          relatedGuest.parentId = relatedGuest.parentId ?: id
        }
      })
      flatGuestList.addAll(guest.relatedGuestList)
    }
    // E.g. with group ids 1 and 2, a guest whose property is 3 goes to the ungrouped section.
    val (listWithPosition, listWithoutPosition) = flatGuestList.partition { guest ->
      ids.any { it == guestProperty.get(guest) }
    }
    val guestsWithGroup = listWithPosition.map {
      GuestItem(
        guest = it,
        position = guestProperty.get(it),
        showEdit = canEditGuests()
      )
    }
    val guestsWithoutGroup = listWithoutPosition.map {
      GuestItem(
        guest = it,
        position = guestProperty.get(it),
        showEdit = canEditGuests()
      )
    }.toMutableList()

    linkRelatedGuests(guestsWithoutGroup)

    val groupItems =
      groups.map {
        val guestsInGroup = guestsWithGroup.filter { guest -> guest.position == it.id }.toMutableList()
        linkRelatedGuests(guestsInGroup)
        // Only removable groups get an "Add" item
        val isGroupEditable =
          ((it as? GuestGroup)?.canRemove) ?: true
        // Groups that are not GuestGroup count as editable; while a group is selected no Add item
        // is appended.
        if (selectedGroupId == null && isGroupEditable) {
          guestsInGroup.add(GuestItem(guest = null, position = it.id, addType = true))
        }
        // Marks the last row, which is the Add item whenever one was appended.
        guestsInGroup.lastOrNull()?.highlighted = true
        GuestGroupItem(
          group = it,
          guests = guestsInGroup,
          compact = true
        )
      }
    guestProperties.addAll(groupItems)
    appendUngroupedGroup(guestsWithoutGroup, guestProperties, selectedGroupId)
    return guestProperties
  }

  // Guests outside the given groups go into a trailing section of their own
  private fun appendUngroupedGroup(
    ungroupedGuests: List<GuestItem>,
    accumulator: MutableList<GuestGroupItem>,
    selectedGroupId: Int?
  ) {
    ungroupedGuests
      .takeIf { it.isNotEmpty() }
      ?.let {
        val group = GuestGroup(GuestListGroup.newGroup(), "", true, false)
        // Ungrouped guests appear reversed; the highlight lands on the first ungrouped guest, set
        // before the Add item is appended.
        val guestsInGroup = it.reversed().toMutableList()
        guestsInGroup.last().highlighted = true
        if (selectedGroupId == null) {
          guestsInGroup.add(
            GuestItem(
              guest = null,
              position = GuestListGroup.newGroup(),
              addType = true
            )
          )
        }
        accumulator.add(
          GuestGroupItem(
            group = group,
            guests = guestsInGroup,
            compact = true
          )
        )
      }
  }

  fun List<GuestGroupItem>.getPositionBy(guestPosition: Int): Int {
    fun List<GuestItem>.indexOfGuest(guestId: Int): Int {
      forEachIndexed { index, guestItem ->
        guestItem.guest?.let {
          if (it.id == guestId) return index
        }
      }
      return -1
    }

    var groupPosition = -1
    var childPosition = -1
    // Scans groups last to first; the result is group index plus index in that group, e.g. index 1
    // in group 2 gives 3, or -1 if the id is absent.
    for (index in indices.reversed()) {
      if ((this[index].guests?.indexOfGuest(guestPosition) ?: -1) >= 0) {
        groupPosition = index
        break
      }
    }
    if (groupPosition >= 0) {
      childPosition = groupPosition + (this[groupPosition].guests?.indexOfGuest(guestPosition) ?: 0)
    }
    return childPosition
  }

  private fun linkRelatedGuests(
    list: List<GuestItem>
  ) {
    var primary: Guest? = null
    // An item is selected only when its guest's parentId equals the id of the latest preceding
    // guest without a parentId.
    list.forEach {
      it.selected = primary != null && primary?.id == it.guest?.parentId
      it.guest?.takeIf { guest -> guest.parentId == null }?.let { guest -> primary = guest }
    }
  }
}
