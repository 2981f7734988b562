/*
 * A key function that returns null for every item it receives.
 */
package ir.brivera.app.ui.reseller

private object ResellerAnnouncementNoKey : Function1<Any?, Void?> {
  override fun invoke(item: Any?): Void? = null
}
