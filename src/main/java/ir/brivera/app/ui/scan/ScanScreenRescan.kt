/*
 * Zero-argument callback forwarding each call to the view model's rescan.
 */
package ir.brivera.app.ui.scan

private class ScanScreenRescan(private val receiver: ScanViewModel) : () -> Unit {
   override fun invoke() = receiver.rescan()
}
