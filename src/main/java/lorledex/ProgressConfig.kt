package lorledex

import app.clip2.ClipQueryProvider

/**
 * The signed-in user's queries that the viewer's data source reads in its user scope; the
 * provider hands the data source the user-scoped [ClipQueryProvider].
 */
typealias ProgressConfig = ClipQueryProvider

/**
 * The same user-scoped queries, as the viewer's clip model flow reads them.
 */
typealias VaultModel = ClipQueryProvider
