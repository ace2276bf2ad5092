package app.sticker

/**
 * Marks the tooltip dismissed when called.
 */
typealias DismissCallback = () -> Unit
