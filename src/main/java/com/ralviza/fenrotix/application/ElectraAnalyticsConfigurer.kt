/*
 * Receives an analytics configuration from FeatureProvider's SDK configurations and passes it to
 * the ElectraPlayer SDK: it logs the setup, sets the app id and version as analytics info, sets
 * the endpoint, key, version and environment, then turns upload on.
 */
package com.ralviza.fenrotix.application

import com.evrivel.electraplayersdk.ElectraPlayer
import monitoring.ElectraAnalyticsConfiguration
import logging.ErrorReporter

/**
 * Passes the analytics configuration on to the ElectraPlayer SDK and enables its upload.
 */
object ElectraAnalyticsConfigurer : (ElectraAnalyticsConfiguration) -> Unit {
    override fun invoke(electraAnalyticsConfiguration: ElectraAnalyticsConfiguration) {
        ErrorReporter.instance.info("ElectraPlayerInitializer", "ElectraPlayerSDK Analytics Configured", null)
        ElectraPlayer.SetAnalyticsInfo("AppID", electraAnalyticsConfiguration.appId)
        ElectraPlayer.SetAnalyticsInfo("AppVersion", electraAnalyticsConfiguration.appVersion)
        ElectraPlayer.SetAnalyticsConfiguration(
            electraAnalyticsConfiguration.endpoint,
            electraAnalyticsConfiguration.apiKey,
            electraAnalyticsConfiguration.appVersion,
            electraAnalyticsConfiguration.environment
        )
        // Upload is enabled only after the info and the configuration above have been set, each
        // time this runs.
        ElectraPlayer.SetAnalyticsEnableUpload(true)
    }
}
