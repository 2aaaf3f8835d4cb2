/*
 * Repository contract for searching vendors by place and term, adding a vendor to a category, and
 * listing categories. Each call returns a Single carrying failures as CustomError inside the
 * Result, though VendorDataSourceImpl still guards against stream errors.
 */
package vendor.domain

import io.reactivex.Single
import net.wellavik.core.core_domain_vendor.domain.entities.SearchVendorAddedEntity
import net.wellavik.core.core_domain_vendor.domain.entities.SearchVendorResponseEntity
import net.wellavik.core.core_domain_vendor.domain.entities.VendorCategoryEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Result

interface VendorRepository {

    fun searchVendors(
        placeId: String,
        term: String
    ): Single<Result<SearchVendorResponseEntity, CustomError>>

    fun addVendor(
        vendorId: String,
        categoryId: String,
        isManual: Boolean
    ): Single<Result<SearchVendorAddedEntity, CustomError>>

    fun getCategories(): Single<Result<List<VendorCategoryEntity>, CustomError>>
}
