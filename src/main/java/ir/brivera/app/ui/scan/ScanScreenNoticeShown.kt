/*
 * Zero-argument callback forwarding each call to the view model's noticeShown.
 */
package ir.brivera.app.ui.scan

private class ScanScreenNoticeShown(private val receiver: ScanViewModel) : () -> Unit {
   override fun invoke() = receiver.noticeShown()
}
