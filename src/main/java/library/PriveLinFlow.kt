package library

import app.clip2.ServiceAnnouncement
import app.clipping.PriveLin
import app.clipping.ServiceAnnouncement as ClipServiceAnnouncement
import app.collections.toImmutableList
import app.localization.LocalizedStrings2
import privelin.ServiceAnnouncementActionType
import app.common.Logger2
import app.sticker.KeyedThunk
import kotlinx.coroutines.flow.distinctUntilChanged
import ui.button.Button2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Builds the announcement banners and hides them while clip selection is shown.
 */
class PriveLinFlow(
    private val announcementsFlow: Flow<List<ServiceAnnouncement>>,
    private val announcementStateFlow: Flow<ClipsSelectionState>,
    private val onEvent: (ServiceAnnouncementAction) -> Button2.ClickAction,
) {
    fun build(scope: LocalizedStrings2): Flow<PriveLin?> =
        combine(announcementsFlow, announcementStateFlow) { announcements, announcementState ->
            if (
                announcements.isNotEmpty() &&
                !announcementState.isClipsSelectionShown
            ) {
                PriveLin(
                    alerts = announcements.mapIndexed { index, serviceAnnouncement ->
                        ClipServiceAnnouncement(
                            id = serviceAnnouncement.id,
                            title = serviceAnnouncement.title,
                            message = serviceAnnouncement.message,
                            accessibilityLabel = scope.resources.serviceAnnouncementPositionLabel(
                                alertCount = (index + 1).toString(),
                                totalAlerts = announcements.size.toString()
                            ),
                            actionButton = if (
                                serviceAnnouncement.actionLabel.isNullOrEmpty() &&
                                serviceAnnouncement.actionUrl.isNullOrEmpty()
                            ) {
                                null
                            } else {
                                Button2(
                                    title = serviceAnnouncement.actionLabel,
                                    icon = when (serviceAnnouncement.actionIcon) {
                                        ServiceAnnouncementActionType.LINK -> Button2.Icon.LinkIcon()
                                        ServiceAnnouncementActionType.SETTINGS -> Button2.Icon.SettingsIcon("")
                                        null -> null
                                    },
                                    style = Button2.ButtonStyle.FilledStyle,
                                    onClick = KeyedThunk(serviceAnnouncement.id) {
                                        onEvent(ServiceAnnouncementAction.ActionButtonClicked(serviceAnnouncement))
                                    }
                                )
                            },
                            closeButton = Button2(
                                icon = Button2.Icon.CloseIcon(scope.resources.closeButtonLabel()),
                                style = Button2.ButtonStyle.FilledStyle,
                                onClick = KeyedThunk(serviceAnnouncement.id) {
                                    // Logs the id before forwarding the close event.
                                    Logger2.d("Service announcement close clicked: ${serviceAnnouncement.id}")
                                    onEvent(ServiceAnnouncementAction.CloseButtonClicked(serviceAnnouncement))
                                }
                            ),
                            onView = KeyedThunk(serviceAnnouncement.id) {
                                onEvent(ServiceAnnouncementAction.ServiceAnnouncementViewed(serviceAnnouncement))
                            }
                        )
                    }.toImmutableList()
                )
            } else {
                null
            }
        }.distinctUntilChanged()
}
