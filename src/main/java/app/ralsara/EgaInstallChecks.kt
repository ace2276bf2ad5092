/*
 * Reports whether the package manager names the Play Store as the installer of the fixed app
 * package.
 */
package app.ralsara

import android.content.Context
import android.os.Build
import logging.ErrorReporter

/** Only true when the installer is the Google Play Store */
@Suppress("DEPRECATION")
fun Context.isInstalledFromPlayStore(): Boolean {
    return runCatching {
        val pm = packageManager
        // Android 11 and newer use install source info; earlier releases use the deprecated call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            pm.getInstallSourceInfo("com.ralviza.fenrotix").installingPackageName
        } else {
            pm.getInstallerPackageName("com.ralviza.fenrotix")
        }
    }.onFailure {
        // Failures are logged and give null, which compares unequal, so the result is false.
        ErrorReporter.log("EGA_Fenrotix", "Fenrotix was not installed from com.example.app")
    }.getOrNull() == "com.android.vending"
}
