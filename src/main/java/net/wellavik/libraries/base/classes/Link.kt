/*
 * Immutable title and URL with tracking JSON. All three default to empty values.
 */
package net.wellavik.libraries.base.classes

import com.google.gson.JsonElement
import com.google.gson.JsonObject

data class Link(
    val title: String = "",
    val url: String = "",
    val trackingParams: JsonElement = JsonObject()
)
