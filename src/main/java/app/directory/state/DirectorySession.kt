/*
 * Keeps the current directory selection (city name, region name, category name, city object and a
 * flag) in one process-wide object. The string getters turn a stored null into an empty string, so
 * callers never get null names, while getCity may return null. reset puts every value back to its
 * initial empty, null or false state.
 */
package app.directory.state

import net.wellavik.data.network.models.vendors.ProvidersCity

object DirectorySession {
    private var cityName: String? = ""
    private var regionName: String? = ""
    private var categoryName: String? = ""
    private var city: ProvidersCity? = null
    private var isFlagged: Boolean? = false

    fun setCityName(cityName: String?) {
        this.cityName = cityName
    }

    fun getCityName(): String {
        return if (this.cityName != null) this.cityName!! else ""
    }

    fun clearCityName() {
        cityName = ""
    }

    fun setRegionName(regionName: String?) {
        this.regionName = regionName
    }

    fun getRegionName(): String {
        return if (this.regionName != null) this.regionName!! else ""
    }

    fun clearRegionName() {
        regionName = ""
    }

    fun setCategoryName(category: String?) {
        this.categoryName = category
    }

    fun getCategoryName(): String {
        return if (this.categoryName != null) this.categoryName!! else ""
    }

    fun clearCategoryName() {
        categoryName = ""
    }

    fun setCity(city: ProvidersCity?) {
        this.city = city
    }

    fun getCity(): ProvidersCity? {
        return this.city
    }

    fun clearCity() {
        this.city = null
    }


    /**
     * Only the value 1 counts as flagged; 0, other numbers and null all store false.
     */
    fun setIsFlagged(isFlagged: Int?) {
        this.isFlagged = isFlagged == 1
    }

    fun getIsFlagged(): Boolean? {
        return this.isFlagged
    }

    fun clearIsFlagged() {
        this.isFlagged = false
    }

    fun reset() {
        clearCityName()
        clearRegionName()
        clearCategoryName()
        clearCity()
        clearIsFlagged()
    }

}
