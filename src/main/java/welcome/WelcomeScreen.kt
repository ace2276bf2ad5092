/*
 * Renders the welcome flow from a SplashState and opens the login web portal outside the app.
 * WelcomeContent chooses what to show: the loading and hidden states only log, and a splash state
 * shows LoginScreen or the branded SplashContent. A web-portal request also launches openUrl once
 * for each URL. openUrl finds the handler for web links and checks whether it offers a Custom Tabs
 * service, then starts a styled Custom Tab there or falls back to a plain view intent. Failures in
 * openUrl reach the caller through onWebViewError.
 */
package welcome

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import logging.ErrorReporter as AppLog
import login.LoginScreen
import splash.SplashState
import theme.BrandColor

val LogoWidth = 132.dp

val LogoHeight = 103.dp

val TitleTop = 287.dp

val LogoPadding = 51.dp

@Composable
fun SplashContent(
    splashState: SplashState.SplashContent
) {
    // BoxWithConstraints makes maxHeight available for the spacer height below.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize().background(BrandColor)
    ) {

        // On an 800dp screen the padded logo is 103 + 51 = 154dp tall, so the offset is 400 − 77 =
        // 323dp.
        val logoHeightPadded = LogoHeight + LogoPadding
        // Offset that places the padded logo in the vertical centre of the available height
        val logoCenterYOffset = maxHeight / 2f - logoHeightPadded / 2f

        // With SpaceBetween and spare height, the button sits at the bottom and the title floats
        // between, so the spacer sets the title's minimum distance from the top.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                Spacer(modifier = Modifier.height(logoCenterYOffset))
            }
            item {
                Text(text = splashState.instructionsTitle, color = Color.White)
            }
            item {
                // The button's own handler decides between the age gate and the web portal.
                val loginButton = splashState.loginButton
                // A null clickHandler makes the button do nothing, and a null buttonText gives an
                // empty label.
                Button(onClick = { loginButton.clickHandler?.invoke() }) {
                    Text(text = loginButton.buttonText.orEmpty())
                }
            }
        }
    }
}

@Composable
fun WelcomeContent(
    loginState: SplashState,
    onWebViewError: (String) -> Unit
) {

    // These log calls run during composition, so each state logs again on every recomposition.
    when (loginState) {
        is SplashState.SplashLoading -> {
            // The loading and hidden states render nothing here.
            AppLog.info("WelcomeScreen", "loginState - Pending")
        }

        is SplashState.SplashHidden -> {
            AppLog.info("WelcomeScreen", "loginState - Authenticated")
        }

        is SplashState.SplashContent -> {
            AppLog.info("WelcomeScreen", "loginState - Splash")
            when {
                // isLoading is checked first, so it wins even when shouldShowWebPortal is also
                // true.
                loginState.isLoading -> {
                    LoginScreen()
                }

                loginState.shouldShowWebPortal -> {
                    // The context is read during composition because a CompositionLocal cannot be
                    // read inside the effect coroutine.
                    val context = LocalContext.current

                    val url = loginState.loginUrl
                    // Keying on url opens the portal once for each distinct URL, not on every
                    // recomposition. A new URL cancels and restarts the effect.
                    LaunchedEffect(url) {
                        try {
                            openUrl(context, url)
                        } catch (e: Exception) {
                            AppLog.error("WelcomeScreen", "OpenUrl failed ${e}", null)
                            // A null exception message is reported as an empty string.
                            onWebViewError(e.message ?: "")
                        }
                    }

                    // LoginScreen is shown in the app while the portal opens in its own window.
                    LoginScreen()
                }

                else -> {
                    SplashContent(
                        splashState = loginState,
                    )
                }
            }
        }
    }
}

/**
 * The Web Portal is opened in a separate window: a Custom Tab when a provider is available,
 * otherwise a generic view intent.
 */
fun openUrl(context: Context, loginUrl: String) {
    val pm = context.packageManager
    val ambiguousPackages = ArrayList<String>()
    var activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
    val toLaunch: ResolveInfo? = pm.resolveActivity(
        activityIntent,
        0
    )

    if (toLaunch != null) {
        ambiguousPackages.add(toLaunch.activityInfo.packageName)
    }

    // The same intent is reused with each candidate's package set, to ask whether that package
    // exports a Custom Tabs service.
    activityIntent = Intent("android.support.customtabs.action.CustomTabsService")

    var packageToUse: String? = null
    for (info in ambiguousPackages) {
        activityIntent.setPackage(info)
        if (pm.resolveService(activityIntent, 0) != null) {
            packageToUse = info
            break
        }
    }

    // From Android 11, package visibility can hide these services unless the manifest declares
    // queries, so the warning is logged only on R and later.
    if (packageToUse == null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Log.w(
                "CustomTabsClient",
                "Unable to find any Custom Tabs packages, you may need to add a <queries> " +
                        "element to your manifest. See the docs for" +
                        " CustomTabsClient#getPackageName."
            )
        }
    }

    if (packageToUse != null && packageToUse.isNotEmpty()) {
        val customTabIntent = Intent(Intent.ACTION_VIEW)
        // OR-ing with 0xff000000 sets the alpha byte to fully opaque.
        val toolbarColor: Int? = BrandColor.toArgb() or 0xff000000.toInt()
        val colorExtras = Bundle()
        if (toolbarColor != null) {
            colorExtras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
        }
        if (!customTabIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val sessionExtras = Bundle()
            // A session extra, even with a null binder, marks the intent as a Custom Tabs launch
            // for the browser.
            BundleCompat.putBinder(sessionExtras, "android.support.customtabs.extra.SESSION", null)
            customTabIntent.putExtras(sessionExtras)
        }
        customTabIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        customTabIntent.putExtras(Bundle())
        customTabIntent.putExtras(colorExtras)
        // Share state 0 leaves the share option at the browser's default.
        customTabIntent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        customTabIntent.setData(loginUrl.toUri())

        // No package is set on this intent, so Android resolves it like any view intent, normally
        // to the handler found above.
        ContextCompat.startActivity(context, customTabIntent, null)
    } else {
        // No Custom Tabs provider was found, so open a generic intent instead
        context.startActivity(Intent(Intent.ACTION_VIEW, loginUrl.toUri()))
    }
}
