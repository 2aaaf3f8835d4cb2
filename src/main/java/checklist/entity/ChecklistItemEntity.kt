/*
 * One checklist task; completed is mutable so it can be toggled in place.
 */
package checklist.entity

data class ChecklistItemEntity(
    val id: Int,
    val name: String,
    var completed: Boolean,
    val period: String,
    val url: String,
)
