/*
 * Shows a modal update prompt built from an UpdateDecision.Available value, with a download action
 * that opens the update link in another app and, unless the update is forced, a way to postpone
 * it. The three callbacks are remembered lambdas, so recomposition reuses them until their keys
 * change. The forced flag decides whether the dialog can be dismissed, which message is shown and
 * whether the postpone button appears.
 */
package ir.brivera.app.ui.update

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ir.brivera.app.R
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.domain.UpdateDecision
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

@Composable
fun UpdateDialog(update: UpdateDecision.Available, onLater: () -> Unit) {
    val context = LocalContext.current
    // Opens the update link with ACTION_VIEW, falling back to a fixed address when link is null;
    // NEW_TASK is added because LocalContext is not guaranteed to be an Activity.
    val openLink = remember(update, context) {
        {
            // runCatching swallows failures such as no installed app handling the URI, so the tap
            // does nothing instead of crashing.
            runCatching {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(update.link ?: "https://download.example/app"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
            // Returning Unit gives the lambda the type () -> Unit rather than () -> Result<Unit>,
            // so it fits the callback parameters.
            Unit
        }
    }
    // A forced update cannot be dismissed.
    val onDismiss = remember(update, onLater) {
        {
            // When forced, a dismiss request is ignored, so onLater is never reached through the
            // dialog's dismiss path.
            if (!update.forced) onLater()
            Unit
        }
    }
    // Keyed only on openLink, so this wrapper is rebuilt only when the link lambda is.
    val onDownload = remember(openLink) {
        {
            openLink()
            Unit
        }
    }
    // Back press and outside clicks are disabled when forced; onDismiss also guards onLater in
    // case a dismiss request still arrives.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = !update.forced,
            dismissOnClickOutside = !update.forced
        )
    ) {
        Surface(
            modifier = Modifier.widthIn(max = 460.dp),
            shape = RoundedCornerShape(24.dp),
            color = AppColors.surface
        ) {
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                IconBadge(
                    AppIcons.Download,
                    size = 52.dp,
                    iconSize = 16.dp,
                    background = AppColors.accentSoft,
                    tint = AppColors.accent
                )
                Text(stringResource(R.string.update_title), style = appText(20, FontWeight.Bold), color = AppColors.ink)
                // Both message resources receive the latest version converted by toPersianDigits
                // as their format argument.
                Text(
                    stringResource(
                        if (update.forced) R.string.update_message_forced else R.string.update_message,
                        update.latest.toPersianDigits()
                    ),
                    style = appText(15),
                    color = AppColors.body
                )
                // The notes line is shown only when notes is non-null.
                update.notes?.let { Text(it, style = appText(14), color = AppColors.muted) }
                Row(
                    Modifier.fillMaxWidth().padding(top = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Both buttons take weight 1f, so they split the row equally, and when the
                    // later button is absent the download button fills it alone.
                    AppButton(
                        stringResource(R.string.update_download),
                        onDownload,
                        Modifier.weight(1f),
                        height = 52.dp,
                        textStyle = appText(15, FontWeight.SemiBold)
                    )
                    if (!update.forced) {
                        // This button calls onLater directly rather than going through onDismiss.
                        AppButton(
                            stringResource(R.string.update_later),
                            onLater,
                            Modifier.weight(1f),
                            height = 52.dp,
                            style = AppButtonStyle.Outlined,
                            textStyle = appText(15, FontWeight.SemiBold)
                        )
                    }
                }
            }
        }
    }
}
