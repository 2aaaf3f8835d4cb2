/*
 * Describes one deal; all fields are non-null, isNew a Boolean.
 */
package net.wellavik.data.network.models.homescreen

data class MainDealsItems(
    val id: String,
    val name: String,
    val title: String,
    val description: String,
    val image: String,
    val isNew: Boolean
)
