/*
 * Carries the fields for creating or editing a guest. Name, age range, hotel need and the linked
 * events are required, and every other field is nullable and defaults to null.
 */
package net.wellavik.core.domain.guest.usecases.saveguest

class SaveGuestInput(
    val name: String,
    val ageRange: Int,
    val isHotelNeed: Boolean,
    val eventList: List<Event>,
    val id: Int? = null,
    val parentId: Int? = null,
    val email: String? = null,
    val phone: String? = null,
    val mobile: String? = null,
    val address: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val state: String? = null,
    val notes: String? = null,
    val lastName: String? = null,
    val groupId: Int? = null
) {
    /**
     * Links the guest to one event by id; status, list, table and menu ids are optional.
     */
    class Event(
        val id: Int,
        val status: Int? = null,
        val listId: Int? = null,
        val tableId: Int? = null,
        val menuId: Int? = null,
    )
}
