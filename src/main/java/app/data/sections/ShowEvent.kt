package app.data.sections

/** Posted on the EventBus when a vendors tab screen is shown. */
class ShowEvent
