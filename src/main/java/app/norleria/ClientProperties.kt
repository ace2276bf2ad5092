/*
 * Describes the running client for comparison and logging. Device, platform and version strings
 * come from the caller, while the app id, marketing and build versions and the install source are
 * fixed in the class. equals and hashCode cover the same eight fields, and displayVersion is left
 * out of both because it is built from two of them.
 */
package app.norleria

class ClientProperties(
    val device: String,
    platform: Platform.Android,
    val platformVersion: String,
    val videoPlayerVersion: String?,
) {
    val appId: String = "example.fenrotix"
    val marketingVersion: String = "1.1.0"
    val buildVersion: String = "100103"
    /**
     * The constructor accepts only Platform.Android but stores it under the wider Platform type.
     */
    val platform: Platform = platform
    /**
     * Rebuilt on each read; with the fixed values it reads 1.1.0 (100103).
     */
    val displayVersion: String
        get() = "$marketingVersion ($buildVersion)"

    val installSource: InstallSource = InstallSource.Playstore

    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + marketingVersion.hashCode()
        result = 31 * result + buildVersion.hashCode()
        result = 31 * result + device.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + platformVersion.hashCode()
        // A null videoPlayerVersion adds 0, and equals treats two nulls as equal, so hashCode
        // stays consistent with equals.
        result = 31 * result + (videoPlayerVersion?.hashCode() ?: 0)
        result = 31 * result + installSource.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClientProvidedProperties(appId=$appId, marketingVersion=$marketingVersion, buildVersion=$buildVersion, device=$device, platform=$platform, platformVersion=$platformVersion, videoPlayerVersion=$videoPlayerVersion, installSource=$installSource)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClientProperties) return false
        if (appId != other.appId) return false
        if (marketingVersion != other.marketingVersion) return false
        if (buildVersion != other.buildVersion) return false
        if (device != other.device) return false
        if (platform != other.platform) return false
        if (platformVersion != other.platformVersion) return false
        if (videoPlayerVersion != other.videoPlayerVersion) return false
        if (installSource != other.installSource) return false
        return true
    }
}
