package app.norleria

import app.clip2.ClipQueryProvider

/**
 * Delegates to the method reference, so invoking this returns the provider's download queries.
 */
private object ProfileGetter : (ClipQueryProvider) -> ClipDownloadQueries by(ClipQueryProvider::getClipDownloadQueries)
