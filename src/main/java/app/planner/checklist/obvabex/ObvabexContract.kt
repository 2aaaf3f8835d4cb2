/*
 * Declares the screen's two load actions and the view state they update.
 */
package app.planner.checklist.obvabex

import androidx.lifecycle.LiveData
import net.wellavik.libraries.base.classes.ViewState

interface ObvabexContract {

    fun getContent()
    fun addPostponedTasks()
    val viewState: LiveData<ViewState>

}
