package app.sync

import app.clip2.ClipQueryProvider

/**
 * Returns the clip download queries as Any?; GetLabelBlock returns the same set.
 */
private object GetIdBlock: (ClipQueryProvider) -> Any? {
    override fun invoke(clipQueryProvider: ClipQueryProvider): Any? {
        return clipQueryProvider.getClipDownloadQueries()
    }
}
