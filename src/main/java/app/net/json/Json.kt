package app.net.json

import com.google.gson.Gson
import kotlin.reflect.KClass

/**
 * Parses this JSON text as [type].
 */
fun <T : Any> String.fromJson(type: KClass<T>): T = Gson().fromJson(this, type.java)
