/*
 * Binds a generic banner section. It copies the banner's title, subtitle, image URL, button text
 * and button URL into the banner view, and sends taps on the view to a GuestListAdapter as a URL
 * click.
 */
package app.guestlist.map.gueststatus.secondary

import eu.davidea.flexibleadapter.FlexibleAdapter

import app.guestlist.R
import app.guestlist.adapter.GuestListAdapter
import app.guestlist.adapter.GuestListAdapter.GuestItemBase
import app.binding.BannerBinding
import net.wellavik.planner.multi.guestlist.presentation.commons.model.Banner

class BannerViewHolder(
        val binding: BannerBinding,
        presenter: FlexibleAdapter<*>
): BaseSectionViewHolder(binding.rootView, presenter, false) {

    fun bindBanner(guestItem: GuestItemBase?, banner: Banner?) {
        item = guestItem
        binding.banner.apply {
            // With a null banner none of the view's fields are set, so they keep the values they
            // already held.
            banner?.let {
                setTitle(it.title)
                setDescription(it.subtitle)
                setImageUrl(it.imageUrl)
                setButtonText(it.button.title)
                setButtonUrl(it.button.url)
            }
            // The URL reported is whatever buttonUrl the view holds at the moment of the tap.
            setBannerClicked {
                (mAdapter as? GuestListAdapter)?.fireUrlClicked(buttonUrl)
            }
        }
    }

    companion object {
        val layoutId = R.layout.view_holder_banner_generic
    }
}
