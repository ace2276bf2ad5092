package app.sticker

/**
 * The filter tooltip's status, under the name the debug settings give it.
 */
typealias TooltipStatusFlow = TooltipStateFlow
