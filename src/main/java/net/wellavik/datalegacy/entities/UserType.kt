/*
 * Immutable pair of a user type id and its description, both non-null.
 */
package net.wellavik.datalegacy.entities

data class UserType(
    val id: String,
    val description: String
)
