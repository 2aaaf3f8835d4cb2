/*
 * Builds the filter and vendor-name repositories through static factory methods on the companion
 * object. Each repository is built from one API service and its matching mapper.
 */
package app.di.providers2

import app.filters.FiltersCitiesMapper
import app.filters.FiltersCitiesRepository
import app.filters.FiltersExtendedMapper
import app.filters.FiltersExtendedRepository
import app.filters.VendorsByNameMapper
import app.filters.VendorsByNameRepository
import app.vendors.api.VendorSearchApi
import app.vendors.api.VendorFiltersApi

class MapperFactory{
    companion object Creator {
        @JvmStatic
        fun createPrimaryMapper(service: VendorSearchApi, mapper: FiltersCitiesMapper): FiltersCitiesRepository {
            // Each call returns a new repository, and nothing is cached here.
            return FiltersCitiesRepository(service, mapper)
        }
        @JvmStatic
        fun createSecondaryMapper(service: VendorFiltersApi, mapper: FiltersExtendedMapper): FiltersExtendedRepository {
            return FiltersExtendedRepository(service, mapper)
        }

        /**
         * This pairs VendorSearchApi, not VendorFiltersApi, with the name-based mapper.
         */
        @JvmStatic
        fun createTertiaryMapper(service: VendorSearchApi, mapper: VendorsByNameMapper): VendorsByNameRepository {
            return VendorsByNameRepository(service, mapper)
        }
    }

}
