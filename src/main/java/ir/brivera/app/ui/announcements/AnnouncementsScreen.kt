/*
 * Shows a full-screen list of announcements. The view model's state is collected while the
 * lifecycle is active and handed to ListBody, along with empty and error titles and a retry hook
 * bound to refresh. Each loaded announcement becomes one Notice row keyed by its id, with its
 * creation time formatted as the meta line.
 */
package ir.brivera.app.ui.announcements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.ui.common.ListBody
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.Notice
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors

/** Announcements list. */
@Composable
fun AnnouncementsScreen(
    onBack: () -> Unit,
    viewModel: AnnouncementsViewModel = hiltViewModel(),
) {
    // Collection pauses when the lifecycle drops below started, so no state updates are processed
    // while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background),
    ) {
        // onBack is passed straight through, so navigation is left to the caller.
        AppTopBar(title = stringResource(R.string.announcements_title), onBack = onBack)
        // Row keys come from announcement ids, so rows keep their identity across refreshes, and
        // duplicate ids would make the lazy list throw.
        ListBody(
            state = state,
            onRetry = viewModel::refresh,
            emptyIcon = AppIcons.Megaphone,
            emptyTitle = stringResource(R.string.announcements_empty),
            errorTitle = stringResource(R.string.error_unexpected),
        ) { announcements ->
            items(announcements.size, key = { announcements[it].id }) { index ->
                val announcement = announcements[index]
                // The name is the title and a null description becomes an empty body rather
                // than a missing one; every row uses the Warn tone.
                Notice(
                    title = announcement.name,
                    meta = AppFormat.dateTime(announcement.createdAt),
                    tone = PillTone.Warn,
                    text = announcement.description ?: "",
                    icon = AppIcons.Megaphone,
                )
            }
        }
    }
}
