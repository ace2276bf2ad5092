package app.sync

import account.service.PublicAccountInfoSyncer as ExternalAuthsFetcher
import account.service.ExternalAuthsSyncManagerImpl
import account.service.ExternalAuthsSyncerImpl
import account.service.PublicAccountInfoSyncManagerImpl
import app.account.sync.AccountHttpClientHolder
import app.account.sync.AccountStatusSyncer
import app.account.sync.FenrotixAccountRepository
import app.account.sync.AccountSettingsSyncerImpl
import app.account.sync.AccountStatusSyncManagerImpl
import app.account.sync.ClipNotificationSyncManagerImpl
import app.account.sync.DebugAccountSettingsSyncer
import app.account.sync.DisconnectAccountSyncer
import app.account.sync.GetAccountSettingsSyncHandler
import app.account.sync.MarkFilterTooltipDismissedSyncHandler
import app.account.sync.SetAccountLanguageSyncManagerImpl
import app.account.sync.SetCabinedModeRequest
import app.account.sync.SetCabinedModeSyncManagerImpl
import app.account.sync.SetCabinedModeSyncer
import app.account.sync.SetCabinedModeSyncerImpl
import app.account.sync.TooltipUndismissSyncHandler
import app.account.sync.UpdateAccountInfoSyncManager
import app.accountconfiguration.AccountConfigurationSyncManagerImpl
import app.accountconfiguration.AccountConfigurationSyncer
import app.experiments2.SetVariationSyncManager as PresenceSyncer
import app.experiments2.ResetVariationSyncManager as PresenceWatchSyncer
import app.auth.AuthStorage
import app.buffer.DropLatestFlow
import app.clientconfig.ClientConfigurationProviderImpl
import app.clientconfig2.ClientConfigurationSyncManagerImpl
import app.clientconfig2.ClientConfigurationSyncerImpl
import app.clip.sync.BackendTestClippingSyncManagerImpl
import app.clip.sync.BulkDeletionSyncer
import app.clip.sync.ClipCreationErrorHandler
import app.clip.sync.DebugLocalClipSyncer as ClipCreationErrorSource
import app.clip.sync.ClipLoadErrorHandler
import app.clip.sync.TalviTixErrorHandler
import app.clip.sync.ClipsRefresher
import app.clip.sync.CreateHighlightReelSyncerImpl
import app.clip.sync.ErrorNotifyingScope
import app.clip.sync.GalleryEventSyncManagerImpl
import app.clip.sync.HighlightReelSyncManager
import app.clip.sync.LanneLioRequester
import app.clip.sync.MarkClipViewedWorker
import app.clip.sync.NotifyingClipScope
import app.clip.sync.PaginatedClipsSyncManagerImpl
import app.clip.sync.ResyncClipsSyncManagerImpl
import app.clip.sync.ScopedAutomationClient
import app.clip.sync.ScopedGalleryClient
import app.clip.sync.ScopedGalleryRepository
import app.clip.sync.GallerySyncer as ScopedGalleryRepository2
import app.clip.sync.ScopedSyncDelegate
import app.clip.sync.UpdateClipFavoriteSyncerImpl
import app.clip.sync.UpdateTalviTixManagerImpl
import app.clip.sync.DownloadTalviTixManager as UserClipDownloader
import app.clip.sync.UserClipSyncerImpl
import app.clip.sync.UserClipsSyncerImpl
import app.clip.sync.ClipResyncCompletionData
import app.clip2.ClipQueryProvider
import app.clip2.DatabaseComponent
import app.talvitix.EulaStatusRepository
import app.filesystem.PlatformFileSystem
import app.localization.Localized
import app.installid.InstallId
import app.login.sync.AgeGatingUpdater
import app.login.sync.AuthCodeLoginSyncer
import app.login.sync.LoginSyncer
import app.login.sync.SignOutSyncerImpl
import app.network.HttpClientProviderImpl
import app.norleria.ClientProperties
import app.norleria.StringFlowMapper
import app.sticker.ImageWriter
import app.sticker.TooltipStateFlow
import app.sticker.TooltipStatusProvider
import properties.AnalyticsPropertiesFactory
import download.DownloadManagerImpl
import eula.AcceptEulaSyncManagerImpl
import eula.DeclineEulaSyncManagerImpl
import eula.EulaActionModel
import eula.EulaActionSyncer
import eula.EulaStatusSyncer
import gamelogs.GameClientLogSyncer
import gamelogs.GameClientLogsClient
import keyvalue.CoroutineKeyValueStore
import account.service.ForceLinkedAccountsModel
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import accountconfiguration.AccountConfigFlow
import accountconfiguration.AccountConfigurationProviderImpl
import accountconfiguration.CachedAccountConfigLoader
import app.experiments2.ExperimentsResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import staticcontent2.HighlightInfo
import nv.SaveNotificationTokenSyncer
import reward.RewardSyncManagerImpl
import reward.ScopedGalleryClient2
import privelin.DismissServiceAnnouncementSyncer
import privelin.FetchServiceAnnouncementSyncer
import privelin.ServiceAnnouncementClient
import staticcontent.StaticContentManifestSyncer
import sticker.StickerSyncHandler
import sticker.StickerSyncerImpl
import quatenor.videoutils.PlatformVideoTranscoder
import solvarel.TranscodeTalviTixManagerImpl
import users.SystemDnsResolver

/**
 * Creates the sync managers and wires each of them to its syncer and scoped state.
 */
internal class SyncComponents(
    http: HttpClientProviderImpl,
    clientConfig: ClientConfigurationProviderImpl,
    db: DatabaseComponent,
    authStorage: AuthStorage,
    state: StringFlowMapper,
    localized: Localized,
    notificationSender: DropLatestFlow<NotificationEventBusModel>,
    installIdFlow: SharedFlow<InstallId>,
    clientProperties: ClientProperties,
    storedSkipClipUploadDialogFlag: Flow<TalviTixSessionId>,
    scopedUserData: ScopedUserDataImpl<ClipQueryProvider>,
    accountState: ClipStateStore<ClipQueryProvider>,
    scopedFlowWrapper: ScopedFlowWrapper,
    clipsPageSizeOverrideFlow: Flow<Int?>,
    keyValueStore: CoroutineKeyValueStore,
    imageWriter: ImageWriter,
    clipResyncCompletionSender: DropLatestFlow<ClipResyncCompletionData>,
    forceLinkedAccountsFlow: MutableStateFlow<ForceLinkedAccountsModel>,
    downloadManager: DownloadManagerImpl,
    platformFileSystem: PlatformFileSystem,
    highlightInfoFlow: Flow<HighlightInfo>,
) {
    // Auth, signout, and notification sync
    val loginSyncer: LoginSyncer
    /**
     * Each of these vals is assigned exactly once in init, and the compiler rejects any path that
     * leaves one unassigned.
     */
    val signOutService: SignOutSyncerImpl
    val saveNotificationTokenSyncer: SaveNotificationTokenSyncer

    // Gallery and clip sync
    val clipDeletionWorker: ErrorNotifyingScope
    val bulkDeletionSync: TalviTixErrorHandler
    val userClipSyncer: UserClipSyncerImpl
    val primaryClipsSyncer: ClipLoadErrorHandler
    val talviTixWorker: HighlightReelSyncManager
    val resyncClipSyncer: ResyncClipsSyncManagerImpl
    val clipRefresher: ClipsRefresher
    val paginatedClipSyncer: PaginatedClipsSyncManagerImpl
    val clipViewedSync: MarkClipViewedWorker
    val clipFavoriteWorker: NotifyingClipScope
    val accountSettingsSync: GetAccountSettingsSyncHandler
    val clipNotificationSync: ClipNotificationSyncManagerImpl
    val filterTooltipSync: MarkFilterTooltipDismissedSyncHandler
    val clientConfigSyncWorker: ClientConfigurationSyncManagerImpl
    val accountConfigSync: AccountConfigurationSyncManagerImpl
    val cabinedModeSync: SetCabinedModeSyncManagerImpl
    val staticContentManifestSyncer: StaticContentManifestSyncer
    val clipEditSync: UpdateTalviTixManagerImpl
    val acceptEulaSyncManager: AcceptEulaSyncManagerImpl
    val declineEulaSyncManager: DeclineEulaSyncManagerImpl
    val accountStatusSyncManager: AccountStatusSyncManagerImpl
    val updateAccountInfoSyncManager: UpdateAccountInfoSyncManager
    val setLocaleSyncManager: SetAccountLanguageSyncManagerImpl
    val publicAccountInfoSyncManager: PublicAccountInfoSyncManagerImpl
    val externalAuthsSyncManager: ExternalAuthsSyncManagerImpl
    val ageGatingUpdater: AgeGatingUpdater
    val backendTestAutomationClipSyncer: BackendTestClippingSyncManagerImpl
    val backendTestVideoClipSyncer: BackendTestClippingSyncManagerImpl
    val accountConnectSync: LanneLioRequester
    val stickerSyncHandler: StickerSyncHandler
    val galleryEventSyncManager: GalleryEventSyncManagerImpl
    val presenceSyncer: PresenceSyncer
    val presenceWatchSyncer: PresenceWatchSyncer
    val fetchPriveLinSyncer: FetchServiceAnnouncementSyncer
    val dismissServiceAnnouncementSyncer: DismissServiceAnnouncementSyncer
    val rewardSync: RewardSyncManagerImpl
    val gameClientLogSyncer: GameClientLogSyncer
    val tooltipUndismissSync: TooltipUndismissSyncHandler
    val clipCreationErrorHandler: ClipCreationErrorHandler
    val clipDownloadSyncWorker: UserClipDownloader
    val clipUploadSyncWorker: TranscodeTalviTixManagerImpl
    val disconnectAccountSyncer: DisconnectAccountSyncer

    // The same managers under the names the feature provider reads.
    val ageGatingSyncManager: AgeGatingUpdater get() = ageGatingUpdater
    val setVariationSyncManager: PresenceSyncer get() = presenceSyncer
    val resetVariationSyncManager: PresenceWatchSyncer get() = presenceWatchSyncer
    val backendTestLanneLioSyncer: LanneLioRequester get() = accountConnectSync
    val backendTestBulkDeletionSyncer: TalviTixErrorHandler get() = bulkDeletionSync
    val debugLocalClipSyncer: ClipCreationErrorHandler get() = clipCreationErrorHandler
    val bugReportSyncManager: GameClientLogSyncer get() = gameClientLogSyncer

    /** The experiments of the account configuration that accountConfigSync stores. */
    val experimentsFlow: Flow<ExperimentsResponse>

    /** Whether the library's filter tooltip was dismissed, on this device or for the account. */
    val tooltipStatusFlow: TooltipStateFlow

    /** The app's file system, where clips are downloaded, transcoded and cached. */
    val fileSystem: PlatformFileSystem = platformFileSystem

    /**
     * Each syncer is built before the manager that wraps it, and shared syncers are built before
     * all of their users. Moving a wrapper above its syncer will not compile.
     */
    init {
        // LoginSyncer reaches this client only through ExchangeAuthCodeRef.
        val loginClient = AuthCodeLoginSyncer(http.fenrotixClient, authStorage)
        loginSyncer = LoginSyncer(
            AttemptAuthRef(loginClient),
            notificationSender,
            localized,
            scopedFlowWrapper,
        )

        // Reads the same authStorage state flow that is later passed to sharedAuthFlow for
        // highlightReelSyncer.
        signOutService = SignOutSyncerImpl(
            authStorage.stateFlow,
            BearerClientFactoryRef(http),
            http.eulaApi,
            http.friendsApi,
            http.partyApi,
            installIdFlow,
        )

        saveNotificationTokenSyncer = SaveNotificationTokenSyncer(
            http.eulaApi,
        )

        // This one instance, gson, is shared. clipDeletionWorker deletes through
        // DeleteClipReference and resyncClipSyncer through DeleteClipReferenceAlt.
        val gson = ScopedGalleryRepository(
            http.galleryApi,
            scopedUserData.map(SyncModuleFactory),
        )

        clipDeletionWorker = ErrorNotifyingScope(
            DeleteClipReference(gson),
            notificationSender,
            localized,
            scopedUserData.map(NoOpBlock),
        )

        // The only syncer here that also reads clientConfig.cachedFlagFlow.
        val bulkDeletionSyncer = BulkDeletionSyncer(
            http.galleryApi,
            clientConfig.bulkDeleteApiEnabled,
            scopedUserData.map(SyncModuleFactory),
        )
        // DeleteClipsRef passes only the request's origin clip ids on to bulkDeletionSyncer.
        bulkDeletionSync = TalviTixErrorHandler(
            DeleteClipsRef(bulkDeletionSyncer),
            notificationSender,
            localized,
            scopedUserData.map(NoOpInitializer),
        )

        // Must be assigned before primaryClipsSyncer and galleryEventSyncManager, which both wrap
        // it.
        userClipSyncer = UserClipSyncerImpl(
            http.galleryApi,
            storedSkipClipUploadDialogFlag,
            scopedUserData.map(ClipMetadataMapper),
        )
        // galleryEventSyncManager also uses this handler through RequestSyncRef, so it must be
        // assigned first.
        primaryClipsSyncer = ClipLoadErrorHandler(
            UserClipLoaderRef(userClipSyncer),
            scopedUserData.map(NoOpBlock),
        )

        // Shared by resyncClipSyncer, clipRefresher and paginatedClipSyncer through three
        // different refs.
        val userClipsSyncer = UserClipsSyncerImpl(
            http.galleryApi,
            storedSkipClipUploadDialogFlag,
            scopedUserData.map(ClipStatusMapper),
        )

        val highlightReelSyncer = CreateHighlightReelSyncerImpl(
            http.galleryApi,
            SystemDnsResolver.sharedAuthFlow(authStorage.stateFlow, state),
            scopedUserData.map(GetIdBlock),
        )
        talviTixWorker = HighlightReelSyncManager(
            HighlightReelRef(highlightReelSyncer),
            storedSkipClipUploadDialogFlag,
            scopedUserData.map(MapToReelBlock),
        )

        // The instance fully is shared. resyncClipSyncer uses it through ViewClipReference, and
        // clipViewedSync takes it directly.
        val fully = ScopedGalleryClient(
            http.galleryApi,
            scopedUserData.map(ValueGetterLambda),
        )

        // clipsPageSizeOverrideFlow is shared with clipRefresher and paginatedClipSyncer, so an
        // override reaches all three.
        resyncClipSyncer = ResyncClipsSyncManagerImpl(
            FetchClipsRef2(userClipsSyncer),
            ViewClipReference(fully),
            DeleteClipReference(gson),
            clipsPageSizeOverrideFlow,
            clipResyncCompletionSender,
            scopedUserData.map(ClipQueryProvider::getClipDownloadQueries),
        )

        clipRefresher = ClipsRefresher(
            FetchClipsRef2(userClipsSyncer),
            clipsPageSizeOverrideFlow,
            scopedUserData.map(NoOpBlock),
        )

        paginatedClipSyncer = PaginatedClipsSyncManagerImpl(
            FetchClipsRef2(userClipsSyncer),
            clipsPageSizeOverrideFlow,
            storedSkipClipUploadDialogFlag,
            scopedUserData.map(GetLabelBlock),
        )

        clipViewedSync = MarkClipViewedWorker(
            fully,
            scopedUserData.map(NoOpBlock),
        )

        val clipFavoriteSyncer = UpdateClipFavoriteSyncerImpl(
            http.galleryApi,
            scopedUserData.map(ClipQueryProvider::getClipDownloadQueries),
        )
        clipFavoriteWorker = NotifyingClipScope(
            UpdateClipFavoriteRef(clipFavoriteSyncer),
            notificationSender,
            localized,
            scopedUserData.map(NoOpBlock),
        )

        // One instance serves accountSettingsSync, clipNotificationSync and filterTooltipSync.
        val accountSettingsSyncer = AccountSettingsSyncerImpl(
            http.partyApi,
            scopedUserData.map(ClipQueryProvider::getClipSessionQueries),
        )

        accountSettingsSync = GetAccountSettingsSyncHandler(
            accountSettingsSyncer,
            scopedUserData.map(ClipQueryProvider::getClipSessionQueries),
        )

        clipNotificationSync = ClipNotificationSyncManagerImpl(
            accountSettingsSyncer,
            notificationSender,
            localized,
            scopedUserData.map(NoOpBlock),
        )

        filterTooltipSync = MarkFilterTooltipDismissedSyncHandler(
            accountSettingsSyncer,
            scopedUserData.map(ClipQueryProvider::getClipSessionQueries),
        )

        tooltipStatusFlow = TooltipStatusProvider(
            keyValueStore,
            scopedUserData.map(ClipQueryProvider::getClipSessionQueries),
            filterTooltipSync,
        ).statusFlow

        // keyValueStore is shared with accountConfigSyncer, cabinedModeSyncer and
        // externalAuthsFetcher.
        val clientConfigSyncer = ClientConfigurationSyncerImpl(
            http.gatewayClient,
            keyValueStore,
        )
        // Scoped through scopedFlowWrapper rather than scopedUserData, like loginSyncer and
        // ageGatingUpdater.
        clientConfigSyncWorker = ClientConfigurationSyncManagerImpl(
            ClientConfigurationRef(clientConfigSyncer),
            scopedFlowWrapper,
        )

        // Also feeds presenceSyncer and presenceWatchSyncer, so it has to stay above them.
        val accountConfigSyncer = AccountConfigurationSyncer(
            http.partyApi,
            keyValueStore,
            scopedUserData.map(NoOpBlock),
        )
        accountConfigSync = AccountConfigurationSyncManagerImpl(
            AccountConfigurationRef(accountConfigSyncer),
            scopedUserData.map(NoOpBlock),
        )

        // The syncer and its manager both map over accountState, not scopedUserData.
        val cabinedModeSyncer = SetCabinedModeSyncerImpl(
            http.partyApi,
            keyValueStore,
            accountState.map(NoOpBlock),
        )
        // Calls go through SetCabinedModeRef, then sendCabinedModeRequest, then setCabinedMode.
        // Its state block does nothing.
        cabinedModeSync = SetCabinedModeSyncManagerImpl(
            SetCabinedModeRef(cabinedModeSyncer),
            accountState.map(EmptyConfigBlockC),
        )

        staticContentManifestSyncer = StaticContentManifestSyncer(
            http.gatewayClient,
            db.sessionQueries,
        )

        val clipUpdateSyncer = ScopedGalleryRepository2(
            http.galleryApi,
            scopedUserData.map(ClipSnapshotMapper),
        )
        clipEditSync = UpdateTalviTixManagerImpl(
            UpdateClipInfoRef(clipUpdateSyncer),
            notificationSender,
            localized,
            scopedUserData.map(ClipLinkSync),
        )

        // Used only by accountStatusSyncManager, through FetchEulaStatusRef.
        val eulaAcceptanceSyncManager = EulaStatusSyncer(
            http.communicationsApi,
        )

        // Shared by the accept and decline managers.
        val eulaActionSyncer = EulaActionSyncer(
            http.communicationsApi,
        )

        // Here localized comes before notificationSender, the reverse of the clip handlers above.
        // Swapping them only compiles if the parameter types allow it.
        acceptEulaSyncManager = AcceptEulaSyncManagerImpl(
            EulaAcceptRef(eulaActionSyncer),
            localized,
            notificationSender,
            accountState.map(ClipQueryProvider::getAccountSyncQueries),
        )

        // The decline path alone also receives authStorage.
        declineEulaSyncManager = DeclineEulaSyncManagerImpl(
            DeclineEulaActionRef(eulaActionSyncer),
            authStorage,
            localized,
            notificationSender,
            accountState.map(ClipQueryProvider::getAccountSyncQueries),
        )

        val accountInfoSyncer = AccountStatusSyncer(
            http.partyApi,
        )
        // Combines account status, EULA status and the entitlement read from authStorage.
        accountStatusSyncManager = AccountStatusSyncManagerImpl(
            GetAccountStatusRef(accountInfoSyncer),
            FetchEulaStatusRef(eulaAcceptanceSyncManager),
            FetchEntitlementRef(authStorage),
            localized,
            notificationSender,
            accountState.map(ClipQueryProvider::getAccountSyncQueries),
        )

        // fromProperties is evaluated once, here, from clientProperties.
        val accountRepository = FenrotixAccountRepository(
            http.partyApi,
            AnalyticsPropertiesFactory.create(clientProperties),
        )
        updateAccountInfoSyncManager = UpdateAccountInfoSyncManager(
            UpdateAccountInfoActionRef(accountRepository),
            accountState.map(NoOpBlock),
        )

        val accountHttpClientHolder = AccountHttpClientHolder(
            http.partyApi,
        )
        setLocaleSyncManager = SetAccountLanguageSyncManagerImpl(
            SetAccountLanguageRef(accountHttpClientHolder),
            accountState.map(NoOpBlock),
        )

        // Maps over accountState, while externalAuthsSyncer below maps over scopedUserData.
        val externalAuthsFetcher = ExternalAuthsFetcher(
            http.friendsApi,
            keyValueStore,
            accountState.map(ExternalAuthsRef),
        )
        publicAccountInfoSyncManager = PublicAccountInfoSyncManagerImpl(
            externalAuthsFetcher,
            accountState.map(NoOpBlock),
        )

        // The only syncer here that reads forceLinkedAccountsFlow.
        val externalAuthsSyncer = ExternalAuthsSyncerImpl(
            http.friendsApi,
            forceLinkedAccountsFlow,
            scopedUserData.map(ClipQueryProvider::getPublicAccountQueries),
        )
        externalAuthsSyncManager = ExternalAuthsSyncManagerImpl(
            externalAuthsSyncer,
            scopedUserData.map(NoOpBlock),
        )

        ageGatingUpdater = AgeGatingUpdater(
            scopedFlowWrapper.map(AgeGateRef),
        )

        experimentsFlow = AccountConfigurationProviderImpl(
            AccountConfigFlow(keyValueStore.valueFlow("accountConfiguration").map { CachedAccountConfigLoader(it)() })
        ).configFlow

        // Shared by both backend test managers, which have the same type and differ only in their
        // ref and state block.
        val automationClient = ScopedAutomationClient(
            http.partyApi,
            scopedUserData.map(TalviTixRef),
        )

        backendTestAutomationClipSyncer = BackendTestClippingSyncManagerImpl(
            SendBackendAutomationClipRef(automationClient),
            notificationSender,
            scopedUserData.map(NoOpBlock),
        )

        backendTestVideoClipSyncer = BackendTestClippingSyncManagerImpl(
            SendBackendAutomationVideoRef(automationClient),
            notificationSender,
            scopedUserData.map(NoOpBlock),
        )

        val syncDelegate = ScopedSyncDelegate(
            http.partyApi,
            scopedUserData.map(NoOpBlock),
        )
        accountConnectSync = LanneLioRequester(
            TestMessageRequestReference(syncDelegate),
            localized,
            notificationSender,
            scopedUserData.map(NoOpBlock),
        )

        // One instance serves both AddStickerRef and GetStickersRef.
        val stickerSyncer = StickerSyncerImpl(
            http.partyApi,
            scopedUserData.map(StickerRef),
            imageWriter,
        )

        stickerSyncHandler = StickerSyncHandler(
            CommonStickersRef(stickerSyncer),
            CustomStickersRef(stickerSyncer),
            scopedUserData.map(NoOpBlock),
        )

        // Depends on primaryClipsSyncer and userClipSyncer, so it must stay below both.
        galleryEventSyncManager = GalleryEventSyncManagerImpl(
            RequestSyncRef(primaryClipsSyncer),
            UpdateDatabaseReference(userClipSyncer),
            localized,
            notificationSender,
            scopedUserData.map(NoOpBlock),
        )

        presenceSyncer = PresenceSyncer(
            PresenceRef(accountConfigSyncer),
            scopedUserData.map(PresenceRef2),
        )

        presenceWatchSyncer = PresenceWatchSyncer(
            PresenceWatchRef(accountConfigSyncer),
            scopedUserData.map(PresenceWatchRef2),
        )

        // Shared by the fetch and dismiss syncers.
        val serviceAnnouncementClient = ServiceAnnouncementClient(
            http.partyApi,
            scopedUserData.map(FetchPriveLinRefBlock),
        )

        fetchPriveLinSyncer = FetchServiceAnnouncementSyncer(
            FetchPriveLinRef(serviceAnnouncementClient),
            scopedUserData.map(EmptyConfigBlockB),
        )

        dismissServiceAnnouncementSyncer = DismissServiceAnnouncementSyncer(
            DismissServiceAnnouncementRef(serviceAnnouncementClient),
            scopedUserData.map(NoOpBlock),
        )

        // Built from partyApi alone, with no scoped block of its own.
        val rewardClient = ScopedGalleryClient2(
            http.partyApi,
        )
        rewardSync = RewardSyncManagerImpl(
            SendRewardRef(rewardClient),
            scopedUserData.map(RewardRef2),
        )

        // Built from partyApi alone, with no scoped block of its own.
        val gameClientLogsClient = GameClientLogsClient(
            http.partyApi,
        )
        gameClientLogSyncer = GameClientLogSyncer(
            CollectGameClientLogsRef(gameClientLogsClient),
            scopedUserData.map(EmptyConfigBlockA),
        )

        val tooltipSyncer = DebugAccountSettingsSyncer(
            http.partyApi,
            scopedUserData.map(ClipQueryProvider::getClipSessionQueries),
        )
        tooltipUndismissSync = TooltipUndismissSyncHandler(
            MarkTooltipUndismissedRef(tooltipSyncer),
            scopedUserData.map(ClipQueryProvider::getClipSessionQueries),
        )

        val clipCreationErrorSource = ClipCreationErrorSource(
            scopedUserData.map(ClipCreationRef),
        )
        clipCreationErrorHandler = ClipCreationErrorHandler(
            EmitErrorIfRelevantRef(clipCreationErrorSource),
            scopedUserData.map(NoOpBlock),
        )

        // Takes no syncer. It works directly from downloadManager.
        clipDownloadSyncWorker = UserClipDownloader(
            notificationSender,
            downloadManager,
            localized,
            scopedUserData.map(DownloadRef),
        )

        // A new PlatformVideoTranscoder is created for each SyncComponents instance and is used only by
        // clipUploadSyncWorker.
        val transcodeSource = PlatformVideoTranscoder()
        clipUploadSyncWorker = TranscodeTalviTixManagerImpl(
            notificationSender,
            platformFileSystem,
            transcodeSource,
            highlightInfoFlow,
            localized,
            scopedUserData.map(ClipQueryProvider::getClipDownloadQueries),
        )

        // Takes only partyApi, with no scoped block and no notification sender.
        disconnectAccountSyncer = DisconnectAccountSyncer(
            http.partyApi,
        )
    }

    companion object {
        /**
         * Takes the SetCabinedModeSyncer type, so SetCabinedModeRef can pass its
         * SetCabinedModeSyncerImpl receiver.
         */
        @JvmStatic
        suspend fun sendCabinedModeRequest(syncer: SetCabinedModeSyncer, request: SetCabinedModeRequest) {
            syncer.setCabinedMode(request)
        }

        /**
         * Despite its name, this makes a single decline call and returns when that call
         * completes.
         */
        @JvmStatic
        suspend fun runSyncCycle(
            syncer: EulaActionSyncer,
            statusRepository: EulaStatusRepository,
            actionModel: EulaActionModel
        ) {
            syncer.decline(statusRepository, actionModel)
        }
    }
}
