/*
 * Suspend contract that builds a composite from an ordered list of clip ids.
 */
package app.clip.sync

interface HighlightReelComposer {
    suspend fun compose(clipIds: List<String>): PostClientSideCompositeResponse
}
