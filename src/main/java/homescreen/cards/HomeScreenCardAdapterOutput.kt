package homescreen.cards

import androidx.lifecycle.MutableLiveData
import n.a.e.c.searchvendor.SearchedVendorCategoryEntity
import app.homescreen.vendorteam.VendorTeamItemEntity

// Events the cards send to the hosting screen.
data class HomeScreenCardAdapterOutput(
    val openVendorSearchDialog: MutableLiveData<SearchedVendorCategoryEntity> = MutableLiveData(),
    val openVendorSearch: MutableLiveData<Any> = MutableLiveData(),
    val openVendorTeamItem: MutableLiveData<VendorTeamItemEntity> = MutableLiveData()
)
