/*
 * Screen contract that adds to Refreshable: view state, a save-enabled flag, back handling, a
 * loading display, and errors shown by message resource id.
 */
package dravanex.view

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import net.wellavik.libraries.base.classes.ViewState

interface EventFormSettingsView : Refreshable {

    val viewState: LiveData<ViewState>

    var isSaveEnabled: Boolean

    fun onBackPressed()

    fun showErrorMessage(resMsg: Int)

    fun showLoading(show: Boolean)
}
