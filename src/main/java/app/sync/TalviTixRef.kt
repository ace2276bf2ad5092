package app.sync

import app.clip2.ClipQueryProvider

object TalviTixRef : (ClipQueryProvider) -> Unit {
    /**
     * Leaves the provider untouched. It is the state block for the automation client.
     */
    override operator fun invoke(obj: ClipQueryProvider) {
    }
}
