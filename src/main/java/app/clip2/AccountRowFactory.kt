/*
 * Builds a UserSettingsModel from four positional arguments; as a function object it can be passed
 * wherever a four-argument builder is expected.
 */
package app.clip2

internal object AccountRowFactory : (String, Boolean, String?, Boolean) -> UserSettingsModel {
    override operator fun invoke(
        accountId_: String,
        muteNewClip: Boolean,
        memberKey: String?,
        showOmittedStickersNotification: Boolean,
    ): UserSettingsModel = UserSettingsModel(accountId_, muteNewClip, memberKey, showOmittedStickersNotification)
}
