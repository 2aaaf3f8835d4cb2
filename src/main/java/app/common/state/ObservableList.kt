/*
 * Extends the data-binding ObservableArrayList so that each list notification becomes a
 * ListChange. A callback registered in init sends every change through postChange to
 * publishChange. That method appends the change to pendingChanges and sets changes to that same
 * queue, so observers always receive one shared queue that nothing here drains.
 */
package app.common.state

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList.OnListChangedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

open class ObservableList<T>(source: Collection<T>? = null) : ObservableArrayList<T>() {

   val pendingChanges = LinkedBlockingQueue<ListChange>()
    val changes = MutableLiveData<Queue<ListChange>>()

    /**
     * size and removeAt go through the open baseSize and removeFromBase, so a subclass can
     * redirect both.
     */
    override val size: Int get() = baseSize
    override fun removeAt(index: Int): T =removeFromBase(index) as T
    open val baseSize: Int get() = super.size
    open fun removeFromBase(index: Int): T? = super.removeAt(index)
    init {
        if (source != null) {
            // This runs before the callback is registered, so the initial items post no Insert.
            addAll(source)
        }
        addOnListChangedCallback(object : OnListChangedCallback<ObservableArrayList<T>>() {
            override fun onChanged(sender: ObservableArrayList<T>) {
                postChange(this@ObservableList, ListChange.Reset)
            }

            override fun onItemRangeChanged(sender: ObservableArrayList<T>, positionStart: Int, itemCount: Int) {
                // Changes to item contents are reported as a full Reset rather than as a range.
                postChange(this@ObservableList, ListChange.Reset)
            }

            override fun onItemRangeInserted(sender: ObservableArrayList<T>, positionStart: Int, itemCount: Int) {
                postChange(this@ObservableList, ListChange.Insert(positionStart, itemCount))
            }

            override fun onItemRangeMoved(sender: ObservableArrayList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                // itemCount is dropped, so a Move records only its start and end positions.
                postChange(this@ObservableList, ListChange.Move(fromPosition, toPosition))
            }

            override fun onItemRangeRemoved(sender: ObservableArrayList<T>, positionStart: Int, itemCount: Int) {
                postChange(this@ObservableList, ListChange.Remove(positionStart, itemCount))
            }
        })
    }


    companion object {
        @JvmStatic
        fun postChange(list: ObservableList<*>, change: ListChange) {
            list.publishChange(change)
        }
    }

    fun publishChange(change: ListChange) {
        pendingChanges.offer(change)
        // LiveData setValue must run on the main thread. It dispatches to observers even though
        // the queue object is the same one each time.
        changes.value = pendingChanges
    }
    fun observe(owner: LifecycleOwner, observer: Observer<Queue<ListChange>>) {
        changes.observe(owner, observer)
    }

    fun removeObservers(owner: LifecycleOwner) {
        changes.removeObservers(owner)
    }
}
