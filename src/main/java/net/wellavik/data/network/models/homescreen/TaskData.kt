/*
 * Wraps a single TaskResponse that may be null, so readers must handle its absence.
 */
package net.wellavik.data.network.models.homescreen

data class TaskData(
    val response: TaskResponse?
)
