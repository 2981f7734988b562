/*
 * Shows the RFID list screen: a top bar with back navigation sits above a ListBody that is driven
 * by the view model's state. That state is collected with collectAsStateWithLifecycle, so
 * collection only runs while the screen's lifecycle is at least started. ListBody gets the empty
 * texts, the error title and a retry callback wired to refresh. Its content lambda emits one card
 * per Rfid.
 */
package ir.brivera.app.ui.rfids

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.model.Rfid
import ir.brivera.app.ui.common.ListBody
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.IntroText
import ir.brivera.app.ui.components.ListRow
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors

@Composable
fun RfidsScreen(onBack: () -> Unit, viewModel: RfidsViewModel = hiltViewModel()) {
    // The delegate makes every new state value trigger recomposition of this column.
    val state by viewModel.state.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxSize().background(AppColors.background)) {
        AppTopBar(title = stringResource(R.string.rfids_title), onBack = onBack)
        ListBody(
            state = state,
            onRetry = viewModel::refresh,
            emptyIcon = AppIcons.Contactless,
            emptyTitle = stringResource(R.string.rfids_empty),
            emptyMessage = stringResource(R.string.rfids_subtitle),
            errorTitle = stringResource(R.string.error_unexpected),
            header = {
                item {
                    // The same subtitle string is used both as this intro header and as the
                    // empty-state message.
                    IntroText(stringResource(R.string.rfids_subtitle))
                }
            },
        ) { rfids ->
            items(rfids.size, key = { rfids[it].id }) { index ->
                val rfid = rfids[index]
                // Zero content padding means the card adds no inset around the row.
                AppCard(corner = 18.dp, contentPadding = PaddingValues(0.dp)) {
                    // For example, a blank bunteeSerial of "  " falls back to serial, and a null
                    // serial gives an empty title. A subtitle that comes back as the dash becomes
                    // null, so the row gets no subtitle.
                    ListRow(
                        // Prefer the buntee serial, fall back to the plain serial
                        title = AppFormat.ltr(rfid.bunteeSerial?.takeIf { it.isNotBlank() } ?: rfid.serial.orEmpty()),
                        // The date formatter yields a dash when there is no date
                        subtitle = AppFormat.date(rfid.createdAt).takeIf { it != "\u2014" },
                        icon = AppIcons.Contactless,
                        iconBackground = AppColors.accentSoft,
                        iconTint = AppColors.accent,
                    )
                }
            }
        }
    }
}
