/*
 * Tutorial video actions, whose only case opens the carried video.
 */
package library

import staticcontent2.TutorialVideo

internal sealed class TutorialVideoAction {
    data class OpenTutorialVideo(val tutorialVideo: TutorialVideo) : TutorialVideoAction()
}
