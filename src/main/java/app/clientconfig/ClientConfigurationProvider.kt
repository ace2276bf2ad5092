/*
 * Declares what consumers subscribe to for client configuration: the raw response stream and one
 * flow per setting. Flags and URLs come as wrapper types, intervals as Duration and counts as
 * Long.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import app.clientconfig2.HostedAssets
import kotlinx.coroutines.flow.Flow
import kotlin.time.Duration

/**
 * Every member is a flow derived from the merged client configuration; each flag and URL has a
 * type of its own, so their values cannot be mixed up without a type error.
 */
interface ClientConfigurationProvider {
    /**
     * Raw response stream. DevicesFlow, FlagFlowTwo, SentryEnabledFlow and UrlFlow each take a
     * flow of this type as upstream and map every emission to their own type.
     */
    val clientConfigFlow: Flow<ClientConfigurationResponse>
    val appEnabled: Flow<AppEnabled>
    val forceUpgrade: Flow<ForceUpgrade>
    val eulaRequired: Flow<EulaRequired>
    val bulkDeletionEnabled: Flow<BulkDeletionEnabled>
    val bulkDeleteApiEnabled: Flow<BulkDeleteApiEnabled>
    val stickersEnabled: Flow<StickersEnabled>
    val lanneLioEnabled: Flow<LanneLioEnabled>
    val highlightReelsEnabled: Flow<HighlightReelsEnabled>
    val priveLinEnabled: Flow<PriveLinEnabled>
    val playerSupportEnabled: Flow<PlayerSupportEnabled>
    val swipeableClipsEnabled: Flow<SwipeableClipsEnabled>
    val rewardClipSharedEnabled: Flow<RewardClipSharedEnabled>
    val instabugEnabled: Flow<InstabugEnabledState>
    val performanceMonitoring: Flow<FirebaseEnabled>
    val sentryEnabled: Flow<SentryEnabled>
    val transcodingEnabled: Flow<ClientTranscodingEnabled>
    val clipBumperEnabled: Flow<ClipBumperEnabled>
    val clipBumperUrl: Flow<ClipBumperUrl>
    val disconnectAccountEnabled: Flow<DisconnectAccountEnabled>
    /**
     * Validity and polling intervals are typed as kotlin.time.Duration, so each value carries its
     * unit and callers convert nothing.
     */
    val clipsTokenValidity: Flow<Duration>
    val externalAuthPollingInterval: Flow<Duration>
    val clippingTutorialPollingInterval: Flow<Duration>
    val analyticsPollingInterval: Flow<Duration>
    val minimumFilteringUnlockClipCount: Flow<Long>
    val maxStickersInEditMode: Flow<Long>
    val playbackLoopLimit: Flow<Long>
    val faqUrl: Flow<FaqUrl>
    val contactSupportUrl: Flow<ContactSupportUrl>
    /**
     * This is the only nullable element type here, so collectors must handle emissions that have
     * no hosted assets.
     */
    val hostedAssets: Flow<HostedAssets?>
    /**
     * DevicesFlow has this element type and can back it when clientConfigFlow is passed as its
     * upstream.
     */
    val localTranscodingUnsupportedDevices: Flow<LocalTranscodingUnsupportedDevices>
}
