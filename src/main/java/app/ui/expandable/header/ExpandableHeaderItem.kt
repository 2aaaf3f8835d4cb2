/*
 * Shows a collapsible section header. bindView keeps the row's view, wires the icon's click to the
 * data's onEditClick, and fills the title and icon visibility from HeaderExpandableData. Later
 * calls such as animateArrow and setHeaderTitle reach the view through that stored reference, so
 * they do nothing before the first bind or after finalize clears it. The header counts as expanded
 * only while it has children.
 */
package app.ui.expandable.header

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import br.com.casamentos.launcher.R
import app.ui.expandable.item.BaseExpandableItem
import app.ui.expandable.item.ExpandableItem
import app.ui.util.setVisibleOrGone

open class ExpandableHeaderItem(
  private val data: HeaderExpandableData,
  subItems: List<BaseExpandableItem>
) : ExpandableItem(subItems, false, false) {
  private var headerView: View? = null
  private var title: String? = null
  private var arrowVisible = false
  private val children = subItems

  init {
    headerView?.findViewById<ImageView>(R.id.iv_holder_generic_icon)?.let { iv ->
      iv.setOnClickListener {
        data.onEditClick?.invoke()
      }
    }
  }

  override fun onItemClick() {
    animateArrow()
  }

  /**
   * Rotates from -90 to 0 degrees when expanded and from 0 to -90 when collapsed, so the arrow's
   * angle follows isExpanded at the moment of the call.
   */
  fun animateArrow(duration: Int = 300) {
    headerView?.findViewById<ImageView>(R.id.iv_holder_generic_header_arrow)?.let { arrow ->
      if (isExpanded) {
        ObjectAnimator.ofFloat(arrow, View.ROTATION, -90f, 0f).setDuration(duration.toLong()).start()
      } else if (!isExpanded) {
        ObjectAnimator.ofFloat(arrow, View.ROTATION, 0f, -90f).setDuration(duration.toLong()).start()
      }
    }
  }

  fun bindHeader(header: HeaderExpandableData) {
    setHeaderTitle(header.title)
    // A negative count shows the title alone. For title "Tasks" and count 3 the text becomes
    // "Tasks (3)".
    if (header.count >= 0) {
      setHeaderTitle("$title (${header.count})")
    }
    setArrowVisible(header.canEdit)
  }

  fun setArrowVisible(visible: Boolean) {
    arrowVisible = visible

    // Toggles the view that also carries the edit click, so hiding it also hides that click
    // target.
    headerView?.findViewById<ImageView>(R.id.iv_holder_generic_icon)?.let { iv ->
      iv.setVisibleOrGone(arrowVisible)
    }
  }

  fun setHeaderTitle(title: String?) {
    this.title = title
    headerView?.findViewById<TextView>(R.id.tv_holder_generic_header_title)?.apply {
      text = this@ExpandableHeaderItem.title
    }
  }

  override fun isExpanded(): Boolean {
    // A header with no children always reports collapsed, whatever state the library holds.
    return super.isExpanded() && children.isNotEmpty()
  }

  override fun getLayoutRes(): Int {
    return R.layout.view_holder_generic_header
  }

  override fun finalize() {
    headerView = null
  }

  override fun bindView(view: View?, position: Int) {
    headerView = view
    // Rows are recycled, so the listener is set again on each bind to call this header's own
    // callback.
    headerView?.findViewById<ImageView>(R.id.iv_holder_generic_icon)?.setOnClickListener {
      data.onEditClick?.invoke()
    }
    bindHeader(data)
  }
}
