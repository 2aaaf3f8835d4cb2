/*
 * Declares a single yes-or-no check for whether something is available.
 */
package app.net.convert

interface Availability {
    fun isAvailable(): Boolean
}
