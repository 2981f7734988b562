/*
 * Shared composables for the company panel screens. PagedListBody turns a PagedState into a
 * spinner, a full-screen error, or a pull-to-refresh list whose tail item drives paging through
 * onLoadMore. The other pieces build headers and cards from AppColors and appText: a section
 * spinner, stat tiles, a wallet hero with its buttons, section labels, a segmented switch, status
 * pills and signed amounts. facts joins short text parts. None of these holds a selection or page
 * state of its own; SegmentedSwitch, for example, only reports taps, and the caller must pass the
 * new value back in.
 */
package ir.brivera.app.ui.company

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.brivera.app.R
import ir.brivera.app.core.text.AppFormat
import ir.brivera.app.data.model.Campaign
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppCard
import ir.brivera.app.ui.components.AppPill
import ir.brivera.app.ui.components.AppTextButton
import ir.brivera.app.ui.components.IconBadge
import ir.brivera.app.ui.components.LoadingState
import ir.brivera.app.ui.components.MessageState
import ir.brivera.app.ui.components.PillTone
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * The paged twin of [ir.brivera.app.ui.common.ListBody]: loading spinner, error message + retry
 * (only when there are no items), or a pull-to-refresh list whose end asks [onLoadMore] for the
 * next page. The header stays above the empty placeholder too.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> PagedListBody(
    state: PagedState<*, T>,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    emptyIcon: ImageVector,
    emptyTitle: String,
    errorTitle: String,
    modifier: Modifier = Modifier,
    emptyMessage: String? = null,
    contentPadding: PaddingValues = PaddingValues(16.dp),
    header: (LazyListScope.() -> Unit)? = null,
    rows: LazyListScope.(items: List<T>) -> Unit,
) {
    // Loading wins over everything, even items already on screen. The full-screen error appears
    // only when there are no items, so a failed refresh or next page keeps the list and shows its
    // error at the tail instead.
    when {
        state.loading -> LoadingState(modifier = modifier)
        state.error != null && state.items.isEmpty() -> MessageState(
            icon = AppIcons.Alert,
            title = errorTitle,
            message = state.error.message,
            tint = AppColors.fail,
            tintSoft = AppColors.failSoft,
            modifier = modifier,
        ) {
            // With no items there is no page to continue from, so retry here calls onRefresh, not
            // onLoadMore.
            AppButton(
                text = stringResource(R.string.action_retry),
                onClick = onRefresh,
                style = AppButtonStyle.Outlined,
                height = 48.dp,
            )
        }
        else -> PullToRefreshBox(
            isRefreshing = state.refreshing,
            onRefresh = onRefresh,
            modifier = modifier.fillMaxSize(),
        ) {
            // The 10dp spacing applies between every item, including header items, the placeholder
            // and the tail item.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Header items are emitted before both the empty placeholder and the rows, so they
                // stay visible when the list is empty.
                header?.invoke(this)
                if (state.items.isEmpty()) {
                    // The empty placeholder is a list item inside PullToRefreshBox, so pulling to
                    // refresh still works when nothing was returned.
                    item { MessageState(icon = emptyIcon, title = emptyTitle, message = emptyMessage) }
                } else {
                    rows(state.items)
                    // The tail item asks for the next page once it is composed; a failed page
                    // offers a retry instead of asking again by itself.
                    if (state.hasMore) {
                        item {
                            Box(Modifier.fillMaxWidth().padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
                                // The order decides the tail: a spinner while a page loads, a
                                // retry button after a failure, and otherwise an effect keyed on
                                // state.page. Example: after page 1 the tail is composed and calls
                                // onLoadMore. If page 2 is short and the tail is still in view,
                                // the key changes to 2, the effect runs again and asks for page 3.
                                // While the page number stays the same, the request is not
                                // repeated.
                                when {
                                    state.loadingMore -> CircularProgressIndicator(Modifier.size(24.dp), color = AppColors.accent, strokeWidth = 2.dp)
                                    state.error != null -> AppTextButton(stringResource(R.string.action_retry), onLoadMore)
                                    else -> LaunchedEffect(state.page) { onLoadMore() }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** A small spinner for a section that is still loading. */
@Composable
fun InlineLoading(modifier: Modifier = Modifier) {
    // Fixed 48dp vertical padding gives a loading section some height before its content arrives.
    Box(modifier.fillMaxWidth().padding(vertical = 48.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(Modifier.size(32.dp), color = AppColors.accent, strokeWidth = 3.dp)
    }
}

/** A stat card: icon badge, a strong value and a muted label; tappable when [onClick] is set. */
@Composable
fun StatTile(
    icon: ImageVector,
    value: String,
    label: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // onClick is passed straight to AppCard, and a null value is passed through unchanged.
    AppCard(modifier = modifier, corner = 18.dp, contentPadding = PaddingValues(14.dp), onClick = onClick) {
        IconBadge(icon, size = 36.dp, corner = 12.dp, background = AppColors.accentSoft, tint = AppColors.accent)
        // One line with an ellipsis keeps the tile's height the same however long the value or
        // label is.
        Text(
            value,
            Modifier.padding(top = 10.dp),
            style = appText(17, FontWeight.Bold),
            color = AppColors.ink,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(label, style = appText(12), color = AppColors.muted, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * The brand hero of a wallet: a label, the oversized [balance] with its unit, an optional
 * caption line (with [icon]) and an optional row of [HeroButton]s.
 */
@Composable
fun WalletHero(
    label: String,
    balance: Long,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    caption: String? = null,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // The caller's modifier is applied first. Clip comes before the gradient so the background is
    // rounded, and padding comes after it so the gradient also fills the padded area.
    Column(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(Brush.linearGradient(listOf(AppColors.brandMid, AppColors.brand)))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(label, color = AppColors.onInkMuted, style = appText(13, FontWeight.Medium))
        // Aligned to the bottom, the unit's 6dp bottom padding lifts it off the lower edge of the
        // 40sp line used for the balance.
        Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(AppFormat.amount(balance), color = Color.White, style = appText(32, FontWeight.Bold, 40.sp))
            Text(
                stringResource(R.string.currency),
                color = AppColors.onInkMuted,
                style = appText(14, FontWeight.Medium),
                modifier = Modifier.padding(bottom = 6.dp),
            )
        }
        if (caption != null) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // The icon appears only together with a caption; an icon given without a caption
                // is not drawn.
                if (icon != null) Icon(icon, null, Modifier.size(16.dp), tint = AppColors.onInkMuted)
                Text(caption, color = AppColors.onInkMuted, style = appText(12))
            }
        }
        if (content != null) {
            // content runs in a RowScope, so HeroButtons can take Modifier.weight to share the
            // width.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), content = content)
        }
    }
}

/** An action on the [WalletHero]: crema when [primary], otherwise the hero's secondary tone. */
@Composable
fun HeroButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    primary: Boolean = false,
) {
    // One color serves both the Surface content color, which the Icon picks up, and the explicit
    // Text color.
    val content = if (primary) AppColors.onCrema else Color.White
    // Only the secondary style gets a border; the primary button is filled crema with no outline.
    Surface(
        onClick = onClick,
        modifier = modifier.height(46.dp),
        shape = RoundedCornerShape(14.dp),
        color = if (primary) AppColors.crema else AppColors.heroSecondary,
        contentColor = content,
        border = if (primary) null else BorderStroke(1.dp, AppColors.heroBorder),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
            Text(text, color = content, maxLines = 1, style = appText(14, FontWeight.SemiBold))
        }
    }
}

/** A small muted heading above a group of cards. */
@Composable
fun SectionLabel(text: String) {
    Text(
        text,
        Modifier.padding(top = 6.dp),
        style = appText(13, FontWeight.Bold),
        color = AppColors.muted,
    )
}

/** A pill row of [options]; the one whose key equals [value] is shown selected. */
@Composable
fun <T> SegmentedSwitch(
    options: List<Pair<T, String>>,
    value: T,
    onValueChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Clip before background keeps the track rounded, and the 4dp inner padding leaves a rim of
    // track around the segments.
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.lineSoft)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Every option gets an equal share of the width. Selection uses ==, so if no key equals
        // value nothing is highlighted, and two equal keys would both be highlighted.
        options.forEach { (key, label) ->
            val selected = key == value
            Surface(
                onClick = { onValueChange(key) },
                modifier = Modifier.weight(1f).height(40.dp),
                enabled = enabled,
                shape = RoundedCornerShape(11.dp),
                color = if (selected) AppColors.surface else Color.Transparent,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        label,
                        style = appText(14, if (selected) FontWeight.SemiBold else FontWeight.Medium),
                        color = if (selected) AppColors.ink else AppColors.muted,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

/** A campaign-style status pill: the tone follows [status], the text is the server's [label]. */
@Composable
fun StatusPill(status: String?, label: String?) {
    // Any status other than the three Campaign constants, including null, gets the Neutral tone.
    val tone = when (status) {
        Campaign.APPROVED -> PillTone.Pass
        Campaign.PENDING -> PillTone.Warn
        Campaign.REJECTED -> PillTone.Fail
        else -> PillTone.Neutral
    }
    // The server's label is preferred. The raw status is the fallback, and the pill is empty when
    // both are null.
    AppPill(label ?: status.orEmpty(), tone, height = 24.dp, fontSize = 11)
}

/** Joins the present, non-blank parts with a middle dot. */
fun facts(vararg parts: String?): String = parts.filterNot { it.isNullOrBlank() }.joinToString(" · ")

/** A signed amount, green when positive and red when negative. */
@Composable
fun SignedAmount(amount: Long, modifier: Modifier = Modifier) {
    // The text comes from AppFormat.signed, and only the color is chosen here; zero uses the plain
    // ink color.
    Text(
        AppFormat.signed(amount),
        modifier,
        style = appText(15, FontWeight.Bold),
        color = when {
            amount > 0 -> AppColors.pass
            amount < 0 -> AppColors.fail
            else -> AppColors.ink
        },
    )
}
