/*
 * Drives a RecyclerView from an ObservableList through data binding. Each position's layout id
 * doubles as its view type, so onCreateViewHolder inflates that layout and onBindViewHolder pushes
 * the subclass's variable map into the holder's binding. bindLifecycle subscribes to the list's
 * queued ListChange records and turns each one into the matching notify call; without it the
 * adapter hears of no list changes. The owner it stores is also given to every binding it binds.
 */
package app.swipe.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.common.state.ListChange
import app.common.state.ObservableList

abstract class BaseRecyclerAdapter<VH : BaseRecyclerAdapter.BindingViewHolder>(private val items: ObservableList<out Any>) : RecyclerView.Adapter<VH>() {
    private var lifecycleOwner: LifecycleOwner? = null
    private var layoutInflater: LayoutInflater? = null

    abstract fun getLayoutId(position: Int): Int

    abstract fun getBindings(position: Int): Map<Int, Any?>

    @Suppress("UNCHECKED_CAST")
    open fun createHolder(dataBinding: ViewDataBinding): VH {
        // The unchecked cast is only correct when VH is BindingViewHolder itself; subclasses with
        // their own holder type must override this.
        return BindingViewHolder(dataBinding) as VH
    }

    fun getItems(): ObservableList<*> {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The inflater is built once from the first parent's context and reused for every later
        // holder.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        // viewType is the layout id returned by getLayoutId, so it can be inflated directly.
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(layoutInflater!!, viewType, parent, false)
        return createHolder(dataBinding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val bindings = getBindings(position)
        // An empty map skips binding entirely, including the pending-binding flush.
        if (bindings.isNotEmpty()) {
            holder.bindVariables(bindings, lifecycleOwner)
        }
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner): BaseRecyclerAdapter<VH> {
        // Observers already registered for this owner are removed first, so repeated calls with
        // the same owner leave one observer.
        detachLifecycle(lifecycleOwner)
        items.observe(lifecycleOwner, Observer { changeQueue ->
            while (changeQueue != null && !changeQueue.isEmpty()) {
                when (val change = changeQueue.remove()) {
                    is ListChange.Insert -> {
                        val (position, count) = change as ListChange.Insert
                        notifyItemRangeInserted(position, count)
                    }
                    is ListChange.Remove -> {
                        val (position, count) = change
                        notifyItemRangeRemoved(position, count)
                    }
                    is ListChange.Move -> {
                        val (from, to) = change
                        notifyItemMoved(from, to)
                    }
                    // Reset rebinds every visible row.
                    ListChange.Reset -> notifyDataSetChanged()
                }
            }
        })
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    fun detachLifecycle(lifecycleOwner: LifecycleOwner) {
        items.removeObservers(lifecycleOwner)
        this.lifecycleOwner = null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutId(position)
    }

    open class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        open fun bindVariables(items: Map<Int, Any?>, lifecycleOwner: LifecycleOwner?) {
            for ((key, value) in items) {
                binding.setVariable(key, value)
            }

            // A null owner leaves whatever owner the binding already had.
            if (lifecycleOwner != null) {
                binding.lifecycleOwner = lifecycleOwner
            }

            // Flushes the bindings now, so the row shows its new values before it is laid out.
            binding.executePendingBindings()
        }
    }
}
