/*
 * Inflates the picker layout into this FrameLayout and binds its RecyclerView to a
 * DiscussionTypeAdapter that forwards taps to callback. It also wires the close image to onClose.
 */
package discussion.typepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import br.com.casamentos.launcher.R
import app.di2.ViewIds
import net.wellavik.launcher.presentation.community.creatediscussion.model.DiscussionType

class DiscussionTypeView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val callback: (String, String?) -> Unit,
        onClose: View.OnClickListener
): FrameLayout(context, attrs, defStyleAttr) {

    private val adapter by lazy {
        DiscussionTypeAdapter (callback = callback)
    }

    init {
        View.inflate(context, R.layout.view_create_discussion_layer, this)
        // Setting the adapter here forces the lazy adapter to be created during construction.
        findViewById<RecyclerView>(ViewIds.discussion_types).adapter = adapter
        findViewById<ImageView>(ViewIds.close).setOnClickListener(onClose)
    }

    fun setItems(items: List<DiscussionType>) {
        adapter.replaceItems(items)
        // A full refresh is needed because replaceItems changes the adapter's data without
        // notifying the RecyclerView.
        adapter.notifyDataSetChanged()
    }

}
