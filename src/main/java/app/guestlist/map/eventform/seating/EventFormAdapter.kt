/*
 * Shows event-form settings as RecyclerView rows, choosing each row's layout from the setting and
 * the editable flag and then binding it to a view holder. getItemViewType returns a layout
 * resource id, which onCreateViewHolder inflates directly and maps to a switch, text or
 * remove-event holder. Row values and clicks are wired through the presenter's clicks subjects and
 * composite disposable. The presenter should therefore be set before holders are created, because
 * a holder made while it is null keeps a null composite and never subscribes.
 */
package app.guestlist.map.eventform.seating

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.databinding.ViewHolderEventFormSettingBinding
import app.databinding.ViewHolderEventFormSettingRemoveEventBinding
import app.databinding.ViewHolderEventFormSettingUnmodifiableBinding
import dravanex.state.EventFormSettingsHolder
import io.reactivex.Observable
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model.EventFormSetting

class EventFormAdapter(private val editable: Boolean, val items: MutableList<EventFormSetting> = mutableListOf()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created from the first parent's context and reused for every later row.
     */
    private lateinit var layoutInflater: LayoutInflater

    var presenter: EventFormSettingsHolder? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // RemoveEventViewHolder has no branch here, because its click is wired once when the
        // holder is created.
        when (holder) {
            is SwitchSettingViewHolder -> bindSwitchHolder(holder, item)
            is TextSettingViewHolder -> bindTextHolder(holder, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }

        val view = layoutInflater.inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.view_holder_event_form_setting -> SwitchSettingViewHolder(presenter?.compositeDisposable, ViewHolderEventFormSettingBinding.bind(view))
            // Tapping remove pushes true into validSubject rather than into settingSubject.
            R.layout.view_holder_event_form_setting_remove_event -> RemoveEventViewHolder(ViewHolderEventFormSettingRemoveEventBinding.bind(view)) { presenter?.clicks?.validSubject?.onNext(true) }
            else -> TextSettingViewHolder(presenter?.compositeDisposable, ViewHolderEventFormSettingUnmodifiableBinding.bind(view))
        }
    }

    private fun bindTextHolder(holder: TextSettingViewHolder, setting: EventFormSetting) {
        holder.setTitle(holder.itemView.context.getString(setting.title))

        // CREATE_LISTS always reads yes. For example, with editable false, TRACK_MEALS lands here
        // and shows the latest loadingSubject value as yes or no.
        val valueSubject = when (setting) {
            EventFormSetting.CREATE_LISTS -> Observable.just(true)
            EventFormSetting.CREATE_SEATING_CHART -> presenter?.clicks?.savingSubject
            EventFormSetting.TRACK_MEALS -> presenter?.clicks?.loadingSubject
            else -> null
        }

        holder.subscribeValue(valueSubject)

        holder.bindClicks { presenter?.clicks?.settingSubject?.onNext(setting) }
    }

    private fun bindSwitchHolder(holder: SwitchSettingViewHolder, setting: EventFormSetting) {
        holder.setTitle(holder.itemView.context.getString(setting.title))

        val valueSubject = when (setting) {
            EventFormSetting.CREATE_SEATING_CHART -> presenter?.clicks?.savingSubject
            EventFormSetting.TRACK_MEALS -> presenter?.clicks?.loadingSubject
            else -> null
        }

        holder.subscribeValue(valueSubject)

        holder.bindClicks { presenter?.clicks?.settingSubject?.onNext(setting) }
    }

    /**
     * Replaces the contents of the backing list in place and then redraws every row.
     */
    fun setItems(newItems: List<EventFormSetting>) {
        items.run {
            clear()
            addAll(newItems)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = items.size

    /**
     * CREATE_LISTS and REMOVE_EVENT get fixed layouts whatever the editable flag is, and other
     * settings become switches only when editable is true.
     */
    override fun getItemViewType(position: Int): Int = when {
        items[position] == EventFormSetting.CREATE_LISTS -> R.layout.view_holder_event_form_setting_unmodifiable
        items[position] == EventFormSetting.REMOVE_EVENT -> R.layout.view_holder_event_form_setting_remove_event
        editable -> R.layout.view_holder_event_form_setting
        else -> R.layout.view_holder_event_form_setting_unmodifiable
    }
}
