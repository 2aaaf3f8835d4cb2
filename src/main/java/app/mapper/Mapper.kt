package app.mapper

/**
 * Declares no members, so each subclass defines its own mapFrom signature.
 */
abstract class Mapper<out E, out T>
