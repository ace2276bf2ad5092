/*
 * Builds the onboarding banner for an empty clip list from five input flows: a sync setting flag,
 * the clips, the filter state, the external auth state and the user's display name. Each combined
 * update goes through BannerStateBuilder, which returns either null or a banner with a title, an
 * optional subtitle, a platform list and button text. Results equal to the previous one are
 * dropped.
 */
package library

import account.service.ExternalAuthType
import account.service.authType
import app.clipping.AvailableClippingPlatform
import app.clipping.AvailableClippingPlatformType
import app.clipping.OnboardingBanner
import app.localization.LocalizedStrings2 as LocalizedStrings
import app.clip2.ClipGalleryView
import clips.filter.ClipsFilterState
import collections.toReadOnlyList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal class OnboardingBannerCombiner(
    private val mobileSyncOrWifiOnlyFlow: Flow<Boolean>,
    private val clipsFlow: Flow<List<ClipGalleryView>>,
    private val clipsFilterFlow: Flow<ClipsFilterState>,
    private val externalAuthsFlow: Flow<ExternalAuthState>,
    private val userDisplayNameFlow: Flow<String>
) {
    /**
     * combine emits only after each of the five flows has emitted at least once, then rebuilds on
     * any change; one BannerStateBuilder is created per invoke call and reused for every
     * combination.
     */
    operator fun invoke(localizedStrings: LocalizedStrings): Flow<OnboardingBanner?> =
        combine(
            flow = mobileSyncOrWifiOnlyFlow,
            flow2 = clipsFlow,
            flow3 = clipsFilterFlow,
            flow4 = externalAuthsFlow,
            flow5 = userDisplayNameFlow,
            transform = BannerStateBuilder(localizedStrings)::build,
        ).distinctUntilChanged()

    private class BannerStateBuilder(
        private val localizedStrings: LocalizedStrings
    ) {
        fun build(
            mobileSyncOrWifiOnly: Boolean?,
            clips: List<ClipGalleryView>,
            clipsFilterState: ClipsFilterState,
            externalAuthsState: ExternalAuthState,
            userDisplayName: String
        ): OnboardingBanner? {
            // The banner needs all four conditions: the flag true, no clips, the filter section
            // hidden and auths in their loaded ExternalAuths state. If any one fails, the result
            // is null.
            val onboardingBanner = when (mobileSyncOrWifiOnly) {
                null, false -> null
                else -> if (
                    clips.isEmpty() &&
                    !clipsFilterState.isFilterSectionShown &&
                    externalAuthsState is ExternalAuthState.ExternalAuths
                ) {
                    val title = localizedStrings.resources.onboardingBannerTitle()

                    // The subtitle is set only when the loaded auth list is empty, and is null
                    // otherwise.
                    val subtitle = if (externalAuthsState.externalAuths.isEmpty()) {
                        localizedStrings.resources.noExternalAuthsSubtitle()
                    } else null

                    val genericName = localizedStrings.resources.genericPlatformName()

                    // Auths that are not of a known type are dropped. Each remaining auth maps by
                    // type, and EXTERNAL ones are skipped by returning null from mapNotNull. An
                    // empty auth name falls back to the generic platform name.
                    val availablePlatforms = externalAuthsState.externalAuths
                        .filter { it.isKnownType }
                        .mapNotNull {
                            AvailableClippingPlatform(
                                displayName = it.externalAuthDisplayName.ifEmpty { genericName },
                                availableClippingPlatformType = when (it.authType) {
                                    ExternalAuthType.RESTRICTED ->
                                        AvailableClippingPlatformType.RestrictedPlatform

                                    ExternalAuthType.UNAVAILABLE ->
                                        AvailableClippingPlatformType.UnavailablePlatform

                                    ExternalAuthType.EXTERNAL ->
                                        return@mapNotNull null

                                    ExternalAuthType.INTERNAL ->
                                        AvailableClippingPlatformType.InternalPlatform
                                },
                            )
                        }
                        .toMutableList()
                        .apply {
                            // One ExternalPlatform entry named after the user is always appended
                            // last, so the list is never empty; e.g. auths RESTRICTED Alpha,
                            // EXTERNAL Beta and INTERNAL with an empty name give Alpha as
                            // restricted, the generic name as internal, then the user entry.
                            add(
                                AvailableClippingPlatform(
                                    displayName = userDisplayName,
                                    availableClippingPlatformType = AvailableClippingPlatformType.ExternalPlatform
                                )
                            )
                        }
                        .toReadOnlyList()

                    val buttonText = localizedStrings.resources.onboardingBannerButton()

                    OnboardingBanner(
                        title = title,
                        subtitle = subtitle,
                        availableClippingPlatforms = availablePlatforms,
                        hint = buttonText
                    )
                } else null
            }

            return onboardingBanner
        }
    }
}
