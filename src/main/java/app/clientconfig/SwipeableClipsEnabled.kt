/*
 * Value type wrapping a single boolean; data class equality compares isEnabled.
 */
package app.clientconfig

public data class SwipeableClipsEnabled(
  public val isEnabled: Boolean,
)
