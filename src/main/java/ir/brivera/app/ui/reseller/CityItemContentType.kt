package ir.brivera.app.ui.reseller

import ir.brivera.app.data.model.City

/** Maps a list index to the content type of the city at that position. */
class CityItemContentType(
    private val contentType: (City) -> Any?,
    private val items: List<City>,
) : (Int) -> Any? {
    /**
     * An index outside `items` throws, so indices must stay below `items.size`.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
