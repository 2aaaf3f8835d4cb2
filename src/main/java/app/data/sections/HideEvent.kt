package app.data.sections

/** Posted on the EventBus when a vendors tab screen is hidden. */
class HideEvent
