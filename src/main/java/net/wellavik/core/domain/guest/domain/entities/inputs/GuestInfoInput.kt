/*
 * Immutable guest record holding nested Event entries; eventList defaults to empty, so callers may
 * omit it.
 */
package net.wellavik.core.domain.guest.domain.entities.inputs

class GuestInfoInput(
    val name:String,
    val ageRange:Int,
    val isHotelNeed:Boolean,
    val eventList:List<Event> = listOf(),
    val id:Int?,
    val parentId:Int?,
    val email:String?,
    val phone:String?,
    val mobile:String?,
    val address:String?,
    val zipCode:String?,
    val city:String?,
    val state:String?,
    val notes:String?,
    val lastName:String?,
    val groupId:Int?
){

    /**
     * Each Event needs an id; its other fields may be null.
     */
    class Event(val id:Int,val status:Int?,val listId:Int?,val tableId:Int?,val menuId:Int? )
}
