/*
 * Another zero-argument callback whose every invocation calls the view model's rescan.
 */
package ir.brivera.app.ui.scan

private class ScanScreenRescanNested(private val receiver: ScanViewModel) : () -> Unit {
   override fun invoke() = receiver.rescan()
}
