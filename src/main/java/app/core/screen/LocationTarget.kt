package app.core.screen

/**
 * A screen the tab navigator (app.navigation.impl.Navigator) can hold in a tab's stack; every such
 * screen is a Fragment.
 */
interface LocationTarget
