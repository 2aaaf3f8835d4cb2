package net.wellavik.libraries.base.classes

/**
 * Progress of an upload, in percent.
 */
data class Progression(val percent: Float)
