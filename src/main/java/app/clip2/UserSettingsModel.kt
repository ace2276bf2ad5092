/*
 * Holds one account's settings as an immutable value; languageId is the only nullable field.
 */
package app.clip2

public data class UserSettingsModel(
  public val accountId: String,
  public val muteNewClipNotifications: Boolean,
  public val languageId: String?,
  public val hasDismissedFilterTooltip: Boolean,
)
