/*
 * Generic data wrapper that holds one value under the property response.
 */
package net.wellavik.libraries.base.classes

data class PojoResponse<T>(val response: T)
