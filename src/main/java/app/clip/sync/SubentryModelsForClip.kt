/*
 * Pairs a clip id with the subentry models that belong to that clip.
 */
package app.clip.sync

import app.clip2.ClipSubentry

data class SubentryModelsForClip(val clipId: String, val subentries: List<ClipSubentry>)
