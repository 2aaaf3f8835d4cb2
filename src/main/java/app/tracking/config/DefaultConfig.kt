package app.tracking.config

/**
 * Leaves tracking null and keeps the base default pattern.
 */
class DefaultConfig(id: Int, priority: Int, start: Int, end: Int)
    : BaseConfig(id, priority, start, end)
