/*
 * Shows a full-screen dialog where typed text searches a fixed list of items. newInstance stores
 * the placeholder and the items, and forwards adapter clicks to the fragment's own listener. The
 * view model is built lazily from those items sorted by title, so they must be set before it is
 * first used. Each text change calls the view model's search, and observed content results refill
 * the adapter.
 */
package searcher.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import br.com.casamentos.launcher.R
import app.binding.SearcherBinding as FragmentSearcherBinding
import searcher.adapter.SearcherAdapter
import app.core.modules.common.features.searcher.model.SearcherItem
import app.core.modules.common.features.searcher.model.state.SearcherResult
import searcher.viewmodel.SearcherItems
import searcher.viewmodel.SearcherViewModel
import app.ui.util.RecyclerViewUtils
import app.ui.util.hideKeyboard
import app.ui.util.showKeyboard
import net.wellavik.libraries.base.classes.ViewState
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SearcherFragment : DialogFragment() {
    /**
     * Resolved from Koin on first access. newInstance already touches it, so the adapter exists
     * and forwards clicks before any view is created.
     */
    private val adapter by lazy { get<SearcherAdapter>() }

    // The view model receives the items sorted by title
    private val viewModel: SearcherViewModel by viewModel<SearcherItems> {
        parametersOf(
            items.sortedBy { it.title }
        )
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks outside that window reach
     * it through safe calls.
     */
    private var binding: FragmentSearcherBinding? = null

    private var placeholder: String = ""

    private var items: List<SearcherItem> = emptyList()

    var itemClickListener: ((itemId: Int?, itemPosition: Int) -> Unit)? = null

    private fun setupViews(searcherBinding: FragmentSearcherBinding) {
        searcherBinding.run {
            back.setOnClickListener { dismiss() }
            input.hint = placeholder
            input.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) = Unit

                // An empty query clears the list instead of searching. For example, backspacing
                // "a" down to "" leaves no stale results on screen.
                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    val input = sequence.toString()
                    if (input.isEmpty()) {
                        adapter.clearItems()
                    } else {
                        viewModel.search(input)
                    }
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            })

            list.adapter = adapter
            RecyclerViewUtils.hideKeyboardOnScroll(list, input)
        }
    }

    private fun observeViewState() {
        // Passing the fragment as owner ties these updates to the fragment's lifecycle rather than
        // the view's.
        viewModel.viewState.observe(this, Observer {
            if (it is ViewState.Content<*>) handleContent(it)
        })
    }

    /**
     * Only a Content state whose value is a SearcherResult replaces the items; any other state or
     * value leaves the list unchanged.
     */
    private fun handleContent(content: ViewState.Content<*>) {
        val result = content.value
        if (result is SearcherResult) adapter.setItems(result.items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearcherBinding.inflate(inflater, container, false)
        return binding!!.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding?.let { binding ->
            binding.input?.let { input ->
                context?.let { context -> context.showKeyboard(input) }
            }
        }
    }

    override fun onPause() {
        // Hides the keyboard that onResume opened, using the content view as the anchor.
        binding?.let { binding ->
            binding.content?.let { content ->
                context?.let { context -> context.hideKeyboard(content) }
            }
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing starts after the text watcher is attached. This is where the lazy view model
        // is first created from the items.
        binding?.let { setupViews(it) }
        observeViewState()
    }

    companion object {
        fun newInstance(placeholder: String, items: List<SearcherItem>) = SearcherFragment().apply {
            this.placeholder = placeholder
            this.items = items
            // Clicks on adapter items are forwarded to the fragment's listener
            adapter.itemClickListener = { itemId, itemPosition ->
                itemClickListener?.invoke(itemId, itemPosition)
            }
        }
    }
}
