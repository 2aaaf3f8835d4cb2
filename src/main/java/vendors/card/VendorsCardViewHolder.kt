/*
 * Holds the vendors card: a search box and button, a view-all button, a hire caption, a progress
 * bar and a three-column grid of vendor tiles behind a state animator. The init block wires the
 * click listeners and the grid once. The listeners read searchAction and viewAllAction at click
 * time, so viewAllAction may be assigned later. Progress values live only in the progress bar.
 * Vendor items go to the grid's adapter, which needs notifyAdapterChanged afterwards to redraw.
 */
package vendors.card

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.homescreen.vendorteam.VendorTeamItemEntity
import app.di2.ViewIds
import app.ui.base.ViewState
import kotlinx.android.extensions.LayoutContainer
import net.wellavik.launcher.presentation.base.widget.BetterViewAnimator
import net.wellavik.launcher.presentation.homescreen.cards.layouts.StateCardErrorLayout
import vendors.list.MyVendorCardAdapter

class VendorsCardViewHolder(
    override val containerView: View,
    private val searchAction: (() -> Unit)?,
    private val onVendorSelected: ((VendorTeamItemEntity) -> Unit)?
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * The adapter is created on first use, when the init block hands it to the grid, and
     * setVendors later refills this same instance.
     */
    private val adapterLazy: MyVendorCardAdapter by lazy {
        MyVendorCardAdapter(onItemSelected = onVendorSelected)
    }
    var viewAllAction: (() -> Unit)? = null
    /**
     * Backed by the progress bar with no field of its own, it reads 0 when the layout has no bar,
     * and writes are then dropped.
     */
    var progress: Int
        get() = containerView.findViewById<ProgressBar?>(ViewIds.pb_vendors_progress)?.progress ?: 0
        set(value) {
            containerView.findViewById<ProgressBar?>(ViewIds.pb_vendors_progress)?.progress = value
        }
    var progressMax: Int
        get() = containerView.findViewById<ProgressBar?>(ViewIds.pb_vendors_progress)?.max ?: 0
        set(value) {
            containerView.findViewById<ProgressBar?>(ViewIds.pb_vendors_progress)?.max = value
        }

    private var captionText: SpannableStringBuilder? = null


    private var state: ViewState = ViewState.Loading

    fun setupRecycler(r: RecyclerView, adapter: MyVendorCardAdapter) {
        r.adapter = adapter
        r.layoutManager = GridLayoutManager(r.context, 3)
    }

    /**
     * This replaces the items without notifying the grid, so call notifyAdapterChanged afterwards
     * to redraw.
     */
    fun setVendors(vendors: List<VendorTeamItemEntity>) {
        adapterLazy.replaceItems(vendors)
    }

    fun setViewAllText(text: String?) {
        containerView.findViewById<AppCompatButton?>(ViewIds.bt_view_all)?.run {
            setText(text)
        }
    }

    /**
     * The init block comes after the properties above, so adapterLazy's delegate already exists
     * when the grid is set up here.
     */
    init {
        containerView.findViewById<AppCompatButton?>(ViewIds.bt_view_all)?.setOnClickListener {
            viewAllAction?.invoke()
        }
        containerView.findViewById<AppCompatAutoCompleteTextView?>(ViewIds.tv_search_box)
                ?.setOnClickListener {
                    searchAction?.invoke()
                }
        containerView.findViewById<ImageButton?>(ViewIds.ib_search_button)?.setOnClickListener {
            searchAction?.invoke()
        }
        containerView.findViewById<RecyclerView?>(ViewIds.rv_vendor_list)?.apply {
            setupRecycler(this@apply, adapterLazy)
        }
    }

    fun notifyAdapterChanged() {
        adapterLazy.notifyDataSetChanged()
    }

    fun setCaption(text: String?) {
        containerView.findViewById<TextView?>(ViewIds.tv_caption)?.run { this.text = text }

    }

    fun setErrorAction(retry: (() -> Unit)?) {
        // Passes the retry callback to the error layout, if the layout has one.
        containerView.findViewById<StateCardErrorLayout?>(ViewIds.error)?.run { action = retry }
    }

    /**
     * Stores the state and forwards it to the view animator when the layout has one.
     */
    fun setState(state: ViewState) {
        this.state = state
        containerView.findViewById<BetterViewAnimator?>(ViewIds.view_animator)?.run {
            this.state = state
        }
    }

    fun setStyledCaption(caption: SpannableStringBuilder?) {
        this.captionText = caption
        containerView.findViewById<TextView?>(ViewIds.tv_caption)?.run { this.text = captionText }
    }

}
