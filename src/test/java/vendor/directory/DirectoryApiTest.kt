/*
 * Calls the directory request objects (categories, vendors, suggestions, cities) synchronously
 * with blockingGet. They run against the in-process Backend that BackendSettings points the app
 * at. The results are checked against that backend's catalogue. ANDROID_ID is set before every
 * test, so each request carries a known device id.
 */
package vendor.directory

import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The directory requests the vendors screens make, over the app's HTTP client, against the backend
 * stand-in's catalogue.
 */
@RunWith(RobolectricTestRunner::class)
class DirectoryApiTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtBackend() {
        // the device id the request headers carry
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    }

    @Test
    fun categoriesHaveTheirSubcategoriesAndLeaves() {
        // blockingGet waits on the test thread for the RxJava result and rethrows its error. The
        // !! fails the test if the categories list is null.
        val categories = CategoriesApi.fetchCategories(context).blockingGet().getCategories()!!

        // first throws if no category has that title, which fails the test as well.
        val photography = categories.first { it.title == "Photography" }
        assertEquals(listOf("Photographers", "Videographers"), photography.subCategories!!.map { it.title })
        assertTrue(categories.first { it.title == "Catering" }.subCategories!!.isEmpty())
    }

    @Test
    fun aCategoryInATownComesInPagesAndOtherTownsAreSuggestedWhenEmpty() {
        // Only the town id and the page number vary here. The other positional arguments of
        // buildVendorParams stay as written in every call of this helper.
        fun page(page: Int, townId: String) = VendorsApi.fetchVendors(context,
            VendorsApi.buildVendorParams("20", "2", "5", townId, null, null, null, null, page, 2, null)).blockingGet()

        // Town 501 on page 1 reports three vendors in total and returns all three names in this
        // order, along with the town's name.
        val springfield = page(1, "501")
        assertEquals(3, springfield.totalItems)
        assertEquals("Springfield", springfield.townName)
        assertEquals(listOf("Bright Day Studio", "Golden Frame", "Snapshot Twins"), springfield.vendors!!.map { it.companyName })

        // Without a town id the same category is searched more widely, and five vendors come back.
        val province = VendorsApi.fetchVendors(context, VendorsApi.buildVendorParams("20", "2", "5", null, null, null, null, null, 1, 2, null)).blockingGet()
        assertEquals(5, province.totalItems)
        assertEquals(5, province.vendors!!.size)

        // Category "21" in town 502 finds nothing (totalItems 0), but one other vendor is offered
        // in suggestItems.
        val nowhere = VendorsApi.fetchVendors(context, VendorsApi.buildVendorParams("21", "2", "5", "502", null, null, null, null, 1, 2, null)).blockingGet()
        assertEquals(0, nowhere.totalItems)
        assertEquals(listOf("Reel Love Films"), nowhere.suggestItems!!.map { it.companyName })
    }

    @Test
    fun filtersNarrowTheSearch() {
        // The extra filter keys are merged into the built params with +. On a key clash, the
        // right-hand map's value wins.
        val query = VendorsApi.buildVendorParams("10", "1", null, null, null, null, null, null, 1, null, null) +
            mapOf("faqs" to listOf("f1"), "capacityRange" to listOf("c2"))

        val found = VendorsApi.fetchVendors(context, query).blockingGet()

        assertEquals(listOf("Grand Oak Hall"), found.vendors!!.map { it.companyName })
    }

    @Test
    fun suggestionsAndCitiesMatchTheText() {
        val suggestions = DirectorySuggestApi.suggest(context, DirectorySuggestApi.buildSuggestQuery("photo")).blockingGet().getSuggest()!!
        // Suggestions arrive as a group, a sector and a vendor, in that order. The counter is a
        // String ("7"), not a number.
        assertEquals(listOf("group", "sector", "vendor"), suggestions.map { it.type })
        assertEquals("7", suggestions[1].counter)

        val cities = CitiesApi.fetchCities(context, CitiesApi.buildCityQuery(1, "ri")).blockingGet().getCities()!!
        assertEquals(listOf("Riverton"), cities.map { it.townName })
    }
}
