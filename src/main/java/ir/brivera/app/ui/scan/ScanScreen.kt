package ir.brivera.app.ui.scan

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppSnackbarHost
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.MessageState
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

@Composable
fun ScanScreen(
    onBack: () -> Unit,
    onRecharge: () -> Unit,
    viewModel: ScanViewModel = hiltViewModel(),
) {
    // Collection pauses while the screen is below STARTED and resumes with the latest step.
    val step by viewModel.step.collectAsStateWithLifecycle()
    val snackbar = remember { SnackbarHostState() }
    // Messages are resolved against the current resources during composition, so they follow
    // configuration changes.
    val res = LocalResources.current

    // Back from the payment or failure step returns to the scanner.
    val canRetry = step is ScanStep.Pay || step is ScanStep.Failed

    // Enabled only on Pay and Failed. On Scanning, Loading and Receipt the back press falls
    // through to the next handler.
    BackHandler(enabled = canRetry) { viewModel.rescan() }

    Box(
        modifier = Modifier.fillMaxSize().background(AppColors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // contentKey uses the step's class, so the fade runs only when the step type changes. A
        // new Scanning notice or other data within the same step updates in place without a
        // transition.
        AnimatedContent(
            targetState = step,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "scan-step",
            contentKey = { it::class },
        ) { current ->
            when (current) {
                is ScanStep.Scanning -> CameraStep(
                    current.notice?.resolve(res),
                    viewModel::rescan,
                    viewModel::onCode,
                    onBack,
                )
                is ScanStep.Loading -> Column(modifier = Modifier.fillMaxSize()) {
                    // The top-bar back here calls rescan rather than onBack, so leaving a pending
                    // lookup returns to the camera instead of closing the screen.
                    AppTopBar(stringResource(R.string.pay_title), onBack = viewModel::rescan)
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            CircularProgressIndicator(
                                color = AppColors.accent,
                                strokeWidth = 3.dp,
                                trackColor = AppColors.line,
                            )
                            Text(
                                stringResource(R.string.scan_loading),
                                color = AppColors.muted,
                                style = appText(15),
                            )
                        }
                    }
                }
                is ScanStep.Pay -> PayStep(current, viewModel, onRecharge)
                is ScanStep.Failed -> Column(modifier = Modifier.fillMaxSize()) {
                    AppTopBar(stringResource(R.string.pay_title), onBack = viewModel::rescan)
                    MessageState(
                        icon = AppIcons.Alert,
                        title = stringResource(R.string.pay_error_title),
                        message = current.error.resolve(res),
                        tint = AppColors.fail,
                        tintSoft = AppColors.failSoft,
                    ) {
                        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                            // Retry resubmits the same code and is offered only when the failure
                            // is marked retryable. Scanning again is always available.
                            if (current.retryable) {
                                AppButton(
                                    stringResource(R.string.action_retry),
                                    onClick = { viewModel.onCodeAgain(current.code) },
                                    height = 48.dp,
                                )
                            }
                            AppButton(
                                stringResource(R.string.pay_rescan),
                                onClick = viewModel::rescan,
                                style = AppButtonStyle.Outlined,
                                icon = AppIcons.QrScan,
                                height = 48.dp,
                            )
                        }
                    }
                }
                is ScanStep.Receipt -> ReceiptStep(current, onBack)
            }
        }

        // Drawn after AnimatedContent in the Box so it sits on top of every step. The safe-drawing
        // insets keep it clear of the system bars and cutouts.
        AppSnackbarHost(snackbarHostState = snackbar, modifier = Modifier.align(Alignment.BottomCenter).windowInsetsPadding(WindowInsets.safeDrawing))
    }
}

// Returns to scanning first, then submits the same code again.
private fun ScanViewModel.onCodeAgain(code: String) {
    // rescan has to run first so onCode starts from the Scanning step, as a fresh scan would.
    rescan()
    onCode(code)
}
