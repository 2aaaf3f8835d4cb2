/*
 * Exposes a favourites section from a nested inner response; each accessor follows response then
 * results, yielding null if either is missing.
 */
package net.wellavik.datalegacy.api.responses.vendors

import net.wellavik.data.network.models.vendors.ProvidersFavourites
import net.wellavik.datalegacy.api.responses.base.BaseResponse
import net.wellavik.datalegacy.api.responses.base.InnerResponse

class DirectoryFavouritesResponse : BaseResponse(){

    var response : InnerResponse<ProvidersFavourites>? = null

    val title : String?
        get() = response?.results?.sectionTitle

    val button : ProvidersFavourites.Button?
        get() = response?.results?.button

    /**
     * Falls back to 0 when any link in the chain is null.
     */
    val totalItems : Int
        get() = response?.results?.totalItems ?: 0

    val favourites : List<ProvidersFavourites.Favourite>?
        get() = response?.results?.items

    /**
     * False if title or button is null; an empty title still passes.
     */
    val isValidResponse: Boolean get() {

        if (title == null) return false
        if (button == null) return false

        return true
    }

}
