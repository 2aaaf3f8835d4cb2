/*
 * A BaseConfig with a null tracking value and the default placeholder pattern.
 */
package app.tracking.config

class DefaultConfig(id: Int, title: Int, icon: Int, color: Int)
    : BaseConfig(id, title, icon, color)
