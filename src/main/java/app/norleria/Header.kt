/*
 * Holds optional header parts: titles, buttons and back-button accessibility text. Every field
 * defaults to null, so Header() has nothing set.
 */
package app.norleria

import ui.button.Button2

data class Header(
    val title: String? = null,
    val clipsSelectionButton: Button2? = null,
    val toggleButton: Button2? = null,
    val button: Button2? = null,
    val navigationTitle: String? = null,
    val backButtonAccessibilityText: String? = null,
)
