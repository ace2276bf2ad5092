/*
 * Opens a tutorial video by sending a PopupItem.Tutorial on the view model's popup sender. The
 * game name, localized thumbnail, download and streaming URLs and the duration are all copied from
 * the action's tutorialVideo.
 */
package library

import lorledex.PopupItem

internal class TutorialActionHandler(private val viewModel: LibraryViewModel) : (TutorialVideoAction) -> Unit {
    override fun invoke(tutorialAction: TutorialVideoAction) {
        val clipActionSender = viewModel.lorleDexSender
        when (tutorialAction) {
            is TutorialVideoAction.OpenTutorialVideo -> {
                // The duration is converted with toLong to match the Tutorial parameter.
                clipActionSender.emit(
                    value = PopupItem.Tutorial(
                        gameName = tutorialAction.tutorialVideo.gameName,
                        thumbnailUrl = tutorialAction.tutorialVideo.localizedThumbnailUrl,
                        downloadUrl = tutorialAction.tutorialVideo.localizedDownloadUrl,
                        streamingUrl = tutorialAction.tutorialVideo.localizedStreamingUrl,
                        duration = tutorialAction.tutorialVideo.duration.toLong(),
                    ),
                )
            }
        }
    }
}
