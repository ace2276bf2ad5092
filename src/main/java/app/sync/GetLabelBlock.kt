package app.sync

import app.clip2.ClipQueryProvider

/**
 * Same result as GetIdBlock: the download queries, typed as Any?.
 */
internal object GetLabelBlock: (ClipQueryProvider) -> Any? {
    override fun invoke(clipQueryProvider: ClipQueryProvider): Any? {
        return clipQueryProvider.getClipDownloadQueries()
    }
}
