package ir.brivera.app.ui.scan

import ir.brivera.app.data.model.Cheque
import ir.brivera.app.data.model.PayResult
import ir.brivera.app.domain.WalletChoices
import ir.brivera.app.ui.UiText
import java.time.Instant

/**
 * The scan screen's steps.
 */
public sealed interface ScanStep {
   /** The camera is open, waiting for a QR. */
   public data class Scanning(val notice: UiText? = null) : ScanStep

   /** A code is in hand, resolving it. */
   public data class Loading(val code: String) : ScanStep

   /**
    * The cheque is in hand, waiting for a source to pay from.
    *
    * [error] is the last payment error, if any.
    */
   public data class Pay(
      val cheque: Cheque,
      val choices: WalletChoices,
      val selected: Long?,
      val secondsLeft: Long,
      val paying: Boolean = false,
      val error: UiText? = null,
   ) : ScanStep {
      /** True once [secondsLeft] has reached zero. */
      public val expired: Boolean get() = secondsLeft <= 0
   }

   /** Paid. */
   public data class Receipt(
      val cheque: Cheque,
      val result: PayResult,
      val paidAt: Instant,
   ) : ScanStep

   /**
    * Resolving [code] failed with [error]; [retryable] tells whether trying the same code
    * again may help.
    */
   public data class Failed(val code: String, val error: UiText, val retryable: Boolean) : ScanStep
}
