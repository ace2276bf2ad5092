package app.norleria

import app.clip2.ClipQueryProvider

/**
 * Delegates to the method reference, so invoking this returns the provider's session queries.
 */
private object SessionGetter : (ClipQueryProvider) -> ClipSessionQueries by(ClipQueryProvider::getClipSessionQueries)
