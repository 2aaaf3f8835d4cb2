/*
 * Identity and display name that the input sheet edits and passes on.
 */
package app.entities.events

interface NamedItem {
    val id: Int
    val name: String
}
