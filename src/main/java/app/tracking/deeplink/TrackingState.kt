/*
 * IDLE lets PtraficoTrackerImpl fire; TRACKING blocks it until the next reset.
 */
package app.tracking.deeplink

enum class TrackingState { IDLE, TRACKING }
