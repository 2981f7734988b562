/*
 * Maps an untyped list position to the content type of the item at that position.
 */
package ir.brivera.app.ui.reseller

private class SettlementContentType(
  private val contentType: Function1<Any?, Any?>,
  private val items: List<Any?>,
) : Function1<Any?, Any?> {
  override fun invoke(index: Any?): Any? = contentType(items[(index as Number).toInt()])
}
