/*
 * Converts a task's banner between the server's one-key-per-kind JSON and a single typed Kind. The
 * Adapter, attached through @JsonAdapter, takes the first non-null key, looks up its class in
 * KINDS and has a plain Gson fill it; writing goes back through the same map.
 */
package net.wellavik.planner.multi.checklist.presentation.commons.models

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type
import net.wellavik.libraries.base.classes.Link

/**
 * A task's banner. The server (and the domain entity) send one object per kind, of which at most one
 * is set: `{"generic": {...}}`, `{"website": {...}}`, ...; [value] is that kind, or [None].
 */
@Keep
@JsonAdapter(Banner.Adapter::class)
data class Banner(val value: Kind) {

    sealed class Kind

    data class Generic(
        val title: String,
        val subtitle: String,
        val subtitleImage: String,
        val image: Link,
        val button: Link
    ) : Kind()

    data class Button(val title: String, val url: String) : Kind()

    data class Website(val title: String, val imageUrl: String, val button: Link) : Kind()

    data class Accommodation(
        val title: String,
        val subtitle: String,
        val zipCode: String,
        val checkIn: String,
        val checkOut: String,
        val button: Link
    ) : Kind()

    data class Deals(val title: String, val link: Link, var deals: List<Deal>) : Kind()

    object None : Kind()

    class Adapter : JsonDeserializer<Banner>, JsonSerializer<Banner> {
        private val gson = Gson()

        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Banner {
            // Null-valued keys are dropped first, so {"generic": null, "deals": {...}} yields
            // Deals; a non-object or an empty object leaves no entries.
            val kinds = (json as? JsonObject)?.entrySet()?.filter { !it.value.isJsonNull }.orEmpty()
            val (key, value) = kinds.firstOrNull()?.let { it.key to it.value } ?: return Banner(None)
            // A first key missing from KINDS gives None, even if a later key would match.
            val type = KINDS[key] ?: return Banner(None)
            return Banner(gson.fromJson(value, type))
        }

        override fun serialize(src: Banner, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement =
            JsonObject().apply {
                // Classes match exactly and None is in no entry, so None writes an empty object,
                // which deserialize reads back as None.
                KINDS.entries.find { it.value == src.value.javaClass }?.let { add(it.key, gson.toJsonTree(src.value)) }
            }
    }

    companion object {
        /**
         * These keys are the JSON names both ways; a Kind without an entry here is read and
         * written as None.
         */
        private val KINDS = mapOf(
            "generic" to Generic::class.java,
            "button" to Button::class.java,
            "website" to Website::class.java,
            "accommodation" to Accommodation::class.java,
            "deals" to Deals::class.java
        )
    }
}
