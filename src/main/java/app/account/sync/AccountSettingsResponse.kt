/*
 * Serializable account settings payload; an absent userSettings decodes to null and an absent
 * hasDismissedFilterTooltip to false.
 */
package app.account.sync

import kotlinx.serialization.Serializable

@Serializable
data class AccountSettingsResponse(
    val accountId: String,
    val userSettings: UserSettings? = null,
) {
    @Serializable
    data class UserSettings(
        val muteNewClipNotifications: Boolean,
        val languageId: String?,
        val hasDismissedFilterTooltip: Boolean = false,
    )
}
