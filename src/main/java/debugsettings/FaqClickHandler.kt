package debugsettings

import analytics.FenrotixAnalyticsEvent

/**
 * Reports a click on the FAQ link of the settings screen.
 */
class FaqClickHandler(
    private val feature: SettingsFeatureImpl,
) : () -> Unit {
    /**
     * Only records the analytics event; opening the link is handled elsewhere.
     */
    override fun invoke() {
        with(feature) {
            // Reaches the feature's internal analyticsController.
            analyticsController.trackScreenEvent(FenrotixAnalyticsEvent.LinkClickEvent.LinkType.FAQ)
        }
    }
}
