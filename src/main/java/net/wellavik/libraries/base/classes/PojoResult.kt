/*
 * Generic data wrapper that holds one value under the property result.
 */
package net.wellavik.libraries.base.classes

data class PojoResult<T>(val result: T)
