/*
 * Shows the company panel web page inside an embedded WebView, under a top bar whose action opens
 * the page in an outside app. The view model supplies the URL as collected state and an allowed
 * flag. When not allowed, a lock message shows. When the URL is null, a loading state shows.
 * Otherwise one WebView is created and loads the URL. Remembered state holds the WebView
 * reference, the back-history flag and the loading flag, which are shared by the back handler, the
 * page callbacks, the top bar action and the dispose step.
 */
package ir.brivera.app.ui.company

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ir.brivera.app.BuildConfig
import ir.brivera.app.R
import ir.brivera.app.ui.components.AppIconButton
import ir.brivera.app.ui.components.AppTopBar
import ir.brivera.app.ui.components.LoadingState
import ir.brivera.app.ui.components.MessageState
import ir.brivera.app.ui.icons.AppIcons
import ir.brivera.app.ui.theme.AppColors

/**
 * Appended straight after SITE_URL with no separator added, so SITE_URL must end with a slash for
 * the fallback address to be well formed.
 */
private const val COMPANY_DASHBOARD = "panel/company/dashboard"

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun CompanyWebScreen(
    onBack: () -> Unit,
    viewModel: CompanyWebViewModel = hiltViewModel(),
) {
    val url by viewModel.url.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Null until the AndroidView factory runs. It lets code outside the factory (back handler,
    // browser action, dispose, LaunchedEffect) reach the same instance.
    val webView = remember { mutableStateOf<WebView?>(null) }
    // Set only in onPageFinished, so it reflects history as of the last finished load. While
    // false, the back press falls through to the enclosing handler.
    val canGoBack = remember { mutableStateOf(false) }
    // Starts true so the overlay covers the WebView before the first onPageStarted arrives.
    val loading = remember { mutableStateOf(true) }

    // Navigate back inside the WebView while it has history.
    BackHandler(enabled = canGoBack.value) { webView.value?.goBack() }

    // The Unit key runs this once for the screen's lifetime. Leaving composition stops any load
    // and destroys the WebView.
    DisposableEffect(Unit) {
        onDispose {
            webView.value?.apply { stopLoading(); destroy() }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The action opens the WebView's current page, else the view model's URL, else the
        // dashboard path on SITE_URL.
        AppTopBar(
            title = stringResource(R.string.cp_web_title),
            onBack = onBack,
            actions = {
                AppIconButton(
                    icon = AppIcons.ExternalLink,
                    contentDescription = stringResource(R.string.company_open_browser),
                    onClick = {
                        val target = webView.value?.url
                            ?: url
                            ?: "${BuildConfig.SITE_URL}$COMPANY_DASHBOARD"
                        runCatching {
                            // runCatching discards the exception thrown when no app can handle the
                            // intent, so the tap simply does nothing.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
                        }
                    },
                    size = 44.dp,
                    cornerRadius = 12.dp,
                )
            },
        )

        when {
            // Checked before url, so a user who is not allowed sees the lock message even after a
            // URL arrives.
            !viewModel.allowed -> MessageState(
                icon = AppIcons.Lock,
                title = stringResource(R.string.company_not_company),
            )
            url == null -> LoadingState()
            else -> Box(
                Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.navigationBars),
                contentAlignment = Alignment.TopStart,
            ) {
                // The factory runs once per entry into this branch and there is no update block.
                // Later url changes reach the WebView only through the LaunchedEffect below.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { ctx ->
                        WebView(ctx).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            )
                            settings.apply {
                                javaScriptEnabled = true
                                domStorageEnabled = true
                                loadWithOverviewMode = true
                                useWideViewPort = true
                                builtInZoomControls = false
                            }
                            // CookieManager is a process-wide singleton. First-party cookies are
                            // accepted, while third-party cookies are refused for this WebView
                            // only.
                            CookieManager.getInstance().setAcceptCookie(true)
                            CookieManager.getInstance()
                                .setAcceptThirdPartyCookies(this, false)

                            webViewClient = object : WebViewClient() {
                                override fun shouldOverrideUrlLoading(
                                    view: WebView,
                                    request: WebResourceRequest,
                                ): Boolean {
                                    val u = request.url
                                    // Same-origin keeps loading in the WebView
                                    val host = android.net.Uri.parse(BuildConfig.SITE_URL).host
                                    // Host match is exact: a subdomain of SITE_URL's host fails
                                    // the test and is sent outside. Returning false lets the
                                    // WebView load the link itself.
                                    if (u.scheme in setOf("http", "https") && u.host == host) {
                                        return false
                                    }
                                    // External / custom links go to the browser
                                    runCatching {
                                        ctx.startActivity(Intent(Intent.ACTION_VIEW, u))
                                    }
                                    // True stops the WebView loading the link even if
                                    // startActivity failed, in which case the tap has no effect.
                                    return true
                                }

                                override fun onPageStarted(
                                    view: WebView,
                                    url: String?,
                                    favicon: Bitmap?,
                                ) { loading.value = true }

                                override fun onPageFinished(view: WebView, url: String?) {
                                    loading.value = false
                                    // Refreshes the flag that enables the BackHandler.
                                    canGoBack.value = view.canGoBack()
                                }
                            }

                            // Only the download URL is used; the user agent, content disposition,
                            // MIME type and length are ignored.
                            setDownloadListener { downloadUrl, _, _, _, _ ->
                                // Hand off downloads to the system.
                                runCatching {
                                    ctx.startActivity(
                                        Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)),
                                    )
                                }
                            }

                            // Stored before loading so the reference exists when the first page
                            // callbacks fire.
                            webView.value = this
                            // The else branch is reached only when url is non-null. The value is
                            // captured once, at creation time.
                            loadUrl(url!!)
                        }
                    },
                )
                // Drawn after the AndroidView inside the Box, so the loading state sits over the
                // page until onPageFinished clears the flag.
                if (loading.value) LoadingState()
            }
        }
    }

    // Load the URL once it resolves if the WebView has nothing loaded yet.
    LaunchedEffect(url) {
        // Keyed on url, so this reruns on each change. It does nothing while the WebView is unset,
        // and it skips a WebView already reporting a URL, so a new url never replaces a loaded
        // page.
        if (url != null && webView.value?.url == null) webView.value?.loadUrl(url!!)
    }
}
