package app.sticker

/**
 * The filter tooltip's status provider, under the name its dismissal collector gives it.
 */
typealias TooltipStatusProviderImpl = TooltipStatusProvider
