/*
 * Callback passing each received code string unchanged to the view model's onCode.
 */
package ir.brivera.app.ui.scan

private class ScanScreenOnCode(private val receiver: ScanViewModel) : (String) -> Unit {
   override fun invoke(code: String) = receiver.onCode(code)
}
