/*
 * Builds the "more" tab: a scrollable page with a profile summary card, a menu of navigation rows,
 * a sign-out button and a version label. Profile data flows from the shared HomeViewModel's
 * profile state into the card and into two permission flags that decide which panel rows appear.
 * Navigation itself is left to the caller through the lambda parameters. External links launch
 * platform intents directly. Sign-out goes through a confirmation dialog driven by a saveable
 * boolean, so the caller's onSignOut runs only after the user confirms.
 */
package ir.brivera.app.ui.more

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppConfirmDialog
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.components.ListRow
import ir.brivera.app.ui.components.RowDivider
import ir.brivera.app.ui.home.HomeViewModel
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * Each navigation lambda is invoked as-is on tap, with no arguments. bottomPadding is added under
 * the scroll content so the last items can scroll clear of whatever the caller overlays at the
 * bottom. The default HomeViewModel comes from Hilt, and tests or previews can pass their own.
 */
@Composable
fun MoreScreen(
    bottomPadding: Dp,
    onProfile: () -> Unit,
    onCards: () -> Unit,
    onRfids: () -> Unit,
    onAnnouncements: () -> Unit,
    onSettings: () -> Unit,
    onCompanyPanel: () -> Unit,
    onResellerPanel: () -> Unit,
    onSignOut: () -> Unit,
    homeViewModel: HomeViewModel = hiltViewModel(),
) {
    // Profile is nullable and only collected while the lifecycle is at least started. Every use
    // below handles null, so the screen renders with fallbacks before the profile arrives.
    val profile by homeViewModel.profile.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // rememberSaveable keeps the dialog open across configuration changes such as rotation; plain
    // remember would silently close it.
    var showSignOutConfirm by rememberSaveable { mutableStateOf(false) }

    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.background),
    ) {
        AppTopBar(stringResource(R.string.more_title))

        // weight(1f) gives the scroll area all height left under the top bar. The two padding
        // calls stack, so the bottom gets 16dp plus bottomPadding.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .padding(bottom = bottomPadding),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Profile card (tap → profile).
            AppCard(onClick = onProfile) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconBadge(
                        icon = AppIcons.User,
                        size = 52.dp,
                        iconSize = 16.dp,
                        background = AppColors.accentSoft,
                        tint = AppColors.accent,
                    )
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        // With no profile yet, the brand tagline fills the name slot so the card
                        // never shows an empty title.
                        Text(
                            profile?.displayName ?: stringResource(R.string.brand_tagline),
                            color = AppColors.ink,
                            style = appText(17, FontWeight.Bold),
                        )
                        // A missing mobile becomes an empty string rather than the text "null".
                        // AppFormat.ltr wraps the Persian-digit number so it keeps left-to-right
                        // order inside a right-to-left layout.
                        Text(
                            AppFormat.ltr(profile?.mobile?.toPersianDigits().orEmpty()),
                            color = AppColors.muted,
                            style = appText(13),
                        )
                        // The company line is emitted only when the profile, its company and the
                        // name are all non-null; otherwise the column has two lines.
                        profile?.company?.name?.let { companyName ->
                            Text(companyName, color = AppColors.muted, style = appText(12))
                        }
                    }
                    Icon(
                        imageVector = AppIcons.Forward,
                        contentDescription = null,
                        tint = AppColors.muted,
                        modifier = Modifier.size(20.dp),
                    )
                }
            }

            // Menu rows.
            AppCard(contentPadding = PaddingValues(0.dp)) {
                // The flag is compared with == true because it is reached through a nullable
                // profile, so a missing profile hides the row. The divider sits inside the if so
                // no stray divider appears when the row is hidden.
                if (profile?.canOpenCompanyPanel == true) {
                    ListRow(
                        title = stringResource(R.string.more_company),
                        subtitle = stringResource(R.string.more_company_hint),
                        icon = AppIcons.Building,
                        iconBackground = AppColors.accentSoft,
                        iconTint = AppColors.accent,
                        onClick = onCompanyPanel,
                        trailing = { Chevron() },
                    )
                    RowDivider()
                }
                // Same gating as the company row, using the reseller flag; both rows can appear
                // together.
                if (profile?.canOpenResellerPanel == true) {
                    ListRow(
                        title = stringResource(R.string.rs_title),
                        subtitle = stringResource(R.string.more_reseller_hint),
                        icon = AppIcons.Store,
                        iconBackground = AppColors.accentSoft,
                        iconTint = AppColors.accent,
                        onClick = onResellerPanel,
                        trailing = { Chevron() },
                    )
                    RowDivider()
                }
                // These rows are always shown, whatever the profile holds.
                ListRow(title = stringResource(R.string.more_cards), icon = AppIcons.Card, onClick = onCards, trailing = { Chevron() })
                RowDivider()
                ListRow(title = stringResource(R.string.more_rfids), icon = AppIcons.Contactless, onClick = onRfids, trailing = { Chevron() })
                RowDivider()
                ListRow(title = stringResource(R.string.more_announcements), icon = AppIcons.Megaphone, onClick = onAnnouncements, trailing = { Chevron() })
                RowDivider()
                ListRow(
                    title = stringResource(R.string.more_settings),
                    subtitle = stringResource(R.string.more_settings_hint, AppColors.palette.name),
                    icon = AppIcons.Palette,
                    onClick = onSettings,
                    trailing = { Chevron() },
                )
                RowDivider()
                ListRow(
                    title = stringResource(R.string.more_site),
                    icon = AppIcons.Globe,
                    onClick = { runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/"))) } },
                    trailing = { Chevron() },
                )
                RowDivider()
                ListRow(
                    title = stringResource(R.string.more_support),
                    subtitle = AppFormat.ltr(stringResource(R.string.more_support_number)),
                    icon = AppIcons.Phone,
                    onClick = { runCatching { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:02155501234"))) } },
                    trailing = { Chevron() },
                )
            }

            AppButton(
                text = stringResource(R.string.action_sign_out),
                onClick = { showSignOutConfirm = true },
                modifier = Modifier.fillMaxWidth(),
                style = AppButtonStyle.Danger,
                icon = AppIcons.SignOut,
                height = 52.dp,
            )

            Spacer(Modifier.height(4.dp))
            // The hard-coded version string is converted to Persian digits before being placed
            // into the formatted label.
            Text(
                text = stringResource(R.string.more_version, "2.5.2".toPersianDigits()),
                color = AppColors.muted,
                style = appText(12),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    // The dialog is emitted after the main Column but inside the same composable, so it appears
    // over the screen while the flag is true. On confirm the flag is cleared before onSignOut
    // runs, so the dialog is not left open if the caller navigates away. Dismiss only clears the
    // flag.
    if (showSignOutConfirm) {
        AppConfirmDialog(
            title = stringResource(R.string.sign_out_confirm_title),
            message = stringResource(R.string.sign_out_confirm_message),
            confirmText = stringResource(R.string.action_sign_out),
            dismissText = stringResource(R.string.action_dismiss),
            destructive = true,
            onConfirm = {
                showSignOutConfirm = false
                onSignOut()
            },
            onDismiss = { showSignOutConfirm = false },
        )
    }
}

// Trailing arrow shown at the end of each menu row.
@Composable
internal fun Chevron() {
    // Matches the trailing icon of the profile card: same icon, muted tint and 20dp size. It has
    // no content description, as the row title already names the action.
    Icon(
        imageVector = AppIcons.Forward,
        contentDescription = null,
        tint = AppColors.muted,
        modifier = Modifier.size(20.dp),
    )
}
