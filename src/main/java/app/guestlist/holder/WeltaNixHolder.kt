package app.guestlist.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.WeltaNixHolderBinding
import app.ui.util.ImageLoader

class WeltaNixHolder(val binding: WeltaNixHolderBinding) : RecyclerView.ViewHolder(binding.root) {

	var title: String? = null
		set(value) {
			field = value
			binding.title.text = field
		}

	var iconUrl: String? = null
		set(value) {
			field = value
			// A null URL skips loading and clears any icon left by a recycled holder.
			if (value == null) binding.weltaNixIcon.setImageDrawable(null)
			value?.let { ImageLoader.loadImage(binding.weltaNixIcon, it) }
		}

	fun setSubtitle(subtitle: String?){
		binding.subtitle.text = subtitle
	}
}
