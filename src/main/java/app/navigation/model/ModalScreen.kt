/*
 * Marker type that navigate checks before letting a second modal screen stack.
 */
package app.navigation.model

interface ModalScreen
