package app.di.providers2

import app.filters.FiltersCitiesMapper
import app.filters.FiltersCitiesRepository
import app.filters.FiltersExtendedMapper
import app.filters.FiltersExtendedRepository
import app.filters.VendorsByNameMapper
import app.filters.VendorsByNameRepository
import app.vendors.api.FiltersCitiesService
import app.vendors.api.FiltersExtendedService

class MapperFactory{
    companion object Creator {
        @JvmStatic
        fun createPrimaryMapper(service: FiltersCitiesService, mapper: FiltersCitiesMapper): FiltersCitiesRepository {
            return FiltersCitiesRepository(service, mapper)
        }
        @JvmStatic
        fun createSecondaryMapper(service: FiltersExtendedService, mapper: FiltersExtendedMapper): FiltersExtendedRepository {
            return FiltersExtendedRepository(service, mapper)
        }

        /**
         * This pairs FiltersCitiesService, not FiltersExtendedService, with the name-based mapper.
         */
        @JvmStatic
        fun createTertiaryMapper(service: FiltersCitiesService, mapper: VendorsByNameMapper): VendorsByNameRepository {
            return VendorsByNameRepository(service, mapper)
        }
    }

}
