package app.client.launcher.presentation.common.state

import androidx.lifecycle.MutableLiveData

/**
 * A list that observers watch as LiveData: clear and addAll change its items and notify them with
 * the list itself. Call these on the main thread.
 */
class ListLiveData<T>(private val items: MutableList<T> = ArrayList()) : MutableLiveData<List<T>>(), MutableList<T> by items {

    override fun addAll(elements: Collection<T>): Boolean = items.addAll(elements).also { value = items }

    override fun clear() {
        items.clear()
        value = items
    }
}
