/*
 * Declares saving a static content manifest and observing the stored one, which may be null.
 */
package app.talvitix

import app.models.StaticContentManifestModel
import kotlinx.coroutines.flow.Flow

interface StaticContentManifestStore {
    fun saveStaticContentManifest(
        manifest: StaticContentManifestModel,
    )

    fun observeStaticContentManifest(): Flow<StaticContentManifestModel?>
}
