package app.vendors.categories.ui

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.vendors.list.ProvidersView
import vendors.categories.ProvidersCategoryItem
import vendors.categories.ProvidersSubcategoryItem
import br.com.casamentos.launcher.R

/**
 *
 * Adapter para las categorias
 *
 */
class VendorCategoryAdapter(
    private val navigator: ProvidersView?
) : f.q.a.b<
        VendorCategoryAdapter.CategoryViewHolder,
        VendorCategoryAdapter.SubcategoryViewHolder>(
    navigator?.getCategories() ?: ArrayList()
), f.j.a.a {

    /**
     * Set when the adapter is attached. It stays null until then, so the scroll and click steps
     * below do nothing before that.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Shared by all rows. Each bind applies it, so opening or closing the search in one row
     * carries to rows bound later.
     */
    private var expandedAll = false

    /**
     * [RecyclerView] auxiliar para cuando la subcategoria esta expandida
     */
    override fun G(recyclerView: RecyclerView) {
        super.G(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun Y(parent: ViewGroup, viewType: Int): CategoryViewHolder =
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_vendors_category, parent, false)
                    .let { CategoryViewHolder(it) }

    /**
     * Creamos el [VendorCategoryAdapter.SubcategoryViewHolder]
     */
    override fun X(parent: ViewGroup, viewType: Int): SubcategoryViewHolder =
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_vendors_category_child, parent, false)
                    .let { SubcategoryViewHolder(it) }

    override fun W(holder: CategoryViewHolder, flatPosition: Int, group: f.q.a.e.a<*>) {
        holder.bindCategory(
                group as ProvidersCategoryItem
        )
    }

    override fun V(
        holder: SubcategoryViewHolder,
        flatPosition: Int,
        group: f.q.a.e.a<*>,
        subcategoryIndex: Int
    ) {
        // Bind data
        (group as? ProvidersCategoryItem)?.let {
            // Binds only when subcategoryIndex fits both getSubcategories and getItems. Otherwise
            // the recycled holder keeps its old content. isLastItem is measured against getItems:
            // with 3 items, index 2 is last.
            it.getSubcategories()
                    ?.takeIf { it.size > subcategoryIndex }
                    ?.let { subcategories ->
                        // Bind is last item
                        it.getItems()
                                ?.takeIf { it.isNotEmpty() && it.size > subcategoryIndex }
                                ?.let { subcategoryChildren ->
                                    val isLastItem = subcategoryChildren.size - 1 == subcategoryIndex
                                    holder.bindSubcategory(
                                            subcategory = subcategories[subcategoryIndex],
                                            isLastItem = isLastItem
                                    )
                                }
                    }
        }
    }

    override fun c(i: Int): Boolean = 2 ==
            c.d(i).d

    /**
     * [RecyclerView.ViewHolder]
     */
    inner class CategoryViewHolder(itemView: View) : f.q.a.f.b(itemView) {

        private val presenter = SuggestSearchView(navigator, itemView)

        /**
         * Bindeamos la categoria
         *
         * @param category Item a renderear
         */
        fun bindCategory(category: ProvidersCategoryItem) {

            // Initial state
            presenter.bind(category)
            // Set again on every bind because holders are reused across categories.
            presenter.visibilityListener = createCheckedChangeListener()
            if (expandedAll) {
                presenter.expandSearch()
            } else {
                presenter.collapseSearch()
            }

            // Click listener
            e_4.setOnClickListener { view ->
                if (isLeafCategory(category)) {
                    // Leaf categories open their vendor list directly instead of expanding.
                    navigator?.openCategory(
                            option = category.getCategoryTitle(),
                            name = category.getName(),
                            sector = category.getSectorId(),
                            katOption = category.getGroupId()
                    )
                } else {
                    // Looks the position up from the category, not from the holder, so it matches
                    // the current expanded layout.
                    val adapterPosition = this@VendorCategoryAdapter.c.b(category)
                    if (category.isExpanded()) {
                        recyclerView?.scrollToPosition(adapterPosition)
                        // Scrolls first and clicks 50 ms later, once the row is laid out. Clicking
                        // at once can find no holder at that position, and the click is lost.
                        Handler().postDelayed({ performClickAt(view, adapterPosition) }, 50)
                    } else {
                        performClickAt(view, adapterPosition)
                    }
                }
            }

        }

        override fun d0() {
            super.d0()
            presenter.collapseArrow(false)
        }

        override fun e0() {
            super.e0()
            presenter.expandArrow(false)
        }

        private fun isLeafCategory(category: ProvidersCategoryItem): Boolean {
            // Leaf means type ITEM and a null or empty subcategory list.
            return ProvidersCategoryItem.ItemType.ITEM == category.getItemType() && category.getSubcategories().isNullOrEmpty()
        }

        /**
         * Con este metodo controlamos el click de las subcategorias
         *
         * @param view     View clickeada
         * @param position Indice de marcado
         */
        private fun performClickAt(view: View, position: Int) {
            // Does nothing if the row at position is not on screen or the list is not attached.
            recyclerView?.findViewHolderForAdapterPosition(position)
                    ?.takeIf { it is f.q.a.f.b }
                    ?.let { viewHolder ->
                        (viewHolder as? f.q.a.f.b)?.onClick(view)
                    }
        }

        fun getPresenter(): SuggestSearchView = presenter

    }

    /**
     * [RecyclerView.ViewHolder]
     */
    inner class SubcategoryViewHolder(itemView: View) : f.q.a.f.a(itemView) {

        // Presenters
        private val binder = SubcategoryViewBinder(navigator, itemView)

        /**
         * Enviamos a renderear la subcategoria
         *
         * @param subcategory La subcategoria
         * @param isLastItem  Verdadero si el item es el ultimo
         */
        fun bindSubcategory(subcategory: ProvidersSubcategoryItem, isLastItem: Boolean) {
            binder.bind(
                    subcategory = subcategory,
                    isLastItem = isLastItem
            )
        }

    }

    /**
     * Colapsamos todas las categorias
     */
    fun collapseMatchingGroups() {
        c
                ?.a
                ?.forEach { group ->
                    if (T(c.b(group))) {
                        c0(group)
                    }
                }
    }

    /**
     * Creamos el listener que guarda en [expandedAll] si las categorias se muestran expandidas
     */
    private fun createCheckedChangeListener(): SuggestSearchView.VisibilityListener {
        // Each bind creates a new listener, so only the latest one per row is kept.
        return object : SuggestSearchView.VisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                this@VendorCategoryAdapter.expandedAll = visible
            }
        }
    }
}
