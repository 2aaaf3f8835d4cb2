/*
 * Shows vendor categories as an expandable list whose group rows stick as headers and whose
 * children are subcategory rows. Groups come from the navigator once, at construction, and an
 * empty list is used when the navigator is null. Each group row gets a SuggestSearchView presenter
 * and each child row a SubcategoryViewBinder. A click on a category either opens it through the
 * navigator or toggles its expansion by replaying the library's group click on the row at its
 * flattened position. The adapter-wide expandedAll flag, written by every presenter's visibility
 * listener, decides whether newly bound group rows show their search expanded or collapsed.
 */
package app.vendors.categories.ui

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jay.widget.StickyHeaders
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.models.ExpandableListPosition
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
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
) : ExpandableRecyclerViewAdapter<
        VendorCategoryAdapter.CategoryViewHolder,
        VendorCategoryAdapter.SubcategoryViewHolder>(
    navigator?.getCategories() ?: ArrayList()
), StickyHeaders {

    /**
     * Set when the adapter is attached and null until then, so scrolling and replayed clicks do
     * nothing before attachment.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Shared across all group rows; each presenter's visibility listener updates it and every
     * bindCategory reads it.
     */
    private var expandedAll = false

    /**
     * [RecyclerView] auxiliar para cuando la subcategoria esta expandida
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_vendors_category, parent, false)
                    .let { CategoryViewHolder(it) }

    /**
     * Creamos el [VendorCategoryAdapter.SubcategoryViewHolder]
     */
    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): SubcategoryViewHolder =
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_vendors_category_child, parent, false)
                    .let { SubcategoryViewHolder(it) }

    /**
     * The cast is unconditional, so every group given to the adapter must be a
     * ProvidersCategoryItem.
     */
    override fun onBindGroupViewHolder(holder: CategoryViewHolder, flatPosition: Int, group: ExpandableGroup<*>) {
        holder.bindCategory(
                group as ProvidersCategoryItem
        )
    }

    override fun onBindChildViewHolder(
        holder: SubcategoryViewHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>,
        subcategoryIndex: Int
    ) {
        // Bind data
        (group as? ProvidersCategoryItem)?.let {
            // Binds only when subCategories and items both have more than subcategoryIndex
            // entries; otherwise no bind happens. The last-item flag comes from items, not
            // subCategories: with 3 items, index 2 is last.
            it.subCategories
                    ?.takeIf { it.size > subcategoryIndex }
                    ?.let { subcategories ->
                        // Bind is last item
                        it.items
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

    /**
     * Only group rows are sticky; the flat position is unflattened to tell a group row from a
     * child row.
     */
    override fun isStickyHeader(position: Int): Boolean = ExpandableListPosition.GROUP ==
            expandableList.getUnflattenedPosition(position).type

    /**
     * [RecyclerView.ViewHolder]
     */
    inner class CategoryViewHolder(itemView: View) : GroupViewHolder(itemView) {

        /**
         * One presenter per holder, reused for every category this holder is bound to.
         */
        private val presenter = SuggestSearchView(navigator, itemView)

        /**
         * Bindeamos la categoria
         *
         * @param category Item a renderear
         */
        fun bindCategory(category: ProvidersCategoryItem) {

            // Initial state
            presenter.bind(category)
            // Reassigned on every bind, so a visibility change from any row's presenter overwrites
            // the shared expandedAll.
            presenter.visibilityListener = createCheckedChangeListener()
            // Rebound rows follow the last reported visibility, so a recycled row does not keep
            // the search state it had before.
            if (expandedAll) {
                presenter.expandSearch()
            } else {
                presenter.collapseSearch()
            }

            // Click listener
            itemView.setOnClickListener { view ->
                if (isLeafCategory(category)) {
                    navigator?.openCategory(
                            category.categoryTitle,
                            category.id,
                            category.sectorId,
                            category.groupId
                    )
                } else {
                    // Computed at click time because positions shift as other groups expand or
                    // collapse.
                    val adapterPosition = flatIndexOf(category)
                    if (category.isExpanded) {
                        // The group row is scrolled into view first and the click is replayed 50
                        // ms later, because findViewHolderForAdapterPosition only finds holders
                        // that are laid out.
                        recyclerView?.scrollToPosition(adapterPosition)
                        Handler().postDelayed({ performClickAt(view, adapterPosition) }, 50)
                    } else {
                        // A collapsed group is toggled at once through its own visible row.
                        performClickAt(view, adapterPosition)
                    }
                }
            }

        }

        /**
         * After the library collapses the group, the presenter's arrow is updated with false;
         * expand below does the same for expansion.
         */
        override fun collapse() {
            super.collapse()
            presenter.collapseArrow(false)
        }

        override fun expand() {
            super.expand()
            presenter.expandArrow(false)
        }

        private fun isLeafCategory(category: ProvidersCategoryItem): Boolean {
            // A category is a leaf only when its type is ITEM and it has no subcategories, with
            // null counting as none.
            return ProvidersCategoryItem.ItemType.ITEM == category.type && category.subCategories.isNullOrEmpty()
        }

        /**
         * Con este metodo controlamos el click de las subcategorias
         *
         * @param view     View clickeada
         * @param position Indice de marcado
         */
        private fun performClickAt(view: View, position: Int) {
            // The holder found at that position receives the library's onClick, which toggles the
            // group; if no holder is found, nothing happens.
            recyclerView?.findViewHolderForAdapterPosition(position)
                    ?.takeIf { it is GroupViewHolder }
                    ?.let { viewHolder ->
                        (viewHolder as? GroupViewHolder)?.onClick(view)
                    }
        }

        fun getPresenter(): SuggestSearchView = presenter

    }

    /**
     * [RecyclerView.ViewHolder]
     */
    inner class SubcategoryViewHolder(itemView: View) : ChildViewHolder(itemView) {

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
        // Flat indices are recomputed per group because each collapse shifts later rows: with A
        // expanded over 2 children and B expanded, B sits at 3, then at 1 once A collapses.
        expandableList
                ?.groups
                ?.forEach { group ->
                    val flatIndex = flatIndexOf(group)
                    if (isGroupExpanded(flatIndex)) {
                        toggleGroup(flatIndex)
                    }
                }
    }

    /**
     * Position of a group's row in the flattened list (children of expanded groups count).
     */
    private fun flatIndexOf(group: ExpandableGroup<*>): Int = expandableList.getFlattenedGroupIndex(
            ExpandableListPosition.obtain(ExpandableListPosition.GROUP, expandableList.groups.indexOf(group), -1, -1))

    /**
     * Creamos el listener que guarda en [expandedAll] si las categorias se muestran expandidas
     */
    private fun createCheckedChangeListener(): SuggestSearchView.VisibilityListener {
        // The listener writes to the adapter rather than to the row, so the state survives row
        // recycling.
        return object : SuggestSearchView.VisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                this@VendorCategoryAdapter.expandedAll = visible
            }
        }
    }
}
