package homescreen.cards

import d.r.o_2
import n.a.e.c.searchvendor.SearchedVendorCategoryEntity
import app.homescreen.vendorteam.VendorTeamItemEntity

// Events the cards send to the hosting screen.
data class HomeScreenCardAdapterOutput(
    val openVendorSearchDialog: o_2<SearchedVendorCategoryEntity> = o_2(),
    val openVendorSearch: o_2<Any> = o_2(),
    val openVendorTeamItem: o_2<VendorTeamItemEntity> = o_2()
)
