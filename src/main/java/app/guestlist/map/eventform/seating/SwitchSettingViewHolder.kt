/*
 * Row holder pairing a title with a switch whose checked state both mirrors and feeds a Boolean
 * subject.
 */
package app.guestlist.map.eventform.seating

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewHolderEventFormSettingBinding
import app.ui.util.setSafeOnClickListener
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.Subject

class SwitchSettingViewHolder(private val disposables: CompositeDisposable?, private val binding: ViewHolderEventFormSettingBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Dropped on each rebind, so a recycled row follows only its new setting.
     */
    private var valueSubscription: Disposable? = null

    fun setTitle(value: String) {
        binding.title.text = value
    }

    fun setChecked(checked: Boolean) {
        binding.value.isChecked = checked
    }

    fun bindClicks(onClick: (() -> Unit)?) = binding.root.setSafeOnClickListener { onClick?.invoke() }

    fun subscribeValue(value: Subject<Boolean>?) {
        // Removes the subscription from the composite, which also disposes it; when there is no
        // composite, it is disposed directly.
        valueSubscription?.let { disposables?.remove(it) ?: it.dispose() }
        valueSubscription = null

        // Toggling the switch pushes the new state into the subject, even when no subscription is
        // made below.
        binding.value.setOnCheckedChangeListener { _, isChecked -> value?.onNext(isChecked) }

        disposables?.let { disposable ->
            valueSubscription = value?.doOnNext { setChecked(it) }?.subscribe()?.addTo(disposable)
        }
    }
}
