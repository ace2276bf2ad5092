package app.sync

/**
 * The database scope as a [ClipStateSource] of [Unit]: work given to it runs while the database
 * scope is active, without a value of its own.
 */
class ScopedFlowWrapper(source: ScopedProvider<*>) : ClipStateSource<Unit> by source.map({ })
