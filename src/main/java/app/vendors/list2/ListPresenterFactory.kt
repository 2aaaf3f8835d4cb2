/*
 * Static factory, callable from Java, that wraps a VendorProfileView in a VendorsAdapter.
 */
package app.vendors.list2

import app.vendors.list.VendorProfileView

class ListPresenterFactory {

    companion object Factory {

        @JvmStatic
        fun create(presenter: VendorProfileView): ListAdapterContract {
            return VendorsAdapter(presenter)
        }
    }

}
