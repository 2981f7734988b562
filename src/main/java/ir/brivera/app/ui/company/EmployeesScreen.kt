/*
 * Renders a company's employee list: a top bar with the total count and a group-charge action, a
 * search field bound to the view model's query, and a paged list of employee cards. State and
 * query come from EmployeesViewModel as lifecycle-aware flows, and user actions go back to it
 * through onQueryChange, search, clearQuery, refresh and loadMore. Each resume calls onResumed.
 * Every EmployeeRow reads the company wallet id from state.extra to pick its balance pill tones.
 * Navigation stays with the caller through onBack, onEmployee and onGroupCharge.
 */
package ir.brivera.app.ui.company

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.data.model.Employee
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppIconButton
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * Employees list with search. Every row opens the employee's detail.
 */
@Composable
fun EmployeesScreen(
    onBack: () -> Unit,
    onEmployee: (Employee) -> Unit,
    onGroupCharge: () -> Unit,
    viewModel: EmployeesViewModel = hiltViewModel(),
) {
    // Both flows are collected with the lifecycle, so the screen stops collecting while it is in
    // the background and recomposes when either one emits.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val query by viewModel.query.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current

    // With the key Unit the effect is set up once, and its block runs on every ON_RESUME, so
    // onResumed fires on first display and on each return to this screen. The API requires the
    // trailing onPauseOrDispose, and it is empty because nothing needs undoing on pause.
    LifecycleResumeEffect(Unit) {
        viewModel.onResumed(); onPauseOrDispose { }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background),
        verticalArrangement = Arrangement.Top,
    ) {
        // The subtitle appears only when extra, meta and total are all present and total is above
        // zero. For example, a total of 12 is formatted into cp_employees_count, while a null
        // value or 0 leaves the bar without a subtitle.
        AppTopBar(
            title = stringResource(R.string.cp_employees),
            onBack = onBack,
            subtitle = state.extra?.meta?.total?.takeIf { it > 0 }
                ?.let { stringResource(R.string.cp_employees_count, AppFormat.count(it)) },
            actions = {
                AppButton(
                    stringResource(R.string.cp_group_charge),
                    onClick = onGroupCharge,
                    icon = AppIcons.Lightning,
                    height = 40.dp,
                    corner = 12.dp,
                    textStyle = appText(13, FontWeight.SemiBold),
                    contentPadding = PaddingValues(horizontal = 12.dp),
                )
            },
        )

        // Each keystroke goes only to onQueryChange. The keyboard Search action first clears focus
        // so the keyboard closes, then calls search.
        AppTextField(
            value = query,
            onValueChange = viewModel::onQueryChange,
            placeholder = stringResource(R.string.cp_search_placeholder),
            singleLine = true,
            height = 48.dp,
            textStyle = appText(15),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                focusManager.clearFocus(); viewModel.search()
            }),
            corner = 12.dp,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            leading = {
                Icon(AppIcons.Search, null, tint = AppColors.muted)
            },
            trailing = if (query.isNotEmpty()) {
                {
                    // The clear button exists only while the query has text. Otherwise trailing is
                    // null and no trailing slot is shown.
                    AppIconButton(
                        AppIcons.Close,
                        stringResource(R.string.action_close),
                        viewModel::clearQuery,
                        size = 36.dp,
                        cornerRadius = 10.dp,
                        containerColor = Color.Transparent,
                    )
                }
            } else null,
        )

        // The empty-state title depends on the query. A blank query uses cp_employees_empty, and
        // any other text uses cp_employees_not_found, so an empty search result reads differently
        // from an empty company. Rows are keyed by employee id, and Compose lazy lists require
        // those keys to be unique within the list. When extra is missing, rows get 0L as the
        // company wallet id.
        PagedListBody(
            state = state,
            onRefresh = { viewModel.refresh() },
            onLoadMore = viewModel::loadMore,
            emptyIcon = AppIcons.People,
            emptyTitle = stringResource(
                if (query.isBlank()) R.string.cp_employees_empty else R.string.cp_employees_not_found,
            ),
            errorTitle = stringResource(R.string.cp_error_title),
            contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 24.dp),
            rows = { employees ->
                items(employees.size, key = { employees[it].id }) { index ->
                    // The company wallet id lets the row highlight the company's own balance.
                    EmployeeRow(
                        employee = employees[index],
                        companyWalletId = state.extra?.companyWalletId ?: 0L,
                        onClick = { onEmployee(employees[index]) },
                    )
                }
            },
        )
    }
}

/** A single employee card: name, mobile, balances, RFID hints. */
@Composable
private fun EmployeeRow(employee: Employee, companyWalletId: Long, onClick: () -> Unit) {
    // The whole card is the click target, so tapping anywhere on it calls onClick.
    AppCard(
        corner = 18.dp,
        contentPadding = PaddingValues(16.dp, 14.dp),
        onClick = onClick,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconBadge(
                AppIcons.User,
                size = 44.dp,
                iconSize = 14.dp,
                background = AppColors.accentSoft,
                tint = AppColors.accent,
            )
            // weight(1f) gives this column the width left over after the badge and the arrow, so
            // long names and facts are ellipsized while the forward icon stays at the end.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                // A null display name falls back to the cp_unnamed string.
                Text(
                    employee.displayName ?: stringResource(R.string.cp_unnamed),
                    style = appText(15, FontWeight.SemiBold),
                    color = AppColors.ink,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Mobile and join date are each optional and are passed as null when missing. The
                // mobile number gets Persian digits and is then wrapped by AppFormat.ltr, so it
                // keeps left-to-right order inside right-to-left text.
                Text(
                    facts(
                        employee.mobile?.toPersianDigits()?.let { AppFormat.ltr(it) },
                        employee.createdAt?.let {
                            // The join date goes through AppFormat.date before it is placed into
                            // cp_member_since.
                            stringResource(R.string.cp_member_since, AppFormat.date(it))
                        },
                    ),
                    style = appText(12),
                    color = AppColors.muted,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            Icon(
                AppIcons.Forward, null, Modifier.size(20.dp), tint = AppColors.muted,
            )
        }

        // Per-wallet balances: the company wallet is accented, empty wallets are neutral.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The tone is picked in order. A wallet whose id equals companyWalletId is Accent even
            // when its balance is 0, because that check comes first. Any other wallet with a 0
            // balance is Neutral, and the rest are Pass. When extra is missing, the id is 0L, so
            // only a wallet with id 0 would be accented.
            employee.balances.forEach { balance ->
                val isProperty = balance.id == companyWalletId
                AppPill(
                    text = "${balance.displayName}: ${AppFormat.amount(balance.balance)}",
                    tone = when {
                        isProperty -> PillTone.Accent
                        balance.balance == 0L -> PillTone.Neutral
                        else -> PillTone.Pass
                    },
                    height = 24.dp,
                    fontSize = 11,
                )
            }
        }

        // Linked RFID cards, informational.
        if (employee.rfids.isNotEmpty()) {
            // This line is shown only when the employee has at least one RFID. The RFIDs are
            // joined with " · " on a single line and cut with an ellipsis when too long.
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(AppIcons.Contactless, null, Modifier.size(14.dp), tint = AppColors.muted)
                Text(
                    employee.rfids.joinToString(" · "),
                    style = appText(12),
                    color = AppColors.muted,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
