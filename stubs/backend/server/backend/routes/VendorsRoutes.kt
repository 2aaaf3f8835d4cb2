/*
 * Answers the app's vendor-directory calls from the towns, groups with sectors and vendors
 * declared below. The search and search_url handlers each filter the vendor list and pass it to
 * results, which cuts out the requested page of PAGE_SIZE cards and adds a spotlight of up to
 * three top-ratio vendors of the sector. When a search for a town finds nothing, results also gets
 * the same category's vendors in that town's province. place turns a town id into that town, a
 * province or region id into a Town with an empty id for the whole region, or lat/long into the
 * nearest town, and matchesPlace then compares by town or by region. favourites reads the
 * visitor's team from HomeRoutes.
 */
package backend.routes

import backend.Api
import backend.Backend
import backend.Call
import backend.Router
import backend.Routes
import backend.Visitor
import backend.response

/**
 * Vendors directory: the category tree (`directory/categories`), suggestions, the vendor search by
 * category, city, text, location, filters or URL (`directory/search`, `directory/search_url`), the
 * filter picker and the extended filters (`directory/filters`, `directory/filters/extended`), the
 * city search (`directory/filters/cities`) and the favourites grid (`directory/favourites`), whose
 * vendors are the visitor's vendor team (HomeRoutes serves its search by name and adding).
 * The catalogue is a fixed one built here.
 */
object VendorsRoutes : Routes {

    class Town(val id: String, val name: String, val regionId: String, val regionName: String, val lat: Double, val lon: Double)

    class Vendor(
        val id: String, val name: String, val groupId: String, val sectorId: String, val town: Town,
        val price: Int, val guests: Int, val ratio: Int, val reviews: Int, val faqs: Set<String>,
        /** epoch seconds of the free dates */
        val freeDates: Set<Long>, val outstanding: String? = null
    ) {
        val slug = name.lowercase().replace(Regex("[^a-z0-9]+"), "-")
        val priceRange = if (price < 1500) "p1" else "p2"
        val capacityRange = if (guests < 150) "c1" else "c2"
    }

    class Sector(val id: String, val title: String)

    class Group(val id: String, val title: String, val thumb: String, val sectors: List<Sector>)

    const val PAGE_SIZE = 5
    private const val DAY = 86_400L
    /** 2030-06-01 and the next two Saturdays, the dates the availability filter offers */
    val dates = listOf(1_906_934_400L, 1_906_934_400L + 7 * DAY, 1_906_934_400L + 14 * DAY)

    val towns = listOf(
        Town("501", "Springfield", "5", "North Province", 40.0, -3.0),
        Town("502", "Riverton", "5", "North Province", 40.2, -3.1),
        Town("601", "Lakeside", "6", "South Province", 37.0, -5.0)
    )

    val groups = listOf(
        Group("1", "Venues", "tools_vendors", listOf(Sector("10", "Banquet halls"), Sector("11", "Country estates"))),
        Group("2", "Photography", "tools_vendors", listOf(Sector("20", "Photographers"), Sector("21", "Videographers"))),
        Group("3", "Catering", "tools_vendors", emptyList())
    )

    /** faq id to its label in the extended filters */
    val faqs = mapOf("f1" to "Outdoor ceremony", "f2" to "Parking", "f3" to "Drone shots")

    val vendors: List<Vendor> = run {
        val (springfield, riverton, lakeside) = towns
        listOf(
            Vendor("1001", "Grand Oak Hall", "1", "10", springfield, 5200, 300, 96, 41, setOf("f1", "f2"), setOf(dates[0], dates[1]), "featured"),
            Vendor("1002", "Riverside Manor", "1", "10", riverton, 4100, 180, 88, 12, setOf("f2"), setOf(dates[2])),
            Vendor("1003", "Lake Pavilion", "1", "10", lakeside, 3300, 120, 80, 7, setOf("f1"), setOf(dates[0])),
            Vendor("1101", "Old Mill Estate", "1", "11", springfield, 6100, 250, 92, 30, setOf("f1", "f2"), setOf(dates[1])),
            Vendor("2001", "Bright Day Studio", "2", "20", springfield, 1200, 0, 98, 55, setOf("f3"), setOf(dates[0]), "top"),
            Vendor("2002", "Golden Frame", "2", "20", springfield, 1400, 0, 90, 20, emptySet(), setOf(dates[1])),
            Vendor("2003", "Snapshot Twins", "2", "20", springfield, 900, 0, 84, 9, setOf("f3"), setOf(dates[2])),
            Vendor("2004", "Moments by Ana", "2", "20", riverton, 1700, 0, 94, 33, emptySet(), setOf(dates[0], dates[2])),
            Vendor("2005", "Pixel Wedding", "2", "20", riverton, 1100, 0, 76, 4, setOf("f3"), emptySet()),
            Vendor("2006", "Lakeside Lens", "2", "20", lakeside, 1300, 0, 86, 15, emptySet(), setOf(dates[1])),
            Vendor("2007", "True Colours Photo", "2", "20", lakeside, 1000, 0, 82, 8, emptySet(), setOf(dates[0])),
            Vendor("2101", "Reel Love Films", "2", "21", springfield, 2100, 0, 91, 18, setOf("f3"), setOf(dates[0])),
            Vendor("3001", "Feast & Co", "3", "30", springfield, 45, 400, 89, 26, emptySet(), setOf(dates[1])),
            Vendor("3002", "Harvest Table", "3", "30", lakeside, 38, 200, 79, 6, emptySet(), setOf(dates[2]))
        )
    }

    private fun web() = "https://${Backend.host}"

    /**
     * A vendor's page, on the site's www host: www.localhost, a host name (with a top-level label) that the app's
     * Patterns.WEB_URL check takes before it opens a vendor, and under localhost, so this machine (RFC 6761).
     */
    fun vendorUrl(vendor: Vendor) = "https://www.${Backend.host}/vendors/${vendor.slug}"

    override fun register(router: Router) {
        val directory = "${Api.vendors}/directory"
        router.get("$directory/categories") { inner(categories(), "Vendors") }
        router.get("$directory/suggest") { call -> inner(suggest(call.value("query").orEmpty())) }
        router.get("$directory/search") { call -> if (call.value("txtStrSearch") != null) byName(call) else search(call) }
        router.get("$directory/search_url") { call -> searchUrl(call) }
        router.get("$directory/filters") { call -> inner(filterGroups(call.value("sectorId"), call.value("groupId")), "Filters") }
        router.get("$directory/filters/cities") { call -> inner(cities(call.value("searchText").orEmpty())) }
        router.get("$directory/filters/extended") { call -> inner(mapOf("filters" to extendedFilters(call)), "Filters") }
        router.get("$directory/favourites") { call -> inner(favourites(call.visitor)) }
    }

    /** The app's InnerResponse body: `{"response": {"results": ..., "trackingInfo": ...}}`. */
    private fun inner(results: Any?, title: String? = null) = response(mapOf("results" to results,
        "trackingInfo" to title?.let { mapOf("title" to it, "url" to "${web()}/vendors", "path" to "/vendors") }))

    // directory/categories: each group with its sectors; a group without sectors is a leaf category
    private fun categories() = groups.map { group ->
        mapOf(
            "id" to group.id, "groupId" to group.id, "sectorId" to (group.sectors.firstOrNull()?.id ?: "${group.id}0"),
            "thumb" to group.thumb, "title" to group.title, "descSector" to group.title,
            "subCategories" to group.sectors.map { mapOf("id" to it.id, "groupId" to group.id, "sectorId" to it.id, "title" to it.title, "highlighted" to false) },
            "highlighted" to false
        )
    }

    private fun sectorTitle(groupId: String?, sectorId: String?): String? {
        val group = groups.find { it.id == groupId }
        return group?.sectors?.find { it.id == sectorId }?.title ?: group?.title ?: groups.flatMap { it.sectors }.find { it.id == sectorId }?.title
    }

    // directory/suggest: groups, sectors and vendors whose name contains the text, with their vendor counts
    private fun suggest(query: String): List<Map<String, Any?>> {
        val text = query.trim().lowercase()
        val sectors = groups.flatMap { group -> group.sectors.map { group to it } }
        return groups.filter { it.title.lowercase().contains(text) }.map { group ->
            mapOf("id" to group.id, "display" to group.title, "groupId" to group.id, "sectorId" to null, "type" to "group",
                "counter" to vendors.count { it.groupId == group.id }.toString())
        } + sectors.filter { it.second.title.lowercase().contains(text) }.map { (group, sector) ->
            mapOf("id" to sector.id, "display" to sector.title, "groupId" to group.id, "sectorId" to sector.id, "type" to "sector",
                "counter" to vendors.count { it.sectorId == sector.id }.toString())
        } + vendors.filter { text.isNotEmpty() && it.name.lowercase().contains(text) }.map {
            mapOf("id" to it.id, "display" to it.name, "url" to vendorUrl(it), "type" to "vendor")
        }
    }

    /** The town or region a search is about: its town, province or region id, else the nearest town to lat/long. */
    private fun place(call: Call): Town? {
        call.value("id_poblacion")?.let { id -> return towns.find { it.id == id } }
        val regionId = call.value("id_provincia") ?: call.value("id_region")
        if (regionId != null) return towns.find { it.regionId == regionId.removePrefix("r_") }?.let { Town("", "", it.regionId, it.regionName, it.lat, it.lon) }
        val lat = call.value("lat")?.toDoubleOrNull() ?: return null
        val lon = call.value("long")?.toDoubleOrNull() ?: return null
        return towns.minByOrNull { (it.lat - lat) * (it.lat - lat) + (it.lon - lon) * (it.lon - lon) }
    }

    private fun matchesPlace(vendor: Vendor, place: Town?) =
        place == null || (if (place.id.isEmpty()) vendor.town.regionId == place.regionId else vendor.town.id == place.id)

    // directory/search: a category's vendors, narrowed by the place and by each filter the request carries
    private fun search(call: Call): Any {
        val sectorId = call.value("id_sector")
        val groupId = call.value("id_grupo")
        val text = call.value("search")?.lowercase()
        val place = place(call)
        val faqIds = call.values("faqs[]")
        val prices = call.values("popularPriceRange[]")
        val capacities = call.values("capacityRange[]")
        val days = call.values("dates[]").mapNotNull { it.toLongOrNull() }
        val inCategory = vendors.filter { vendor ->
            (text == null || vendor.name.lowercase().contains(text) || sectorTitle(vendor.groupId, vendor.sectorId)?.lowercase()?.contains(text) == true) &&
                (sectorId == null || vendor.sectorId == sectorId || (groupId != null && groupId == sectorId)) &&
                (groupId == null || vendor.groupId == groupId)
        }
        val found = inCategory.filter { vendor ->
            matchesPlace(vendor, place) && vendor.faqs.containsAll(faqIds) &&
                (prices.isEmpty() || vendor.priceRange in prices) && (capacities.isEmpty() || vendor.capacityRange in capacities) &&
                (days.isEmpty() || vendor.freeDates.containsAll(days))
        }
        val title = sectorTitle(groupId, sectorId) ?: call.value("search") ?: "Vendors"
        return results(found, call.value("NumPage")?.toIntOrNull() ?: 1, place, sectorId, groupId, title,
            // nothing in the town: the vendors of its province are suggested
            if (found.isEmpty() && place != null && place.id.isNotEmpty()) inCategory.filter { it.town.regionId == place.regionId } else emptyList(),
            if (text != null) 1 else 0)
    }

    // directory/search_url: the list a vendors URL of the website names, /vendors/<group>/<sector>[/<town>]
    private fun searchUrl(call: Call): Any {
        val path = call.value("url").orEmpty().substringAfter("://").substringAfter('/').trim('/').split('/')
        if (path.firstOrNull() != "vendors" || path.size < 3) call.fail(404, "no vendor list at ${call.value("url")}")
        val town = path.getOrNull(3)?.let { id -> towns.find { it.id == id } }
        val found = vendors.filter { it.groupId == path[1] && it.sectorId == path[2] && (town == null || it.town == town) }
        return results(found, call.value("NumPage")?.toIntOrNull() ?: 1, town, path[2], path[1], sectorTitle(path[1], path[2]) ?: "Vendors", emptyList(), 0)
    }

    private fun results(found: List<Vendor>, page: Int, place: Town?, sectorId: String?, groupId: String?, title: String,
                        suggested: List<Vendor>, broadSearch: Int): Map<String, Any?> {
        val items = found.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        val results = mapOf(
            "totalItems" to found.size, "itemsPerPage" to PAGE_SIZE, "numPage" to page,
            "location" to place?.let { city(it) }, "isBroadSearch" to broadSearch,
            "items" to items.map { card(it) },
            "suggest" to if (suggested.isEmpty()) null else mapOf(
                "title" to "Vendors in ${place?.regionName}", "icon" to "tools_vendors",
                "items" to suggested.map { card(it) },
                "button" to mapOf("title" to "See all in ${place?.regionName}", "counter" to suggested.size.toString(),
                    "url" to "${web()}/vendors/$groupId/$sectorId")
            ),
            "spotlight" to mapOf("items" to vendors.filter { it.sectorId == (sectorId ?: found.firstOrNull()?.sectorId) }.sortedByDescending { it.ratio }.take(3).map { spotlight(it) }),
            "trackImpressions" to items.map { it.id },
            "sectorId" to sectorId, "groupId" to groupId
        )
        return mapOf("response" to mapOf("results" to results, "trackingInfo" to mapOf("title" to title, "url" to "${web()}/vendors", "path" to "/vendors")))
    }

    private fun city(town: Town) = mapOf(
        "townId" to town.id.ifEmpty { null }, "townName" to town.name.ifEmpty { null },
        "regionId" to town.regionId, "regionName" to town.regionName
    )

    private fun reviews(vendor: Vendor) = mapOf(
        "showStarsInResultsList" to true, "reviewsVisibleForVendor" to true,
        "reviewsRatio" to vendor.ratio, "numReviews" to vendor.reviews.toString()
    )

    private fun card(vendor: Vendor) = mapOf(
        "idEmpresa" to vendor.id, "nombreEmpresa" to vendor.name, "url" to vendorUrl(vendor),
        "buttonUrl" to "${vendorUrl(vendor)}/request-pricing",
        "categoryName" to sectorTitle(vendor.groupId, vendor.sectorId), "townName" to vendor.town.name, "provinceName" to vendor.town.regionName,
        "companySummary" to "${vendor.name}, in ${vendor.town.name}.", "outstanding" to vendor.outstanding,
        "numPromos" to 0, "numPhotos" to 12, "numVideos" to 1, "num3DTours" to 0,
        "guests" to if (vendor.guests > 0) "Up to ${vendor.guests}" else null, "price" to "${vendor.price}", "priceString" to "From",
        "reviews" to reviews(vendor),
        "availability" to mapOf("numDatesAvailables" to vendor.freeDates.size, "label" to "${vendor.freeDates.size} free dates"),
        "trackingParams" to mapOf("click" to mapOf("category" to "vendors", "action" to "click", "label" to vendor.id, "storeFrontId" to vendor.id))
    )

    private fun spotlight(vendor: Vendor) = mapOf(
        "idEmpresa" to vendor.id, "nombreEmpresa" to vendor.name, "url" to vendorUrl(vendor),
        "buttonUrl" to "${vendorUrl(vendor)}/request-pricing", "reviews" to reviews(vendor)
    )

    // directory/search with txtStrSearch: vendors whose name contains the text, in a sector if one is given
    private fun byName(call: Call): Any {
        val text = call.value("txtStrSearch").orEmpty().lowercase()
        val sectorId = call.value("id_sector")
        return inner(vendors.filter { it.name.lowercase().contains(text) && (sectorId == null || it.sectorId == sectorId) }
            .map { card(it) })
    }

    // directory/filters: the filter picker, every group with its sectors and their vendor counts
    private fun filterGroups(sectorId: String?, groupId: String?) = groups.map { group ->
        mapOf(
            "name" to group.title, "groupId" to group.id, "sectorId" to null, "count" to vendors.count { it.groupId == group.id },
            "items" to group.sectors.map { sector ->
                mapOf("name" to sector.title, "groupId" to group.id, "sectorId" to sector.id, "count" to vendors.count { it.sectorId == sector.id },
                    "current" to (sector.id == sectorId || (sectorId == null && group.id == groupId)))
            }
        )
    }

    // directory/filters/cities: the towns and provinces whose name starts with the text
    private fun cities(text: String): List<Map<String, Any?>> {
        val start = text.trim().lowercase()
        val matching = towns.filter { it.name.lowercase().startsWith(start) || it.regionName.lowercase().startsWith(start) }
        return matching.map { city(it) + ("resultType" to "town") } +
            matching.distinctBy { it.regionId }.filter { it.regionName.lowercase().startsWith(start) }
                .map { mapOf("regionId" to it.regionId, "regionName" to it.regionName, "resultType" to "region") }
    }

    // directory/filters/extended: the filter groups of a category, with the request's choices selected
    private fun extendedFilters(call: Call): List<Map<String, Any?>> {
        val sectorId = call.value("id_sector")
        val inCategory = vendors.filter { sectorId == null || it.sectorId == sectorId }
        fun item(type: String, title: String, value: String, chosen: List<String>) =
            mapOf("type" to type, "title" to title, "value" to value, "selected" to (value in chosen))
        val faqIds = inCategory.flatMap { it.faqs }.toSet()
        return listOf(
            mapOf("type" to "distance", "title" to "Location", "items" to emptyList<Any>()),
            mapOf("type" to "availability", "title" to "Availability",
                // the app shows the value (epoch seconds) as a date and sends the title back in dates[]
                "items" to dates.map { item("dates", it.toString(), it.toString(), call.values("dates[]")) }),
            mapOf("type" to "faq", "title" to "Services",
                "items" to faqs.filterKeys { it in faqIds }.map { (id, label) -> item("faqs", label, id, call.values("faqs[]")) }),
            mapOf("type" to "price", "title" to "Price", "items" to listOf(
                item("popularPriceRange", "Up to 1,500", "p1", call.values("popularPriceRange[]")),
                item("popularPriceRange", "More than 1,500", "p2", call.values("popularPriceRange[]")))),
            mapOf("type" to "capacity", "title" to "Guests", "items" to listOf(
                item("capacityRange", "Up to 150", "c1", call.values("capacityRange[]")),
                item("capacityRange", "More than 150", "c2", call.values("capacityRange[]"))))
        )
    }

    // directory/favourites: the vendors of the visitor's team (HomeRoutes'), booked ones marked
    private fun favourites(visitor: Visitor): Map<String, Any?> {
        val team = HomeRoutes.home(visitor).team
        return mapOf(
            "sectionTitle" to "My favourites", "totalItems" to team.size,
            "button" to mapOf("title" to "View all", "url" to "${web()}/vendors/favourites"),
            "items" to team.map { (categoryId, hired) ->
                val (vendor, booked) = hired
                mapOf("booked" to booked, "title" to vendor.name, "description" to HomeRoutes.categories.find { it.first == categoryId }?.second,
                    "icon" to "tools_vendors", "image" to null, "url" to "${web()}/vendors/${vendor.id}")
            }
        )
    }
}
