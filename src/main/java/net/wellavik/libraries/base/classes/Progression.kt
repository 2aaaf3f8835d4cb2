package net.wellavik.libraries.base.classes

/**
 * Progress of an upload, in percent; the last one carries the id the server gave the file.
 */
data class Progression(val percent: Float, val id: String? = null)
