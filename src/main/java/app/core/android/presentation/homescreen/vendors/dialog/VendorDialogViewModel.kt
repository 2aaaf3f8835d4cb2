/*
 * Holds the vendor dialog's name and two URLs as live data and raises one-shot events for its
 * fragment to handle.
 */
package app.core.android.presentation.homescreen.vendors.dialog

import android.app.Application
import app.ui.base.SingleEvent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class VendorDialogViewModel(
app: Application
) : AndroidViewModel(app) {
val vendorName : MutableLiveData<String> = MutableLiveData()
val vendorEditUrl : MutableLiveData<String> = MutableLiveData()
val vendorRemoveUrl : MutableLiveData<String> = MutableLiveData()
val closeEvent : MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()
val urlEvent : MutableLiveData<SingleEvent<String>> = MutableLiveData()

fun requestClose() {
closeEvent.value = SingleEvent(true)
}

/**
 * Raises the URL event and then a close event, so sending a URL also closes the dialog.
 */
fun postUrl(url:String) {
urlEvent.value = SingleEvent(url)
closeEvent.value = SingleEvent(true)

}
}
