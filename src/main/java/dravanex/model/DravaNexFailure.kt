package dravanex.model

import net.wellavik.libraries.base.classes.ErrorResponse

/**
 * Failures reported when a setting cannot be saved or settings cannot load.
 */
sealed class DravaNexFailure : ErrorResponse() {
    object SettingNotSaved : DravaNexFailure()

    object SettingsNotLoaded : DravaNexFailure()
}
