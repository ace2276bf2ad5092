/*
 * Pairs a platform's display name with its availability type.
 */
package app.clipping

data class AvailableClippingPlatform(
    val displayName: String,
    val availableClippingPlatformType: AvailableClippingPlatformType
)
