/*
 * Builds an Unavailable clip element for clipId, showing scope's error text and always using the
 * feed display target.
 */
package lorledex

import app.clip.ClipContent
import app.localization.LocalizedStrings2
import app.sharetarget.ShareTarget

class UnavailablePlayerFlow(
    private val clipId: String,
) {
    suspend operator fun invoke(scope: LocalizedStrings2) = ClipContent.ClipElement.Unavailable(
        stableId = clipId,
        text = scope.resources.errorText(),
        displayMode = ShareTarget.FeedTarget,
    )
}
