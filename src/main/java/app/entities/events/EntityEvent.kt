/*
 * Closed set of entity change events carrying id and name, with EntityNone meaning nothing
 * happened.
 */
package app.entities.events

sealed class EntityEvent {
    object EntityNone : EntityEvent()
    data class EntityAdded(val entityId: Int, val entityName: String) : EntityEvent()
    data class EntityUpdated(val entityId: Int, val entityName: String) : EntityEvent()
    data class EntityRemoved(val entityId: Int) : EntityEvent()
}
