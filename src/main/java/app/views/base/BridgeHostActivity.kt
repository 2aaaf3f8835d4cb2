package app.views.base

import ui.callbacks.HostActivityCallbacks

/**
 * An activity whose web pages reach its own screens through the bridge: the uploads the pages start go to
 * navigationHost (its picker and upload).
 */
interface BridgeHostActivity {
    val navigationHost: HostActivityCallbacks
}
