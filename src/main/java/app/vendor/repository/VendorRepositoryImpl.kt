/*
 * Adapts the remote vendor data source to the domain repository. Each call forwards to
 * RemoteVendorDataSource and turns any exception emitted by the Single into Failure(Unexpected). A
 * Success payload is converted from the remote model into its domain entity, while Failures from
 * the data source pass on unchanged. Null fields in the remote models are replaced with empty
 * strings, empty lists, default objects or -1 during that conversion.
 */
package app.vendor.repository

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

import app.vendor.remote.RemoteVendorDataSource

import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteLinkEntity
import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteSearchVendorAddedEntity
import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteSearchVendorItemEntity
import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteSearchVendorResponseEntity
import net.wellavik.core.core_domain_vendor.data.datasources.remotevendor.model.RemoteVendorCategory
import net.wellavik.core.core_domain_vendor.domain.entities.LinkEntity
import net.wellavik.core.core_domain_vendor.domain.entities.SearchVendorAddedEntity
import net.wellavik.core.core_domain_vendor.domain.entities.SearchVendorItemEntity
import net.wellavik.core.core_domain_vendor.domain.entities.SearchVendorResponseEntity
import net.wellavik.core.core_domain_vendor.domain.entities.VendorCategoryEntity
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

import vendor.domain.VendorRepository

internal class VendorRepositoryImpl(
    private val remoteDataSource: RemoteVendorDataSource
) : VendorRepository {

    /**
     * onErrorResumeNext sits before map, so a transport exception becomes a Failure that map then
     * passes through; an exception thrown inside map itself is not caught by it.
     */
    override fun searchVendors(
        text: String, category: String
    ): Single<Result<SearchVendorResponseEntity, CustomError>> =
        remoteDataSource.searchVendors(text, category)
            .onErrorResumeNext(SearchVendorErrorMapper)
            .map {
                when (it) {
                    is Success -> Success(it.value.toNetSearchResponse())
                    is Failure -> it
                }
            }

    override fun addVendor(
        vendorId: String, categoryId: String, reserved: Boolean
    ): Single<Result<SearchVendorAddedEntity, CustomError>> =
        remoteDataSource.addVendor(vendorId, categoryId, reserved)
            .onErrorResumeNext(AddVendorErrorMapper)
            .map {
                when (it) {
                    is Success -> Success(it.value.toNetAdded())
                    is Failure -> it
                }
            }

    /**
     * A lambda replaces the mapper objects used by the other calls, with the same effect of
     * wrapping any stream error in Failure(Unexpected).
     */
    override fun getCategories(): Single<Result<List<VendorCategoryEntity>, CustomError>> =
        remoteDataSource.getCategories()
            .onErrorResumeNext { error: Throwable -> toUnexpectedError(error) }
            .map {
                when (it) {
                    is Success -> Success(it.value.map { model -> model.toNetCategory() })
                    is Failure -> it
                }
            }


    /**
     * A null items list becomes an empty list and a null link becomes LinkEntity() with its
     * defaults, so a body with neither yields no items.
     */
    private fun RemoteSearchVendorResponseEntity.toNetSearchResponse() =
        SearchVendorResponseEntity(
            items = items?.map { item -> item.toNetVendorItem() } ?: emptyList(),
            link = link?.toNetVendorLink() ?: LinkEntity()
        )

    private fun RemoteSearchVendorAddedEntity.toNetAdded() =
        SearchVendorAddedEntity(url = this.url ?: "")

    /**
     * A missing id maps to -1, so a remote category with categoryId null, title "Food" and
     * iconName null becomes VendorCategoryEntity(-1, "Food", "").
     */
    private fun RemoteVendorCategory.toNetCategory() =
        VendorCategoryEntity(
            categoryId = this.categoryId ?: -1,
            title = this.title ?: "",
            iconName = this.iconName ?: ""
        )

    /**
     * Every null string becomes an empty string; a vendor with only a name keeps that name and
     * gets "" for companyId and location.
     */
    private fun RemoteSearchVendorItemEntity.toNetVendorItem() =
        SearchVendorItemEntity(
            companyId = companyId ?: "",
            name = name ?: "",
            location = location ?: ""
        )

    private fun RemoteLinkEntity.toNetVendorLink() =
        LinkEntity(title = this.title ?: "", url = this.url ?: "")

    private fun toUnexpectedError(cause: Throwable) = Single.just(
        Failure(Unexpected(cause = cause))
    )

    /**
     * Turns any Throwable into a successful Single of Failure(Unexpected) that carries it as the
     * cause, so subscribers receive a value instead of an error.
     */
    private object AddVendorErrorMapper :
        Function<Throwable, SingleSource<out Result<RemoteSearchVendorAddedEntity, CustomError>>> {

        override fun apply(t: Throwable): Single<Failure<Unexpected>> =
            Single.just(Failure(Unexpected(cause = t)))
    }

    /**
     * This applies the same conversion to the search stream, keeping the error type Unexpected.
     */
    private object SearchVendorErrorMapper :
        Function<Throwable, SingleSource<out Result<RemoteSearchVendorResponseEntity, CustomError>>> {

        override fun apply(t: Throwable): Single<Failure<Unexpected>> =
            Single.just(Failure(Unexpected(cause = t)))
    }
}
