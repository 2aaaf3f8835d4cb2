package app.navigation.model

/**
 * מזהה ייחוד לfragmentיחיד בתוך אסטק
 */
interface ScreenKey {
	/**
	 * Two screens match only when all three values are non-null and equal.
	 */
	val screenName: String?
	val screenKey: String?
	val screenTag: String?
}
