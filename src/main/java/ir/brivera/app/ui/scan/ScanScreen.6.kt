/*
 * Draws the spend step of scan-to-pay from a ScanViewModel and its UiState. PayStep lists the
 * wallets, then a continue button, a note and any error, and each wallet row reports taps back to
 * the model through select with that wallet's id. Selection, the button's enabled and loading
 * flags and the error text are all read from the state passed in, so the screen only changes when
 * a new UiState arrives. The other private composables are small styling pieces: a back header, a
 * section label, a tinted notice and the wallet row.
 */
package ir.brivera.app.ui.scan

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.domain.WalletChoice
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.home.walletIcon
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * Spend half of the two-step scan-to-pay.
 */
@Composable
internal fun PayStep(
    model: ScanViewModel,
    state: UiState,
    onContinue: () -> Unit,
) {
    // Sets 20 dp spacing between the wallet list, the button, the locked note and the error, all
    // inset by the shared edge gutter.
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        modifier = Modifier.padding(horizontal = Spacing.edgeGutter),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // Builds one row per wallet in state order. A row is selected when its id equals
            // state.selectedWallet, so an id that matches no wallet leaves every row unselected.
            // enabled is passed as true for every row, so whether a row reacts to taps depends
            // only on that wallet's selectable flag.
            state.wallets.forEach { wallet ->
                WalletRow(
                    choice = wallet,
                    selected = state.selectedWallet == wallet.id,
                    enabled = true,
                    onSelect = { model.select(wallet.id) },
                )
            }
        }

        // The button is enabled by state.payEnabled and shows loading from state.loading. Pressing
        // it only calls onContinue, which leaves the next step to the caller.
        M2Button(
            title = stringResource(R.string.common_continue),
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth(),
            icon = AppIcons.chevronRight,
            enabled = state.payEnabled,
            loading = state.loading,
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Places a 12 dp info icon beside the centered note. The icon has no content
            // description, so only the text is read aloud.
            Icon(AppIcons.info, contentDescription = null, tint = AppColors.muted, modifier = Modifier.size(12.dp))
            Spacer(Modifier.width(6.dp))
            Text(
                text = stringResource(R.string.pay_locked_note),
                style = MaterialTheme.appText(11.5f),
                color = AppColors.muted,
                textAlign = TextAlign.Center,
            )
        }

        // Shows the error line only while state.error is non-null, full width and in the warn
        // color.
        state.error?.let {
            Text(it, style = MaterialTheme.appText(12.5f), color = AppColors.warn, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        }
    }
}

// ─── Shared bits ────────────────────────────────────────────────────────────

@Composable
private fun StepHeader(eyebrow: String, title: String, onBack: () -> Unit) {
    // statusBarsPadding keeps the header below the status bar before the inner padding is added.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .padding(start = 14.dp, end = Spacing.edgeGutter, top = 6.dp, bottom = 6.dp),
    ) {
        // Draws a 42 dp circular tap target that calls onBack. The semantics label gives it a
        // spoken description because the icon inside has none.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(42.dp)
                .clip(CircleShape)
                .background(AppColors.surface)
                .clickable(onClick = onBack)
                .semantics { contentDescription = "back" },
        ) {
            Icon(AppIcons.chevronRight, contentDescription = null, tint = AppColors.ink, modifier = Modifier.size(20.dp))
        }
        Spacer(Modifier.width(8.dp))
        // weight(1f) gives the eyebrow and title column all the width left after the back button
        // and spacer.
        Column(modifier = Modifier.weight(1f)) {
            Text(eyebrow, style = MaterialTheme.appText(12.5f), color = AppColors.muted)
            Text(title, style = MaterialTheme.appText(18f, FontWeight.ExtraBold), color = AppColors.ink)
        }
    }
}

@Composable
private fun SectionLabel(text: String) {
    // Renders the label as an 11.5 extra-bold muted caption with 0.08 sp letter spacing.
    Text(
        text,
        style = MaterialTheme.appText(11.5f, FontWeight.ExtraBold),
        color = AppColors.muted,
        letterSpacing = 0.08.sp,
    )
}

@Composable
private fun Notice(tone: PillTone, text: String) {
    // Maps each listed tone to a faint tint of its color as the background (10% alpha, or 12% for
    // Warn) and the full color for the icon and text. Any other tone, such as Neutral or Fail,
    // falls back to surface2 with muted ink.
    val (bg, ink) = when (tone) {
        PillTone.Ok -> AppColors.ok.copy(alpha = 0.10f) to AppColors.ok
        PillTone.Warn -> AppColors.warn.copy(alpha = 0.12f) to AppColors.warn
        PillTone.Info -> AppColors.info.copy(alpha = 0.10f) to AppColors.info
        PillTone.Accent -> AppColors.accent.copy(alpha = 0.10f) to AppColors.accent
        else -> AppColors.surface2 to AppColors.muted
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radii.sm))
            .background(bg)
            .padding(horizontal = 10.dp, vertical = 8.dp),
    ) {
        Icon(AppIcons.info, contentDescription = null, tint = ink, modifier = Modifier.size(13.dp))
        Spacer(Modifier.width(6.dp))
        Text(text, style = MaterialTheme.appText(11.5f), color = ink)
    }
}

/**
 * Returns true for Warn and Fail only, and false for every other tone.
 */
private fun PillTone.isWarnOrFail() = this == PillTone.Warn || this == PillTone.Fail

@Composable
private fun WalletRow(choice: WalletChoice, selected: Boolean, enabled: Boolean, onSelect: () -> Unit) {
    // A row is tappable only when the wallet is selectable and the caller enables it. The same
    // flag greys out the badge and the name.
    val clickable = choice.selectable && enabled
    // The background checks selected first, then clickable, then falls back to disabled. So a
    // selected wallet that is not selectable still shows accentSoft. The border uses accent only
    // when the row is selected.
    Surface(
        onClick = onSelect,
        enabled = clickable,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(18.dp),
        color = if (selected) AppColors.accentSoft else if (clickable) AppColors.surface else AppColors.lineSoft,
        border = BorderStroke(1.5.dp, if (selected) AppColors.accent else AppColors.line),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
        ) {
            IconBadge(
                icon = walletIcon(choice.id),
                size = 44.dp,
                corner = 14.dp,
                bg = if (clickable) AppColors.surface else AppColors.line,
                tint = if (clickable) AppColors.accent else AppColors.onDisabled,
            )
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(choice.name, style = appText(15, FontWeight.SemiBold), color = if (clickable) AppColors.ink else AppColors.onDisabled, maxLines = 1, overflow = TextOverflow.Ellipsis)
                // Formats the balance with AppFormat.toman and inserts it into the pay_balance
                // string resource.
                Text(stringResource(R.string.pay_balance, AppFormat.toman(choice.balance)), style = appText(13), color = AppColors.muted)
                // Shows at most one pill. A wallet not usable here gets the neutral pill and skips
                // the balance check. Otherwise a wallet without enough balance gets the Fail pill.
                if (!choice.usableHere) {
                    AppPill(text = stringResource(R.string.pay_not_usable_here), tone = PillTone.Neutral, height = 22.dp, textSize = 11)
                } else if (!choice.enough) {
                    AppPill(text = stringResource(R.string.pay_insufficient), tone = PillTone.Fail, height = 22.dp, textSize = 11)
                }
            }
            // Radio-style indicator: a filled accent circle with a white check when selected,
            // otherwise a transparent ring in the strong line color.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(if (selected) AppColors.accent else Color.Transparent)
                    .border(2.dp, if (selected) AppColors.accent else AppColors.lineStrong, CircleShape),
            ) {
                if (selected) {
                    Icon(AppIcons.check, contentDescription = null, tint = Color.White, modifier = Modifier.size(14.dp))
                }
            }
        }
    }
}

// ─── Helpers ────────────────────────────────────────────────────────────────

private data class StepMeta(val eyebrow: String, val title: String)

/**
 * Returns the fixed thumbnail base path with fileName appended as given. The name is not encoded,
 * so any slashes or spaces in it pass straight into the result.
 */
private fun thumbnailUrl(fileName: String): String =
    "https://app.example/storage/uploads/thumbnails/$fileName"
