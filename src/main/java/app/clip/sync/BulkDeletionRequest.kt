/*
 * Holds a list of origin clip IDs as one value-compared request.
 */
package app.clip.sync

import app.sync.ClipId

public data class BulkDeletionRequest(val originClipIds: List<ClipId>)
