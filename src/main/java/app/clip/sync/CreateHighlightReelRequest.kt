/*
 * Holds an ordered list of clip id strings as request data.
 */
package app.clip.sync

data class CreateHighlightReelRequest(val clipIds: List<String>)
