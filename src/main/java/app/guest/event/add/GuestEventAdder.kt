/*
 * Creates a guest event from a title and two flags; the result carries an Int or an ErrorResponse.
 */
package app.guest.event.add

import io.reactivex.Single
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.libraries.base.classes.Result

interface GuestEventAdder {

    fun addEvent(title: String, confLogStatus: Boolean, suppressImport: Boolean): Single<Result<Int, ErrorResponse>>
}
