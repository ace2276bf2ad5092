/*
 * Holds a button's text, accessibility text and optional click handler.
 */
package ui.button

data class LegacyButton(val buttonText: String? = null,
                        val buttonAccessibilityText: String? = null,
                        val clickHandler: (() -> Unit)? = null)
