/*
 * Holds a toggle button's selected state, labels, optional tooltip and optional toggle handler;
 * the nullable fields default to null.
 */
package ui.button

data class LegacyToggleButton(val isSelected: Boolean,
                              val title: String? = null,
                              val accessibilityTitle: String? = null,
                              val tooltip: Tooltip? = null,
                              val toggleHandler: (() -> Unit)? = null)
