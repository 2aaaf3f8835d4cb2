/*
 * Failures of the event form settings: a setting that was not saved, or settings that did not
 * load.
 */
package dravanex.model

import net.wellavik.libraries.base.classes.ErrorResponse

sealed class EventFormSettingsFailure : ErrorResponse() {
    object SettingNotSaved : EventFormSettingsFailure()

    object SettingsNotLoaded : EventFormSettingsFailure()
}
