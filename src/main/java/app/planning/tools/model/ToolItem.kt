/*
 * Holds a tool's icon and title resources and two full links, each the web base url plus a
 * relative path.
 */
package app.planning.tools.model

import app.core.environment.ApiEnvironment
import kotlin.properties.Delegates

class ToolItem(
    val iconRes: Int, val titleRes: Int, authLink: String,
    unauthLink: String
) {

    // Changing the base url rebuilds both full links
    var webBaseUrl: String by Delegates.observable(ApiEnvironment.getWebBaseUrl()) { _, _, newValue ->
        this.authLink = newValue + authLink
        this.unauthLink = newValue + unauthLink
    }

    /**
     * Must stay below webBaseUrl, which Kotlin initializes first because of declaration order.
     */
    var authLink: String = webBaseUrl + authLink

    var unauthLink: String = webBaseUrl + unauthLink
}
