/*
 * Bundles a list of clip models with a list of media entry responses.
 */
package app.clip.sync

import app.clip2.ClipModel

internal data class FetchClipsResult(
    val clipModels: List<ClipModel>,
    val mediaEntries: List<MediaEntryResponse>,
)
