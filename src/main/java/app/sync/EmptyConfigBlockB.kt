package app.sync

import app.clip2.ClipQueryProvider

object EmptyConfigBlockB : (ClipQueryProvider) -> Unit {
    /**
     * Leaves the provider untouched. It is the state block for fetchPriveLinSyncer.
     */
    override operator fun invoke(obj: ClipQueryProvider) {
    }
}
