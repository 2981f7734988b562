package ir.brivera.app.ui.scan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import ir.brivera.app.R
import ir.brivera.app.ui.components.AppButtonStyle
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

@Composable
internal fun ManualCodeDialog(
    onSubmit: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // The typed code lives only while this dialog stays in composition, so dismissing it and
    // opening it again starts from an empty field.
    val code = remember { mutableStateOf("") }
    // Back presses and taps outside call the same onDismiss as the dismiss button. The caller must
    // stop showing the dialog, because nothing here hides it.
    Dialog(onDismissRequest = onDismiss) {
        Surface(
            shape = RoundedCornerShape(24.dp),
            color = AppColors.surface,
            modifier = Modifier.widthIn(max = 460.dp),
        ) {
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                Text(stringResource(R.string.scan_manual_title), style = appText(size = 20, weight = FontWeight.Bold), color = AppColors.ink)
                Text(stringResource(R.string.scan_manual_hint), style = appText(size = 14), color = AppColors.body)
                // A trailing space is removed as soon as it is typed, so a space can only appear
                // inside the code when it is pasted in.
                AppTextField(
                    value = code.value,
                    onValueChange = { input ->
                        // Codes are kept in lower case without surrounding whitespace.
                        code.value = input.trim().lowercase()
                    },
                    placeholder = stringResource(R.string.scan_manual_placeholder),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
                    singleLine = true,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The value passed on is already normalized, so the 8-character minimum counts
                    // no surrounding whitespace. For example, pasting "  AbCd1234 " gives
                    // "abcd1234", which is 8 characters and enables this button. Submitting does
                    // not close the dialog.
                    AppButton(
                        text = stringResource(R.string.scan_manual_submit),
                        onClick = { onSubmit(code.value) },
                        // Submitting needs at least 8 characters.
                        enabled = code.value.length >= 8,
                        modifier = Modifier.weight(1f),
                        height = 52.dp,
                        textStyle = appText(size = 16, weight = FontWeight.SemiBold),
                    )
                    AppButton(
                        text = stringResource(R.string.action_dismiss),
                        onClick = onDismiss,
                        style = AppButtonStyle.Outlined,
                        modifier = Modifier.weight(1f),
                        height = 52.dp,
                        textStyle = appText(size = 16, weight = FontWeight.SemiBold),
                    )
                }
            }
        }
    }
}
