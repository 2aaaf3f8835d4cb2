package app.tracking.config

/**
 * Sets tracking but keeps the base default pattern.
 */
class TrackedConfig(id: Int, priority: Int, start: Int, end: Int, tracking: String)
    : BaseConfig(id, priority, start, end, tracking)
