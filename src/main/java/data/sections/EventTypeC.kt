/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package data.sections

class EventTypeC
