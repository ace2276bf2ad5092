package ui.button

import app.common.ensureDefault
import app.share.ClipSharerImpl

// The InputButton is used to make it typesafe to pass in the data the click handler needs.
data class InputButton<T>(
    val title: String?,
    val icon: Button2.Icon?,
    val style: Button2.ButtonStyle,
    val isEnabled: Boolean,
    val clickHandlerWithParam: ((T) -> Button2.ClickAction)?,
) {

    /**
     * The handler is only invoked when enabled. T is erased, so the cast to T is not checked here
     * and the handler receives the ClipSharerImpl.
     */
    fun onClick(clipSharer: ClipSharerImpl): Button2.ClickAction {

            return if (isEnabled) {
                clickHandlerWithParam?.invoke((clipSharer as T))
                    ?: ensureDefault("Client clicked on enabled button with no click handler")
                        .let { Button2.ClickAction.NoOpAction }
            } else {
                Button2.ClickAction.NoOpAction
            }

    }
}
