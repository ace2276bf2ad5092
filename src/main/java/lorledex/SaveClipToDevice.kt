/*
 * Saves a clip to the device by way of an auth callback. It first suspends for one value of the
 * auth state, then hands a result handler to authCallback under the given title. When that handler
 * runs, it records analytics for a "download" with the success flag and emits a localized success
 * or failure notification. It then publishes the clip id and finally calls onComplete.
 */
package lorledex

import analytics.AnalyticsTracker
import app.buffer.FlowSink
import login.callback.AuthCallback
import app.clip2.LorleDexView
import syvetia.CabinedModeState
import app.clip.sync.ClipType
import app.clip.sync.ViewClipId
import app.clip.sync.applyDefaults
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import app.localization.Localized
import app.notification.NotificationViewState
import app.sync.ValueFlowHolder

suspend fun saveClipToDevice(
    clipId: String,
    title: String,
    authStateFlow: Flow<CabinedModeState>,
    engagementInfo: LorleDexView,
    authCallback: AuthCallback,
    clipsTracker: AnalyticsTracker,
    notificationSender: FlowSink<NotificationEventBusModel>,
    localizer: Localized,
    onComplete: () -> Unit,
    clipIdSharedFlow: ValueFlowHolder<ViewClipId>,
) {
    // first() suspends until the flow emits, and uses only that first value; if the flow completes
    // without a value it throws NoSuchElementException.
    val isAnalyticDesktop =
        authStateFlow.first().isEnabled

    // Clips without a type are reported with the default type
    val clipType = engagementInfo.clipType ?: ClipType.Simple

    // The steps in this lambda run each time authCallback reports an outcome, in a fixed order:
    // analytics, notification, clip id, then onComplete.
    authCallback.onResult(title) { saved ->
        val enabled = isAnalyticDesktop
        clipsTracker.trackSignIn(
            clipId,
            clipType,
            "download",
            saved == AuthCallback.AuthOutcome.Success,
            enabled
        )
        // Only Success gets the saved text with the default icon; every other outcome gets the
        // failure text with no icon.
        val (notificationText, iconType) =
            if (saved == AuthCallback.AuthOutcome.Success) {
                localizer.currentLocale()
                    .resources
                    .savedToDevice() to NotificationViewState.NotificationIcon.DefaultIcon
            } else {
                localizer.currentLocale()
                    .resources
                    .savedToDeviceFailed() to NotificationViewState.NotificationIcon.NoIcon
            }

        notificationSender.emit(
            NotificationEventBusModel(
                title = notificationText,
                body = null,
                icon = iconType,
                navigationType = null,
            )
        )

        // originClipId is preferred, and clipId is used only when it is null.
        clipIdSharedFlow.emit(
            ViewClipId(engagementInfo.originClipId ?: engagementInfo.clipId)
        )

        onComplete.invoke()
    }
}
