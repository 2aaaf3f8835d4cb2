/*
 * Reads the partner key from the native KaluesProvider on every access.
 */
package app.web.config

import net.wellavik.planner.cpp.KaluesProvider

object PartnerConfig {
    val partnerKey: String
        get() = KaluesProvider.apiPartner()
}
