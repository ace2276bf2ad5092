package app.sync

import app.clip2.DatabaseProvider2

/**
 * The database scope as a [ClipStateSource] of [Unit]: work given to it runs while the database
 * scope is active, without a value of its own.
 */
class ScopedFlowWrapper(private val source: ScopedProvider<*>) : ClipStateSource<Unit> by source.map({ }) {
    /**
     * The same scope with a value selected from its database provider.
     */
    fun <R> map(transform: (DatabaseProvider2) -> R): ClipStateSource<R> =
        source.map { transform(it as DatabaseProvider2) }
}
