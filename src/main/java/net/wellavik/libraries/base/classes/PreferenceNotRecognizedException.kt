package net.wellavik.libraries.base.classes

/**
 * Thrown for a preference whose value type the store cannot read or write.
 */
class PreferenceNotRecognizedException(override val message: String? = null) : Exception()
