/*
 * Lists the upload states of a clip, serialized by constant name because no entry sets its own
 * SerialName.
 */
package app.clip.sync

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("quatenor.fenrotix.sync.gallery.UploadStatus")
public enum class UploadStatus {
	Initialized,
	Queued,
	Processing,
	Error,
	Completed,
	Blocked,
	PendingModeration,
	Unknown,
	NotInitialized,
	Deleted,
}
