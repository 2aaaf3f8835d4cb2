package app.common.state

import d.l.j_2
import d.l.k_2
import d.r.o_2
import d.r.p_2
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

open class ObservableList<T>(source: Collection<T>? = null) : j_2<T>() {

   /**
    * The same queue instance is passed on every publish. Entries stay in it until a consumer
    * removes them.
    */
   val pendingChanges = LinkedBlockingQueue<ListChange>()
    val changes = o_2<Queue<ListChange>>()

    /**
     * size and removeAt go through open members, so a subclass can replace the backing storage.
     */
    override val size: Int get() = baseSize
    override fun removeAt(index: Int): T =removeFromBase(index) as T
    open val baseSize: Int get() = super.size
    open fun removeFromBase(index: Int): T? = super.removeAt(index)
    init {
        if (source != null) {
            // Items are added before the callback is registered, so the initial contents post no
            // change.
            addAll(source)
        }
        c(object : k_2.a<j_2<T>>() {
            override fun a(sender: j_2<T>) {
                postChange(this@ObservableList, ListChange.Reset)
            }

            override fun b(sender: j_2<T>, positionStart: Int, itemCount: Int) {
                postChange(this@ObservableList, ListChange.Move(positionStart, itemCount))
            }

            override fun c(sender: j_2<T>, positionStart: Int, itemCount: Int) {
                postChange(this@ObservableList, ListChange.Insert(positionStart, itemCount))
            }

            override fun d(sender: j_2<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                postChange(this@ObservableList, ListChange.Move(fromPosition, itemCount))
            }

            override fun e(sender: j_2<T>, positionStart: Int, itemCount: Int) {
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
        // offer on an unbounded LinkedBlockingQueue never blocks and never fails for lack of
        // capacity.
        pendingChanges.offer(change)
        changes.m(pendingChanges)
    }
    fun observe(owner: d.r.j_2, observer: p_2<Queue<ListChange>>) {
        changes.g(owner, observer)
    }

    fun removeObservers(owner: d.r.j_2) {
        changes.l(owner)
    }
}
