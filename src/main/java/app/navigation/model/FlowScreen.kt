/*
 * Marker type that navigate checks before letting a second flow screen stack.
 */
package app.navigation.model

interface FlowScreen
