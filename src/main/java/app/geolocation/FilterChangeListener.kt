/*
 * Single-method callback that receives a WebViewFragment when one is selected.
 */
package app.geolocation

interface FilterChangeListener {

    fun onFilterSelected(item: WebViewFragment)

}
