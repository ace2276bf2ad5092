package lorledex

/**
 * What the close row reports (Close, CancelEdits), under the name the close elements use.
 */
typealias CloseElementEvent = StickerEditAction
