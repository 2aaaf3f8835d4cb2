/*
 * Models a list mutation as a ranged insert or removal, a single-position move, or a full reset.
 */
package app.common.state

sealed class ListChange {
    data class Insert(val position: Int, val count: Int) : ListChange()
    data class Remove(val position: Int, val count: Int) : ListChange()
    data class Move(val from: Int, val to: Int) : ListChange()
    object Reset : ListChange()
}
