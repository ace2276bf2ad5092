/*
 * Handles service announcement actions by tracking an analytics event and choosing the ClickAction
 * the UI should perform. An action-button click records OPENED, sends a dismiss request and then
 * resolves the announcement's URL. A view records VIEWED. A close click records DISMISSED and
 * sends a dismiss request. Every outcome except in-app navigation or an external link yields
 * DismissAction.
 */
package library

import analytics.FenrotixAnalyticsEvent
import app.common.Log
import app.deeplink.DeepLinkResult
import privelin.DismissServiceAnnouncementRequest
import ui.button.Button2.ClickAction

internal class ServiceAnnouncementActionHandler(private val viewModel: LibraryViewModel) : (ServiceAnnouncementAction) -> ClickAction {
    override fun invoke(actionType: ServiceAnnouncementAction): ClickAction {
        val deepLinkService = viewModel.deepLinkManager
        val dismissServiceAnnouncementSync = viewModel.dismissServiceAnnouncementSyncManager
        val analytics = viewModel.analyticsController
        return when (actionType) {
            is ServiceAnnouncementAction.ActionButtonClicked -> {
                val item = actionType.serviceAnnouncement
                analytics.trackEvent(
                    event = FenrotixAnalyticsEvent.ServiceAnnouncementEvent(
                        serviceAnnouncementId = item.id,
                        action = FenrotixAnalyticsEvent.ServiceAnnouncementEvent.ServiceAnnouncementAction.OPENED,
                    ),
                )
                // Opening an announcement also dismisses it. The request goes out before the URL
                // is resolved, whatever that resolution returns.
                dismissServiceAnnouncementSync.emit(DismissServiceAnnouncementRequest(item.id))
                val actionUrl = item.actionUrl
                when {
                    // With no URL there is nothing to open, so the UI just dismisses.
                    actionUrl == null -> ClickAction.DismissAction
                    // URLs the deep link router accepts are handled in the app. Any other non-null
                    // URL becomes a LinkAction.
                    deepLinkService.canHandle(actionUrl) -> {
                        // If the router reports NotHandled after claiming the URL, the result
                        // falls back to DismissAction rather than opening the link.
                        when (val result = deepLinkService.handle(actionUrl)) {
                            is DeepLinkResult.Navigate -> ClickAction.NavigateAction(result.navigationType)
                            is DeepLinkResult.NotHandled -> ClickAction.DismissAction
                        }
                    }

                    else -> ClickAction.LinkAction(actionUrl)
                }
            }

            is ServiceAnnouncementAction.ServiceAnnouncementViewed -> {
                analytics.trackEvent(
                    event = FenrotixAnalyticsEvent.ServiceAnnouncementEvent(
                        serviceAnnouncementId = actionType.serviceAnnouncement.id,
                        action = FenrotixAnalyticsEvent.ServiceAnnouncementEvent.ServiceAnnouncementAction.VIEWED,
                    ),
                )
                // Viewing only records analytics and sends no dismiss request.
                ClickAction.DismissAction
            }

            is ServiceAnnouncementAction.CloseButtonClicked -> {
                val item = actionType.serviceAnnouncement
                analytics.trackEvent(
                    event = FenrotixAnalyticsEvent.ServiceAnnouncementEvent(
                        serviceAnnouncementId = item.id,
                        action = FenrotixAnalyticsEvent.ServiceAnnouncementEvent.ServiceAnnouncementAction.DISMISSED,
                    ),
                )
                Log.debug("Dismissing service announcement: ${item.id}")
                dismissServiceAnnouncementSync.emit(DismissServiceAnnouncementRequest(item.id))
                ClickAction.DismissAction
            }
        }
    }
}
