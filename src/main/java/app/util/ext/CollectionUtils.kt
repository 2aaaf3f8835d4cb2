/*
 * Appends the receiver to the given mutable list.
 */
package app.util.ext

fun <T : Any> T.addTo(list: MutableList<T>) {
    list.add(this)
}
