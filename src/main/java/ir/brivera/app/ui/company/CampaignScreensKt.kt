package ir.brivera.app.ui.company

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppSnackbarHost
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * Company's campaigns. The new-campaign button is shown once the company owns at least one
 * station.
 */
@Composable
fun CampaignsScreen(
  onBack: () -> Unit,
  onCampaign: (Long) -> Unit,
  viewModel: CampaignsViewModel = hiltViewModel(),
) {
  val state by viewModel.state.collectAsStateWithLifecycle()
  val creating by viewModel.creating.collectAsStateWithLifecycle()
  val saving by viewModel.saving.collectAsStateWithLifecycle()
  val snackbar = remember { SnackbarHostState() }
  val resources = LocalResources.current
  LaunchedEffect(Unit) {
    // One collector lives for the whole composition. showSnackbar suspends until the current
    // message is dismissed, so later messages wait their turn.
    viewModel.messages.collect { message -> snackbar.showSnackbar(message.resolve(resources)) }
  }
  LifecycleResumeEffect(Unit) {
    // Runs on every resume, including the first.
    viewModel.onResumed()
    onPauseOrDispose {}
  }
  val page = state.extra

  Box(Modifier.fillMaxSize().background(AppColors.background)) {
    Column(Modifier.fillMaxSize()) {
      AppTopBar(
        stringResource(R.string.cp_campaigns),
        onNavigateBack = onBack,
        actions = {
          if (page?.stations?.isNotEmpty() == true) {
            AppButton(
              stringResource(R.string.cp_campaign_new),
              onClick = viewModel::openCreate,
              containerHeight = 40.dp,
              radius = 12.dp,
              textStyle = appText(13, FontWeight.SemiBold),
              contentPadding = PaddingValues(horizontal = 12.dp),
              icon = AppIcons.plus,
            )
          }
        },
      )
      PagedListBody(
        state = state,
        onRetry = { viewModel.refresh() },
        onLoadMore = viewModel::loadMore,
        emptyIcon = AppIcons.megaphone,
        emptyTitle = stringResource(R.string.cp_campaigns_empty),
        errorTitle = stringResource(R.string.cp_error_title),
        emptyMessage =
          stringResource(
            if (page?.stations?.isEmpty() == true) R.string.cp_campaigns_no_stations
            else R.string.cp_campaigns_empty_hint,
          ),
        header = { item { Spacer(Modifier.height(8.dp)) } },
      ) { list ->
        items(list.size, key = { list[it].id }) { index ->
          val campaign = list[index]
          CampaignRow(campaign) { onCampaign(list[index].id) }
        }
      }
    }
    AppSnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter))
  }

  // The dialog needs the loaded page for its station list and percent bounds, so a true creating
  // flag shows nothing until a page exists. The bounds are cut to whole numbers, so 12.9 becomes
  // 12.
  if (creating && page != null) {
    NewCampaignDialog(
      page.stations,
      page.minPercent.toInt(),
      page.maxPercent.toInt(),
      saving,
      viewModel::closeCreate,
      viewModel::create,
    )
  }
}
