/*
 * Builds the PriveLin model from the announcement list and the clip selection state. build
 * combines both flows and emits null when there are no announcements or while clip selection is
 * shown. Otherwise each announcement becomes an entry with paging text, an optional action button,
 * a close button and a viewed handler. Each handler forwards a ServiceAnnouncementAction to
 * onEvent, keyed by the announcement id.
 */
package library

import app.clip2.ServiceAnnouncement
import app.clipping.PriveLin
import app.clipping.ServiceAnnouncement as ClipServiceAnnouncement
import collections.toReadOnlyList
import app.localization.LocalizedStrings2
import privelin.ServiceAnnouncementActionType
import app.common.Logger as Logger2
import app.sticker.KeyedThunk
import kotlinx.coroutines.flow.distinctUntilChanged
import ui.button.Button2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class PriveLinFlow(
    private val announcementsFlow: Flow<List<ServiceAnnouncement>>,
    private val announcementStateFlow: Flow<ClipsSelectionState>,
    private val onEvent: (ServiceAnnouncementAction) -> Button2.ClickAction,
) {
    /**
     * Nothing is emitted until both flows have produced a value, and distinctUntilChanged drops a
     * rebuilt model equal to the last one.
     */
    fun build(scope: LocalizedStrings2): Flow<PriveLin?> =
        combine(announcementsFlow, announcementStateFlow) { announcements, announcementState ->
            if (
                announcements.isNotEmpty() &&
                !announcementState.isClipsSelectionShown
            ) {
                // Paging text uses one-based positions: the first of three announcements gets
                // alertCount "1" and totalAlerts "3".
                PriveLin(
                    announcements = announcements.mapIndexed { index, serviceAnnouncement ->
                        ClipServiceAnnouncement(
                            stableId = serviceAnnouncement.id,
                            title = serviceAnnouncement.title,
                            message = serviceAnnouncement.message,
                            pagingIndicatorAccessibilityText = scope.resources.serviceAnnouncementPositionLabel(
                                alertCount = (index + 1).toString(),
                                totalAlerts = announcements.size.toString()
                            ),
                            actionButton = if (
                                serviceAnnouncement.actionLabel.isNullOrEmpty() &&
                                serviceAnnouncement.actionUrl.isNullOrEmpty()
                            ) {
                                // The action button is left out only when both label and url are
                                // null or empty. A url with no label still gets a button, and its
                                // title is null.
                                null
                            } else {
                                Button2(
                                    title = serviceAnnouncement.actionLabel,
                                    icon = when (serviceAnnouncement.actionIcon) {
                                        ServiceAnnouncementActionType.Link -> Button2.Icon.LinkIcon()
                                        ServiceAnnouncementActionType.Navigation -> Button2.Icon.SettingsIcon("")
                                        // A null action icon leaves the button without an icon.
                                        null -> null
                                    },
                                    style = Button2.ButtonStyle.FilledStyle,
                                    clickHandler = KeyedThunk(serviceAnnouncement.id) {
                                        // Both button handlers return the ClickAction produced by
                                        // onEvent.
                                        onEvent(ServiceAnnouncementAction.ActionButtonClicked(serviceAnnouncement))
                                    }
                                )
                            },
                            closeButton = Button2(
                                icon = Button2.Icon.CloseIcon(scope.resources.closeButtonLabel()),
                                style = Button2.ButtonStyle.FilledStyle,
                                clickHandler = KeyedThunk(serviceAnnouncement.id) {
                                    Logger2.d("Service announcement close clicked: ${serviceAnnouncement.id}")
                                    onEvent(ServiceAnnouncementAction.CloseButtonClicked(serviceAnnouncement))
                                }
                            ),
                            viewedHandler = KeyedThunk(serviceAnnouncement.id) {
                                onEvent(ServiceAnnouncementAction.ServiceAnnouncementViewed(serviceAnnouncement))
                                // Unit discards the ClickAction from onEvent, so the viewed
                                // handler yields Unit while the button handlers above yield
                                // onEvent's result.
                                Unit
                            }
                        )
                    }.toReadOnlyList()
                )
            } else {
                null
            }
        }.distinctUntilChanged()
}
