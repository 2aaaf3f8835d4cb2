package app.vendors.categories

/**
 *
 * Listener de seleccion de categorias
 *
 */
interface SubcategorySelectionListener {

    /**
     * Called with the CategoriesFragment where the category was chosen.
     */
    fun onCategorySelected(categoriesFragment: CategoriesFragment)

}
