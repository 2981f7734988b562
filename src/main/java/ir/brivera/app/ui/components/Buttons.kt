/*
 * Shared Compose buttons, each built on Material 3's clickable Surface: a labelled button with a
 * style, an optional icon and a loading spinner, a square icon-only button, and a transparent text
 * button. Each takes its colours from AppColors unless the caller passes others. Each leaves tap
 * handling, ripple and disabled state to its Surface rather than adding its own click modifier.
 */
package ir.brivera.app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/** Flat button in one of the [AppButtonStyle]s; while [loading] it shows a spinner and takes no taps. */
@Composable
fun AppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: AppButtonStyle = AppButtonStyle.Primary,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    height: Dp = 56.dp,
    corner: Dp = 16.dp,
    textStyle: TextStyle = appText(16, FontWeight.SemiBold),
    contentPadding: PaddingValues = PaddingValues(horizontal = 20.dp),
) {
    // Taps are blocked while loading as well as while disabled. For example, enabled = true and
    // loading = true give active = false, so the Surface ignores taps but keeps the style's
    // colours.
    val active = enabled && !loading
    // A disabled button takes the disabled tokens; a loading one keeps its own colours.
    val container = if (enabled) style.container else AppColors.disabled
    // The one content colour is passed to the spinner, the icon and the text, so all three switch
    // to the disabled colour together.
    val content = if (enabled) style.content else AppColors.onDisabled
    Surface(
        onClick = onClick,
        modifier = modifier.height(height),
        enabled = active,
        shape = RoundedCornerShape(corner),
        color = container,
        contentColor = content,
        border = style.border?.let { BorderStroke(1.dp, it) },
    ) {
        // spacedBy with CenterHorizontally keeps the icon and label 8dp apart and centres them as
        // a group when the button is wider than its content.
        Row(
            Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spinner takes the icon's place at the same 20dp size, so the row keeps its
            // layout when loading starts. The label stays visible while loading.
            if (loading) CircularProgressIndicator(Modifier.size(20.dp), color = content, strokeWidth = 2.dp)
            else if (icon != null) Icon(icon, null, Modifier.size(20.dp), tint = content)
            // The label is limited to one line with an ellipsis, so a long label is cut short
            // instead of growing past the fixed button height.
            Text(text, style = textStyle, color = content, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** A square, rounded icon-only button. */
@Composable
fun AppIconButton(
    icon: ImageVector,
    contentDescription: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 44.dp,
    cornerRadius: Dp = 12.dp,
    containerColor: Color = AppColors.accentSoft,
    contentColor: Color = AppColors.accent,
    enabled: Boolean = true,
) {
    // Only the icon's tint reacts to enabled; the container keeps containerColor when disabled.
    Surface(
        onClick = onClick,
        modifier = modifier.size(size),
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        color = containerColor,
        contentColor = contentColor,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // The icon is half the button's side, so the default 44dp button draws a 22dp icon.
            Icon(icon, contentDescription, Modifier.size(size * 0.5f), tint = if (enabled) contentColor else AppColors.onDisabled)
        }
    }
}

/** A text-only link-weight button. */
@Composable
fun AppTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = AppColors.link,
) {
    // No enabled flag is passed, so this button always takes taps. The transparent Surface keeps
    // the ripple inside its 10dp rounded shape.
    Surface(onClick = onClick, modifier = modifier, shape = RoundedCornerShape(10.dp), color = Color.Transparent) {
        Text(
            text,
            Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            style = appText(14, FontWeight.SemiBold),
            color = color,
        )
    }
}
