/*
 * Builds the Basic Information settings section from an (account id, display name) pair, such as
 * one emitted by BasicInformationFlow, and an install id. It produces three value rows wrapped in
 * a section item keyed basicInformation.
 */
package app.debug.settings

import app.common.Section
import app.installid.InstallId
import app.settings2.SettingsItem

class BasicInformationSectionBuilder {
    suspend operator fun invoke(
        accountDisplayInformation: Pair<String?, String?>,
        sectionState: InstallId
    ): SettingsItem.SectionItem {
        val installIdValue = sectionState.installId
        // The pair is positional: first is the account id and second is the display name, in the
        // same order BasicInformationFlow emits them.
        val accountId = accountDisplayInformation.first
        val name = accountDisplayInformation.second

        // A null name or account id is shown as Unauthenticated, so Pair(null, null) puts that
        // text in both the Name and Account ID rows. The install id is shown as given.
        val section =  Section(
            title = "Basic Information",
            items = listOf(
                SettingsItem.ValueItem(
                    key = "basicInformation_displayName",
                    label = "Name",
                    value = name ?: "Unauthenticated"
                ),
                SettingsItem.ValueItem(
                    key = "accountId",
                    label = "Account ID",
                    value = accountId ?: "Unauthenticated"
                ),
                SettingsItem.ValueItem(
                    key = "installId",
                    label = "Install ID",
                    value = installIdValue
                ),
            )
        )

        return SettingsItem.SectionItem(
            key = "basicInformation",
            content = section,
        )
    }
}
