package app.guestlist.view.contract

import androidx.lifecycle.LiveData
import net.wellavik.libraries.base.classes.ViewState

interface BannerContract {
    fun clearSelection()
    fun isEnabledState(): Boolean
    fun selectPosition(position: Int)
    fun setProgress(total: Int)
    fun showTutorial()
    fun dismiss()
    val count: Int
    fun resetState()
    fun hideLoading()
    fun updateBanner()
    fun reload()
    fun refresh()
    fun showMessage(message: Int)
    fun showToast(tip: String)
    fun loadUrl(url: String)
    fun showLoading()
    /**
     * Observers receive view state through LiveData, so updates reach them only while their
     * lifecycle is active.
     */
    val viewState: LiveData<ViewState>
    fun setMaxGuests(limite_invitados_excedido: Int)
    fun showEmpty()
}
