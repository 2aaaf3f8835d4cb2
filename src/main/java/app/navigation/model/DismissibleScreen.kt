/*
 * Lets a screen fragment report whether it has already been dismissed.
 */
package app.navigation.model

import app.core.screen.ScreenFragment

interface DismissibleScreen : ScreenFragment {
	fun isDismissed(): Boolean
}
