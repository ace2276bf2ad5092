package app.sync

/**
 * Selects the clip store the clip download reads: the provider's download queries.
 */
internal typealias DownloadRef = ValueGetterLambda
