package ir.brivera.app.ui.reseller

import ir.brivera.app.data.model.City

/** Click handler for a city row: hands the captured city to `onPick`. */
internal class CityPickAction(
    private val onPick: (City) -> Unit,
    private val city: City,
) : (() -> Unit) {
    /**
     * The city is fixed at construction, so a click always reports this row's city.
     */
    override fun invoke() { onPick(city) }
}
