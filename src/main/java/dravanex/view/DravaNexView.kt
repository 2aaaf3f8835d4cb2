package dravanex.view

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import net.wellavik.libraries.base.classes.ViewState

interface DravaNexView : Refreshable {

    fun getViewState(): LiveData<ViewState>

    fun isSaveEnabled(): Boolean

    fun onBackPressed()

    /**
     * resMsg is an Android string resource id for the message.
     */
    fun showErrorMessage(resMsg: Int)

    fun showLoading(show: Boolean)
}
