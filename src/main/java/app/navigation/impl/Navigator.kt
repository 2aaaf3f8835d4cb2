/*
 * Extends the base navigator with lookups of key-tagged screens, dismissible screens across tabs,
 * and popping back to the nearest keyed screen.
 */
package app.navigation.impl

import app.core.navigation.NavigatorBase
import app.core.screen.LocationTarget
import app.navigation.model.DismissibleScreen
import app.navigation.model.ScreenKey

interface Navigator : NavigatorBase {
	val exclusiveScreens: List<DismissibleScreen>
	val topKey: ScreenKey?
	
	fun hasScreenKey(): Boolean
	fun popKey(): LocationTarget?
	fun isLastScreenDismissible(): Boolean
}
