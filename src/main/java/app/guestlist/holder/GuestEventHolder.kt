package app.guestlist.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.GuestEventHolderBinding
import app.ui.util.ImageLoader

class GuestEventHolder(val binding: GuestEventHolderBinding) : RecyclerView.ViewHolder(binding.root) {

	var title: String? = null
		set(value) {
			field = value
			binding.title.text = field
		}

	var iconUrl: String? = null
		set(value) {
			field = value
			// A null URL skips loading and clears any icon left by a recycled holder.
			if (value == null) binding.guestEventIcon.setImageDrawable(null)
			value?.let { ImageLoader.loadImage(binding.guestEventIcon, it) }
		}

	fun setSubtitle(subtitle: String?){
		binding.subtitle.text = subtitle
	}
}
