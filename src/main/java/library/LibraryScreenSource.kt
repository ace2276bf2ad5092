/*
 * Describes the data a library screen collects as separate flows, so the gallery, times,
 * tutorials, header, overlay and announcements each update independently.
 */
package library

import app.clip2.ClipGalleryView
import app.clip2.ServiceAnnouncement
import kotlinx.coroutines.flow.Flow
import staticcontent2.TutorialVideo

internal interface LibraryScreenSource {
    val galleryState: Flow<GalleryState<ClipGalleryView>>
    val currentTime: Flow<Long>
    val durationTime: Flow<Long>
    val tutorialVideos: Flow<List<TutorialVideo>>
    val headerState: DisplayNameFlow
    val overlayState: Flow<ExternalAuthState>
    val priveLin: Flow<List<ServiceAnnouncement>>
}
