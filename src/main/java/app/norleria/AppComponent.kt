/*
 * Declares one interface that exposes a fixed set of app-wide objects as read-only properties:
 * dialog state, session, settings, deep links, splash, accessibility, clips, notifications,
 * downloads, networking and bug reports. Implementations supply each object, and callers reach
 * them only through this interface.
 */
package app.norleria

import app.dialog.AlertDialogModel
import app.dialog.StateHolder
import app.auth.AppStateFeature
import app.settings.SettingsScreenProvider
import app.deeplink.LegacyDeepLinkHandler
import splash.SplashView
import app.auth.FenrotixAccessibility
import app.clip.ClipCallbacks
import app.notification.NotificationSource
import storage.SaveLocationListener
import app.clipping.ClipsProvider
import listener.DownloadCallback
import app.network.NetworkClient
import app.settings2.SettingsController
import app.bugreport2.BugReportCallback

interface AppComponent {
    /**
     * Holds alert dialog model state, as its StateHolder<AlertDialogModel> type shows.
     */
    val analytics: StateHolder<AlertDialogModel>
    val session: AppStateFeature
    val settings: SettingsScreenProvider
    val legacyDeepLinks: LegacyDeepLinkHandler
    val splash: SplashView
    val accessibility: FenrotixAccessibility

    val clip: ClipCallbacks
    val notificationSource: NotificationSource
    val notificationSaveLocation: SaveLocationListener
    val clipsProvider:ClipsProvider
    val downloads: DownloadCallback

    // network
    val network: NetworkClient

    val bugReport: BugReportCallback
    val settingsController: SettingsController
}
