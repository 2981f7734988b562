/*
 * Shows the company's contracts as a paged list. The view model's state goes to PagedListBody,
 * which chooses between loading, error, empty or the list and calls loadMore when the list tail
 * appears. ContractRow turns each contract into a card with its title, term and device count, and
 * a missing title or term shows a dash.
 */
package ir.brivera.app.ui.company

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.model.Contract
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.FactRow
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.reseller.PanelScreen
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/** The company's contracts, paged: title, term and the devices each one covers. */
@Composable
fun ContractsScreen(
    onBack: () -> Unit,
    viewModel: ContractsViewModel = hiltViewModel(),
) {
    // The state is collected only while the lifecycle is at least STARTED, so paging and refresh
    // results reach the screen only while it is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    PanelScreen(
        title = stringResource(R.string.cp_contracts),
        onBack = onBack,
        subtitle = stringResource(R.string.cp_contracts_subtitle),
    ) {
        // Rows are looked up by index in the accumulated list and keyed by contract id. LazyColumn
        // rejects duplicate keys, so a contract id must not repeat across pages.
        PagedListBody(
            state = state,
            onRefresh = { viewModel.refresh() },
            onLoadMore = viewModel::loadMore,
            emptyIcon = AppIcons.Document,
            emptyTitle = stringResource(R.string.cp_contracts_empty),
            errorTitle = stringResource(R.string.cp_error_title),
        ) { contracts ->
            items(contracts.size, key = { contracts[it].id }) { index -> ContractRow(contracts[index]) }
        }
    }
}

/**
 * One contract card. Title and term fall back to a dash, while the device count always goes
 * through AppFormat.count.
 */
@Composable
private fun ContractRow(contract: Contract) {
    AppCard {
        // A contract without a title still gets a visible heading.
        Text(contract.title ?: "—", style = appText(15, FontWeight.SemiBold), color = AppColors.ink)
        // The term is shown as the server sends it, with no date or number formatting here.
        FactRow(stringResource(R.string.cp_contract_term), contract.term ?: "—")
        FactRow(stringResource(R.string.cp_contract_devices), AppFormat.count(contract.devices))
    }
}
