/*
 * Read-only settings row that shows a title and a yes or no text driven by a Boolean Observable,
 * with clicks on either view reported through one callback.
 */
package app.guestlist.map.eventform.seating

import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.databinding.ViewHolderEventFormSettingUnmodifiableBinding
import app.ui.util.setSafeOnClickListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class TextSettingViewHolder(private val disposables: CompositeDisposable?, private val binding: ViewHolderEventFormSettingUnmodifiableBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Subscription to the current value source, replaced on each subscribeValue call.
     */
    private var valueDisposable: Disposable? = null

    fun setTitle(value: String) {
        binding.title.text = value
    }

    fun setValueText(checked: Boolean) {
        // A true value shows R.string.yes and a false value shows R.string.no.
        val stringValue = when {
            checked -> R.string.yes
            else -> R.string.no
        }
        binding.value.text = binding.value.context.getString(stringValue)
    }

    /**
     * The title and the value share one callback, so a tap anywhere in the row triggers it.
     */
    fun bindClicks(onClick: (() -> Unit)?) {
        binding.title.setSafeOnClickListener { onClick?.invoke() }

        binding.value.setSafeOnClickListener { onClick?.invoke() }
    }

    /**
     * Skips subscribing when disposables or value is null. Subscriptions last until the
     * holder is rebound or the presenter's composite is cleared.
     */
    fun subscribeValue(value: Observable<Boolean>?) {
        // With no composite, valueDisposable is never set, so there is nothing to remove.
        valueDisposable?.let { disposables?.remove(it) }
        valueDisposable = null
        // A null value leaves the row with no subscription and with whatever text it showed last.
        disposables?.let { disposable ->
            valueDisposable = value?.doOnNext { setValueText(it) }?.subscribe()?.addTo(disposable)
        }
    }
}
