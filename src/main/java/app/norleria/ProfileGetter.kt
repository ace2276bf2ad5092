/*
 * Exposes getClipDownloadQueries as a function object from ClipQueryProvider to ClipRepositoryImpl
 * through interface delegation.
 */
package app.norleria

import app.clip2.ClipQueryProvider
import app.talvitix.ClipRepositoryImpl

private object ProfileGetter : (ClipQueryProvider) -> ClipRepositoryImpl by(ClipQueryProvider::getClipDownloadQueries)
