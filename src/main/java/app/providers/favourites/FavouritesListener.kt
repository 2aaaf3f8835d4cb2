/*
 * Callback contract that receives a FavouritesFragment through onFragmentReady.
 */
package app.providers.favourites

interface FavouritesListener {
    fun onFragmentReady(favouritesView: FavouritesFragment)
}
