/*
 * Two styled Compose text inputs built on BasicTextField, each drawing its own rounded, bordered
 * frame through decorationBox and tracking focus through a remembered MutableInteractionSource.
 * AppTextField picks its border and text colors by a fixed priority of error, highlight, focus and
 * filled state, and sets text direction from a boolean flag rather than from the locale.
 * AppNoteInput is a taller multi-line box that cuts every edit to a maximum length before handing
 * it to the caller, and can show a caller-supplied counter string below. Both hold no text state:
 * the caller owns value and must pass the changed text back for the field to update.
 */
package ir.brivera.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/**
 * فیلد پروژه: بوردر ۱٫۵dp، فوکوس خطِ [AppColors.accent]، خطا [AppColors.fail]،
 * پس‌زمینه حالت عادی [AppColors.surface]؛ وقتی [filled] باشد پس‌زمینه
 * [AppColors.background] است و بوردر بدون فوکوس شفاف می‌ماند.
 *
 * جهت از [leftToRight] می‌آید (نه localeها).
 */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String = "",
    leftToRight: Boolean = false,
    isError: Boolean = false,
    required: Boolean = false,
    highlight: Color? = null,
    enabled: Boolean = true,
    filled: Boolean = false,
    height: Dp = 56.dp,
    corner: Dp = 14.dp,
    textStyle: TextStyle = appText(17),
    textAlign: TextAlign? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
) {
    // The same source is passed to BasicTextField below; without that link, focused would never
    // become true and the accent border would not appear. It is remembered so that focus tracking
    // survives recomposition.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val shape = RoundedCornerShape(corner)

    // The first matching branch wins, so an error overrides a highlight and a highlight overrides
    // focus. A focused field with a highlight keeps the highlight color, and the transparent
    // border applies only when the field is filled and unfocused.
    val borderColor =
        when {
            isError -> AppColors.fail
            highlight != null -> highlight
            focused -> AppColors.accent
            filled -> Color.Transparent
            else -> AppColors.lineStrong
        }
    // Text color follows the same error-then-highlight order as the border, but focus and filled
    // state have no effect on it.
    val textColor = if (isError) AppColors.fail else (highlight ?: AppColors.ink)
    // An explicit textAlign wins. Otherwise a left-to-right field uses absolute Left, while a
    // right-to-left field uses Start, which resolves against the Rtl direction set below and so
    // lands on the right edge.
    val align = textAlign ?: if (leftToRight) TextAlign.Left else TextAlign.Start

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A required label gains a trailing marker, so "Name" becomes "Name *".
        if (label != null) {
            Text(
                if (required) "$label *" else label,
                color = AppColors.ink,
                style = appText(14, FontWeight.SemiBold),
            )
        }
        // The field gets a fixed height (56dp by default), and the decoration Row fills exactly
        // that box through fillMaxSize.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().height(height),
            enabled = enabled,
            textStyle =
                textStyle.copy(
                    color = textColor,
                    textAlign = align,
                    textDirection = if (leftToRight) TextDirection.Ltr else TextDirection.Rtl,
                ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interaction,
            cursorBrush = SolidColor(AppColors.accent),
            decorationBox = { inner ->
                Row(
                    modifier =
                        Modifier.fillMaxSize()
                            .clip(shape)
                            .background(if (filled) AppColors.background else AppColors.surface)
                            .border(1.5.dp, borderColor, shape)
                            .padding(horizontal = 14.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    leading?.invoke()
                    Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                        // The placeholder shows only while value is empty. It sits beneath the
                        // inner text in the same Box and reuses the caller's style and alignment,
                        // so it lines up with the typed text.
                        if (value.isEmpty()) {
                            Text(
                                placeholder,
                                color = AppColors.muted,
                                style = textStyle.copy(textAlign = align),
                                maxLines = 1,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                        // propagateMinConstraints passes the full slot width down to the editable
                        // text, so the alignment set above has room to take effect.
                        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart, propagateMinConstraints = true) {
                            inner()
                        }
                    }
                    // The trailing slot comes after the weighted text Box, so it keeps its natural
                    // size at the end of the row.
                    trailing?.invoke()
                }
            },
        )
    }
}

/**
 * ورودی یادداشت چندخطی با guard سقف طول و شمارنده.
 */
@Composable
fun AppNoteInput(
    value: String,
    onValueChange: (String) -> Unit,
    maxLength: Int,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    counter: String? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val shape = RoundedCornerShape(14.dp)
    // Unlike AppTextField, this border has no highlight or filled case: only error, then focus,
    // then the default line.
    val borderColor =
        when {
            isError -> AppColors.fail
            focused -> AppColors.accent
            else -> AppColors.lineStrong
        }
    // Every edit is truncated before it reaches the caller, counting UTF-16 chars. With maxLength
    // 200, pasting 250 chars passes on only the first 200. maxLength must not be negative, because
    // take throws in that case. The lambda is remembered on both keys, so it is rebuilt only when
    // onValueChange or maxLength changes.
    val onChange: (String) -> Unit = remember(onValueChange, maxLength) { { s: String -> onValueChange(s.take(maxLength)) } }

    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // No singleLine argument is passed, so the default multi-line editing applies, and
        // heightIn lets the box grow past 120dp as lines are added.
        BasicTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
            enabled = enabled,
            textStyle = appText(16).copy(color = AppColors.ink),
            interactionSource = interaction,
            cursorBrush = SolidColor(AppColors.accent),
            decorationBox = { inner ->
                Box(
                    modifier =
                        Modifier.fillMaxWidth()
                            .heightIn(min = 120.dp)
                            .clip(shape)
                            .background(AppColors.background)
                            .border(1.5.dp, borderColor, shape)
                            .padding(14.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The placeholder is drawn before inner() in the same Box, so typed text would
                    // paint over it. It uses the same appText(16) size as the input text.
                    if (value.isEmpty()) {
                        Text(placeholder, color = AppColors.muted, style = appText(16))
                    }
                    inner()
                }
            },
        )
        // The counter is plain text supplied by the caller, not computed here from value.length.
        if (counter != null) {
            Text(
                counter,
                color = AppColors.muted,
                style = appText(12),
                textAlign = TextAlign.End,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
