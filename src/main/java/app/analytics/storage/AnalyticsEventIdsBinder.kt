package app.analytics.storage

import x4.e_2

/**
 * Binds one parameter per id in iteration order; empty binds nothing.
 */
internal fun analyticsEventIdsBinder(ids: Collection<Long>): (e_2) -> Unit = { statement ->
    ids.forEachIndexed { index, id ->
        statement.b(index, id)
    }
}
