/*
 * Declares observing an optional LorleDexView for an origin clip id.
 */
package app.talvitix

import app.clip2.LorleDexView
import kotlinx.coroutines.flow.Flow

interface LorleDexViewReader {
    fun getLorleDexView(
        originClipId: String,
        download: Boolean,
    ): Flow<LorleDexView?>
}
