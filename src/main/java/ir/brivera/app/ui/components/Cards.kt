/*
 * Stateless Compose building blocks for cards, rows, banners, a top bar and action tiles, all
 * drawn with `AppColors` colors and `appText` styles. `AppCard` and `ListRow` build their inner
 * layout once as a lambda, then place it in a clickable `Surface` only when an `onClick` is
 * supplied and in a plain container otherwise. `IconBadge` is the shared rounded icon box that
 * `ListRow` and `ActionTile` reuse. No state is held here, and the functions can be used in any
 * order.
 */
package ir.brivera.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/** Flat rounded card; clickable when [onClick] is set. */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    corner: Dp = 20.dp,
    color: Color = AppColors.surface,
    contentPadding: PaddingValues = PaddingValues(horizontal = 18.dp, vertical = 16.dp),
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The shape is built once so both `Surface` branches below get the same rounded corners.
    val shape = RoundedCornerShape(corner)
    // The padded `Column` is declared once here and handed to whichever `Surface` branch runs. The
    // caller's modifier goes on the `Surface`, so outer sizing sits outside `contentPadding`.
    val middle: @Composable () -> Unit = {
        Column(
            Modifier.padding(contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content,
        )
    }
    // A non-null `onClick` selects Material3's clickable `Surface` overload, which adds click
    // handling. The plain overload has no click semantics.
    if (onClick != null) {
        Surface(onClick, modifier = modifier, shape = shape, color = color, content = middle)
    } else {
        Surface(modifier = modifier, shape = shape, color = color, content = middle)
    }
}

/** A card section title with an optional trailing action. */
@Composable
fun SectionHeader(title: String, modifier: Modifier = Modifier, action: String? = null, onAction: (() -> Unit)? = null) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // `weight(1f)` gives the title all the width the action leaves, which pushes the action to
        // the end edge.
        Text(title, Modifier.weight(1f), style = appText(16, FontWeight.Bold), color = AppColors.ink)
        // The action appears only when both the label and the callback are given; either one alone
        // shows nothing.
        if (action != null && onAction != null) AppTextButton(action, onAction)
    }
}

/** A flat, modern icon container used in action tiles and list rows. */
@Composable
fun IconBadge(
    icon: ImageVector,
    modifier: Modifier = Modifier,
    size: Dp = 44.dp,
    corner: Dp = 14.dp,
    background: Color = AppColors.lineSoft,
    tint: Color = AppColors.body,
    iconSize: Dp = size * 0.48f,
) {
    // The clip comes before the background, so the fill is painted inside the rounded shape. With
    // the default sizes the icon is 44dp * 0.48 = 21.12dp.
    Box(
        modifier.size(size).clip(RoundedCornerShape(corner)).background(background),
        contentAlignment = Alignment.Center,
    ) { Icon(icon, null, Modifier.size(iconSize), tint = tint) }
}

/** Standard list row: leading content or icon badge, title + subtitle, optional trailing. */
@Composable
fun ListRow(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    icon: ImageVector? = null,
    iconBackground: Color = AppColors.lineSoft,
    iconTint: Color = AppColors.body,
    leading: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
) {
    // This lambda holds the row layout shared by the clickable and plain branches at the bottom.
    val row: @Composable () -> Unit = {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `leading` takes precedence over `icon`. When both are null, the text column starts
            // directly at the row's 16dp padding.
            if (leading != null) leading()
            else if (icon != null) IconBadge(icon, background = iconBackground, tint = iconTint)
            // The weighted column fills the space between the leading and trailing parts, so long
            // text ellipsizes instead of pushing `trailing` off the row.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(title, style = appText(15, FontWeight.SemiBold), color = AppColors.ink, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (subtitle != null) Text(subtitle, style = appText(13), color = AppColors.muted, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            if (trailing != null) trailing()
        }
    }
    // A transparent `Surface` makes the full width clickable without changing the background. Both
    // branches force full width on the caller's modifier.
    if (onClick != null) Surface(onClick, modifier.fillMaxWidth(), color = Color.Transparent) { row() }
    else Box(modifier.fillMaxWidth()) { row() }
}

/** Hairline separator between rows, inset horizontally. */
@Composable
fun RowDivider(modifier: Modifier = Modifier, inset: Dp = 16.dp) {
    // The inset padding is applied before height and background, so the 1dp line is drawn only
    // inside the inset. The default of 16dp matches `ListRow`'s horizontal padding.
    Box(modifier.fillMaxWidth().padding(horizontal = inset).height(1.dp).background(AppColors.lineSoft))
}

/** A simple key/value line (label muted, value strong). */
@Composable
fun FactRow(title: String, value: String, modifier: Modifier = Modifier, valueColor: Color = AppColors.ink, ltr: Boolean = false) {
    Row(
        modifier.fillMaxWidth().padding(vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, style = appText(14), color = AppColors.muted)
        // The weighted spacer pushes the value to the end edge while the label keeps its natural
        // width.
        Spacer(Modifier.weight(1f))
        val style = appText(15, FontWeight.SemiBold)
        // When `ltr` is true, only the value's text direction is forced left-to-right; `copy`
        // keeps the rest of the style. This suits numbers or codes shown in a right-to-left
        // layout.
        Text(
            value,
            style = if (ltr) style.copy(textDirection = TextDirection.Ltr) else style,
            color = valueColor, maxLines = 2, overflow = TextOverflow.Ellipsis,
        )
    }
}

/** A flat, tinted notice banner (icon + text) with optional title and meta line. */
@Composable
fun Notice(
    text: String,
    modifier: Modifier = Modifier,
    icon: ImageVector = AppIcons.Info,
    tone: PillTone = PillTone.Neutral,
    title: String? = null,
    meta: String? = null,
) {
    // The clip comes before the background, so the tone's container color fills the 16dp rounded
    // shape, and the padding then insets the content.
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(tone.container)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The 1dp top padding inside the 22dp box nudges the icon down, keeping it level with the
        // first text line under `Alignment.Top`.
        Icon(icon, null, Modifier.size(22.dp).padding(top = 1.dp), tint = tone.content)
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (title != null) Text(title, style = appText(15, FontWeight.Bold), color = tone.content)
            // The `Neutral` tone draws the main text in the body color; every other tone uses
            // `tone.content`, as the title always does.
            Text(text, style = appText(14, FontWeight.Medium), color = if (tone == PillTone.Neutral) AppColors.body else tone.content)
            if (meta != null) Text(meta, style = appText(12), color = AppColors.muted)
        }
    }
}

/** A clean app top bar: back button, a strong title + optional subtitle, and trailing
 *  actions. Flat with a hairline divider, no elevation. */
@Composable
fun AppTopBar(
    title: String,
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    subtitle: String? = null,
    actions: (@Composable () -> Unit)? = null,
) {
    Column(
        modifier.fillMaxWidth().background(AppColors.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The status-bar inset padding is on the inner `Row`, so the surface background extends
        // behind the status bar while the controls sit below it.
        Row(
            Modifier.windowInsetsPadding(WindowInsets.statusBars).fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The arguments are passed by position, so they must follow `AppIconButton`'s
            // parameter order. Without a back action, a 4dp spacer plus the 12dp row padding keeps
            // the title off the edge.
            if (onBack != null) AppIconButton(AppIcons.Back, "بازگشت", onBack, Modifier, 44.dp, 12.dp, Color.Transparent, AppColors.ink)
            else Spacer(Modifier.size(4.dp))
            Column(Modifier.weight(1f)) {
                Text(title, style = appText(18, FontWeight.Bold), color = AppColors.ink, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (subtitle != null) Text(subtitle, style = appText(12), color = AppColors.muted, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            // The actions come after the weighted title column, so they sit at the end edge and
            // the title ellipsizes first.
            actions?.invoke()
        }
        // Hairline bottom divider — separation without elevation.
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppColors.line))
    }
}

/** A flat quick-action tile: icon badge above a one-line label. */
@Composable
fun ActionTile(
    icon: ImageVector,
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    container: Color = AppColors.surface,
    iconContainer: Color = AppColors.accentSoft,
    iconTint: Color = AppColors.accent,
) {
    // `onClick` is required, so the tile is always clickable. The label is limited to one line so
    // tiles in a grid keep equal heights when their badges match.
    Surface(onClick, modifier, shape = RoundedCornerShape(18.dp), color = container) {
        Column(
            Modifier.padding(horizontal = 12.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            IconBadge(icon, size = 46.dp, corner = 14.dp, background = iconContainer, tint = iconTint)
            Text(label, style = appText(13, FontWeight.SemiBold), color = AppColors.ink, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
