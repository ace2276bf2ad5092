/*
 * Builds a ClipModel from an array of 31 positional values, checking the count first and then
 * casting each slot to its property type; ClipModelCursorMapper fills the array in this same
 * order.
 */
package app.clip2

import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus

internal object ClipModelFactory : (Array<Any?>) -> ClipModel {
    override operator fun invoke(values: Array<Any?>): ClipModel {
        // A wrong size throws IllegalArgumentException before any cast, so an array of 30 never
        // reaches ClipModel.
        require(values.size == 31) { "Expected 31 arguments" }
        // Slots cast without ? (0, 1, 2, 16, 18 through 22, 24, 29 and 30) throw if null, and any
        // slot of the wrong type throws ClassCastException; for example, a boxed Int in slot 24
        // fails even though it holds a number, because a Long is expected.
        return ClipModel(
            id = values[0] as String,
            accountId = values[1] as String,
            clipType = values[2] as ClipType,
            streamingUrl = values[3] as String?,
            streamingJwt = values[4] as String?,
            streamingUrlExpiresAtMilliseconds = values[5] as Long?,
            thumbnailUrl = values[6] as String?,
            thumbnailJwt = values[7] as String?,
            thumbnailUrlExpiresAtMilliseconds = values[8] as Long?,
            downloadUrl = values[9] as String?,
            downloadJwt = values[10] as String?,
            downloadDurationMilliseconds = values[11] as Long?,
            downloadUrlExpiresAtMilliseconds = values[12] as Long?,
            downloadDimensionsWidth = values[13] as Long?,
            downloadDimensionsHeight = values[14] as Long?,
            durationMilliseconds = values[15] as Long?,
            currentPermission = values[16] as Relationship,
            viewed = values[17] as Boolean?,
            favorite = values[18] as Boolean,
            gameName = values[19] as String,
            gameVersion = values[20] as String,
            gamePlatform = values[21] as String,
            productId = values[22] as String,
            eventType = values[23] as String?,
            createdAtMilliseconds = values[24] as Long,
            editParentId = values[25] as String?,
            editOriginId = values[26] as String?,
            editStartTimeMilliseconds = values[27] as Long?,
            editEndTimeMilliseconds = values[28] as Long?,
            uploadStatus = values[29] as UploadStatus,
            talviTixSessionId = values[30] as String,
        )
    }
}
