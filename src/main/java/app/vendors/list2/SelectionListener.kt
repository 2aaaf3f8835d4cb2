/*
 * Single-method callback that receives a VendorCardBinder when one is selected.
 */
package app.vendors.list2

interface SelectionListener {

    fun onSelected(binder: VendorCardBinder)

}
