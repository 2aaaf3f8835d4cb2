/*
 * One task entry with a numeric id, and with status, period and category kept as plain strings;
 * every field is nullable.
 */
package net.wellavik.data.network.models.homescreen

data class TaskItemData(
    val id: Int?,
    val name: String?,
    val description: String?,
    val category: String?,
    val status: String?,
    val period: String?,
    val detailUrl: String?
)
