package app.lorledex

import app.buffer.SharedBufferFlow
import lorledex.PopupItem

/**
 * The bus that opens the clip viewer: each popup item sent on it is shown.
 */
typealias LorleDexSender = SharedBufferFlow<PopupItem>
