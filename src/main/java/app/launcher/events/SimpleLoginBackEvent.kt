package app.launcher.events

/**
 * Posted on the EventBus when back is pressed on the simple-login page with no page behind it.
 */
class SimpleLoginBackEvent
