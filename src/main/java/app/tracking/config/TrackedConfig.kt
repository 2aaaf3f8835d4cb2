/*
 * A BaseConfig with a required tracking string and the default placeholder pattern.
 */
package app.tracking.config

class TrackedConfig(id: Int, title: Int, icon: Int, color: Int, tracking: String)
    : BaseConfig(id, title, icon, color, tracking)
