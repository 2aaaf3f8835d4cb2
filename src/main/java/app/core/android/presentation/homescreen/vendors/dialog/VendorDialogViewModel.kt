package app.core.android.presentation.homescreen.vendors.dialog

import android.app.Application
import app.ui.base.SingleEvent
import d.r.a
import d.r.o_2

class VendorDialogViewModel(
app: Application
) : a(app) {
val vendorName : o_2<String> = o_2()
val vendorEditUrl : o_2<String> = o_2()
val vendorRemoveUrl : o_2<String> = o_2()
val closeEvent : o_2<SingleEvent<Boolean>> = o_2()
val urlEvent : o_2<SingleEvent<String>> = o_2()

fun requestClose() {
closeEvent.m(SingleEvent(true))
}

/**
 * Sends the URL first and then a close request, so observers get the URL before the close event.
 */
fun postUrl(url:String) {
urlEvent.m(SingleEvent(url))
closeEvent.m(SingleEvent(true))

}
}
