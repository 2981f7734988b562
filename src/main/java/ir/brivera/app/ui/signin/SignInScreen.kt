/*
 * Builds the sign-in screen in Compose from a `SignInViewModel`. It reads one `state` snapshot,
 * passes it down to pure rendering functions, and sends every edit, toggle and submit back through
 * model method references. The layout depends on the space left after system insets. From 840dp
 * wide, a fixed form column sits beside a gradient brand panel. Narrower screens stack a compact
 * panel above the form, but only when at least 640dp tall. Inside the form, `AnimatedContent`
 * crossfades between the mobile/password step and the verification-code step.
 */
package ir.brivera.app.ui.signin

import android.content.res.Resources
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import ir.brivera.app.R
import ir.brivera.app.core.text.toPersian
import ir.brivera.app.core.text.toPersianDigits
import ir.brivera.app.ui.components.AppButton
import ir.brivera.app.ui.components.AppIconButton
import ir.brivera.app.ui.components.AppTextButton
import ir.brivera.app.ui.components.AppTextField
import ir.brivera.app.ui.components.IntroText
import ir.brivera.app.ui.components.LogoMark
import ir.brivera.app.ui.components.ModaamLogo
import ir.brivera.app.ui.components.PersianDigitsTransformation
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors
import ir.brivera.app.ui.theme.appText

/** Logo aspect ratio (width / height). */
private const val LOGO_ASPECT = 0.46018615f

/** Brand panel appears once the viewport can hold it next to a usable form. */
private val WIDE_FROM = 840.dp

/** Brand gradient behind the panel. */
private fun brandGradient() = Brush.linearGradient(
    listOf(AppColors.brandMid, AppColors.brand),
)

/**
 * Sign-in screen. Renders [SignInViewModel]'s state and forwards intents.
 */
@Composable
fun SignInScreen(model: SignInViewModel = hiltViewModel()) {
    // One `state` value is read here and handed to whichever layout branch runs, so the form and
    // the back handler work from the same snapshot.
    val state = model.state
    // This flag looks only at `otpStep`, so the handler below is enabled whenever `otpStep` is
    // `Code`. When it is disabled, back presses fall through to the default handling.
    val codeStep = state.otpStep == OtpStep.Code

    // Back leaves the code step back to the mobile step instead of exiting.
    BackHandler(enabled = codeStep) { model.changeMobile() }

    // `BoxWithConstraints` measures after the inset padding, so `maxWidth` and `maxHeight` below
    // exclude system bars and cutouts.
    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .background(AppColors.surface)
            // Keep content clear of system bars and cutouts.
            .windowInsetsPadding(WindowInsets.safeDrawing),
    ) {
        // For example, a 900dp-wide window takes the side-by-side branch, while a 411dp phone
        // takes the stacked branch.
        val wide = maxWidth >= WIDE_FROM
        if (wide) {
            // Form on one side, brand panel filling the rest.
            Row(Modifier.fillMaxSize()) {
                // The form column is fixed at 560dp, and the panel gets whatever is left. It
                // scrolls vertically so that the submit button stays reachable on short landscape
                // windows.
                Box(
                    Modifier
                        .width(560.dp)
                        .fillMaxHeight()
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.Center,
                ) {
                    // Padding is applied before width, so the form takes 48 + 384 + 48 = 480dp and
                    // sits centred inside the 560dp column.
                    SignInForm(
                        state,
                        model,
                        Modifier
                            .padding(48.dp)
                            .width(384.dp),
                    )
                }
                // `weight(1f)` gives the panel all remaining width. At exactly 840dp that is
                // 280dp, minus the 16dp end padding, around a 236dp-tall logo.
                BrandPanel(
                    logoHeight = 236.dp,
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(top = 16.dp, end = 16.dp, bottom = 16.dp),
                )
            }
        } else {
            // Compact panel above the form, only when there is room for it.
            val tallEnough = maxHeight >= 640.dp
            // The panel height is 32% of the available height, clamped to between 230dp and 280dp.
            // For example, 700dp gives 224 and rises to 230, 800dp gives 256, and 1000dp gives 320
            // and is capped at 280.
            val panelHeight = (maxHeight * 0.32f).coerceIn(230.dp, 280.dp)
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Below 640dp of height the panel is dropped entirely, so the form gets the whole
                // scrollable column.
                if (tallEnough) {
                    BrandPanel(
                        logoHeight = 92.dp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(panelHeight)
                            .padding(16.dp),
                        compact = true,
                    )
                }
                // Modifier order matters here: padding is applied first, then the 420dp cap, then
                // fill. On a 360dp phone the form is 312dp wide. On a 700dp screen it stops at
                // 420dp and is centred by the column's `CenterHorizontally`.
                SignInForm(
                    state,
                    model,
                    Modifier
                        .padding(horizontal = 24.dp, vertical = 24.dp)
                        .widthIn(max = 420.dp)
                        .fillMaxWidth(),
                )
            }
        }
    }
}

/** Brand header plus the mobile/password step or the code step. */
@Composable
private fun SignInForm(
    state: SignInUiState,
    model: SignInViewModel,
    modifier: Modifier = Modifier,
) {
    // The focus manager and resources are captured once here. The `AnimatedContent` lambda and
    // `CodeStep` both need them to clear focus before submitting and to resolve the error and info
    // messages into text.
    val focus = LocalFocusManager.current
    val resources = LocalResources.current
    // Items are spaced 28dp apart. The header row stays fixed while only the step content below it
    // animates.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(28.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LogoMark(size = 44.dp, corner = 14.dp)
            Column {
                Text(
                    stringResource(R.string.app_name),
                    style = appText(19, FontWeight.Bold),
                    color = AppColors.ink,
                )
                Text(
                    stringResource(R.string.brand_tagline),
                    style = appText(13),
                    color = AppColors.muted,
                )
            }
        }
        // The target requires both the `Code` step and `Otp` mode, so in `Password` mode the first
        // step is always shown. A change in this boolean fades the old step out while the new one
        // fades in.
        AnimatedContent(
            targetState = state.otpStep == OtpStep.Code && state.mode == SignInMode.Otp,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "sign-in-step",
        ) { codeStep ->
            if (codeStep) {
                CodeStep(state, model, focus, resources)
            } else {
                Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            stringResource(R.string.sign_in_title),
                            style = appText(28, FontWeight.Bold),
                            color = AppColors.ink,
                        )
                        IntroText(stringResource(R.string.sign_in_subtitle))
                    }
                    // Switching is disabled while `loading` is true, so the mode cannot change
                    // under an in-flight request.
                    ModeSwitch(state.mode, !state.loading, model::setMode)
                    Column(verticalArrangement = Arrangement.spacedBy(18.dp)) {
                        // In `Password` mode the IME action is `Next`, which moves focus down to
                        // the password field. In `Otp` mode it is `Done`, which clears focus and
                        // submits directly. `PersianDigitsTransformation` only changes how the
                        // digits are displayed; `state.mobile` keeps whatever `onMobileChange`
                        // stores.
                        AppTextField(
                            value = state.mobile,
                            onValueChange = model::onMobileChange,
                            label = stringResource(R.string.sign_in_mobile_label),
                            placeholder = stringResource(R.string.sign_in_mobile_placeholder),
                            required = true,
                            isError = state.mobileInvalid,
                            enabled = !state.loading,
                            visualTransformation = PersianDigitsTransformation,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Phone,
                                imeAction = if (state.mode == SignInMode.Password) ImeAction.Next else ImeAction.Done,
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    focus.clearFocus()
                                    model.submit()
                                },
                                onNext = { focus.moveFocus(FocusDirection.Down) },
                            ),
                        )
                        // The password field exists only in `Password` mode. In `Otp` mode the
                        // mobile number alone is submitted to request a code.
                        if (state.mode == SignInMode.Password) {
                            AppTextField(
                                value = state.password,
                                onValueChange = model::onPasswordChange,
                                label = stringResource(R.string.sign_in_password_label),
                                placeholder = stringResource(R.string.sign_in_password_placeholder),
                                required = true,
                                isError = state.passwordInvalid,
                                enabled = !state.loading,
                                visualTransformation = if (state.passwordVisible) {
                                    // When `passwordVisible` is true, the raw characters are
                                    // shown.
                                    VisualTransformation.None
                                } else {
                                    // When `passwordVisible` is false, each character is masked,
                                    // but `state.password` still holds the real text.
                                    PasswordVisualTransformation()
                                },
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Password,
                                    imeAction = ImeAction.Done,
                                ),
                                keyboardActions = KeyboardActions(
                                    onDone = {
                                        focus.clearFocus()
                                        model.submit()
                                    },
                                ),
                                trailing = {
                                    AppIconButton(
                                        if (state.passwordVisible) AppIcons.EyeOff else AppIcons.Eye,
                                        stringResource(
                                            if (state.passwordVisible) {
                                                // The icon and its accessibility label switch
                                                // together, so the label always describes the action
                                                // a tap would perform.
                                                R.string.sign_in_hide_password
                                            } else {
                                                R.string.sign_in_show_password
                                            },
                                        ),
                                        model::togglePasswordVisible,
                                        Modifier,
                                        44.dp,
                                        12.dp,
                                        Color.Transparent,
                                    )
                                },
                            )
                        }
                        // `state.error` is a value resolved against `resources` rather than a
                        // plain string. When it is null, no banner is drawn and no space is
                        // reserved for one.
                        state.error?.let { ErrorBanner(it.resolve(resources)) }
                        // The label reads as submit in `Password` mode and as send code in `Otp`
                        // mode, but both call the same `model.submit()`. Focus is cleared first,
                        // matching the keyboard `Done` actions above.
                        AppButton(
                            text = stringResource(
                                if (state.mode == SignInMode.Password) {
                                    R.string.sign_in_submit
                                } else {
                                    R.string.sign_in_send_code
                                },
                            ),
                            onClick = {
                                focus.clearFocus()
                                model.submit()
                            },
                            modifier = Modifier.fillMaxWidth(),
                            loading = state.loading,
                            corner = 14.dp,
                        )
                    }
                    // The centred help line sits outside the 18dp field group, so it follows the
                    // 24dp outer spacing.
                    Text(
                        stringResource(R.string.sign_in_help),
                        modifier = Modifier.fillMaxWidth(),
                        style = appText(13),
                        color = AppColors.muted,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/** Step 2: enter the verification code. */
@Composable
private fun CodeStep(
    state: SignInUiState,
    model: SignInViewModel,
    focus: FocusManager,
    resources: Resources,
) {
    // Step two has the same title/body rhythm as step one, so the crossfade between them does not
    // jump in layout.
    Column(
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                stringResource(R.string.otp_title),
                style = appText(28, FontWeight.Bold),
                color = AppColors.ink,
            )
            // The subtitle embeds the mobile number from `state`, converted with
            // `toPersianDigits()`, so the user sees which number the code was sent to.
            Text(
                stringResource(R.string.otp_subtitle, state.mobile.toPersianDigits()),
                style = appText(14),
                color = AppColors.muted,
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(18.dp)) {
            // `ContentType.SmsOtpCode` marks the field for autofill of a received SMS code. The
            // `NumberPassword` keyboard limits input to digits, and the centred 24sp bold text
            // makes the field read as a code box.
            AppTextField(
                value = state.code,
                onValueChange = model::onCodeChange,
                modifier = Modifier.semantics { contentType = ContentType.SmsOtpCode },
                label = stringResource(R.string.otp_code_label),
                placeholder = "۱۲۳۴۵",
                required = true,
                isError = state.codeInvalid,
                enabled = !state.loading,
                height = 64.dp,
                textStyle = appText(24, FontWeight.Bold),
                textAlign = TextAlign.Center,
                visualTransformation = PersianDigitsTransformation,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focus.clearFocus()
                        model.submit()
                    },
                ),
            )
            // An error takes precedence over the info line below. When both are set, only the
            // error banner is shown.
            state.error?.let { ErrorBanner(it.resolve(resources)) }
            // `state.info` is rendered only when there is no error, and in the pass colour, so at
            // most one message appears under the code field.
            if (state.error == null) state.info?.let {
                Text(
                    it.resolve(resources),
                    style = appText(13, FontWeight.Medium),
                    color = AppColors.pass,
                )
            }
            // The verify button is enabled only when `state.code` has exactly 5 characters. For
            // example, 4 characters disables it, and 5 enables it unless `loading` is true.
            AppButton(
                text = stringResource(R.string.otp_verify),
                onClick = {
                    focus.clearFocus()
                    model.submit()
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = state.code.length == 5,
                loading = state.loading,
                corner = 14.dp,
            )
            // `SpaceBetween` pushes the resend control and the change-mobile button to opposite
            // ends of the row.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // While `resendIn` is positive, a countdown text shows it in Persian digits, for
                // example 45. Once it reaches 0, the text is replaced by a tappable resend button
                // that calls `resendCode`.
                if (state.resendIn > 0) {
                    Text(
                        stringResource(R.string.otp_resend_in, state.resendIn.toPersian()),
                        style = appText(13),
                        color = AppColors.muted,
                    )
                } else {
                    AppTextButton(
                        stringResource(R.string.otp_resend),
                        onClick = model::resendCode,
                    )
                }
                // This calls the same `changeMobile` used by the screen's `BackHandler`, so the
                // button and the system back press lead to the same state change.
                AppTextButton(
                    stringResource(R.string.otp_change_mobile),
                    onClick = model::changeMobile,
                    color = AppColors.body,
                )
            }
        }
    }
}

/** Segmented switch between code and password sign-in. */
@Composable
private fun ModeSwitch(
    mode: SignInMode,
    enabled: Boolean,
    onSelect: (SignInMode) -> Unit,
) {
    // The track is clipped to 14dp corners and padded 4dp. The 10dp-cornered segments inside it
    // therefore sit inset, with a 4dp gap between them.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.lineSoft)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The options are always listed in the same order, `Otp` first and `Password` second, each
        // paired with its label resource.
        for ((option, label) in listOf(
            SignInMode.Otp to R.string.sign_in_mode_otp,
            SignInMode.Password to R.string.sign_in_mode_password,
        )) {
            // Equality with the current `mode` picks out the one segment to highlight.
            val selected = option == mode
            // Each segment takes an equal half through `weight(1f)`. Tapping calls `onSelect` even
            // for the segment that is already selected. When `enabled` is false, taps are ignored.
            Surface(
                onClick = { onSelect(option) },
                modifier = Modifier
                    .weight(1f)
                    .height(42.dp),
                enabled = enabled,
                shape = RoundedCornerShape(10.dp),
                color = if (selected) AppColors.surface else Color.Transparent,
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        stringResource(label),
                        style = appText(14, if (selected) FontWeight.Bold else FontWeight.Medium),
                        color = if (selected) AppColors.ink else AppColors.body,
                    )
                }
            }
        }
    }
}

/** Error presentation shared by both steps. */
@Composable
private fun ErrorBanner(message: String) {
    // This banner is shared by both steps, so errors look the same whether they come from the
    // mobile/password step or the code step.
    Row(
        Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.failSoft)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The alert icon has a null `contentDescription`, so screen readers announce only the
        // message text beside it.
        Icon(
            AppIcons.Alert,
            contentDescription = null,
            tint = AppColors.fail,
            modifier = Modifier.size(20.dp),
        )
        Text(message, style = appText(14, FontWeight.Medium), color = AppColors.failDeep)
    }
}

/**
 * Branded panel: gradient background, concentric rings around the logo,
 * and a caption at the bottom.
 */
@Composable
private fun BrandPanel(
    logoHeight: Dp,
    modifier: Modifier = Modifier,
    compact: Boolean = false,
) {
    // In compact mode the logo is aligned to the top, leaving the lower part of the panel for the
    // caption. In wide mode the logo sits in the centre. The clip also bounds the rings, which are
    // drawn larger than their box.
    Box(
        modifier
            .clip(RoundedCornerShape(32.dp))
            .background(brandGradient()),
        contentAlignment = if (compact) Alignment.TopCenter else Alignment.Center,
    ) {
        // The box takes the logo's own aspect ratio. For example, a 236dp logo height gives a box
        // 236 × 0.46018615 ≈ 108.6dp wide. The extra 22dp top padding in compact mode keeps the
        // logo off the panel's upper edge.
        Box(
            (if (compact) Modifier.padding(top = 22.dp) else Modifier)
                .size(width = logoHeight * LOGO_ASPECT, height = logoHeight),
            contentAlignment = Alignment.Center,
        ) {
            // Ring diameters scale with the logo height: 3.2×, 2.3× and 1.5×, which is about 755,
            // 543 and 354dp for a 236dp logo. Alpha rises inward, so the outermost ring is the
            // faintest. They are drawn before the logo so that the logo paints on top.
            Ring(logoHeight * 3.2f, 0.07f)
            Ring(logoHeight * 2.3f, 0.10f)
            Ring(logoHeight * 1.5f, 0.16f)
            ModaamLogo(height = logoHeight, tint = Color.White)
        }
        // The caption is anchored to the bottom-start corner regardless of where the logo sits.
        // Compact mode uses slightly less vertical padding.
        Column(
            Modifier
                .align(Alignment.BottomStart)
                .padding(
                    horizontal = 28.dp,
                    vertical = if (compact) 18.dp else 22.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // The title drops from 22sp to 18sp in compact mode to fit the shorter panel.
            Text(
                stringResource(R.string.sign_in_panel_title),
                style = appText(if (compact) 18 else 22, FontWeight.Bold),
                color = Color.White,
            )
            // The subtitle is limited to two lines, so a long translation cannot push into the
            // logo area of a short compact panel.
            Text(
                stringResource(R.string.sign_in_panel_subtitle),
                style = appText(if (compact) 12 else 13),
                color = AppColors.onInkMuted,
                maxLines = 2,
            )
        }
    }
}

/** Concentric translucent ring of the brand motif. */
@Composable
private fun Ring(diameter: Dp, alpha: Float) = Box(
    Modifier
        .requiredSize(diameter)
        .border(1.dp, Color.White.copy(alpha = alpha), CircleShape),
)
