/*
 * Text for an onboarding banner plus the clipping platforms it lists; subtitle is optional.
 */
package app.clipping

import app.common.ReadOnlyList

data class OnboardingBanner(
    val title: String,
    val subtitle: String?,
    val availableClippingPlatforms: ReadOnlyList<AvailableClippingPlatform>,
    val hint: String,
)
