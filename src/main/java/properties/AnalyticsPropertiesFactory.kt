/*
 * Copies the client properties into the properties every analytics event carries, and maps the
 * client's platform type onto the analytics library's own Platform value.
 */
package properties

import analytics2.AnalyticsProperties
import analytics2.Platform
import app.norleria.ClientProperties

/**
 * Builds the properties stamped onto every analytics event from the app's client properties.
 */
object AnalyticsPropertiesFactory {
    /**
     * appVersion takes the client's marketing version, which is kept apart from its build version.
     */
    fun create(clientProperties: ClientProperties): AnalyticsProperties =
        AnalyticsProperties(
            appId = clientProperties.appId,
            appVersion = clientProperties.marketingVersion,
            buildVersion = clientProperties.buildVersion,
            device = clientProperties.device,
            platform = when (clientProperties.platform) {
                is app.norleria.Platform.Android -> Platform.Android
            },
            platformVersion = clientProperties.platformVersion,
        )
}
