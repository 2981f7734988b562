/*
 * Maps an untyped list position to the key computed for the item there.
 */
package ir.brivera.app.ui.reseller

private class ResellerCompanyKey(
  private val key: Function1<Any?, Any?>,
  private val items: List<Any?>,
) : Function1<Any?, Any?> {
  override fun invoke(index: Any?): Any? = key(items[(index as Number).toInt()])
}
