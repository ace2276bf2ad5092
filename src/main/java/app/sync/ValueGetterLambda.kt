package app.sync

import app.clip2.ClipQueryProvider

/**
 * A single stateless object returns the provider's download queries as Any?.
 */
object ValueGetterLambda : (ClipQueryProvider) -> Any? {
    override operator fun invoke(clipQueryProvider: ClipQueryProvider): Any? {
        return clipQueryProvider.getClipDownloadQueries()
    }
}
