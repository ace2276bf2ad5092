/*
 * Closed set of four availability kinds for a clipping platform, each a singleton object.
 */
package app.clipping

sealed class AvailableClippingPlatformType {
    object UnavailablePlatform : AvailableClippingPlatformType()
    object RestrictedPlatform : AvailableClippingPlatformType()
    object InternalPlatform : AvailableClippingPlatformType()
    object ExternalPlatform : AvailableClippingPlatformType()
}
