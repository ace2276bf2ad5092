package app.norleria

import analytics.AnalyticsControllerImpl
import analytics.AnalyticsEventQueue
import app.account.sync.WidescreenModeStatusProviderImpl
import app.alertdialog.AlertDialogFeature
import login2.ShowWebPortalEvent as AuthRoute
import app.auth.AppStateFeature
import app.auth.AuthStorage
import app.auth.EventBuses
import app.auth.UserComponentImpl
import app.buffer.DropLatestFlow
import app.buffer.SharedBufferFlow
import app.clientconfig.ClientConfigurationProviderImpl
import app.clip2.ClipQueryProvider
import app.clip2.DatabaseComponent
import app.deeplink.CompositeDeepLinkRouter
import app.deeplink.ViewClipDeepLinkHandler
import app.sync.UserClipLoaderRef
import app.sync.ValueGetterLambda
import app.deeplink.FilterClipsDeepLinkHandler
import app.deeplink.SettingsDeepLinkHandler
import app.dialog.AlertDialogModel
import app.dialog.DialogButton
import app.dialog.LegacyAlertDialogButton
import app.sticker.DismissLambda
import storage.SaveLocationListener
import app.experiments.ExperimentsFlowProviderImpl
import app.installid.InstallId
import app.lifecycle2.LifecycleFeature
import app.lifecycle2.LifecycleFeatureImpl
import lifecycle.LifecycleState
import app.localization.Localized
import app.network.EnvironmentConfig
import app.network.HttpClientProviderImpl
import app.session3.SessionDeleter
import app.settings2.SettingsController
import app.sync.ScopedUserDataImpl
import app.sync.SyncComponents
import app.telredex.TelreDexFeatureImpl
import app.transcode.TranscodingSupport
import app.ui2.AccessibilityProps
import analytics2.BatchedAnalyticsClient
import bugreports.BugReportsDataSourceImpl
import bugreports.StartupSyncManager
import clips.filter.ClipsFilterState
import clips.sync.ClipResyncCompletionReceiver
import debugsettings.DebugSettingsDataSourceUserScoped
import debugsettings.DebugSettingsFeatureImpl
import debugsettings.DebugSettingsFlowProvider
import debugsettings.SettingsDataSourceImpl
import debugsettings.SettingsFeatureImpl
import deeplinks.DeepLinkHandler
import inappnotifications.InAppNotificationFeatureImpl
import inappnotifications.NotificationEventBusModel
import keyvalue.CoroutineKeyValueStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.clip.ClipCallbacks
import app.clipping.ClipsProvider
import bugreports.BugReportsDataSourceDatabases
import app.inappnotifications.DashVideoSupportSender
import app.bugreport2.BugReportCallback
import lannelio.LanneLioController
import library.FilteredClipsEventBusModel
import library.LibraryDataSourceDatabases
import library.LibraryDataSourceImpl
import library.LibraryViewModel
import login2.EpicGamesLoginFeature
import login2.LoginDataSourceImpl
import lorledex.LorleDexDataSourceImpl
import lorledex.LorleDexViewModel
import lorledex.MuteState
import lorledex.PopupItem
import performance.PerformanceMonitor
import staticcontent2.StaticContentManifestProvider
import splash.SplashView
import syvetia.CabinedModeStateHolder
import users.SystemDnsResolver
import users.UserModel

/**
 * Builds the app's features from the components BaseApplication makes at start, and hands them
 * out as the [AppComponent] the view models are made from. Each feature is made on first use and
 * then kept, so every screen shares one instance; the event buses between them are made here once.
 */
class FenrotixFeatureProviderImpl internal constructor(
    val coroutineScope: CoroutineScope,
    val accessTokenProvider: AuthStorage,
    val httpClientProvider: HttpClientProviderImpl,
    val databaseComponent: DatabaseComponent,
    val accountScopedProvider: ScopedUserDataImpl<ClipQueryProvider>,
    val userScopedProvider: ScopedUserDataImpl<ClipQueryProvider>,
    val localeFlow: StateFlow<Localized.LocaleId>,
    val localized: Localized,
    val regionFlow: Flow<Boolean>,
    val eventBuses: EventBuses,
    internal val syncComponents: SyncComponents,
    val clientConfigurationProvider: ClientConfigurationProviderImpl,
    val clientProperties: ClientProperties,
    val environment: EnvironmentConfig,
    internal val performanceMonitor: PerformanceMonitor,
    private val signedInState: StringFlowMapper,
    val pendingActionFlow: MutableStateFlow<Any?>,
    private val debugOverrides: DebugSettingsFlowProvider,
    val analyticsClient: BatchedAnalyticsClient,
    private val performanceMetrics: AnalyticsEventQueue,
    val pathHelper: SessionDeleter,
    internal val lanneLioState: StateFlow<LanneLioController.ConnectionStatus>,
    val keyValueStore: CoroutineKeyValueStore,
    val installIdFlow: SharedFlow<InstallId>,
    val cabinedModeProvider: CabinedModeStateHolder,
    val transcodingSupport: SharedFlow<TranscodingSupport>,
    val staticContentRepository: StaticContentManifestProvider,
    /** The app's foreground and background, as the sync and analytics jobs see them. */
    override val downloads: LifecycleFeatureImpl,
) : AppComponent {
    /** In-app notifications: the syncers and features send them, the notification feature shows them. */
    val notificationEventBus: DropLatestFlow<NotificationEventBusModel> = eventBuses.uploadEvents

    /** Alert dialogs sent by the features, shown by the alert dialog feature. */
    val alertDialogEventBus = DropLatestFlow<AlertDialogModel.Alert>()

    /** Asks the app state feature to show the age verification. */
    val ageVerificationEventBus = DropLatestFlow<Unit>()

    /** Asks the app state feature to show the web portal for sign-in. */
    val showWebPortalEventBus = SharedBufferFlow<AuthRoute>()

    /** A clip to open in the viewer, sent by the library and the deep links. */
    internal val lorleDexEventBus = SharedBufferFlow<PopupItem>()

    /** The viewer's mute state, shared by every clip it shows. */
    val muteStateEventBus = MutableStateFlow(MuteState(false))

    /** The library's filter, set by the filter deep link. */
    val clipsFilterEventBus = SharedBufferFlow<ClipsFilterState>()

    /** The clips the library shows after filtering, read by the viewer to swipe between them. */
    val filteredClipsEventBus = DropLatestFlow<FilteredClipsEventBusModel>()

    val cabinedModeStateFlow = cabinedModeProvider.stateFlow

    /** Whether the viewer's clips play as DASH video: the debug settings may send it; off until then. */
    val dashVideoSupport = MutableStateFlow(false)

    /** The signed-in account's id; nothing is emitted while signed out. */
    val accountIdFlow: Flow<String> = signedInState.filterNotNull()

    /** The signed-in user's id and display name; nothing is emitted while signed out. */
    val userFlow: Flow<UserModel> =
        SystemDnsResolver.sharedAuthFlow(accessTokenProvider.stateFlow, signedInState).filterNotNull()

    /** The signed-in user's state: the app state, EULA status and account state. */
    val userComponent by lazy {
        UserComponentImpl(
            userScopedProvider.map { it.getAccountSyncQueries() },
            clientConfigurationProvider.appEnabled,
            clientConfigurationProvider.forceUpgrade,
            debugOverrides.ageGateAllRegions,
        )
    }

    /** Whether the user signed in and must still pass the age gate in their region. */
    internal val loginDataSource by lazy {
        LoginDataSourceImpl(regionFlow, databaseComponent.database, userScopedProvider.map {})
    }

    val widescreenModeStatusProvider by lazy { WidescreenModeStatusProviderImpl(keyValueStore) }

    /** Sends the app's analytics events through the batched client. */
    val analyticsController by lazy {
        AnalyticsControllerImpl(
            analyticsClient,
            // Foreground while a sync is requested, background once the app goes idle.
            downloads.state.map { LifecycleState(it is LifecycleFeature.SyncEvent.SyncRequested, 60000L, null) },
            signedInState,
            libraryDataSource.clipsFlow,
            // Nothing in the app reports session states; the controller keeps none.
            MutableSharedFlow(),
            experimentsFlowProvider.activeMap.map { active -> active.keys.map { it.name } },
            httpClientProvider.authenticator.signOutEvents,
            performanceMetrics.timeToFinishScreenMetricEventFlow,
            ClipResyncCompletionReceiver(),
            downloads.state,
            syncComponents.externalAuthsSyncManager.updateChannel,
        )
    }

    /**
     * Whether the bug-reporting SDK and Sentry may run, from the client configuration, the sign-in
     * state and cabined mode.
     */
    val sdkConfigurations by lazy {
        TelreDexFeatureImpl(
            accessTokenProvider.stateFlow,
            cabinedModeStateFlow,
            clientConfigurationProvider.instabugEnabled,
            clientConfigurationProvider.performanceMonitoring,
            clientConfigurationProvider.sentryEnabled,
            clientProperties,
            environment,
        )
    }

    /**
     * The account configuration's experiments: a variation picked in the debug menu is set on the
     * backend and comes back in the refetched account configuration.
     */
    val experimentsFlowProvider by lazy { ExperimentsFlowProviderImpl(syncComponents.experimentsFlow) }

    override val analytics by lazy { AlertDialogFeature(alertDialogEventBus) }

    override val session: AppStateFeature by lazy(ScopeStateFactory(this))

    override val splash: SplashView by lazy(StateSnapshotFactory(this))

    override val accessibility = AccessibilityProps

    override val network = httpClientProvider

    /**
     * MainActivity hands it the save location whose storage permission the user denied; the user
     * is asked to grant it in the Settings app.
     */
    override val notificationSaveLocation = SaveLocationListener {
        val resources = localized.currentLocale().resources
        alertDialogEventBus.emit(
            AlertDialogModel.Alert(
                title = null,
                body = resources.allowPermissionRationale(),
                isCancelable = true,
                onCancel = null,
                button1 = LegacyAlertDialogButton(
                    actionTitle = resources.ok(),
                    style = DialogButton.ButtonStyle.TextStyle,
                    action = DismissLambda
                ),
                button2 = null,
                button3 = null
            )
        )
    }

    override val notificationSource by lazy { InAppNotificationFeatureImpl(localized, notificationEventBus) }


    /** Opens a clip's link (https://links.example/clip/ID, also a new-clip push) in the viewer. */
    private val clipDeepLink by lazy {
        ViewClipDeepLinkHandler(
            UserClipLoaderRef(syncComponents.userClipSyncer), syncComponents.clipViewedSync, lorleDexEventBus,
            userScopedProvider.map(ValueGetterLambda),
        )
    }

    override val legacyDeepLinks by lazy {
        DeepLinkHandler(
            CompositeDeepLinkRouter(listOf(SettingsDeepLinkHandler(), FilterClipsDeepLinkHandler(clipsFilterEventBus), clipDeepLink))
        )
    }

    val settingsDataSource by lazy {
        SettingsDataSourceImpl(
            userFlow,
            userScopedProvider.map { it.getClipSessionQueries() },
            clientConfigurationProvider.faqUrl,
            clientConfigurationProvider.playerSupportEnabled,
            clientConfigurationProvider.contactSupportUrl,
            cabinedModeStateFlow,
            clientConfigurationProvider.instabugEnabled,
            clientConfigurationProvider.disconnectAccountEnabled,
        )
    }

    override val settings by lazy {
        SettingsFeatureImpl(
            localized,
            coroutineScope,
            clientProperties,
            settingsDataSource,
            FinalizeSignOutOptionsHandler(this),
            { syncComponents.disconnectAccountSyncer.disconnect().getOrThrow() },
            "${environment.networkEnvironment.serviceRoot}/portal/account/delete",
            syncComponents.accountSettingsSync,
            syncComponents.clipNotificationSync,
            widescreenModeStatusProvider,
            alertDialogEventBus,
            notificationEventBus,
            analyticsController,
            environment.networkEnvironment.isDebugMenuEnabled,
        )
    }

    override val settingsController: SettingsController by lazy {
        DebugSettingsFeatureImpl(
            localized,
            DebugSettingsDataSourceUserScoped(userScopedProvider),
            debugOverrides,
            experimentsFlowProvider,
            analyticsController,
            syncComponents.backendTestAutomationClipSyncer,
            syncComponents.backendTestVideoClipSyncer,
            syncComponents.backendTestLanneLioSyncer,
            syncComponents.setVariationSyncManager,
            syncComponents.resetVariationSyncManager,
            syncComponents.backendTestBulkDeletionSyncer,
            syncComponents.cabinedModeSync,
            object : DashVideoSupportSender { override fun emit(value: Boolean) { dashVideoSupport.value = value } },
            lanneLioState,
            accessTokenProvider,
            httpClientProvider.authenticatedClient,
            keyValueStore,
            FinalizeSignOutOptionsHandler(this),
            notificationEventBus,
            installIdFlow,
            syncComponents.externalAuthsSyncManager,
            clientConfigurationProvider.clientConfigFlow,
            syncComponents.tooltipStatusFlow,
            syncComponents.tooltipUndismissSync,
            syncComponents.debugLocalClipSyncer,
            cabinedModeStateFlow,
            syncComponents.fileSystem,
        )
    }

    internal val libraryDataSource by lazy {
        LibraryDataSourceImpl(
            userScopedProvider.map {
                LibraryDataSourceDatabases(it.getAccountQueries(), it.getPublicAccountQueries(), it.getClipPermissionQueries())
            },
            userFlow,
            syncComponents.resyncClipSyncer.observeRequests(),
            transcodingSupport,
            clientConfigurationProvider.priveLinEnabled,
            staticContentRepository.tutorialVideosFlow,
            cabinedModeStateFlow,
        )
    }

    override val clipsProvider: ClipsProvider by lazy {
        LibraryViewModel(
            localized,
            libraryDataSource,
            accountIdFlow,
            lorleDexEventBus,
            clipsFilterEventBus,
            alertDialogEventBus,
            syncComponents.tooltipStatusFlow,
            libraryDataSource.highlightedTabs,
            syncComponents.paginatedClipSyncer,
            syncComponents.clipRefresher,
            syncComponents.clipViewedSync,
            syncComponents.clipFavoriteWorker,
            syncComponents.clipDeletionWorker,
            syncComponents.bulkDeletionSync,
            syncComponents.talviTixWorker,
            clientConfigurationProvider.minimumFilteringUnlockClipCount,
            clientConfigurationProvider.highlightReelsEnabled,
            clientConfigurationProvider.bulkDeletionEnabled,
            widescreenModeStatusProvider.store,
            CompositeDeepLinkRouter(listOf(SettingsDeepLinkHandler(), FilterClipsDeepLinkHandler(clipsFilterEventBus), clipDeepLink)),
            syncComponents.dismissServiceAnnouncementSyncer,
            debugOverrides.enableLibraryDebugSettings,
            analyticsController,
            filteredClipsEventBus,
        )
    }

    override val clip: ClipCallbacks by lazy {
        LorleDexViewModel(
            localized,
            userScopedProvider,
            LorleDexDataSourceImpl(
                lorleDexEventBus,
                clientConfigurationProvider.stickersEnabled,
                clientConfigurationProvider.hostedAssets.filterNotNull(),
                clientConfigurationProvider.maxStickersInEditMode,
                dashVideoSupport,
                transcodingSupport,
                clientConfigurationProvider.clipBumperEnabled,
                clientConfigurationProvider.clipBumperUrl,
                clientConfigurationProvider.swipeableClipsEnabled,
                clientConfigurationProvider.rewardClipSharedEnabled,
                clientConfigurationProvider.playbackLoopLimit,
                widescreenModeStatusProvider.store,
                cabinedModeStateFlow,
                filteredClipsEventBus,
                userScopedProvider,
            ),
            analyticsController,
            muteStateEventBus,
            notificationEventBus,
            lorleDexEventBus,
            alertDialogEventBus,
            syncComponents.clipDeletionWorker,
            syncComponents.clipFavoriteWorker,
            syncComponents.clipEditSync,
            syncComponents.primaryClipsSyncer,
            syncComponents.stickerSyncHandler,
            syncComponents.clipViewedSync,
            syncComponents.rewardSync,
            accountIdFlow,
            syncComponents.clipDownloadSyncWorker,
            syncComponents.clipUploadSyncWorker,
            syncComponents.paginatedClipSyncer,
        )
    }

    override val bugReport: BugReportCallback by lazy {
        StartupSyncManager(
            localized,
            localeFlow,
            syncComponents.accountStatusSyncManager.observeRequests(),
            lanneLioState,
            alertDialogEventBus,
            clientConfigurationProvider.playerSupportEnabled,
            BugReportsDataSourceImpl(
                userScopedProvider.map {
                    BugReportsDataSourceDatabases(
                        it.getClipDownloadQueries(),
                        it.getClipSessionQueries(),
                        it.getAccountSyncQueries(),
                        it.getClipUrlQueries(),
                        it.getPublicAccountQueries(),
                    )
                },
                cabinedModeStateFlow,
                clientConfigurationProvider.instabugEnabled,
            ),
            syncComponents.bugReportSyncManager,
            analyticsController,
        )
    }
}
