package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import cq.g_2

/**
 * Every member is a flow; maintenanceFlow, languageFlow and featureFlagFlow share the element type
 * xp.a_2, so their values can be mixed up without a type error.
 */
interface ClientConfigurationProvider {
    val configuration: g_2<ClientConfigurationResponse>
    val maintenanceFlow: g_2<xp.a_2>
    val linksFlow: g_2<LibraryFeatureImpl>
    val languageFlow: g_2<xp.a_2>
    val featureFlagFlow: g_2<xp.a_2>
    val versionFlow: g_2<PriveLinSource>
    val timestamp: g_2<Long>
    val timeoutFlow: g_2<GalleryServiceClient>
    val limitsFlow: g_2<EulaRequired>
    val bulkDeletionEnabled : g_2<BulkDeletionEnabled>
    val playerSupportEnabled : g_2<PlayerSupportEnabled>
    val sentryEnabled : g_2<SentryEnabled>
}
