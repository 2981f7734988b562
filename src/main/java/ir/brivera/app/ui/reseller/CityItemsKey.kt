package ir.brivera.app.ui.reseller

import ir.brivera.app.data.model.City

/** Default content type for the city list items: always null. */
object CityItemsKey : (City) -> Any? {
    /**
     * Null for every city puts all rows under one shared content type.
     */
    override fun invoke(city: City): Any? = null
}
