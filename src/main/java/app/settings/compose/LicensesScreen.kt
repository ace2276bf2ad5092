/*
 * Shows a settings screen: a top bar, a text block read from assets and a WebView of a local page,
 * all in one scrolling column, with a spinner on top while the page loads. The WebView state is
 * checked on each recomposition. A navigation away from the start URL is handed to the system URI
 * handler, and the start URL is put back. A load error for the start URL calls onBack once and
 * hides the spinner.
 */
package app.settings.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import logging.ErrorReporter
import app.norleria.Header
import app.theme.AppColors
import app.topbar.SettingsTopBar
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebView
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewState
import java.io.IOException

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun LicensesContent(modifier: Modifier = Modifier, header: Header, url : String = "file:///android_asset/licenses.html",
                    onBack : () -> Unit = DefaultOnBack, onClose : () -> Unit = DefaultOnClose){
    val context = LocalContext.current
    // Its content is reset below when the WebView has left the start page.
    val state = rememberWebViewState(url)
    // Null for inline data content, so the check below treats data as a page change and resets to
    // the start URL without opening anything.
    val loadedUrl = when (val content = state.content) {
        is WebContent.Url -> content.url
        is WebContent.Data -> null
    }
    val loadingState = state.loadingState
    // Set once an error for the start page has called onBack; it stops repeat onBack calls on
    // later recompositions and keeps the spinner hidden.
    var isLoading by remember { mutableStateOf(false) }

    // A page other than the start page is handed to the URI handler and the start page is shown again
    if (!loadedUrl.equals(url, false)) {
        if (loadedUrl != null) {
            LocalUriHandler.current.openUri(loadedUrl)
        }
        state.content = WebContent.Url(url, emptyMap())
    }

    // An error for the start page itself triggers onBack once
    if (!isLoading) {
        var hasError = false
        for (error in state.errorsForCurrentRequest) {
            val requestUrl = error.request?.url
            // Matches case-insensitively, while the check above is case-sensitive: a URL that
            // differs from url only in letter case counts as another page there but as the start
            // page here.
            if (requestUrl != null && requestUrl.toString().equals(url, true)) {
                hasError = true
            }
        }
        if (hasError) {
            isLoading = true
            onBack.invoke()
        }
    }

    // Read again on every recomposition; a failed read is reported and leaves an empty text block
    // rather than failing the screen.
    val result = try {
        context.assets.open("tps/ffmpeg_licenses.txt").bufferedReader().use {
            it.readText()
        }
    } catch (e: IOException) {
        ErrorReporter.report("Asset+Extensions", "Error while reading file from assets ${e.message}", null)
        ""
    }

    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize().background(AppColors.Primary).verticalScroll(rememberScrollState())) {
            SettingsTopBar(header = header, showClose = true, showBack = false, onNavigate = DefaultOnNavigate, onClose = onClose)
            Box(modifier = Modifier.fillMaxWidth().background(AppColors.Secondary)) {
                Text(text = result, color = AppColors.Primary)
            }
            WebView(state = state, modifier = Modifier.fillMaxWidth())
        }
        // The spinner shows until the load finishes and never after an error has called onBack.
        if (loadingState != LoadingState.Finished && !isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(50.dp).align(Alignment.Center), color = AppColors.Accent)
        }
    }
}
